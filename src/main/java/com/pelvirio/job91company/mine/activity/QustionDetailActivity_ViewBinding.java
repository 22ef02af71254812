/*
 * Connects QustionDetailActivity's fields to the views in its layout. Clicks on the four clickable
 * views (add answer, show all, top, delete) are routed to onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. Those four views are kept in
 * fields so that unbind can detach their listeners. unbind also nulls every bound field and the
 * target, and a second call throws.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class QustionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null to detect a repeated call.
   */
  private QustionDetailActivity target;

  private View view2131296441;

  private View view2131296647;

  private View view2131296444;

  private View view2131296416;

  @UiThread
  public QustionDetailActivity_ViewBinding(QustionDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content must already be set, because any required view that is not found throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QustionDetailActivity_ViewBinding(final QustionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", CheckedTextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.llAnswerCheckallTime = Utils.findRequiredViewAsType(source, R.id.ll_answer_checkall_time, "field 'llAnswerCheckallTime'", LinearLayout.class);
    // Clickable views are found first and then cast, so the same View can be kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_add_answer, "field 'llAddAnswer' and method 'onViewClicked'");
    target.llAddAnswer = Utils.castView(view, R.id.ll_add_answer, "field 'llAddAnswer'", LinearLayout.class);
    view2131296647 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_show_all, "field 'ctShowAll' and method 'onViewClicked'");
    target.ctShowAll = Utils.castView(view, R.id.ct_show_all, "field 'ctShowAll'", CheckedTextView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_top, "field 'ctTop' and method 'onViewClicked'");
    target.ctTop = Utils.castView(view, R.id.ct_top, "field 'ctTop'", CheckedTextView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_del, "field 'ctDel' and method 'onViewClicked'");
    target.ctDel = Utils.castView(view, R.id.ct_del, "field 'ctDel'", CheckedTextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QustionDetailActivity target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity holds no view references after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvQuestionTime = null;
    target.tvAnswerContent = null;
    target.tvExpand = null;
    target.tvAnswerTime = null;
    target.llAnswerCheckallTime = null;
    target.llAddAnswer = null;
    target.ctShowAll = null;
    target.ctTop = null;
    target.tvContent = null;
    target.llAnswer = null;
    target.ctDel = null;

    // Removes each stored click listener before dropping the view reference, so these views no
    // longer refer to the activity through their handlers.
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
