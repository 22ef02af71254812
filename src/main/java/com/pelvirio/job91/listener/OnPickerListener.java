/*
 * Both picker callbacks are empty here, so a subclass overrides only the one it expects to
 * receive.
 */
package com.pelvirio.job91.listener;

import android.graphics.Bitmap;

public class OnPickerListener implements OnPickerInterface {

	@Override
	public void onPickerResult(Bitmap bitmap, int requestCode) {

	}

	@Override
	public void onPickerResult(String path, int requestCode) {
	}
}
