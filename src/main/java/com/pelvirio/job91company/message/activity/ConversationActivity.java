/*
 * Runs a chat screen opened from a URI that carries the conversation's targetId and title and
 * whose last path segment names the conversation type. At start it asks the RongIM presenter for
 * group info, and that answer fans out into a resume-detail request and a position-detail request.
 * Their success callbacks fill the shared fields (resumeDetail, resumeId, dialog, group), set the
 * title and group provider, and write one resume card and one position card into the local
 * history. The toolbar buttons act on those fields, so they do nothing until the data arrives.
 * Text can be auto-sent at start or on event code 7. The SDK listeners set here are cleared in
 * onDestroy.
 */
package com.pelvirio.job91company.message.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeContract;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeModel;
import com.pelvirio.job91company.candidate.presenter.resume.ResumePresenter;
import com.pelvirio.job91company.candidate.presenter.talent.TalentContract;
import com.pelvirio.job91company.candidate.presenter.talent.TalentModel;
import com.pelvirio.job91company.candidate.presenter.talent.TalentPresenter;
import com.pelvirio.job91company.common.bean.CommondLanguageBean;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.common.bean.HailedBean;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.presenter.rongim.RongIMContract;
import com.pelvirio.job91company.message.presenter.rongim.RongIMModel;
import com.pelvirio.job91company.message.presenter.rongim.RongIMPresenter;
import com.pelvirio.job91company.message.rong.message.PositionMessage;
import com.pelvirio.job91company.message.rong.message.SendResumeMessage;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;

/**
 * Implements four presenter view contracts. Only the callbacks this screen reacts to have bodies,
 * and the rest are left empty.
 */
