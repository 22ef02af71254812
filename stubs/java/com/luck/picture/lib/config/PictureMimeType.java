// Stand-in for PictureSelector 2.x's PictureMimeType (not served): the media kind asked of the
// gallery; only images are used.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
