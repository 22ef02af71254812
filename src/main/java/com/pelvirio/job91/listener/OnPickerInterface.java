/*
 * Picker results arrive as either a Bitmap or a path string, each with its request code.
 */
package com.pelvirio.job91.listener;

import android.graphics.Bitmap;

public interface OnPickerInterface {

	public void onPickerResult(Bitmap bitmap,int requestCode);
	public void onPickerResult(String path,int requestCode);
}
