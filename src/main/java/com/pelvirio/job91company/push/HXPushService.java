/*
 * Turns incoming push payloads into a system notification whose tap target depends on the
 * payload's extras. onCreate fetches the NotificationManager that buildNotification later posts
 * through. onMessage parses the JSON held in the body extra into a UMessage, reports it to UTrack,
 * logs it and hands ticker, title, text and the extra map to buildNotification. Any exception on
 * that path is caught and dropped, so a malformed payload shows nothing.
 */
package com.pelvirio.job91company.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.HXMessageResumeListActivity;
import com.pelvirio.job91company.HXSystemMsgActivity;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

//接收推送消息,并处理信息
public class HXPushService extends UmengMessageService {
	private NotificationManager nManager;
	@Override
	public void onCreate() {
		super.onCreate();
		nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onMessage(Context context, Intent intent) {
		try {
			String message = intent.getStringExtra("body");
			UMessage msg = new UMessage(new JSONObject(message));
			UTrack.getInstance(context).trackMsgClick(msg);
			HXLog.e("==a========message="+message);
			buildNotification(msg.ticker, msg.title, msg.text, msg.extra);
		} catch (Exception e) {
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	private void buildNotification(String tickerText,String title,String text,Map<String, String> keys){
		Notification.Builder builder = new Notification.Builder(this);
		builder.setTicker(tickerText);
		builder.setSmallIcon(R.drawable.ic_con);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(title);
		builder.setContentText(text);
		// Auto-cancel removes the notification from the shade once the user taps it.
		builder.setAutoCancel(true);
		
		Intent notificationIntent = null;
		// Value "sq" opens the resume message list, "xt" the system message screen, and any other
		// value or a missing key1 opens MainActivity; only payloads that carry key1 send the
		// refresh broadcast.
		if (keys != null && keys.containsKey("key1")) {
			String value = keys.get("key1");
			if (value.equals("sq")) {
				notificationIntent = new Intent(this, HXMessageResumeListActivity.class);
			} else if (value.equals("xt")) {
				notificationIntent = new Intent(this, HXSystemMsgActivity.class);
			}else {
				notificationIntent = new Intent(this, MainActivity.class);
			}
			//通知消息列表页面,数目改变(更新数目)
			sendBroadcast(new Intent("com.91job.update.message"));
		}else {
			notificationIntent = new Intent(this, MainActivity.class);
		}
		if(notificationIntent != null)
		{
			PendingIntent pi = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);
			// Id 0 is used for every message, so a new push replaces the notification already
			// shown instead of stacking beside it.
			nManager.notify(0, builder.build());
		}
	}
	

}
