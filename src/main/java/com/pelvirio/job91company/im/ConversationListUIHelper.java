/*
 * Customizes the conversation list with a title bar, a white background for pinned rows, and a
 * special row for custom conversations. Every Custom conversation gets view type 0 and is drawn
 * from the hx_message_header layout. That row has two entries, system messages and received
 * résumés, whose texts and counters come from the custom body that CustomConversationHelper fills.
 * Tapping either entry opens its list screen. Binding the row pins its conversation to the top if
 * it is not pinned yet. Other conversation types fall through to the SDK's default handling.
 */
package com.pelvirio.job91company.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.IYWConversationFragment;
import com.pelvirio.job91company.HXMessageResumeListActivity;
import com.pelvirio.job91company.HXSystemMsgActivity;
import com.pelvirio.job91company.R;

/**
 * 对会话列表界面进行定制.
 */
public class ConversationListUIHelper extends IMConversationListUI {

    public ConversationListUIHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public View getCustomConversationListTitle(Fragment fragment, Context context, LayoutInflater layoutInflater) {//自定义标题栏
        // The title layout is inflated with no parent, and its text is set to the fixed messages
        // heading.
        View titleView = layoutInflater.inflate(R.layout.hx_im_title, null);
        TextView tv_title = (TextView) titleView.findViewById(R.id.tv_title);
        tv_title.setText("消息");
        return titleView;
    }

    @Override
    public void onInitFinished(IYWConversationFragment fragment) {
        super.onInitFinished(fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState,Fragment fragment) {
        super.onActivityCreated(savedInstanceState, fragment);
    }

    /**
     * Keeps the row's child views in the row's tag, so a recycled convertView skips the
     * findViewById lookups.
     */
    private class HeadHolder {
        private TextView tv_note;
        private TextView tv_addtime;
        private TextView tv_msgcount;
        private TextView tv_resume_time;
        private TextView tv_resumecount;
        private LinearLayout ll_msg;
        private LinearLayout ll_resume;
    }

    /**
     * One custom view type, with value 0. getCustomItemViewTypeCount returns the array length, so
     * adding an entry here also raises the count.
     */
    private final int[] viewTypeArray = new int[]{0};//自定义会话的viewType


    @Override
    public int getCustomItemViewTypeCount() {
        return viewTypeArray.length;
    }

    @Override
    public int getCustomItemViewType(YWConversation conversation) {
        // Only Custom conversations map to the custom type; every other type gets the SDK's own
        // view type.
        if(conversation.getConversationType() == YWConversationType.Custom){//判断为自定义会话
            return viewTypeArray[0];
        }else{
            return super.getCustomItemViewType(conversation);
        }
    }

    @Override
    public View getCustomItemView(final Fragment fragment,YWConversation conversation, View convertView, int viewType, YWContactHeadLoadHelper ywContactHeadLoadHelper, ViewGroup viewGroup) {
        View convertView2;
        if(viewType == viewTypeArray[0]){//viewType与自定义viewTypeArray中相同，那么判断为自定义会话
            HeadHolder holder;
            // A null convertView means no recycled row: the layout is inflated, the children are
            // looked up once, and the holder is stored as the tag. A non-null row is expected to
            // carry a HeadHolder tag from this branch.
            if(convertView == null){
                LayoutInflater mInflater = LayoutInflater.from(fragment.getActivity());
                holder = new HeadHolder();
                convertView = mInflater.inflate(R.layout.hx_message_header,viewGroup,false);
                holder.ll_msg = (LinearLayout) convertView.findViewById(R.id.ll_msg);
                holder.ll_resume = (LinearLayout) convertView.findViewById(R.id.ll_resume);
                holder.tv_addtime = (TextView) convertView.findViewById(R.id.tv_addtime);
                holder.tv_msgcount = (TextView) convertView.findViewById(R.id.tv_msgcount);
                holder.tv_resume_time = (TextView) convertView.findViewById(R.id.tv_resume_time);
                holder.tv_resumecount = (TextView) convertView.findViewById(R.id.tv_resumecount);
                holder.tv_note = (TextView) convertView.findViewById(R.id.tv_note);
                convertView.setTag(holder);
            }else{
                holder = (HeadHolder) convertView.getTag();
            }
            // The fields are read in the same mapping CustomConversationHelper writes: extra data
            // 1 is the system note, extra data 2 its time, extra data the system unread count, the
            // subtype the résumé count, and the latest content the résumé time.
            YWCustomConversationBody body = (YWCustomConversationBody)conversation.getConversationBody();
            holder.tv_note.setText(body.getExtraData1());
            holder.tv_addtime.setText(body.getExtraData2());
            String systemCountString = body.getExtraData();
            // The badge shows only for a non-empty count above zero. For example, "3" shows the
            // badge with 3, while "" or "0" hides it.
            if(!TextUtils.isEmpty(systemCountString) && Integer.parseInt(systemCountString) > 0){
                holder.tv_msgcount.setVisibility(View.VISIBLE);
                holder.tv_msgcount.setText(systemCountString);
            }else{
                holder.tv_msgcount.setVisibility(View.GONE);
            }
            holder.tv_resume_time.setText(conversation.getLatestContent());
            int resumeCount = body.getSubType();
            if(resumeCount > 0){
                holder.tv_resumecount.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into text; setText(int) would
                // treat the number as a resource id. A count of 5 shows "5", and zero or less
                // hides the badge.
                holder.tv_resumecount.setText(""+resumeCount);
            }else{
                holder.tv_resumecount.setVisibility(View.GONE);
            }

            // The listeners are set on every bind, so a recycled row still opens the right
            // screens.
            holder.ll_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(fragment.getActivity(), HXSystemMsgActivity.class);
                    fragment.getActivity().startActivity(intent);
                }
            });
            holder.ll_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(fragment.getActivity(), HXMessageResumeListActivity.class);
                    fragment.getActivity().startActivity(intent);
                }
            });
            convertView2 = convertView;
            // Pins the header conversation once; later binds see isTop as true and skip the call.
            // The kit comes from IMHelper, so initIMKit must have run first.
            if(!conversation.isTop()){
                YWIMKit mIMKit = IMHelper.getInstance().getIMKit();
                mIMKit.getConversationService().setTopConversation(conversation);
            }
        }else{
            convertView2 = super.getCustomItemView(fragment,conversation,convertView,viewType,ywContactHeadLoadHelper,viewGroup);
        }
        return convertView2;
    }

    @Override
    public String getCustomTopConversationColor() {//对置顶会话进行定制
        // The colour string used as the background of pinned rows.
        return "#ffffff";//返回置顶会话背景色
    }

}
