/*
 * Handler that HXHttp posts results to. Both callbacks are empty, so overriding is optional.
 */
package com.pelvirio.job91.listener;

import android.os.Handler;

public abstract class HXHttpResultListener extends Handler {

	public void onSuccess(String object) {
	}

	public void onFailure() {
	}
}
