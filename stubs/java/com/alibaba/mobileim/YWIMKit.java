// Stand-in for Alibaba OpenIM's YWIMKit (not served): one user's IM kit. No network: login accepts
// any non-empty user id, conversations are kept in memory, and the conversation page is a plain
// list fragment.
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.InMemoryConversationService;
import com.alibaba.mobileim.ui.WxChattingActivity;
import com.alibaba.mobileim.ui.YWConversationListFragment;

public class YWIMKit {

    private final String userId;
    private final String appKey;
    private final InMemoryConversationService conversationService = new InMemoryConversationService();
    private final YWIMCore core = new YWIMCore(conversationService);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(final YWLoginParam param, final IWxCallback callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        return;
                    }
                    // The password in the param is never read here, while the real SDK checks the
                    // login with its server.
                    if (param == null || TextUtils.isEmpty(param.getUserId())) {
                        callback.onError(-1, "empty user id");
                    } else {
                        callback.onSuccess();
                    }
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    };

    private final IYWContactService contactService = new IYWContactService() {
        @Override
        public IYWContact getContactProfileInfo(String userId, String appKey) {
            // No profile server: the display name is the user id.
            return new Contact(userId, appKey);
        }
    };

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    /**
     * Opens (and lists) the one-to-one conversation with the contact, and returns the intent of
     * the chat page.
     */
    public Intent getChattingActivityIntent(String contactId, String contactAppKey) {
        conversationService.getOrCreateP2PConversation(new Contact(contactId, contactAppKey));
        Intent intent = new Intent(YWAPI.getApplication(), WxChattingActivity.class);
        intent.putExtra(WxChattingActivity.EXTRA_CONTACT_ID, contactId);
        return intent;
    }

    public Fragment getConversationFragment() {
        YWConversationListFragment fragment = new YWConversationListFragment();
        Bundle args = new Bundle();
        args.putString(YWConversationListFragment.ARG_USER_ID, userId);
        args.putString(YWConversationListFragment.ARG_APP_KEY, appKey);
        fragment.setArguments(args);
        return fragment;
    }

    private static class Contact implements IYWContact {
        private final String userId;
        private final String appKey;

        Contact(String userId, String appKey) {
            this.userId = userId;
            this.appKey = appKey;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getShowName() {
            return userId;
        }
    }
}
