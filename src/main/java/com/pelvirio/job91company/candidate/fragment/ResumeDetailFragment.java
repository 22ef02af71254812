/*
 * Shows one candidate's resume to a company user and drives every action on it. initView reads the
 * fragment arguments, creates four presenters that report back to this fragment, sets up the
 * section lists and requests the resume; initData then loads the company's positions and records a
 * browse. getResumeDetailSuccess fills every section and keeps the resume, remark id and chat
 * group id, which the click handler later reads to follow, fetch contact details, open a group
 * chat, invite to interview, report or share a screenshot. onFail and onNoVip replace the content
 * with an error layout and hide the bottom bar. Bus events reload the resume (code 6 with a
 * matching id) and announce follow, browse-count and chat changes.
 */
package com.pelvirio.job91company.candidate.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.RecyclerviewFragment;
import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
import com.pelvirio.job91company.candidate.activity.ResumeRemarkActivity;
import com.pelvirio.job91company.candidate.adapter.CertificationListAdapter;
import com.pelvirio.job91company.candidate.adapter.DateLineProjectListAdapter;
import com.pelvirio.job91company.candidate.adapter.DateLineTrainListAdapter;
import com.pelvirio.job91company.candidate.adapter.DateLineWorkListAdapter;
import com.pelvirio.job91company.candidate.adapter.PositionStringListAdapter;
import com.pelvirio.job91company.candidate.adapter.SkilListAdapter;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeContract;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeModel;
import com.pelvirio.job91company.candidate.presenter.resume.ResumePresenter;
import com.pelvirio.job91company.candidate.presenter.talent.TalentContract;
import com.pelvirio.job91company.candidate.presenter.talent.TalentModel;
import com.pelvirio.job91company.candidate.presenter.talent.TalentPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.presenter.rongim.RongIMContract;
import com.pelvirio.job91company.message.presenter.rongim.RongIMModel;
import com.pelvirio.job91company.message.presenter.rongim.RongIMPresenter;
import com.pelvirio.job91company.mine.activity.MyVipActivity;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.RegexUtils;
import com.pelvirio.job91company.util.ToastUtils;
import com.pelvirio.job91company.util.Utils;
import com.pelvirio.job91company.view.TimelineDecoration;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.List;
import java.util.Objects;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.view.MultipleStatusView;
import valvilix.pelvirio.com.framelib.view.StickyScrollView;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;
import valvilix.pelvirio.com.framelib.widget.DividerDecoration;
import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * describe：简历详情
 */
