/*
 * Shows the about screen. It sets the toolbar title from a string resource and fills the version
 * label with the value getVerName returns. Taps on the update, phone and wechart rows reach
 * onViewClicked through the binding class, which dispatches on the clicked view's id.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;

public class AboutActivity extends MBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.ct_update)
    ConstraintLayout ctUpdate;
    @BindView(R.id.ct_phone)
    ConstraintLayout ctPhone;
    @BindView(R.id.ct_wechart)
    ConstraintLayout ctWechart;

    @Override
    protected void initView() {
        // The label is the literal prefix followed directly by the version name, with no separator
        // between them.
        tvVersionName.setText("版本" + getVerName(mContext));
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.about_91, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
    }


    /**
     * One handler serves all three rows, and view.getId() tells them apart.
     */
    @OnClick({R.id.ct_update, R.id.ct_phone, R.id.ct_wechart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_update:
                break;
            case R.id.ct_phone:
                break;
            case R.id.ct_wechart:
                break;
        }
    }

}
