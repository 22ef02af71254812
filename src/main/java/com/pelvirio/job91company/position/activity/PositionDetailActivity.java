/*
 * Shows one job posting's details and lets the user share it, close or reopen it, and edit or
 * delete it. initView reads the posting id from the intent, then asks a PositionPresenter for the
 * detail and a CompanyPresenter for the company logo and the current HR's name and avatar. The
 * presenters answer through the View callbacks below, which fill the screen.
 * getPositionDetailSuccess caches the posting in mPostDetail and its closed flag in isClose, and
 * the click handler reads both, so it acts on the last loaded state. Status changes and deletions
 * are announced to other screens through EventBus events, and event code 21 triggers a reload.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class PositionDetailActivity extends MBaseActivity implements PositionContract.View,
    CompanyContract.View {

  @BindView(R.id.tv_position_name) TextView tvPositionName;
  @BindView(R.id.qf_tag) QMUIFloatLayout qfTag;
  @BindView(R.id.tv_salary) TextView tvSalary;
  @BindView(R.id.tv_min_salary) TextView tvMinSalary;
  @BindView(R.id.iv_Head) QMUIRadiusImageView ivHead;
  @BindView(R.id.tv_position_user_name) TextView tvPositionUserName;
  @BindView(R.id.float_tag) QMUIFloatLayout floatTag;
  @BindView(R.id.ql_position_info) QMUILinearLayout qlPositionInfo;
  @BindView(R.id.tv_work_content) TextView tvWorkContent;
  @BindView(R.id.tv_work_require) TextView tvWorkRequire;
  @BindView(R.id.tv_address) TextView tvAddress;
  @BindView(R.id.tv_address2) TextView tvAddress2;
  @BindView(R.id.btn_close) QMUIRoundButton btnClose;
  @BindView(R.id.btn_edit) QMUIRoundButton btnEdit;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.btn_share) TextView btnShare;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;


  /**
   * Posting id; stays 0 when the intent carries none, and then no detail is requested.
   */
  Long id = 0L;
  Long oldId = 0L;
  /**
   * Company logo for the share sheet; empty until getCurrentCompanyInfoSuccess arrives.
   */
  String logo = "";
  /**
   * Last loaded posting; null until the first detail response, which the share button checks for.
   */
  PositionDetail mPostDetail;
  PositionPresenter positionPresenter;

  CompanyPresenter companyPresenter;

  /**
   * Mirror of mPostDetail.isClose(); decides whether the edit button deletes or edits, and which
   * status the close button requests.
   */
  boolean isClose = false;

  @Override
  protected void initTitle() {
    setToolbarView(R.string.text_position_detail, 0);
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void receiveEvent(Event event) {
    // Only code 21 is handled; all other events are ignored.
    if (event.getCode() == 21)
      positionPresenter.getPositionDetail(id);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_position_detail;
  }

  @Override
  protected void initView() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      try {
        // The id may be put as a long or as a numeric string. A mismatched type makes the Bundle
        // getter return its default (0 or null) instead of throwing, so a non-empty string form
        // overrides the long. A non-numeric string throws in parseLong, and the catch keeps the
        // long value.
        id = bundle.getLong("id");
        oldId = bundle.getLong("oldId", 0);
        String stringId = bundle.getString("id");
        if (!TextUtils.isEmpty(stringId)) {
          id = Long.parseLong(stringId);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    qlPositionInfo.setRadiusAndShadow(3, 8, 0.4f);
    positionPresenter = new PositionPresenter(new PositionModel(), this, this);
    // A zero or negative id skips the detail request and leaves the fields unfilled.
    if (id > 0) {
      positionPresenter.getPositionDetail(id);
    }
    companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
    // Both requests run whatever the id is, and they fill the share logo and the HR header.
    companyPresenter.getCurrentCompanyInfo();
    companyPresenter.getCurrentHrInfoForActivity();



  }

  @Override
  protected void initData() {

  }

  @OnClick({R.id.btn_share, R.id.ql_position_info, R.id.btn_close, R.id.btn_edit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_share:
        // Nothing is shared until the detail has loaded; the logo may still be empty if company
        // info has not returned yet.
        if (mPostDetail == null)
          break;
        String rTitle = mPostDetail.getName() + "，建议你来试试";
        String rId = String.valueOf(id);
        String rLogo = logo;
        StringBuilder sbDesc = new StringBuilder();
        // The description joins salary, education, experience and city, each code turned into text
        // by MDectionary.
        sbDesc.append("薪资:").append(MDectionary.getSalaryFromCode(mPostDetail.getSalary()))
            .append("，").append("要求:").append(MDectionary.getRecordFromCode
            (mPostDetail.getEducation()))
            .append("，").append(MDectionary.getWorkYearWorkCode(mPostDetail.getExp()))
            .append("，").append(mPostDetail.getCityName());
        StringBuilder sbTitle = new StringBuilder();
        sbTitle.append(mPostDetail.getName())
            .append("，").append("月薪")
            .append(MDectionary.getSalaryFromCode(mPostDetail.getSalary())).append("建议你来试试！");
        showSimpleBottomSheetGrid(rTitle, "http://m.jobsite.example/JobDetails/" +
                rId + ".html", rLogo,
            sbDesc.toString(), sbTitle.toString());
        break;
      case R.id.btn_edit:
        // A closed posting can only be deleted; an open one is opened in EditPositionActivity with
        // its id.
        if (isClose) {
          positionPresenter.del(true, id);
        } else {
          Intent intent = new Intent(mContext, EditPositionActivity.class);
          intent.putExtra(Const.INTENT_KEY_ID, id);
          startActivity(intent);
        }
        break;
      case R.id.btn_close:
        // Requests the opposite of the current state; onChangeSuccess then reloads the detail,
        // which refreshes isClose and the button labels.
        positionPresenter.changePositionStatus(id, !isClose);
        break;
    }
  }

  @Override
  public void getPositionDetailSuccess(PositionDetail data) {
    mPostDetail = data;
    // The branch below hides sharing for closed postings and relabels both buttons to match what
    // onViewClicked will do.
    isClose = mPostDetail.isClose();
    if (mPostDetail.isClose()) {
      btnShare.setVisibility(View.GONE);
      btnClose.setText("开启");
      btnEdit.setText("删除");
    } else {
      btnShare.setVisibility(View.VISIBLE);
      btnClose.setText("关闭");
      btnEdit.setText("编辑");
    }
    tvPositionName.setText(mPostDetail.getName());
    tvSalary.setText(MDectionary.getSmallSalaryFromCode(mPostDetail.getSalary()));
    String welfareTags = mPostDetail.getWelfareTags();
    // Welfare tags arrive as one comma-separated string, and each trimmed piece becomes a tag.
    // When the string is empty the container is not cleared, so tags from an earlier load stay.
    if (!TextUtils.isEmpty(welfareTags)) {
      floatTag.removeAllViews();
      String[] tags = welfareTags.split(",");
      for (String tag : tags) {
        TagView tagView = new TagView(mContext, tag.trim());
        tagView.setBgColor(getResources().getColor(R.color.tag_bg));
        tagView.setTagMode(1);
        tagView.setRadius(10);
        tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
        tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
        tagView.setTextColor(getResources().getColor(R.color.colorAccent));
        tagView.setTextSize(11);
        floatTag.addView(tagView);
      }
    }

    // Builds one comma-separated string and splits it back into tags, so a value that itself holds
    // a comma becomes two tags. Example: education E, experience X, hire count 3, work type W and
    // district D give the tags E, X, 3人, W, D.
    final StringBuilder sb = new StringBuilder();
    sb.append(
        MDectionary.getRecordFromCode(mPostDetail.getEducation())
    );
    sb.append(",");
    sb.append(
        MDectionary.getWorkYearWorkCode(mPostDetail.getExp())

    );
    sb.append(",");
    // The headcount comes from hireNumStr when it is set, with 人 appended only if it is missing.
    // Otherwise it comes from hireNum, and 若干人 is used when that is 0 or less.
    if (TextUtils.isEmpty(mPostDetail.getHireNumStr())) {
      if (mPostDetail.getHireNum() > 0) {
        sb.append(mPostDetail.getHireNum());
        sb.append("人");
        sb.append(",");
      } else {
        sb.append("若干人");
        sb.append(",");
      }
    } else {
      if (mPostDetail.getHireNumStr().contains("人")) {
        sb.append(
            mPostDetail.getHireNumStr()
        );
        sb.append(",");
      } else {
        sb.append(
            mPostDetail.getHireNumStr()
        );
        sb.append("人");
        sb.append(",");
      }
    }
    sb.append(
        MDectionary.getWorkTypeFromCode(mPostDetail.getWorkType())

    );
    sb.append(",");
    sb.append(
        mPostDetail.getDistrict()

    );
    qfTag.removeAllViews();
    // split drops trailing empty strings, so an empty district adds no tag, but an empty value in
    // the middle gives an empty tag.
    String[] tags = sb.toString().split(",");
    for (String tag : tags) {
      TagView tagView = new TagView(mContext, tag);
      tagView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
      tagView.setTagMode(1);
      tagView.setRadius(10);
      // Each info tag is kept to one line of at most 12 ems and cut with an ellipsis at the end.
      tagView.setMaxLines(1);
      tagView.setMaxEms(12);
      tagView.setEllipsize(TextUtils.TruncateAt.END);
      tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
      tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
      tagView.setTextColor(mContext.getResources().getColor(R.color.black_999));
      tagView.setTextSize(11);
      qfTag.addView(tagView);
    }
    StringBuilder stringBuilder = new StringBuilder();
    // A minimum salary above 0 is shown in brackets after the main salary; otherwise the view is
    // hidden.
    if (mPostDetail.getMinSalary() > 0) {
      stringBuilder.append("(")
          .append(MDectionary.getSmallSalaryFromCode(mPostDetail.getMinSalary()))
          .append("+提成")
          .append(")");
      tvMinSalary.setText(stringBuilder.toString());
      tvMinSalary.setVisibility(View.VISIBLE);
    } else {
      tvMinSalary.setVisibility(View.GONE);
    }
    tvWorkContent.setText(mPostDetail.getContent());
    tvWorkRequire.setText(mPostDetail.getRequirement());
    tvAddress.setText(mPostDetail.getStreet());
    tvAddress2.setText(mPostDetail.getAddress());
  }


  @Override
  public void onChangeSuccess(String text) {
    ToastUtils.show(text);
    // Reloading makes isClose and the buttons reflect the new status; event 20 tells other screens
    // about the change.
    positionPresenter.getPositionDetail(id);
    EventBusUtil.sendEvent(new Event(20));
  }

  @Override
  public void getPositioListSuccess(PositionList data) {

  }

  @Override
  public void onDelSuccess() {
    ToastUtils.show("删除岗位成功");
    // Posts event 23 for other screens, then closes this screen because the posting no longer
    // exists.
    EventBusUtil.sendEvent(new Event(23));
    finish();
  }

  @Override
  public void getCurrentCompanyInfoSuccess(CompanyInfo data) {
    logo = data.getLogo();
  }

  @Override
  public void getCurrentHrInfoSuccess(Hr hr) {
    tvPositionUserName.setText(hr.getName());
    if(!TextUtils.isEmpty(hr.getHeadPic())){
      Glide.with(mContext).load(hr.getHeadPic()).into(ivHead);
    }else {
      // Math.random() is in [0,1), so the index runs from 0 to length-1. With 4 images, 0.9 gives
      // 3.6, which the cast truncates to 3.
      int defaultRes = Const.defManRes[(int) (Math.random() * Const.defManRes.length)];
      Glide.with(mContext).load(defaultRes).into(ivHead);
    }
  }

  @Override
  public void onDateError(String msg) {

  }

  @Override
  public void onFail() {

  }

  @Override
  public void onPublishSuccess() {

  }

  @Override
  public void getCategoryListSuccess(List<JobCategory> data) {

  }

  @Override
  public void editCompanyInfoSuccess() {

  }

  @Override
  public void getCompanyHrsSuccess(List<Hr> data) {

  }

  @Override
  public void getCompanyPositionsSuccess(List<CompanyPosition> data) {

  }

  @Override
  public void getHotPositionsSuccess(HostPosition data) {

  }

  @Override
  public void getWelfareTagSuceess(List<NetWelfare> data) {

  }

  @Override
  public void onRefreshSuccess(Long id) {

  }

  @Override
  public void onDataError(String msg) {

  }
}
