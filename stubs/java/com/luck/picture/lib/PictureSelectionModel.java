// Stand-in for PictureSelector 2.x's PictureSelectionModel (not served): the gallery's options,
// then forResult starts the system image picker. The system picker has no grid, camera button,
// crop or compression, so those options are taken and not used; the count and mode decide
// whether several pictures may be picked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean single;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /**
     * Only decides whether more than one pick is allowed; unlike the library's gallery, nothing
     * stops the system picker from returning more than this many pictures.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Ignored, like every option here that only returns this; no minimum count is enforced, where
     * the library's gallery enforces one.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.single = selectionMode == PictureConfig.SINGLE;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!single && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
