/*
 * Builds the message tab: three shortcut rows that open the interest, interview and resume
 * screens, and an embedded RongIM conversation list. initData wires the list's empty-state button.
 * When the chat client is not connected, it connects with the stored RongCloud token, or first
 * asks the presenter for one. A successful connect posts sticky event code 3, whose handler here
 * resets the list's URI, reloads it and fetches group details; event 8 refetches those details and
 * event 18 reconnects. Group details go from the conversation list to the presenter and come back
 * through getGroupInfosSuccess into mGroups, which answers the SDK's group lookups.
 */
package com.pelvirio.job91company.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.message.activity.InterestedMeActivity;
import com.pelvirio.job91company.message.activity.InterviewManagerActivity;
import com.pelvirio.job91company.message.activity.ResumeManageActivity;
import com.pelvirio.job91company.message.presenter.rongim.RongIMContract;
import com.pelvirio.job91company.message.presenter.rongim.RongIMModel;
import com.pelvirio.job91company.message.presenter.rongim.RongIMPresenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 消息Fragment
 */

public class MessageFragment extends BaseLazyFragment implements RongIMContract.View {
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.ll_interview)
    LinearLayout llInterview;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.ll_resume)
    LinearLayout llResume;
    @BindView(R.id.title)
    ConstraintLayout title;
    /**
     * Null until initView creates it or finds it in the child manager; receiveStickyEvent and
     * initContractButton read it.
     */
    private ConversationListFragment mConversationListFragment = null;
    private Conversation.ConversationType[] mConversationsTypes = null;
    /**
     * Maps a group id string to its Group; initGrop fills it and the group info provider reads it.
     * A repeated id replaces the earlier entry, and entries are never removed.
     */
    private final Map<String, Group> mGroups = new HashMap<>();

    public static MessageFragment getInstance() {
        MessageFragment sf = new MessageFragment();
        return sf;
    }

    RongIMPresenter rongIMPresenter;

    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;

    @Override
    protected void initView(View rootView, Bundle args) {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 这里通过setPadding方式，防止StatusBar和ToolBar有交叉重叠
            if (null != title) {

                // Same status-bar inset as the candidate tab: the title bar grows by the status
                // bar height and gains that much top padding.
                ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(getActivity());
                layoutParams.height += statusBarHeight;

                title.setLayoutParams(layoutParams);

                title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + getStatusBarHeight(getActivity()), title.getPaddingRight(), title.getPaddingBottom());
            }
        }
        rongIMPresenter = new RongIMPresenter(new RongIMModel(), this, this);
        fragmentManager = getChildFragmentManager();
        // After recreation the child manager restores the list fragment into
        // R.id.conversation_list, so it is reused instead of adding a second one.
        Fragment existing = fragmentManager.findFragmentById(R.id.conversation_list);
        if (existing instanceof ConversationListFragment) {
            mConversationListFragment = (ConversationListFragment) existing;
        } else {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.conversation_list, initConversationList());
            // commit runs later, so the list fragment has no view yet when initView returns.
            fragmentTransaction.commit();
        }
    }

    /**
     * Does nothing when already connected; an empty stored token makes the presenter fetch one,
     * and getRcTokenSuccess then connects with it.
     */
    private void initRongIMConect() {
        //向融云注册并链接
        if (!CompanyApplication.isRongImConnected()) {
            if (TextUtils.isEmpty(CompanyApplication.getRongToken())) {//获取token
                rongIMPresenter.getRcTokenForFragment();
            } else {
                connectRongCloudServer(CompanyApplication.getRongToken());
            }
        }
    }

    @Override
    protected void initData() {
        initContractButton();
        if (!CompanyApplication.isRongImConnected())
            initRongIMConect();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            // Code 8 refetches names and pictures for the group conversations.
            case 8:
                initGroupInfo();
                break;
            // Event code 18 asks for the chat connection (a chat opened while disconnected, or
            // logging in again after being signed in elsewhere).
            case 18:
                initRongIMConect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        switch (event.getCode()) {
            // Code 3 is posted by connectRongCloudServer after a successful connect. The URI is
            // rebuilt with every type, discussion included, set to "false", then onRestoreUI
            // reloads the list before group details are fetched. Any exception is printed and the
            // event is otherwise ignored.
            case 3:
                try {
                    Uri uri = Uri.parse("rong://" + mContext.getPackageName()).buildUpon()
                            .appendPath("conversationlist")
                            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//私聊
                            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                            .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                            .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                            .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                            .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                            .build();
                    mConversationListFragment.setUri(uri);
                    mConversationListFragment.onRestoreUI();
                    initGroupInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * get my group list
     */
    public void initGroupInfo() {
        // Only GROUP conversations are requested, so the ids passed on are group target ids.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {//conversations:会话列表
                StringBuilder groupInfo = new StringBuilder();
                if (conversations != null) {
                    // Target ids are joined with commas and no trailing comma: ids 11, 12 and 13
                    // give "11,12,13". An empty list still sends an empty string, while a null
                    // list sends nothing.
                    for (int i = 0; i < conversations.size(); i++) {
                        if (i < conversations.size() - 1)
                            groupInfo.append(conversations.get(i).getTargetId()).append(",");
                        else
                            groupInfo.append(conversations.get(i).getTargetId());
                    }
                    // The joined ids go to the presenter in a single request.
                    rongIMPresenter.getGroupInfos(groupInfo.toString());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Failures are only logged; mGroups keeps what it had.
                Log.e("RongIMClient", e + "");
            }
        }, Conversation.ConversationType.GROUP);
    }

    /**
     * Creates the list fragment once and returns the same instance afterwards. Each query
     * parameter sets whether that conversation type is shown aggregated: here only discussions are
     * "true" and every other type is "false".
     */
    private Fragment initConversationList() {
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            Uri uri = Uri.parse("rong://" + mContext.getPackageName()).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "true")//讨论组
                    .build();
            mConversationsTypes = new Conversation.ConversationType[]{
                    Conversation.ConversationType.PRIVATE,//1
                    Conversation.ConversationType.GROUP,//3
                    Conversation.ConversationType.PUBLIC_SERVICE,
                    Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    Conversation.ConversationType.SYSTEM,
                    Conversation.ConversationType.DISCUSSION
            };
            listFragment.setUri(uri);
            mConversationListFragment = listFragment;
            // getView() is still null for the fragment just created, so nothing is wired by this
            // call.
            initContractButton();
            return listFragment;
        } else {
            return mConversationListFragment;
        }
    }

    /**
     * The list's empty state holds btn_contract (res/layout/rc_fragment_conversation_list). Its
     * view exists only once the transaction of initView has run, so initData calls this again.
     */
    private void initContractButton() {
        // A null list fragment or a view without btn_contract ends in the catch, leaving the
        // button without a listener.
        try {
            if (mConversationListFragment.getView() != null) {
                // The cast at click time expects the host activity to be MainActivity, whose page
                // 0 is then selected.
                mConversationListFragment.getView().findViewById(R.id.btn_contract).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).setCurrentPage(0);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_interest, R.id.ll_interview, R.id.ll_notification, R.id.ll_resume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_interest: {
                Intent intentInterest = new Intent(mContext, InterestedMeActivity.class);
                startActivity(intentInterest);
            }
            break;
            case R.id.ll_interview: {
                Intent intentInterview = new Intent(mContext, InterviewManagerActivity.class);
                startActivity(intentInterview);
            }
            break;
            case R.id.ll_notification: {

            }
            break;
            case R.id.ll_resume: {
                Intent intentResume = new Intent(mContext, ResumeManageActivity.class);
                startActivity(intentResume);
            }
            break;
        }
    }

    /**
     * 建立与融云服务器的连接
     *
     * @param Rctoken 融云token
     */

    private void connectRongCloudServer(String Rctoken) {

        // Connects with the given token; on success, event 3 triggers this fragment's list
        // refresh, and errors are only logged with their code.
        RongIM.connect(Rctoken, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {//Token过期
                Log.e("connect", "onTokenIncorrect");
                // A rejected token makes the presenter fetch a new one.
                rongIMPresenter.getRcToken();
            }

            @Override
            public void onSuccess(String userId) {
                Log.d("connect", "onSuccess");
                // Posted sticky through EventBusUtil; receiveStickyEvent here handles it under
                // code 3.
                EventBusUtil.sendStickyEvent(new Event(3));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("connect", "onError errorcode:" + errorCode.getValue());
            }
        });
    }

    @Override
    public void getRcTokenSuccess(String result) {
        // The token fetched by the presenter starts the connection right away.
        connectRongCloudServer(result);
    }

    @Override
    public void getGroupInfosSuccess(List<GroupInfo> list) {
        // Each returned group is registered through initGrop; an empty list changes nothing.
        for (GroupInfo group : list) {
            initGrop(group.getGroupId(), group.getTargetPicUrl(), group.getTargetName());
        }
    }

    /**
     * Builds a Group keyed by the id as text, using the default logo string when picUrl is null or
     * empty; String.valueOf turns a null groupId into "null".
     */
    private void initGrop(Long groupId, String picUrl, String groupName) {
        Group group = null;
        if (TextUtils.isEmpty(picUrl))
            group = new Group(String.valueOf(groupId), groupName, Uri.parse(getString(R.string.text_default_logo_url)));
        else
            group = new Group(String.valueOf(groupId), groupName, Uri.parse(picUrl));
        mGroups.put(group.getId(), group);
        // The provider returns the known group for the requested id s, or null if unknown.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                return mGroups.get(s);
            }
        }, true);
        // Pushes this group into the SDK's cache, so views that read the cache pick up the new
        // name and picture.
        RongIM.getInstance().refreshGroupInfoCache(group);
    }

    @Override
    public void JoinGroupSuccess(Long groupId) {

    }

    @Override
    public void JoinGroupSuccess(Long groupId, Long memberId, Long companyId, Long hr, String judgeName, String judgeLabel, String groupPhotoUrl, String groupName) {

    }
}
