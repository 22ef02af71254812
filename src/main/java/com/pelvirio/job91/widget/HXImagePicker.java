/*
 * Opens the system image chooser in show, then handles the result in onActivityResult, which the
 * owning activity must forward. The picture is read twice, first for its size alone to pick a
 * power-of-two sample size, then to decode it. When an output size is set, the bitmap is scaled to
 * that size and passed to the listener with the request code. Read failures and out-of-memory
 * errors are logged, and the listener is then not called.
 */
package com.pelvirio.job91.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.pelvirio.job91.listener.OnPickerInterface;
import com.pelvirio.job91.util.HXLog;

import java.io.InputStream;

/**
 * Picks a picture through the phone's own image chooser and hands it to the listener, scaled to
 * the output size. The activity passes its onActivityResult on to it.
 */
public class HXImagePicker {
    private final Activity activity;
    private OnPickerInterface listener;
    private int outputWidth;
    private int outputHeight;
    /**
     * -1 until show runs, so results arriving earlier are ignored.
     */
    private int requestCode = -1;

    public HXImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setOutput(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setPickerListener(OnPickerInterface listener) {
        this.listener = listener;
    }

    public void show(int requestCode) {
        this.requestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drops results for other request codes, cancelled picks, missing data or no listener.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || listener == null) {
            return;
        }
        Uri uri = data.getData();
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
            opts.inSampleSize = 1;
            if (outputWidth > 0 && outputHeight > 0) {
                // Doubles the sample size while halving again still covers the output; e.g.
                // 4000x3000 for 500x500 goes 1, 2, 4 and stops, since 3000/8=375 < 500, decoding
                // at 1000x750.
                while (opts.outWidth / (opts.inSampleSize * 2) >= outputWidth
                        && opts.outHeight / (opts.inSampleSize * 2) >= outputHeight) {
                    opts.inSampleSize *= 2;
                }
            }
            opts.inJustDecodeBounds = false;
            in = activity.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            HXLog.e("image not read: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            HXLog.e("image not read: " + e.getMessage());
        }
        if (bitmap == null) {
            return;
        }
        if (outputWidth > 0 && outputHeight > 0) {
            // Scales to exactly outputWidth by outputHeight, so a source of another shape is
            // stretched.
            bitmap = Bitmap.createScaledBitmap(bitmap, outputWidth, outputHeight, true);
        }
        listener.onPickerResult(bitmap, requestCode);
    }
}