public class ConversationActivity extends MBaseActivity implements ResumeContract.View, RongIMContract.View, TalentContract.View, PositionContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.ql_add_remark)
    QMUILinearLayout qlAddRemark;
    @BindView(R.id.ql_interview)
    QMUILinearLayout qlInterview;
    @BindView(R.id.ql_call)
    QMUILinearLayout qlCall;
    @BindView(R.id.btn_report)
    TextView btnReport;
    /**
     * Remark dialog, built by initDialog once resume detail arrives. It stays null until then, so
     * the add-remark button is a no-op before that.
     */
    AlertDialog dialog;
    List<CommondLanguageBean> commondLanguageBeans;

    ResumePresenter resumePresenter;
    RongIMPresenter rongIMPresenter;
    TalentPresenter talentPresenter;
    PositionPresenter positionPresenter;
    /**
     * Target id read from the intent URI, used for sending, for matching in the group info
     * provider and for querying local history.
     */
    private String mTargetId;
    /**
     * Group built by initGrop and returned by the provider registered there.
     */
    Group group;
    private Conversation.ConversationType mConversationType;
    String phoneNumber;

    /**
     * Set by getResumeDetailSuccess. While it is null the call button does nothing.
     */
    ResumeDetail resumeDetail;
    String name = "";
    String companyName = "";
    String positionId;
    double longitude, latitude;
    String welfareTags = "";
    int salary = 0;
    int postId = 0;
    Gson gson = new Gson();
    /**
     * 0 means no resume has been loaded yet. The interview and report buttons check for a value
     * greater than 0 before acting.
     */
    Long resumeId = 0L;


    @Override
    protected int getLayout() {
        return R.layout.conversation;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The intent must carry a data URI, otherwise getData() is null and these calls throw a
        // NullPointerException.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        toolbarTitle.setText(getIntent().getData().getQueryParameter("title"));
        // The last path segment, upper-cased with Locale.US, must equal an enum constant name. For
        // example, a path ending in "group" yields GROUP, and any other name makes valueOf throw
        // IllegalArgumentException. This must run before the auto-send below, which reads
        // mConversationType.
        mConversationType = Conversation.ConversationType.valueOf(getIntent()
                .getData().getLastPathSegment().toUpperCase(Locale.US));

        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);
        rongIMPresenter = new RongIMPresenter(new RongIMModel(), this, this);
        // Starts the load chain: getGroupInfosSuccess requests resume and position details, whose
        // callbacks populate the rest of the screen.
        rongIMPresenter.getGroupInfosForActivity(mTargetId);
        talentPresenter = new TalentPresenter(new TalentModel(), this, this);
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
        Bundle bundle = getIntent().getExtras();
        // Auto-send needs both the per-launch intent flag and the stored preference. If either is
        // false, nothing is sent.
        if (null != bundle && bundle.getBoolean(Const.INTENT_KEY_AUTO_SEND, false) && (boolean) SPUtil.getData(Const.KEY_BOOLEAN_AUTO_SEND, false)) {
            List<HailedBean> list = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
            if (list.size() > 0) {
                // Every hailed entry flagged as default is sent, in list order, so two flagged
                // entries produce two messages. This happens before any group info has loaded.
                for (HailedBean bean : list) {
                    if (bean.isDefault()) {
                        sendTextMessage(bean.getText());
                    }
                }
            }
        }
        // Portrait clicks on user ids containing "resume" strip that text and parse the rest as
        // the resume id, e.g. "resume123" becomes 123. A remainder that is not a number makes
        // parseLong throw.
        RongIM.getInstance().setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                String id = userInfo.getUserId();
                if (!TextUtils.isEmpty(id)) {
                    if (id.contains("resume")) {
                        Long resumeId = Long.parseLong(id.replace("resume", ""));
                        List<SearchTalentList.RowsBean> rowsBeans = new ArrayList<>();
                        SearchTalentList.RowsBean bean = new SearchTalentList.RowsBean(resumeId);
                        rowsBeans.add(bean);
                        // The sticky event with code 5 carries a one-element list and index 0.
                        // Because it is sticky, the detail list screen started on the next line
                        // can still receive it after it registers.
                        EventBusUtil.sendStickyEvent(new Event<>(5, new ResumeListForActivity(rowsBeans, 0, 0)));
                        startActivity(new Intent(ConversationActivity.this.mContext, ResumeDetailListActivity.class));
                        // Returning true consumes the click. Every other path returns false, which
                        // leaves the SDK's default handling in place.
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });

    }

    /**
     * Always sends as a PRIVATE conversation, whatever type the URI named. The result is only
     * logged.
     */
    public void sendPrivateTextMessage(String msg) {
        // If the SDK instance or client is not available, the message is silently dropped.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            TextMessage textMessage = new TextMessage(msg);
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId, textMessage, null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Log.e(TAG, "-----onSuccess--" + integer);
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "-----onError--" + errorCode);

                        }
                    });
        }
    }

    /**
     * Sends plain text to the current target using the type parsed from the URI. Success and
     * failure are only logged, and the user sees no error.
     */
    public void sendTextMessage(String msg) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            TextMessage textMessage = new TextMessage(msg);
            RongIM.getInstance().getRongIMClient().sendMessage(mConversationType, mTargetId, textMessage, null, null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            Log.e(TAG, "-----onSuccess--" + integer);
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "-----onError--" + errorCode);

                        }
                    });
        }
    }

    /**
     * 判断最上层任务栈顶的Activity是否为指定类
     */
    public static boolean isForeground(Context context, String className) {
        // A null context or an empty class name gives false without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is inspected. The match is a substring test on the short class name,
        // so "Conversation" matches ".message.activity.ConversationActivity".
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo task : taskList) {
            if (task.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a comma-separated id list and, for each id, sets it as the current user and refreshes
     * its cache entry with the same name and picture. After the loop, the last id in the list is
     * the current user.
     */
    private void initUserInfo(String userIds, String name, String headPic) {
        if (!TextUtils.isEmpty(userIds)) {
            String[] strings = userIds.split(",");
            for (String userId : strings) {
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, name, Uri.parse(headPic)));
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(headPic)));
            }
        }
    }

    /**
     * Builds the group from the candidate's picture and name, falling back to a fixed default
     * image when the picture is empty.
     */
    private void initGrop(String groupHeadPic, String groupName) {
        if (TextUtils.isEmpty(groupHeadPic)) {
            group = new Group(String.valueOf(mTargetId), groupName, Uri.parse("http://img.recruit.example/pic/appimg/touxiang.png"));
        } else {
            group = new Group(String.valueOf(mTargetId), groupName, Uri.parse(groupHeadPic));
        }
        // The provider returns this group only for this conversation's target id. The true flag
        // lets the SDK cache the answer.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                if (TextUtils.equals(s, mTargetId)) {
                    return group;
                }
                return null;
            }
        }, true);
        // Pushes the new group into the SDK cache so the name and portrait apply without waiting
        // for a provider lookup.
        RongIM.getInstance().refreshGroupInfoCache(group);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Clears the click listener and group provider before super. Both are held by the SDK and
     * capture this activity, so they must not outlive it.
     */
    @Override
    protected void onDestroy() {
        RongIM.getInstance().setConversationClickListener(null);
        RongIM.setGroupInfoProvider(null, true);
        super.onDestroy();
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Dispatches the four toolbar actions. Each one depends on data set by the load chain begun in
     * initView.
     */
    @OnClick({R.id.ql_add_remark, R.id.ql_interview, R.id.ql_call, R.id.btn_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ql_add_remark:
                if (null != dialog) {
                    dialog.show();
                }
                break;
            case R.id.ql_interview:
                // The interview invitation opens only after a resume id has been loaded.
                if (resumeId > 0) {
                    Intent intent = new Intent(mContext, InterviewInvicationActivity.class);
                    intent.putExtra(Const.INTENT_KEY_RESUMEID, resumeId);
                    startActivity(intent);
                }
                break;
            case R.id.ql_call:
                if (resumeDetail != null) {
                    // A downloaded resume already exposes its number. Otherwise a download is
                    // requested, and the call continues in downloadResumeSuccess, or in
                    // downloadFail if the download fails.
                    if (resumeDetail.isDownload()) {
                        if (TextUtils.isEmpty(resumeDetail.getResume().getMobileNum())) {
                            ToastUtils.show("该人才简历已被自己隐藏联系方式不显示");
                        } else {
                            RxPermissions rxPermissions = new RxPermissions(this);
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // The number is checked again inside the permission
                                            // callback before dialing.
                                            if (TextUtils.isEmpty(resumeDetail.getResume().getMobileNum())) {
                                                ToastUtils.show("电话号码为空");
                                            } else {
                                                callPhone(resumeDetail.getResume().getMobileNum());
                                            }
                                        } else {
                                            ToastUtils.show("没有拨打电话权限");
                                        }
                                    });
                        }
                    } else {
                        talentPresenter.downloadResumeForAct(resumeId, 0);
                    }
                }
                break;
            case R.id.btn_report:
                if (resumeId > 0) {
                    showReportDialog();
                }
                break;
        }
    }

    /**
     * Shows a menu of six fixed reason strings. The chosen text itself is sent as the report
     * reason.
     */
    private void showReportDialog() {
        final String[] items = new String[]{
                "做广告",
                "已找到工作",
                "手机停机关机",
                "手机拒接",
                "信息违法",
                "其他情况"
        };
        new QMUIDialog.MenuDialogBuilder(mContext)
                .setTitle("简历反馈")
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 这里的 which 表示被点击的选项的索引
                        resumePresenter.reportForAct(resumeId, items[which]);
                        // The menu dismisses itself after reporting. The result appears later
                        // through onReportSuccess.
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();

    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 7:
                sendTextMessage((String) event.getData());
                break;
        }
    }

    @Override
    public void onChangeSuccess(String string) {

    }

    @Override
    public void getResumeListSuccess(ResumeList resumeList) {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onRefreshSuccess(Long id) {

    }

    @Override
    public void onCountSuccess(Long count) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onNoVip() {

    }

    @Override
    public void getRcTokenSuccess(String token) {

    }

    @Override
    public void JoinGroupSuccess(Long groupId) {

    }

    @Override
    public void JoinGroupSuccess(Long userId, Long companyId, Long positionId, Long resumeId, String name, String headpic, String welfare, String positionName) {

    }

    @Override
    public void getHotPositionsSuccess(HostPosition list) {

    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> list) {

    }

    @Override
    public void getPositioListSuccess(PositionList list) {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> list) {

    }

    @Override
    public void onFollowChange() {

    }

    @Override
    public void onListFollowChange(int position) {

    }

    @Override
    public void setRemarkSuccess() {
        // dialog is non-null here, because setRemark is only called from the confirm button inside
        // that dialog.
        ToastUtils.show("设置备注成功");
        dialog.dismiss();
    }

    @Override
    public void downloadFail() {
        // Called when the download requested by the call button fails, so no call is placed.
        ToastUtils.show("该人才简历已被自己隐藏，联系方式不显示。");
    }

    @Override
    public void getSearchTalentListSuccess(SearchTalentList searchTalentList) {

    }

    @Override
    public void onUnSuiteSuccess(int id) {

    }

    @Override
    public void onDataError(String string) {

    }

    @Override
    public void onDateError(String string) {

    }

    @Override
    public void onFail() {

    }


    @Override
    public void getPositionDetailSuccess(PositionDetail positionDetail) {
        // Position details arrive from getGroupInfosSuccess and become a position card in local
        // history.
        insertOutgoingPositionMessage(positionDetail);
    }

    @Override
    public void onReportSuccess() {
        ToastUtils.show("我们已收到您的反馈");
    }

    /**
     * 在本地数据库插入简历消息。
     *
     * @param detail 简历详情
     */
    public void insertOutgoingMessage(ResumeDetail detail) {
        ResumeDetail.ResumeBean bean = detail.getResume();
        String positionTime = "";
        String positionDetail = "";
        // This local companyName shadows the field of the same name, so the field is left
        // unchanged.
        String companyName = "";
        String startDate = "暂无";
        String endDate = "暂无";
        if (bean.getWorkExps().size() > 0) {
            ResumeDetail.ResumeBean.WorkExpsBean workExpsBean = bean.getWorkExps().get(0);
            if (!TextUtils.isEmpty(workExpsBean.getStartDate())) {
                startDate = DateUtil.parseDateToStr(DateUtil.parseStrToDate(workExpsBean.getStartDate(), "yyyy-MM"), "yyyy.MM");
            }
            if (!TextUtils.isEmpty(workExpsBean.getEndDate())) {
                endDate = DateUtil.parseDateToStr(DateUtil.parseStrToDate(workExpsBean.getEndDate(), "yyyy-MM"), "yyyy.MM");
            }
            companyName = workExpsBean.getCompanyName();
            positionTime = "（" + startDate + "-" + endDate + "）";
            positionDetail = workExpsBean.getPositionName();
        }

        // The insert result is ignored. The callbacks exist only to satisfy the signature.
        insertCardOnce(SendResumeMessage.obtain(bean.getId(), bean.getName(), bean.getArrival(), bean.getHopeSalary(), bean.getAge(), bean.getEducation(), bean.getExp(), bean.getSex(), bean.getHopeWork(), bean.getHeadPic(), companyName, positionDetail, positionTime), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    /**
     * Writes a position card to the local store only, as a RECEIVED group message, unless the
     * same card is already there.
     */
    public void insertOutgoingPositionMessage(PositionDetail detail) {
        insertCardOnce(PositionMessage.obtain(detail.getId(), detail.getName()), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }


    /**
     * Stores the card as a RECEIVED group message unless the conversation's local history already
     * holds the same card, so opening the chat again adds none.
     */
    private void insertCardOnce(final MessageContent card, final RongIMClient.ResultCallback<Message> callback) {
        // Integer.MAX_VALUE as the count reads the whole local history. The query always uses the
        // GROUP type, whatever type the URI named.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.GROUP, mTargetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message message : messages) {
                    // Cards match only when their encoded bytes are identical. A resume whose
                    // salary, age or any other encoded field has changed therefore produces a new
                    // card rather than a duplicate.
                    if (Arrays.equals(message.getContent().encode(), card.encode())) {
                        return;
                    }
                }
                // Inserted with RECEIVED status. The caller's callback runs only on this path,
                // never when a duplicate is found or the history query fails.
                RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, mTargetId, Message.SentStatus.RECEIVED, card, callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void getGroupInfosSuccess(List<GroupInfo> list) {
        // Only the first group entry is used. Its target id is used as the resume id, and its last
        // position id selects the position card.
        if (list != null && list.size() > 0) {
            GroupInfo info = list.get(0);
            talentPresenter.getResumeDetailForActivity(info.getTargetId());
            positionPresenter.getPositionDetail(info.getLastPositionId());
        }

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetail resumeDetail) {
        // The field is assigned even when null, so a null result also disables the call button.
        this.resumeDetail = resumeDetail;
        if (resumeDetail != null) {
            ResumeDetail.ResumeBean bean = resumeDetail.getResume();
            phoneNumber = bean.getMobileNum();
            // Setting resumeId here is what enables the interview, report and remark actions.
            resumeId = bean.getId();
            toolbarTitle.setText(resumeDetail.getResume().getName());
            initDialog(resumeDetail.getRemark(), resumeDetail.getRemarkId());
            initGrop(resumeDetail.getResume().getHeadPic(), resumeDetail.getResume().getName());
            // Runs after initGrop, so the group provider is already registered when the resume
            // card is written.
            insertOutgoingMessage(resumeDetail);
        }
    }

    /**
     * Rebuilt on each resume-detail result, replacing any earlier dialog. remark prefills the text
     * box.
     */
    private void initDialog(String remark, Long remarId) {
        dialog = new AlertDialog.Builder(mContext)
                .setGrivity(Gravity.BOTTOM)
                .setContentView(R.layout.add_remark_layout)
                .setShowSoftInput(true)
                .formButtom(true)
                .fullWidth()
                .create();
        EditText editText = dialog.findViewById(R.id.ed_remark);
        TextView textView = dialog.findViewById(R.id.tv_count);
        QMUIRoundButton roundButton = dialog.findViewById(R.id.btn_sure);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, e.g. "12", and turns the primary color
                // when non-empty or the shadow color when empty.
                String json = editText.getText().toString();
                textView.setText(json.length() + "");
                if (json.length() > 0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.shadowColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        roundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever text is in the box, including empty text, against the resumeId
                // current at click time.
                resumePresenter.setRemark(resumeId, editText.getText().toString());
            }
        });
        // Set after the watcher is attached, so the counter and its color reflect the prefilled
        // remark straight away.
        editText.setText(remark);

    }

    @Override
    public void downloadResumeSuccess(String string) {
        // The string passed in is used as the phone number. Permission is requested again because
        // this path starts from the presenter, not from the button's own permission request.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        if (TextUtils.isEmpty(string)) {
                            ToastUtils.show("电话号码为空");
                        } else {
                            callPhone(string);
                        }
                    } else {
                        ToastUtils.show("没有拨打电话权限");
                    }
                });
    }

    @Override
    public void getRecommendTalentListSuccess(RecommenTalentList list) {

    }

    @Override
    public void getRecommendTalentListFail(DefaultObserver.ExceptionReason errorReason) {

    }

    @Override
    public void getSearchTalentListFail() {

    }

}
