/*
 * Shows the signed-in HR account. initView asks a CompanyPresenter for the current HR's info. When
 * getCurrentHrInfoSuccess receives an Hr, it fills the name, account type, contact, department,
 * position and avatar views. Of the CompanyContract.View callbacks, only that one has a body here;
 * the rest, including onDataError, are empty. The change row opens ResetPsdActivity. The close
 * button clears the activity stack, logs out of the app and of RongIM, then opens LoginActivity.
 */
package com.pelvirio.job91company.mine.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.util.Const;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.rong.imkit.RongIM;

import java.util.List;

import valvilix.pelvirio.com.framelib.util.StackUtil;

public class AccountManagerActivity extends MBaseActivity implements CompanyContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ct_change)
    ConstraintLayout ctChange;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tv_hr_name)
    TextView tvHrName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_close)
    QMUIRoundButton btnClose;
    /**
     * Created in initView, with this activity passed for both of the last two constructor
     * arguments.
     */
    CompanyPresenter companyPresenter;

    @Override
    protected void initView() {
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // Requested once per initView. Until a result arrives, the text and image views keep
        // whatever the layout gives them.
        companyPresenter.getCurrentHrInfoForActivity();
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_account_manager);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_close, R.id.ct_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // The stack is cleared before startActivity, so the new LoginActivity, which does
                // not yet exist at this point, is not among the activities popped.
                StackUtil.getIns().popAll();
                CompanyApplication.Logout();
                // The app logout and the RongIM logout both run before the login screen starts.
                RongIM.getInstance().logout();
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.ct_change:
                startActivity(new Intent(mContext, ResetPsdActivity.class));
                break;
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        tvUserName.setText(hr.getUsername());
        // isAdmin alone picks the label: true shows the root-account string and false shows the
        // sub-account string.
        if (hr.isAdmin()) {
            tvAccountType.setText(R.string.txt_root);
        } else {
            tvAccountType.setText(R.string.txt_sub_account);
        }
        tvHrName.setText(hr.getName());
        tvPhone.setText(hr.getMobileNum());
        tvDepartment.setText(hr.getDept());
        tvPosition.setText(hr.getPosition());
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls through to a
        // default avatar.
        if(!TextUtils.isEmpty(hr.getHeadPic())){
            Glide.with(mContext).load(hr.getHeadPic()).into(ivHead);
        }else{
            // Math.random() is in [0, 1), so the product lies in [0, length) and the int cast
            // gives a valid index. For example, with 4 entries a draw of 0.9 gives 3.6, which
            // casts to index 3. A new draw is made on each call, so the default avatar can differ
            // between visits.
            int headRes = Const.defManRes[(int) (Math.random() * Const.defManRes.length)];
            Glide.with(mContext).load(headRes).into(ivHead);
        }
    }

    @Override
    public void onDataError(String errorMsg) {

    }

}
