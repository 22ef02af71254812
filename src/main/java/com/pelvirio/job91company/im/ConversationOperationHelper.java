/*
 * Customizes long-press and tap on conversation list rows. Long-pressing a one-to-one conversation
 * shows a dialog titled with the contact's display name. The dialog offers a single remove item,
 * which deletes the conversation through the IM core, and a cancel button. Taps on Custom
 * conversations are consumed here, because the header row's entries set their own click handlers
 * in ConversationListUIHelper. Other taps go to the SDK's default.
 */
package com.pelvirio.job91company.im;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;

/**
 * 对会话列表条目的长按和点击进行定制
 */
public class ConversationOperationHelper extends IMConversationListOperation{

    public ConversationOperationHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean onConversationItemLongClick(final Fragment fragment,final YWConversation conversation) {
        final YWConversationType type = conversation.getConversationType();
        if(type == YWConversationType.P2P){
            YWP2PConversationBody body = (YWP2PConversationBody)conversation.getConversationBody();
            IYWContact contact = body.getContact();
            String name = contact.getShowName();
            // When the contact has no display name, the profile is fetched from the contact
            // service by user id and app key.
            if(TextUtils.isEmpty(name)){
                //名称为空时从联系人服务获取
                YWIMKit mIMKit = IMHelper.getInstance().getIMKit();
                IYWContact newContact = mIMKit.getContactService().getContactProfileInfo(contact.getUserId(),contact.getAppKey());
                name = newContact.getShowName();
            }
            WxAlertDialog.Builder builder = new WxAlertDialog.Builder(fragment.getContext());
            builder.setTitle(name)
                    .setItems(new String[]{"移除会话"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            YWIMKit mIMKit = IMHelper.getInstance().getIMKit();
                            // The conversation service is taken from the kit's IM core at the
                            // moment of the click.
                            YWIMCore core = mIMKit.getIMCore();
                            IYWConversationService conversationService = core.getConversationService();
                            conversationService.deleteConversation(conversation);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .create().show();

        }
        // Returns true for every conversation type, including non-P2P rows where no dialog is
        // shown.
        return true;
    }

    @Override
    public boolean onItemClick(Fragment fragment,YWConversation conversation) {
        //自定义会话的点击另行处理
        YWConversationType type = conversation.getConversationType();
        // A Custom conversation gives true with no action; other types return whatever the
        // superclass decides.
        return type == YWConversationType.Custom?true:super.onItemClick(fragment,conversation);
    }

}
