/*
 * Binds the resume detail fragment's layout to its fields. The constructor looks up each view by
 * resource id under the given root, checks its class and stores it into the fragment. For eight of
 * those views it also installs a click listener that forwards to the fragment's single
 * onViewClicked(View) handler. unbind() reverses all of this once: it clears every view field on
 * the fragment, removes the installed listeners and drops its own references. The constructor must
 * run on the UI thread after the layout exists, and unbind may be called at most once.
 */
package com.pelvirio.job91company.candidate.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import valvilix.pelvirio.com.framelib.view.MultipleStatusView;
import valvilix.pelvirio.com.framelib.view.StickyScrollView;

public class ResumeDetailFragment_ViewBinding implements Unbinder {
  private ResumeDetailFragment target;

  /**
   * Each view that gets a click listener is also kept here, one field per clickable. unbind needs
   * the exact instance to detach the listener after the fragment's own field has been nulled.
   */
  private View qlRemarkClickedView;

  private View llInterviewClickedView;

  private View llCallClickedView;

  private View llChartClickedView;

  private View tvCallPhoneClickedView;

  private View btnShareClickedView;

  private View tvReportClickedView;

  private View ctFollowClickedView;

  /**
   * source is the inflated root, and every lookup below is required. An id absent from the layout,
   * or a view of the wrong class, aborts the whole binding with an exception naming the field.
   * Fields assigned before that point stay set.
   */
  @UiThread
  public ResumeDetailFragment_ViewBinding(final ResumeDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into the
    // fragment field, remember it for unbind and attach the listener.
    View view;
    // The description string only feeds the error message, which is why it names both the field
    // and the handler method that depend on this id.
    view = Utils.findRequiredView(source, R.id.ql_remark, "field 'qlRemark' and method 'onViewClicked'");
    target.qlRemark = Utils.castView(view, R.id.ql_remark, "field 'qlRemark'", QMUILinearLayout.class);
    qlRemarkClickedView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its posted
    // re-enable runs on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the fragment stays
        // reachable from this view until unbind removes the listener. Every clickable view calls
        // this same onViewClicked, which has to tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler skip the separate find and cast: findRequiredViewAsType does
    // both in one call, and nothing else is recorded for them.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_interview, "field 'llInterview' and method 'onViewClicked'");
    target.llInterview = Utils.castView(view, R.id.ll_interview, "field 'llInterview'", LinearLayout.class);
    llInterviewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "field 'llChart' and method 'onViewClicked'");
    target.llChart = Utils.castView(view, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    llChartClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qlHobby = Utils.findRequiredViewAsType(source, R.id.ql_hobby, "field 'qlHobby'", QMUILinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rvWorkExp = Utils.findRequiredViewAsType(source, R.id.rv_work_exp, "field 'rvWorkExp'", RecyclerView.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rvTrain = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rvTrain'", RecyclerView.class);
    target.rvSkil = Utils.findRequiredViewAsType(source, R.id.rv_skil, "field 'rvSkil'", RecyclerView.class);
    target.rvCertification = Utils.findRequiredViewAsType(source, R.id.rv_certification, "field 'rvCertification'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.qmuidemoFloatlayout = Utils.findRequiredViewAsType(source, R.id.qmuidemo_floatlayout, "field 'qmuidemoFloatlayout'", QMUIFloatLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvBirthplace = Utils.findRequiredViewAsType(source, R.id.tv_birthplace, "field 'tvBirthplace'", TextView.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.tvHopeWork = Utils.findRequiredViewAsType(source, R.id.tv_hope_work, "field 'tvHopeWork'", TextView.class);
    target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tv_arrival, "field 'tvArrival'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvHopeCity = Utils.findRequiredViewAsType(source, R.id.tv_hope_city, "field 'tvHopeCity'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    // tvCallPhone is clickable on its own, separate from the llCall layout bound above; both route
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_follow, "field 'ctFollow' and method 'onViewClicked'");
    // Bound as CheckedTextView so the fragment can read or set its checked state; a view of
    // another class under this id fails the cast here.
    target.ctFollow = Utils.castView(view, R.id.ct_follow, "field 'ctFollow'", CheckedTextView.class);
    ctFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llTrain = Utils.findRequiredViewAsType(source, R.id.ll_train, "field 'llTrain'", LinearLayout.class);
    target.llSkil = Utils.findRequiredViewAsType(source, R.id.ll_skil, "field 'llSkil'", LinearLayout.class);
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
    target.selfTag = Utils.findRequiredViewAsType(source, R.id.self_tag, "field 'selfTag'", QMUIFloatLayout.class);
    target.tvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_self_introduce, "field 'tvSelfIntroduce'", TextView.class);
    target.qlSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.ql_self_introduction, "field 'qlSelfIntroduction'", QMUILinearLayout.class);
    target.qlSelfTag = Utils.findRequiredViewAsType(source, R.id.ql_self_tag, "field 'qlSelfTag'", QMUILinearLayout.class);
    target.qlIntroduce = Utils.findRequiredViewAsType(source, R.id.ql_introduce, "field 'qlIntroduce'", QMUILinearLayout.class);
    target.qlInterest = Utils.findRequiredViewAsType(source, R.id.ql_interest, "field 'qlInterest'", QMUILinearLayout.class);
    // The order of these required lookups only decides which missing id is reported first, since
    // the first failure throws and stops the binding.
    target.scRoot = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'scRoot'", StickyScrollView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.msvLayout = Utils.findRequiredViewAsType(source, R.id.msvLayout, "field 'msvLayout'", MultipleStatusView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailFragment target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran, and a second call
    // throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step threw, a repeated unbind would
    // still be refused.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping those
    // views reachable. Fragment code that touches these fields after unbind gets null.
    target.qlRemark = null;
    target.ivHead = null;
    target.llInterview = null;
    target.llCall = null;
    target.llChart = null;
    target.qlHobby = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvEdit = null;
    target.rvWorkExp = null;
    target.rvProject = null;
    target.rvTrain = null;
    target.rvSkil = null;
    target.rvCertification = null;
    target.tvUserName = null;
    target.qmuidemoFloatlayout = null;
    target.llInfo = null;
    target.tvBirthplace = null;
    target.tvLiving = null;
    target.tvHopeWork = null;
    target.tvArrival = null;
    target.tvSalary = null;
    target.tvHopeCity = null;
    target.tvSchool = null;
    target.tvEdu = null;
    target.tvSpecial = null;
    target.tvSchoolTime = null;
    target.tvHobby = null;
    target.tvCallPhone = null;
    target.llContact = null;
    target.tvRemark = null;
    target.btnShare = null;
    target.tvReport = null;
    target.ctFollow = null;
    target.llWork = null;
    target.llProject = null;
    target.llTrain = null;
    target.llSkil = null;
    target.llCertification = null;
    target.llHobby = null;
    target.selfTag = null;
    target.tvSelfIntroduce = null;
    target.qlSelfIntroduction = null;
    target.qlSelfTag = null;
    target.qlIntroduce = null;
    target.qlInterest = null;
    target.scRoot = null;
    target.llRoot = null;
    target.msvLayout = null;
    target.llTitle = null;
    target.llBottom = null;

    // Listeners are removed through the stored views, not the fragment fields, because those were
    // nulled just above. Removing them also drops the anonymous listeners and the fragment
    // reference they capture.
    qlRemarkClickedView.setOnClickListener(null);
    qlRemarkClickedView = null;
    llInterviewClickedView.setOnClickListener(null);
    llInterviewClickedView = null;
    llCallClickedView.setOnClickListener(null);
    llCallClickedView = null;
    llChartClickedView.setOnClickListener(null);
    llChartClickedView = null;
    tvCallPhoneClickedView.setOnClickListener(null);
    tvCallPhoneClickedView = null;
    btnShareClickedView.setOnClickListener(null);
    btnShareClickedView = null;
    tvReportClickedView.setOnClickListener(null);
    tvReportClickedView = null;
    ctFollowClickedView.setOnClickListener(null);
    ctFollowClickedView = null;
  }
}
