/*
 * Inherits all behavior unchanged from the Umeng library's WBShareCallBackActivity.
 */
package com.pelvirio.job91company;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
