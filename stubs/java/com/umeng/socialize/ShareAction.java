// Stand-in for Umeng share's ShareAction (not served): a plain stand-in of the share service,
// with no WeChat to hand the picture to; share() logs the request and does nothing else.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMImage media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share " + (media != null ? "image" : "nothing") + " to " + platform + ": no share service here");
    }
}
