/*
 * AsyncTask that GETs its first execute argument through HXHttpTool off the UI thread, then
 * reports on the UI thread: non-empty text goes to onSuccess, null or empty goes to onFailure.
 */
package com.pelvirio.job91.http;

import android.os.AsyncTask;

import com.pelvirio.job91.listener.HXHttpResultInterface;

public class HXHttpRequest extends AsyncTask<String, String, String>{

	private HXHttpResultInterface httpListener = null;
	
	public void setHttpListener(HXHttpResultInterface httpListener){
		this.httpListener = httpListener;
	}
	
	@Override
	protected String doInBackground(String... params) {
		// Only params[0] is read, so execute needs at least one argument.
		String httpUrl = params[0];
		return HXHttpTool.get(httpUrl);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (result!=null && !result.equals("")) {
			// With no listener set, the result is dropped.
			if (httpListener!=null) {
				httpListener.onSuccess(result);
			}
		}else {
			if (httpListener!=null) {
				httpListener.onFailure();
			}
		}
	}
}
