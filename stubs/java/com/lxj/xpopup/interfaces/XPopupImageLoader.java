// Stand-in for XPopup 1.x's XPopupImageLoader (not served): loads a picture of the image viewer
// into its ImageView, or gives it as a file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
