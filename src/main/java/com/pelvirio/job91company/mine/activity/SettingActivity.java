/*
 * Settings screen that shows the app's version name and opens a sub-screen for three of its rows.
 * Clicks from the five bound rows arrive in onViewClicked, which switches on the view id. The
 * about, hailed-setting and auto-reply rows each start their own activity, while the score and
 * help rows pass through the switch with no action.
 */
package com.pelvirio.job91company.mine.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;

public class SettingActivity extends MBaseActivity {

    @BindView(R.id.ct_hailed_setting)
    ConstraintLayout ctHailedSetting;
    @BindView(R.id.ct_auto_reply)
    ConstraintLayout ctAutoReply;
    @BindView(R.id.ct_score)
    ConstraintLayout ctScore;
    @BindView(R.id.ct_help)
    ConstraintLayout ctHelp;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;
    @BindView(R.id.ct_about)
    ConstraintLayout ctAbout;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The text comes from the base class's getVerName for mContext and is set once, when the
        // view is initialised.
        tvVersionCode.setText(getVerName(mContext));
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initTitle() {
        setToolbarView(R.string.txt_setting);
    }


    @OnClick({R.id.ct_about, R.id.ct_auto_reply, R.id.ct_score, R.id.ct_help, R.id.ct_hailed_setting})
    public void onViewClicked(View view) {
        // Each branch starts a new activity on top of this one with an explicit Intent, so this
        // screen stays on the back stack underneath.
        switch (view.getId()) {
            case R.id.ct_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.ct_hailed_setting:
                startActivity(new Intent(mContext, HailedSettingActivity.class));

                break;
            case R.id.ct_auto_reply:
                startActivity(new Intent(mContext, CommonLanguageSettingActivity.class));
                break;
            case R.id.ct_score:
                break;
            case R.id.ct_help:
                break;
        }
    }




}
