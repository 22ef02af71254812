// Stand-in for RongCloud IM kit 2.x's RongIMClient (not served): the chat service itself, kept in
// this process's memory instead of on a server. connect() opens the store of the user the token
// names; conversations and messages are kept per user, each message stored as its registered
// type's encode() bytes and rebuilt through the type's (byte[]) constructor when read back.
package io.rong.imlib;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static ConnectionStatusListener connectionStatusListener;

    /** Registered message types by their MessageTag value. */
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** Per user id: conversation key to its stored messages, oldest first. */
    private final Map<String, Map<String, List<StoredMessage>>> stores = new HashMap<>();
    private final DataSetObservable storeObservable = new DataSetObservable();
    private Handler mainHandler;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus connectionStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private int nextMessageId = 1;

    private RongIMClient() {
        addMessageType(TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * A non-empty token connects: the user id is the part of the token before its first '@', or
     * the whole token when it has none. An empty token is refused through onTokenIncorrect.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || TextUtils.isEmpty(token.trim())) {
            INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        String trimmed = token.trim();
        int at = trimmed.indexOf('@');
        String userId = at > 0 ? trimmed.substring(0, at) : trimmed;
        INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
            if (!INSTANCE.stores.containsKey(userId)) {
                INSTANCE.stores.put(userId, new LinkedHashMap<String, List<StoredMessage>>());
            }
        }
        INSTANCE.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        INSTANCE.notifyStoreChanged();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    /**
     * A type must carry @MessageTag and a (byte[]) constructor, because stored messages are rebuilt
     * through it.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.addMessageType(type);
    }

    private synchronized void addMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getDeclaredConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor", e);
        }
        messageTypes.put(tag.value(), type);
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** The connected user's id, or null when not connected. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Closes the connection; the user's store stays in memory for the next connect. */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStoreChanged();
    }

    /**
     * The service's side of another client signing in with the connected user's token: this
     * client is disconnected with the status KICKED_OFFLINE_BY_OTHER_CLIENT; its store stays.
     */
    public void signInOnOtherClient() {
        synchronized (this) {
            if (currentUserId == null) {
                return;
            }
            currentUserId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        notifyStoreChanged();
    }

    /**
     * The connected user's conversations that hold at least one message, latest first; with no
     * types given, every type.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                result = null;
            } else {
                List<Conversation.ConversationType> wanted = types == null ? null : Arrays.asList(types);
                for (List<StoredMessage> messages : stores.get(currentUserId).values()) {
                    if (messages.isEmpty()) {
                        continue;
                    }
                    StoredMessage latest = messages.get(messages.size() - 1);
                    if (wanted != null && !wanted.isEmpty() && !wanted.contains(latest.type)) {
                        continue;
                    }
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(latest.type);
                    conversation.setTargetId(latest.targetId);
                    conversation.setLatestMessage(decode(latest));
                    conversation.setLatestMessageId(latest.id);
                    conversation.setSenderUserId(latest.senderUserId);
                    conversation.setSentTime(latest.sentTime);
                    conversation.setReceivedTime(latest.receivedTime);
                    result.add(conversation);
                }
                Collections.sort(result, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        if (a.getSentTime() != b.getSentTime()) {
                            return a.getSentTime() > b.getSentTime() ? -1 : 1;
                        }
                        return b.getLatestMessageId() - a.getLatestMessageId();
                    }
                });
            }
        }
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        } else {
            callback.onSuccess(result);
        }
    }

    /** Up to count of the conversation's latest messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = null;
        synchronized (this) {
            if (currentUserId != null) {
                result = new ArrayList<>();
                List<StoredMessage> messages = stores.get(currentUserId).get(key(type, targetId));
                if (messages != null) {
                    for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                        result.add(toMessage(messages.get(i)));
                    }
                }
            }
        }
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        } else {
            callback.onSuccess(result);
        }
    }

    /**
     * Sends from the connected user: the message is stored as SENT in the target's conversation
     * (when its type is persisted) and onSuccess gets its id. Nobody else is on this service, so
     * pushContent and pushData go nowhere.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, SendMessageCallback callback) {
        ErrorCode error = check(type, targetId, content);
        if (error != null) {
            if (callback != null) {
                callback.onError(-1, error);
            }
            return;
        }
        Message message = store(type, targetId, content, Message.SentStatus.SENT);
        if (message == null) {
            if (callback != null) {
                callback.onError(-1, ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(message.getMessageId());
        }
    }

    /** Stores an outgoing message locally with the given status; nothing is sent. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        ErrorCode error = check(type, targetId, content);
        Message message = error == null ? store(type, targetId, content, sentStatus) : null;
        if (callback == null) {
            return;
        }
        if (message != null) {
            callback.onSuccess(message);
        } else {
            callback.onError(error != null ? error : ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /** Observers hear of every change to the store, the connection, or (through RongIM) names. */
    public void registerStoreObserver(DataSetObserver observer) {
        storeObservable.registerObserver(observer);
    }

    public void unregisterStoreObserver(DataSetObserver observer) {
        storeObservable.unregisterObserver(observer);
    }

    /** Tells the observers on the main thread. */
    public void notifyStoreChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            storeObservable.notifyChanged();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                storeObservable.notifyChanged();
            }
        });
    }

    private synchronized ErrorCode check(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (type == null || TextUtils.isEmpty(targetId) || content == null) {
            return ErrorCode.PARAMETER_ERROR;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null || messageTypes.get(tag.value()) != content.getClass()) {
            Log.w(TAG, "message type not registered: " + content.getClass().getName());
            return ErrorCode.PARAMETER_ERROR;
        }
        return null;
    }

    /** Null when no user is connected. */
    private Message store(Conversation.ConversationType type, String targetId, MessageContent content, Message.SentStatus status) {
        Message message;
        synchronized (this) {
            if (currentUserId == null) {
                return null;
            }
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            StoredMessage stored = new StoredMessage();
            stored.id = nextMessageId++;
            stored.type = type;
            stored.targetId = targetId;
            stored.senderUserId = currentUserId;
            stored.direction = Message.MessageDirection.SEND;
            stored.status = status;
            stored.sentTime = System.currentTimeMillis();
            stored.receivedTime = stored.sentTime;
            stored.objectName = tag.value();
            stored.data = content.encode();
            stored.original = content;
            message = toMessage(stored);
            message.setContent(content);
            if ((tag.flag() & MessageTag.ISPERSISTED) == 0) {
                return message;
            }
            Map<String, List<StoredMessage>> store = stores.get(currentUserId);
            String key = key(type, targetId);
            List<StoredMessage> messages = store.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                store.put(key, messages);
            }
            messages.add(stored);
        }
        notifyStoreChanged();
        return message;
    }

    private Message toMessage(StoredMessage stored) {
        Message message = Message.obtain(stored.targetId, stored.type, decode(stored));
        message.setMessageId(stored.id);
        message.setSenderUserId(stored.senderUserId);
        message.setMessageDirection(stored.direction);
        message.setSentStatus(stored.status);
        message.setSentTime(stored.sentTime);
        message.setReceivedTime(stored.receivedTime);
        message.setObjectName(stored.objectName);
        return message;
    }

    /** Rebuilds the content from its stored bytes; keeps the sent object if that fails. */
    private MessageContent decode(StoredMessage stored) {
        Class<? extends MessageContent> type = messageTypes.get(stored.objectName);
        if (type == null || stored.data == null) {
            return stored.original;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) stored.data);
        } catch (Exception e) {
            Log.w(TAG, "cannot decode " + stored.objectName, e);
            return stored.original;
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            connectionStatus = status;
        }
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private static class StoredMessage {
        int id;
        Conversation.ConversationType type;
        String targetId;
        String senderUserId;
        Message.MessageDirection direction;
        Message.SentStatus status;
        long sentTime;
        long receivedTime;
        String objectName;
        byte[] data;
        MessageContent original;
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public enum ErrorCode {
        /** No user is connected. */
        RC_NET_UNAVAILABLE(30002),
        /** A missing type, target or content, or a content type that was never registered. */
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT
        }
    }
}