public class ResumeDetailFragment extends RecyclerviewFragment implements TalentContract.View, ResumeContract.View, CompanyContract.View, RongIMContract.View {
    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.msvLayout)
    MultipleStatusView msvLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ql_remark)
    QMUILinearLayout qlRemark;
    @BindView(R.id.tv_birthplace)
    TextView tvBirthplace;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.tv_hope_work)
    TextView tvHopeWork;
    @BindView(R.id.tv_arrival)
    TextView tvArrival;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_hope_city)
    TextView tvHopeCity;
    @BindView(R.id.qmuidemo_floatlayout)
    QMUIFloatLayout qmuidemoFloatlayout;
    @BindView(R.id.rv_work_exp)
    RecyclerView rvWorkExp;
    Unbinder unbinder3;
    Unbinder unbinder4;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.rv_train)
    RecyclerView rvTrain;
    @BindView(R.id.ll_train)
    LinearLayout llTrain;
    @BindView(R.id.rv_skil)
    RecyclerView rvSkil;
    @BindView(R.id.ll_skil)
    LinearLayout llSkil;
    @BindView(R.id.rv_certification)
    RecyclerView rvCertification;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.ql_hobby)
    QMUILinearLayout qlHobby;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ql_interest)
    QMUILinearLayout qlInterest;
    @BindView(R.id.ql_introduce)
    QMUILinearLayout qlIntroduce;
    @BindView(R.id.ql_self_tag)
    QMUILinearLayout qlSelfTag;
    @BindView(R.id.self_tag)
    QMUIFloatLayout selfTag;
    @BindView(R.id.tv_self_introduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.ql_self_introduction)
    QMUILinearLayout qlSelfIntroduction;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_interview)
    LinearLayout llInterview;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ct_follow)
    CheckedTextView ctFollow;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.sc_root)
    StickyScrollView scRoot;
    /**
     * Remark id from the last loaded detail, 0 until the first load; it is sent to the remark
     * screen together with the current remark text.
     */
    Long mRemarkId=0L;
    /**
     * Resume id from the "id" argument, 0 when the fragment has no arguments; the call and
     * interview actions do nothing unless it is above 0.
     */
    private Long id=0L;

    /**
     * Only id and recmd are stored, so initView reads the defaults for the other keys: postId 0,
     * isDownload false, position id 0 and position name null.
     */
    public static ResumeDetailFragment newInstance(Long resumeId, int recmd) {

        ResumeDetailFragment resumeDetailFragment=new ResumeDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", resumeId);
        args.putInt("recmd", recmd);
        resumeDetailFragment.setArguments(args);
        return resumeDetailFragment;
    }

    /**
     * With isDownload true, the call button sends no download request for the contact details.
     */
    public static ResumeDetailFragment newInstance(Long resumeId, int recmd,boolean isDownload) {

        ResumeDetailFragment resumeDetailFragment=new ResumeDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", resumeId);
        args.putInt("recmd", recmd);
        args.putBoolean("isDownload",isDownload);
        resumeDetailFragment.setArguments(args);
        return resumeDetailFragment;
    }
    /**
     * The position id and name are forwarded unchanged as extras to the interview invitation
     * screen.
     */
    public static ResumeDetailFragment newInstance(Long resumeId, int recmd,boolean isDownload,Long positionId,String positionName) {

        ResumeDetailFragment resumeDetailFragment=new ResumeDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", resumeId);
        args.putInt("recmd", recmd);
        args.putBoolean("isDownload",isDownload);
        args.putLong(Const.INTENT_POSITION_ID,positionId);
        args.putString(Const.INTENT_POSITION_NAME,positionName);
        resumeDetailFragment.setArguments(args);
        return resumeDetailFragment;
    }
    /**
     * A postId above 0 is sent with the browse count, and it lets the chat button join a group
     * directly instead of showing the position picker.
     */
    public static ResumeDetailFragment newInstance(Long resumeId, int recmd,Long postId) {

        ResumeDetailFragment resumeDetailFragment=new ResumeDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", resumeId);
        args.putInt("recmd", recmd);
        args.putLong("postId",postId);
        resumeDetailFragment.setArguments(args);
        return resumeDetailFragment;
    }
    /**
     * Read from the arguments in initView; false makes the call button request the contact details
     * through downloadResume.
     */
    private boolean isDownload=false;
    /**
     * Passed unchanged as the second argument of downloadResume.
     */
    int recmd=0;
    DateLineWorkListAdapter workExpAdapter;
    DateLineProjectListAdapter projectAdapter;
    DateLineTrainListAdapter trainAdapter;
    SkilListAdapter skilListAdapter;
    CertificationListAdapter certificationListAdapter;
    AlertDialog dialog;
    /**
     * 0 means no post; the chat button then falls back to the position picker dialog.
     */
    Long postId=0L;
    TalentPresenter talentPresenter;
    ResumePresenter resumePresenter;
    CompanyPresenter companyPresenter;
    RongIMPresenter rongIMPresenter;
    @Override
    protected int getLayout() {
        return R.layout.activity_resume_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Two default avatars per sex; when the resume has no head picture, one of the pair is picked
     * at random on each load, so a reload can switch between them.
     */
    int[] defManRes = {R.drawable.ic_hx_def_boy01_55, R.drawable.ic_hx_def_boy02_55};
    int[] defWomanRes = {R.drawable.ic_hx_def_girl01_55, R.drawable.ic_hx_def_girl02_55};


    @Override
    public void onDataError(String msg) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Missing keys fall back to their defaults (0, false, or null for the position name),
        // which overwrites the field initializers.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("id");
            recmd = bundle.getInt("recmd");
            postId = bundle.getLong("postId");
            isDownload=bundle.getBoolean("isDownload",false);
            positionId=bundle.getLong(Const.INTENT_POSITION_ID,0L);
            positionName=bundle.getString(Const.INTENT_POSITION_NAME);
        }
        // The presenters must exist before the detail request at the end of this method, because
        // their callbacks write into the adapters and views set up in between.
        companyPresenter = new CompanyPresenter(new CompanyModel(), this,this);
        talentPresenter = new TalentPresenter(new TalentModel(), this,this);
        resumePresenter = new ResumePresenter(new ResumeModel(), this,this);
        rongIMPresenter=new RongIMPresenter(new RongIMModel(),this,this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow finishes the whole hosting activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(view1 -> getActivity().finish());
        toolbarTitle.setText(R.string.txt_resume_detail);
        //备注
        qlRemark.setRadiusAndShadow(3, 8, 0.4f);
        qlRemark.setShadowColor(ContextCompat.getColor(mContext, R.color.shadowColor));
        qlHobby.setRadiusAndShadow(3, 8, 0.4f);
        qlHobby.setShadowColor(ContextCompat.getColor(mContext, R.color.shadowColor));
        qlSelfIntroduction.setRadiusAndShadow(3, 8, 0.4f);
        qlSelfIntroduction.setShadowColor(ContextCompat.getColor(mContext, R.color.shadowColor));

        // The three dated lists share one row layout; skills and certificates have their own
        // layouts.
        workExpAdapter=new DateLineWorkListAdapter( R.layout.dateline_item_layout,mContext);
        projectAdapter=new DateLineProjectListAdapter( R.layout.dateline_item_layout,mContext);
        trainAdapter=new DateLineTrainListAdapter( R.layout.dateline_item_layout,mContext);
        skilListAdapter=new SkilListAdapter(R.layout.skil_item_layout,mContext);
        certificationListAdapter=new CertificationListAdapter(R.layout.certification_item_layout,mContext);
        //工作经历
        rvWorkExp.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so each list lays out all its rows inside the outer
        // scroll view and moves with it instead of scrolling on its own.
        rvWorkExp.setNestedScrollingEnabled(false);
        rvWorkExp.setAdapter(workExpAdapter);
        // The same timeline decoration with the point drawable is added to work, project and
        // training lists; skills and certificates get none.
        rvWorkExp.addItemDecoration(new TimelineDecoration(70, 35, ContextCompat.getDrawable(mContext, R.drawable.ic_img_point), 40,1));
        //项目经历
        rvProject.setLayoutManager(new LinearLayoutManager(mContext));
        rvProject.setNestedScrollingEnabled(false);
        rvProject.setAdapter(projectAdapter);
        rvProject.addItemDecoration(new TimelineDecoration(70, 35, ContextCompat.getDrawable(mContext, R.drawable.ic_img_point), 40,1));
        //培训经历
        rvTrain.setLayoutManager(new LinearLayoutManager(mContext));
        rvTrain.setNestedScrollingEnabled(false);
        rvTrain.setAdapter(trainAdapter);
        rvTrain.addItemDecoration(new TimelineDecoration(70, 35, ContextCompat.getDrawable(mContext, R.drawable.ic_img_point), 40,1));
        //专业技能
        rvSkil.setLayoutManager(new LinearLayoutManager(mContext));
        rvSkil.setNestedScrollingEnabled(false);
        rvSkil.setAdapter(skilListAdapter);
        //职业证书
        rvCertification.setLayoutManager(new LinearLayoutManager(mContext));
        rvCertification.setNestedScrollingEnabled(false);
        rvCertification.setAdapter(certificationListAdapter);

        // First load of the resume; later reloads come from receiveEvent and from the retry on the
        // error view.
        talentPresenter.getResumeDetail(id);

    }
    /**
     * Mobile number from the last loaded detail, empty before any load.
     */
    private String phoneStr="";
    /**
     * Offers three actions for a number, chosen by item index: 0 dials, 1 copies it to the
     * clipboard with a toast, 2 adds it to the contacts.
     */
    private void showDialog(String mobile) {
        String[] items = { "呼叫", "复制", "添加到通讯录"};
        new QMUIDialog.MenuDialogBuilder(getActivity())
                .setTitle(
                        mobile+"可能是一个电话号码，你可以")
                .addItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                // CALL_PHONE is requested at runtime; the number is dialled only
                                // when it is granted, otherwise a toast reports the missing
                                // permission.
                                new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        callPhone(mobile);
                                    } else {
                                        ToastUtils.show("没有拨打电话权限");
                                    }
                                });
                                break;
                            case 1:
                                Utils. CopyToClipboard(mobile);
                                ToastUtils.show("复制成功");
                                break;
                            case 2:
                                Utils.addContact(mobile);
                                break;
                        }
                        // The menu closes right after any choice; for the call item the permission
                        // result arrives later through the subscription above.
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }


    /**
     * Runs after initView; the positions feed the picker dialog built in initDialog, and the
     * browse count is reported with postId, which is 0 when none was passed.
     */
    @Override
    protected void initData() {
        companyPresenter.getCompanyPositions();
        resumePresenter.countBrowse(id,postId);
    }

    /**
     * One ButterKnife handler for eight views; the view id picks the branch.
     */
    @OnClick({ R.id.btn_share, R.id.ct_follow, R.id.ll_call, R.id.ll_chart,R.id.ll_interview,R.id.tv_report,R.id.ql_remark,R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // Captures llRoot at its current laid-out size as a bitmap and offers it in the
                // share sheet.
                showSimpleBottomSheetGrid(loadBitmapFromViewBySystem(llRoot));
                break;
            case R.id.ct_follow:
                // The follow request toggles on the server, while the toast and the check mark are
                // updated at once from the state before the tap: checked shows the cancel toast
                // and becomes unchecked, unchecked shows the success toast and becomes checked.
                resumePresenter.followResume(id);
                if (ctFollow.isChecked()) {
                    ToastUtils.show("已取消收藏");
                } else {
                    ToastUtils.show("收藏成功");
                }
                ctFollow.setChecked(!ctFollow.isChecked());
                break;
            case R.id.ll_call:
                // With a resume id and no downloaded flag, downloadResume is called and its result
                // arrives in downloadResumeSuccess or downloadFail, which fill the contact row;
                // with isDownload true no request is sent.
                if (id>0){
                    if (isDownload) {
                        if (TextUtils.isEmpty(phoneStr)){

                        }
                    }else {
                        talentPresenter.downloadResume(id,recmd);
                    }
                }
                // Scrolls back to the top after every tap on this button, whether or not a request
                // was sent.
                scRoot.smoothScrollTo(0,0);
                break;
            case R.id.ll_chart:
                //已有群组则直接进入聊天界面

                if (groupId>0){
                 gotoContact(false);
                    EventBusUtil.sendEvent(new Event<>(8));
                }else if (postId>0){
                    rongIMPresenter.joinGroup(postId,id);
                }else {
                    // The position picker is null until the company positions have loaded, so
                    // before that this branch does nothing.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            case R.id.ll_interview:
                // The invitation screen gets the resume id plus the position id and name from the
                // arguments, which are 0 and null when the fragment was created without them.
                if (id > 0) {
                    Intent intent = new Intent(mContext, InterviewInvicationActivity.class);
                    intent.putExtra(Const.INTENT_KEY_RESUMEID, id);
                    intent.putExtra(Const.INTENT_POSITION_ID,positionId);
                    intent.putExtra(Const.INTENT_POSITION_NAME,positionName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_report:
                showReportDialog();
                break;
            case R.id.ql_remark:
                // The remark screen receives the remark id, the resume id and the remark text
                // currently shown.
                Intent intent = new Intent(mContext, ResumeRemarkActivity.class);
                intent.putExtra(Const.INTENT_KEY_REMARKID, mRemarkId);
                intent.putExtra(Const.INTENT_KEY_RESUMEID, id);
                intent.putExtra(Const.INTENT_KEY_REMARK, tvRemark.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_call_phone:

                // Only text that passes the mobile check opens the menu, so tapping the
                // hidden-number notice does nothing.
                if (RegexUtils.checkMobile(tvCallPhone.getText().toString())){
                    showDialog(tvCallPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * Sends the report for this resume with the chosen item's text, not its index, as the reason;
     * onReportSuccess shows the confirmation toast.
     */
    private void showReportDialog() {
        String[] items = { "做广告", "已找到工作", "手机停机关机", "手机拒接","信息违法","其他情况"};
        new QMUIDialog.MenuDialogBuilder(getActivity())
                .setTitle("简历反馈")
                .addItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // items is captured by the listener, so which maps straight to the label
                        // that was tapped.
                        resumePresenter.report(id,items[which]);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Only events with code 6 are handled here; every other code is ignored.
     */
    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() ==6){
            // Reloads only when the payload equals this resume id: event(6, 42L) on resume 42
            // reloads, on resume 41 nothing happens; Objects.equals makes a null payload simply
            // not match.
            if (Objects.equals((Long)event.getData(), id)){
                talentPresenter.getResumeDetail(id);
            }
        }
    }

    /**
     * Opens the group conversation for groupId when the IM connection is up, passing autoSend in
     * the bundle; otherwise posts event 18 and opens nothing.
     */
    public void gotoContact(boolean autoSend){
        if (CompanyApplication.isRongImConnected()) {
            Bundle bundle=new Bundle();
            bundle.putBoolean(Const.INTENT_KEY_AUTO_SEND,autoSend);
            // The conversation title is the candidate's name, so nothing opens before the detail
            // has loaded.
            if (resumeBean!=null){
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.GROUP,  String.valueOf(groupId), resumeBean.getName(),bundle);

            }
        }else {
            EventBusUtil.sendEvent(new Event<Integer>(18));
        }
    }
    /**
     * Null until the first detail arrives; gotoContact and initGrop read the name and head picture
     * from it.
     */
    ResumeDetail.ResumeBean resumeBean;
    /**
     * 0 means no chat group yet; set from each loaded detail and from JoinGroupSuccess.
     */
    Long groupId=0L;
    /**
     * Fills the whole screen from one response and undoes what onFail did by showing the bottom
     * bar and making the actions clickable again.
     */
    @Override
    public void getResumeDetailSuccess(ResumeDetail resumeDetail) {
        llBottom.setVisibility(View.VISIBLE);
        msvLayout.showContent();
        // Kept for the call branch of onViewClicked.
        phoneStr=resumeDetail.getResume().getMobileNum();

        llInterview.setClickable(true);
        llCall.setClickable(true);
        llChart.setClickable(true);
        ctFollow.setClickable(true);
        tvReport.setClickable(true);
        btnShare.setClickable(true);
        resumeBean=resumeDetail.getResume();
        // Contact row cases: no number but already downloaded shows the hidden-contact notice, no
        // number and not downloaded hides the row, and a number shows it as tappable text.
        if (TextUtils.isEmpty(resumeDetail.getResume().getMobileNum())){
            if (resumeDetail.isDownload()){
                llContact.setVisibility(View.VISIBLE);
                tvCallPhone.setText("该人才简历已被自己隐藏，联系方式不显示。");
            }else {
                llContact.setVisibility(View.GONE);
            }
        }else
            {
            llContact.setVisibility(View.VISIBLE);
            tvCallPhone.setText(resumeDetail.getResume().getMobileNum());
        }
        // The follow check mark follows the server state on every load, replacing any local
        // toggles.
        ctFollow.setChecked(resumeDetail.isCollect());
        tvRemark.setText(resumeDetail.getRemark());
        mRemarkId=resumeDetail.getRemarkId();
        tvUserName.setText(resumeDetail.getResume().getName());
        tvBirthplace.setText(resumeDetail.getResume().getBirthplace());
        tvLiving.setText(resumeDetail.getResume().getLiving());
        // A head picture URL is loaded when present; otherwise sex 1 picks the man set and any
        // other value the woman set.
        if (!TextUtils.isEmpty(resumeDetail.getResume().getHeadPic())) {
            Glide.with(mContext).load(resumeDetail.getResume().getHeadPic()).into(ivHead);
        } else {
            if (resumeDetail.getResume().getSex() == 1) {
                Glide.with(mContext).load(defManRes[(int) (Math.random() * defManRes.length)]).into(ivHead);
            } else {
                Glide.with(mContext).load(defWomanRes[(int) (Math.random() * defWomanRes.length)]).into(ivHead);
            }
        }
        tvHopeWork.setText(resumeDetail.getResume().getHopeWork());
        // Arrival, salary and education codes are turned into display labels through MDectionary.
        tvArrival.setText(MDectionary.getArrivalByCode(resumeDetail.getResume().getArrival()));
        tvSalary.setText(MDectionary.getSalaryFromCode(resumeDetail.getResume().getHopeSalary()));
        // Builds the desired-location text from two parallel comma lists, using the district at
        // each index and the city as fallback when that district is empty, joined by "、".
        String hopeDistrict = resumeDetail.getResume().getHopeDistrict();
        String hopeCity = resumeDetail.getResume().getHopeCity();
        StringBuilder district = new StringBuilder();
        if ((!TextUtils.isEmpty(hopeDistrict)) && (!TextUtils.isEmpty(hopeCity))) {
            // The -1 limit keeps trailing empty entries so indexes stay aligned: district "A,,C"
            // with city "X,Y,Z" gives "A、Y、C", and district "A," with city "X,Y" gives "A、Y".
            String[] district1 = hopeDistrict.split(",", -1);
            String[] city = hopeCity.split(",", -1);
            // With a single entry in both lists the district string is used as is; with an empty
            // district and a non-empty city the city string is used, and an empty city leaves the
            // text empty.
            if (district1.length == 1 && city.length == 1) {
                district.append(hopeDistrict);
            } else {
                // Every entry but the last is followed by "、", so no separator trails the result.
                for (int j = 0; j < district1.length; j++) {
                    if (j < district1.length - 1) {
                        if (TextUtils.isEmpty(district1[j])) {
                            district.append(city[j]);
                            district.append("、");
                        } else {
                            district.append(district1[j]);
                            district.append("、");
                        }
                    } else {
                        if (TextUtils.isEmpty(district1[j])) {
                            district.append(city[j]);
                        } else {
                            district.append(district1[j]);
                        }
                    }
                }
            }
        } else if (TextUtils.isEmpty(hopeDistrict) && (!TextUtils.isEmpty(hopeCity))) {
            district.append(hopeCity);
        }
        tvHopeCity.setText(district.toString());
        tvSchool.setText(resumeDetail.getResume().getSchool());
        tvEdu.setText(MDectionary.getRecordFromCode(resumeDetail.getResume().getEducation()));
        tvSpecial.setText(resumeDetail.getResume().getSpecialty());
        // Study dates are reformatted from yyyy-MM to yyyy.MM: start "2015-09" without an end
        // gives "2015.09-至今", and with end "2019-06" gives "2015.09-2019.06"; with no start the
        // text keeps its previous value.
        if (!TextUtils.isEmpty(resumeDetail.getResume().getStudyStart())) {
            if (!TextUtils.isEmpty(resumeDetail.getResume().getStudyStart()) && TextUtils.isEmpty(resumeDetail.getResume().getStudyEnd())) {
                String startDate = DateUtil.parseDateToStr(DateUtil.parseStrToDate(resumeDetail.getResume().getStudyStart(), "yyyy-MM"), "yyyy.MM");
                tvSchoolTime.setText(startDate + "-至今");
            } else if (!TextUtils.isEmpty(resumeDetail.getResume().getStudyStart()) && !TextUtils.isEmpty(resumeDetail.getResume().getStudyEnd())) {
                String startDate = DateUtil.parseDateToStr(DateUtil.parseStrToDate(resumeDetail.getResume().getStudyStart(), "yyyy-MM"), "yyyy.MM");
                String endDate = DateUtil.parseDateToStr(DateUtil.parseStrToDate(resumeDetail.getResume().getStudyEnd(), "yyyy-MM"), "yyyy.MM");
                tvSchoolTime.setText(startDate + "-" + endDate);
            }
        }
        // The hobby block is hidden only when description, interest and tags are all empty; each
        // of the three cards below is then shown or hidden on its own.
        if (TextUtils.isEmpty(resumeDetail.getResume().getDescription())&&TextUtils.isEmpty(resumeDetail.getResume().getInterest())&&TextUtils.isEmpty(resumeDetail.getResume().getTags())) {
            llHobby.setVisibility(View.GONE);
        } else {
            llHobby.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(resumeDetail.getResume().getInterest())) {
            qlInterest.setVisibility(View.GONE);
        } else {
            tvHobby.setText(resumeDetail.getResume().getInterest());
            qlInterest.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(resumeDetail.getResume().getDescription())) {
            qlIntroduce.setVisibility(View.GONE);
        } else {
            tvSelfIntroduce.setText(resumeDetail.getResume().getDescription());
            qlIntroduce.setVisibility(View.VISIBLE);
        }
        // Cleared first so that a reload does not append a second copy of the tags.
        selfTag.removeAllViews();
        if (TextUtils.isEmpty(resumeDetail.getResume().getTags())){
            qlSelfTag.setVisibility(View.GONE);
        }else {
            qlSelfTag.setVisibility(View.VISIBLE);
            // Split without a limit, so trailing empty entries are dropped and produce no tag
            // view.
            String[] split = resumeDetail.getResume().getTags().split(",");
            for (String s : split) {
                TagView tagView = new TagView(mContext, s);
                tagView.setBgColor(getResources().getColor(R.color.tag_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10);
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 8));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 4));
                tagView.setTextColor(getResources().getColor(R.color.colorAccent));
                tagView.setTextSize(12);
                selfTag.addView(tagView);
            }
        }
        // Builds "age岁,education,experience" and splits it into chips; labels that map to empty
        // are left out, and a trailing comma yields no empty chip, so age 25 with an education
        // label and no experience label gives two chips.
        StringBuilder tag = new StringBuilder();
        tag.append(resumeDetail.getResume().getAge());
        tag.append("岁");
        tag.append(",");
        if (!TextUtils.isEmpty(MDectionary.getRecordFromCode(resumeDetail.getResume().getEducation()))) {
            tag.append(MDectionary.getRecordFromCode(resumeDetail.getResume().getEducation()));
            tag.append(",");

        }
        if (!TextUtils.isEmpty(MDectionary.getWorkYearWorkCode(resumeDetail.getResume().getExp()))) {
            tag.append(MDectionary.getWorkYearWorkCode(resumeDetail.getResume().getExp()));
        }

        // Cleared before adding, so a reload replaces the chips instead of adding more.
        qmuidemoFloatlayout.removeAllViews();
        String[] split = tag.toString().split(",");
        for (String s : split) {
            TagView tagView = new TagView(mContext, s);
            tagView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
            tagView.setTagMode(1);
            tagView.setRadius(10);
            tagView.setMaxLines(1);
            tagView.setMaxEms(12);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
            tagView.setTextColor(mContext.getResources().getColor(R.color.black_999));
            tagView.setTextSize(11);
            qmuidemoFloatlayout.addView(tagView);
        }

        // Each list section is shown only when it has entries, and setNewData replaces the
        // adapter's rows; an empty list just hides its section.
        if (resumeDetail.getResume().getWorkExps().size()>0){
            llWork.setVisibility(View.VISIBLE);
            workExpAdapter.setNewData(resumeDetail.getResume().getWorkExps());
        }else {
            llWork.setVisibility(View.GONE);
        }
        if (resumeDetail.getResume().getSkills().size()>0){
            llSkil.setVisibility(View.VISIBLE);
            skilListAdapter.setNewData(resumeDetail.getResume().getSkills());
        }else {
            llSkil.setVisibility(View.GONE);
        }
        if (resumeDetail.getResume().getTrainings().size()>0){
            llTrain.setVisibility(View.VISIBLE);
            trainAdapter.setNewData(resumeDetail.getResume().getTrainings());
        }else {
            llTrain.setVisibility(View.GONE);
        }
        if (resumeDetail.getResume().getProjectExps().size()>0){
            llProject.setVisibility(View.VISIBLE);
            projectAdapter.setNewData(resumeDetail.getResume().getProjectExps());
        }else {
            llProject.setVisibility(View.GONE);
        }
        if (resumeDetail.getResume().getCertificates().size()>0){
            llCertification.setVisibility(View.VISIBLE);
            certificationListAdapter.setNewData(resumeDetail.getResume().getCertificates());
        }else {
            llCertification.setVisibility(View.GONE);
        }
        // The group id read here decides whether the chat button opens the chat directly.
        groupId=resumeDetail.getGroupId();
    }

    @Override
    public void getRecommendTalentListSuccess(RecommenTalentList recommenTalentList) {

    }

    @Override
    public void getRecommendTalentListFail(DefaultObserver.ExceptionReason reasonString) {

    }

    @Override
    public void getSearchTalentListSuccess(SearchTalentList searchTalentList) {

    }

    @Override
    public void getSearchTalentListFail() {

    }

    @Override
    public void getResumeListSuccess(ResumeList resumeList) {

    }

    /**
     * Always shows the contact row; an empty number from the download shows the hidden-contact
     * notice instead of a number.
     */
    @Override
    public void downloadResumeSuccess(String mobileNum) {
        llContact.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mobileNum)){
            tvCallPhone.setText("该人才简历已被自己隐藏，联系方式不显示。");
        }else {
            tvCallPhone.setText(mobileNum);
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getGroupInfosSuccess(List<GroupInfo> groupInfos) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrList) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void JoinGroupSuccess(Long hxHrId, Long postId, Long companyId, Long fromUserId, String bossUserName, String postName, String bossUserPic, String chatId) {

    }

    /**
     * Hides the bottom bar and makes the actions unclickable, then shows the error view.
     */
    @Override
    public void onFail() {
        llBottom.setVisibility(View.GONE);

        llInterview.setClickable(false);
        llCall.setClickable(false);
        llChart.setClickable(false);
        ctFollow.setClickable(false);
        tvReport.setClickable(false);
        btnShare.setClickable(false);
        msvLayout.showError();
        // The error layout is searched for its text view; when found, a tap on it requests the
        // detail again through getResumeDetailDialog.
        View viewById = msvLayout.findViewById(R.id.error_view_tv);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    talentPresenter.getResumeDetailDialog(id);
                }
            });
        }
    }

    /**
     * Unlike onFail, the interview, call and chat views keep their clickability, though the bottom
     * bar holding them is hidden.
     */
    @Override
    public void onNoVip() {
        llBottom.setVisibility(View.GONE);
        ctFollow.setClickable(false);
        tvReport.setClickable(false);
        btnShare.setClickable(false);
        // The error view is a custom layout sized -1 by -1, that is MATCH_PARENT in both
        // directions, with a button that opens the VIP screen.
        msvLayout.showError(R.layout.hx_error_no_vip,new RecyclerView.LayoutParams(-1, -1));
        View viewById = msvLayout.findViewById(R.id.btn_vip);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, MyVipActivity.class));
                }
            });
        }
    }

    /**
     * On failure the row shows the same hidden-contact notice as a resume without a number.
     */
    @Override
    public void downloadFail() {
        llContact.setVisibility(View.VISIBLE);
        tvCallPhone.setText("该人才简历已被自己隐藏，联系方式不显示。");
    }

    /**
     * Posts event 16 without a payload after the follow request completes.
     */
    @Override
    public void onFollowChange() {
        EventBusUtil.sendEvent(new Event<>(16));

    }

    @Override
    public void onUnSuiteSuccess(int pos) {

    }

    @Override
    public void onListFollowChange(int pos) {

    }

    @Override
    public void onReportSuccess() {
        ToastUtils.show("我们已收到您的反馈");
    }

    /**
     * Forwards the browse count as the payload of event 19.
     */
    @Override
    public void onCountSuccess(Long count) {
        EventBusUtil.sendEvent(new Event<>(19,count));
    }

    @Override
    public void setRemarkSuccess() {

    }

    @Override
    public void getRcTokenSuccess(String rcToken) {

    }

    /**
     * The field is set before gotoContact because that method reads groupId; the chat opens with
     * autoSend true.
     */
    @Override
    public void JoinGroupSuccess(Long groupId) {
        this.groupId=groupId;
        gotoContact(true);
        // Group info is registered only once the resume is loaded, since initGrop reads its name
        // and head picture.
        if (resumeBean!=null) {
            initGrop(groupId);
        }
    }

    /**
     * Registers a provider that answers this group's id with this one Group, then refreshes the
     * RongIM cache. The provider is set on RongIM statically, so the last call replaces any
     * earlier one. Without a head picture, the default logo URL string is used.
     */
    private void initGrop(Long groupId) {
        // The group id string is the key that RongIM uses to ask the provider for this group.
        Group group;
        if (TextUtils.isEmpty(resumeBean.getHeadPic())) {
            group = new Group(String.valueOf(groupId), resumeBean.getName(), Uri.parse(getString(R.string.text_default_logo_url)));
        } else {
            group = new Group(String.valueOf(groupId), resumeBean.getName(), Uri.parse(resumeBean.getHeadPic()));
        }
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                // Answers only for this group's id and returns null for any other id.
                return group.getId().equals(s) ? group : null;
            }
        }, true);

        RongIM.getInstance().refreshGroupInfoCache(group);
    }

    /**
     * 分享
     */

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("您取消了分享");
        }
    };

    /**
     * The sheet has one item with tag 0, which shares the bitmap through Umeng as a UMImage to
     * SHARE_MEDIA.WEIXIN.
     */
    protected void showSimpleBottomSheetGrid(Bitmap bitmap) {
        //自定义图标
        new QMUIBottomSheet.BottomGridSheetBuilder(mContext)
                .addItem(R.drawable.icon_more_operation_share_friend, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag set by addItem is read back from the tapped item view; any other
                        // tag does nothing.
                        int tag = (int) itemView.getTag();
                        if (tag == 0) {
                            UMImage image = new UMImage(mContext, bitmap);
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();

                        }
                    }
                }).build().show();
    }
    /**
     * Umeng's share SDK receives the result of the external share through this forwarding call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes per pixel, so 1080
     * by 5000 pixels takes about 21.6 MB; a view not yet laid out has width or height 0, and
     * Bitmap.createBitmap throws for that.
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill stops transparent parts of the view from coming out transparent in the
        // shared image.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }
    private String positionName = "";
    private Long positionId = 0L;
    /**
     * Each successful positions load builds a new position picker dialog in place of the old one.
     */
    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {
        initDialog(positions);
    }
    /**
     * Builds a full-width, full-height bottom dialog that lists the company's positions; the close
     * text dismisses it, and picking a position joins the chat group for that position and this
     * resume.
     */
    private void initDialog(List<CompanyPosition> positions) {
        dialog = new AlertDialog.Builder(mContext)
                .setContentView(R.layout.choose_position_layout)
                .setShowSoftInput(false)
                .formButtom(true)
                .fullWidth()
                .fullHeight()
                .create();

        // The list and close views are looked up inside the dialog's own content layout, not in
        // the fragment's views.
        RecyclerView content = (RecyclerView) dialog.findViewById(R.id.content);
        content.setLayoutManager(new LinearLayoutManager(mContext));
        TextView tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        PositionStringListAdapter mAdapter = new PositionStringListAdapter(R.layout.simple_string_layout, mContext);
        content.setAdapter(mAdapter);
        content.addItemDecoration(new DividerDecoration(mContext));
        // The positions are added to a fresh adapter, so the list holds only the latest load.
        mAdapter.addData(positions);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position id comes from the adapter row at the tapped index; JoinGroupSuccess
                // then stores the group and opens the chat.
                rongIMPresenter.joinGroup(mAdapter.getData().get(position).getId(),id);
                dialog.dismiss();
            }
        });
    }
}
