/*
 * Receives Rong push events for notification arrival and click; both overrides ignore their
 * arguments and return false, leaving any further handling to the PushMessageReceiver base.
 */
package com.pelvirio.job91company.message.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
        return false;
    }
}
