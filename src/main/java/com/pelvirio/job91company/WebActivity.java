package com.pelvirio.job91company;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.WebEntity;

import valvilix.pelvirio.com.framelib.bean.Event;

/**
 * Shows a web page. The page comes as a sticky event sent just before the start: Event 4 carries
 * a {@link WebEntity} (url and title), Event 24 (the help entry of the Mine tab, with the company
 * info) opens the help page shipped in the assets.
 */
public class WebActivity extends MBaseActivity {

    static final String HELP_URL = "file:///android_asset/help.html";

    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initTitle() {
        setToolbarView("", 0);
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        if (event.getCode() == 4 && event.getData() instanceof WebEntity) {
            WebEntity entity = (WebEntity) event.getData();
            show(entity.getTitle(), entity.getUrl());
        } else if (event.getCode() == 24) {
            show(getString(R.string.web_help_title), HELP_URL);
        }
    }

    private void show(String title, String url) {
        TextView titleView = findViewById(R.id.toolbar_title);
        titleView.setText(title);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
