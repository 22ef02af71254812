// Stand-in for Umeng share's UMImage (not served): the picture handed to a ShareAction, drawn or
// at an address.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    @Override
    public String toString() {
        return url != null ? "image " + url : "image " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
