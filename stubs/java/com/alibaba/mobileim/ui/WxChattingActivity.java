// Part of the Alibaba OpenIM stand-in (not served): the chat page that
// YWIMKit.getChattingActivityIntent opens. No messaging service: it shows whom the chat is with.
// Needs an <activity> entry in the app's manifest to be started.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WxChattingActivity extends Activity {

    public static final String EXTRA_CONTACT_ID = "yw_contact_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        setTitle(contactId);
        text.setText(contactId);
        setContentView(text);
    }
}
