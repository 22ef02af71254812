// Stand-in for Umeng share's ShareAction (not served): a plain stand-in of the share service,
// with no WeChat to hand the media to; share() says on the console what it was handed and does
// nothing else.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private Object media;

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

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        System.out.println("share to " + platform + ": " + media + " (no share service here)");
    }
}
