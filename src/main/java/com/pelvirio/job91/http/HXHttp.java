/*
 * Runs GET, form POST and bitmap upload requests through HXHttpTool, each on a new background
 * thread, and hands the response text back through the listener. HXHttpResultListener is an
 * android Handler, so handler.post queues the callback onto the looper that handler is bound to
 * rather than the worker thread. A null or empty response becomes onFailure, and any other text
 * becomes onSuccess. instance returns one shared object and does not use its Context.
 */
package com.pelvirio.job91.http;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelvirio.job91.listener.HXHttpResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class HXHttp {
	
	/**
	 * Created lazily on the first instance call and reused after that.
	 */
	private static HXHttp hxHttp = null;
	
	public static HXHttp instance(Context context){
		if (hxHttp == null) {
			hxHttp = new HXHttp();
		}
		return hxHttp;
	}
	
	public void get(final String url,final HXHttpResultListener handler){
		
		// Each call starts its own unpooled thread, and nothing here cancels it.
		new Thread(new Runnable() {
			public void run() {
				final String ret = HXHttpTool.get(url);
				
				if (handler!=null) {
					handler.post(new Runnable() {
						public void run() {
							// An empty string is treated the same as null, so onSuccess never
							// receives "".
							if (ret!=null && !ret.equals("")) {
								handler.onSuccess(ret);
							}else {
								handler.onFailure();
							}
						}
					});
				}
			}
		}).start();
	}
	public void post(final String url,final Map<String, String> param,final HXHttpResultListener handler){
		
		new Thread(new Runnable() {
			public void run() {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// A null map sends the POST with no form fields.
				if (param!=null) {
					for (String key : param.keySet()) {
						params.add(new BasicNameValuePair(key, param.get(key)));
					}
				}
				
				final String ret = HXHttpTool.post(url, params);
				if (handler!=null) {
					handler.post(new Runnable() {
						public void run() {
							if (ret!=null && !ret.equals("")) {
								handler.onSuccess(ret);
							}else {
								handler.onFailure();
							}
						}
					});
				}
			}
		}).start();
	}
	
	
	public void uploadFile(final Bitmap bitmap,final String fileKey,
			final String url,final Map<String, String> param,final HXHttpResultListener handler){
		
		new Thread(new Runnable() {
			public void run() {
				List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
				// There is no null check here, so uploadFile needs a non-null map, though it may
				// be empty.
				for (String key : param.keySet()) {
					params.add(new BasicNameValuePair(key, param.get(key)));
				}
				final String ret = HXHttpTool.toUploadFile(bitmap, fileKey, url, params);
				if (handler!=null) {
					handler.post(new Runnable() {
						public void run() {
							if (ret!=null && !ret.equals("")) {
								handler.onSuccess(ret);
							}else {
								handler.onFailure();
							}
						}
					});
				}
			}
		}).start();
	}
}
