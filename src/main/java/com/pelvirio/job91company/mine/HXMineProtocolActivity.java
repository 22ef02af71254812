/*
 * Shows the user agreement by loading a bundled HTML asset into the layout's WebView, whose
 * background is set to transparent so the layout shows through.
 */
package com.pelvirio.job91company.mine;

import android.webkit.WebView;

import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.R;

public class HXMineProtocolActivity extends BaseActivity {

	@Override
	public int setLayout() {
		return R.layout.hx_mine_protocol;
	}

	@Override
	public void initViews() {
		setMTitle("用户协议");
		enbaleBack();
		WebView webView =(WebView)findViewById(R.id.webview);
		webView.setBackgroundColor(0);
		webView.loadUrl("file:///android_asset/pro.html");
	}

}
