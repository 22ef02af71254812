// Stand-in for Umeng share's WBShareCallBackActivity (not served): the screen Weibo returns to
// after a share; with no share service here it is a plain Activity the app's WBShareActivity
// extends.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
