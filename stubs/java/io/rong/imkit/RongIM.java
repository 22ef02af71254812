// Stand-in for RongCloud IM kit 2.x's RongIM (not served): the kit's entry point over the
// in-process chat service (RongIMClient). It keeps the message renderers registered by the app,
// the group/user name caches the conversation list reads, the click listener of the conversation
// screen, and opens a conversation through the app's rong://<package>/conversation/<type> intent.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static ConversationClickListener conversationClickListener;
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();

    private final Map<String, Group> groupCache = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private UserInfo currentUserInfo;

    static {
        registerMessageTemplate(new TextMessageItemProvider());
    }

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * The service lives in this process and the built-in text type and renderer are registered
     * when the class loads, so there is nothing more to set up here.
     */
    public static void init(Context context) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /**
     * The provider's @ProviderTag names the content type it renders; a later provider for the same
     * type replaces the earlier one.
     */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (templates) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** With isCacheGroupInfo, each group the provider returns is kept in the cache. */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        synchronized (this) {
            currentUserInfo = null;
        }
        RongIMClient.getInstance().logout();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groupCache.put(group.getId(), group);
        }
        RongIMClient.getInstance().notifyStoreChanged();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.getInstance().notifyStoreChanged();
    }

    /** The user shown as the sender of this side's messages. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        synchronized (this) {
            currentUserInfo = userInfo;
        }
        RongIMClient.getInstance().notifyStoreChanged();
    }

    /**
     * Starts the activity the app registers for
     * rong://&lt;package&gt;/conversation/&lt;type name&gt;?targetId=..&amp;title=.., with the bundle as
     * extras.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId,
                                  String title, Bundle bundle) {
        if (context == null || conversationType == null || targetId == null) {
            throw new IllegalArgumentException("context, conversation type and target id are required");
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            builder.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    // The members below serve the kit's own screens.

    /** The provider registered for this content type, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (templates) {
            return templates.get(type);
        }
    }

    /** From the cache, else from the GroupInfoProvider (cached when it asked for that). */
    public Group getGroupInfo(String groupId) {
        synchronized (this) {
            Group cached = groupCache.get(groupId);
            if (cached != null) {
                return cached;
            }
        }
        GroupInfoProvider provider = groupInfoProvider;
        Group group = provider == null ? null : provider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) {
            synchronized (this) {
                groupCache.put(groupId, group);
            }
        }
        return group;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return userCache.get(userId);
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /** Each method returns true when it handled the click, so the kit does nothing more. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
