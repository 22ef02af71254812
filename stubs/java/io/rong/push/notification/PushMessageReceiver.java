// Stand-in for RongCloud IM kit 2.x's PushMessageReceiver (not served): receives the push
// broadcasts (ACTION_MESSAGE_ARRIVED / ACTION_MESSAGE_CLICKED, extras "message" and "pushType")
// and hands them to the subclass. When the subclass returns false the default runs: an arrived
// push is posted as a system notification whose tap sends ACTION_MESSAGE_CLICKED back here, and a
// clicked push opens its conversation through RongIM.startConversation.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imkit.RongIM;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL_ID = "rc_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if (message == null) {
            return;
        }
        String typeName = intent.getStringExtra("pushType");
        PushType type = typeName == null ? PushType.RONG : PushType.valueOf(typeName);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, type, message)) {
                showNotification(context, intent, message);
            }
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, type, message) && message.getConversationType() != null
                    && message.getTargetId() != null) {
                RongIM.getInstance().startConversation(context, message.getConversationType(), message.getTargetId(),
                        message.getPushTitle(), null);
            }
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    private void showNotification(Context context, Intent arrived, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent clicked = new Intent(arrived).setAction(ACTION_MESSAGE_CLICKED).setClass(context, getClass());
        int id = (String.valueOf(message.getConversationType()) + message.getTargetId()).hashCode();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, clicked, flags);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
