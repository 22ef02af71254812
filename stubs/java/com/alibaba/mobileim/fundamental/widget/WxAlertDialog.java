// Stand-in for Alibaba OpenIM's WxAlertDialog (not served): its Builder is Android's AlertDialog
// builder.
package com.alibaba.mobileim.fundamental.widget;

import android.app.AlertDialog;
import android.content.Context;

public class WxAlertDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
