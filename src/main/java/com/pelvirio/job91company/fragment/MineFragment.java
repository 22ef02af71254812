/*
 * Shows the account screen for the signed-in HR user: name, role, avatar, membership package and
 * an account-manager call row, with taps opening the matching settings or detail activities.
 * initView builds a CompanyPresenter and an OrderPresenter with this fragment as their view, and
 * initData then asks them for HR info, company info and the user package. Results come back
 * through the contract callbacks, which fill the bound views. getCurrentCompanyInfoSuccess only
 * stores the company for the help tap, and getUserPackageSuccess stores the manager's number for
 * the call tap. onError, a null package and an unknown package type all fall back to the
 * non-member panel.
 */
package com.pelvirio.job91company.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.WebActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.mine.activity.AccountManagerActivity;
import com.pelvirio.job91company.mine.activity.CompanyCertificateActivity;
import com.pelvirio.job91company.mine.activity.CompanyDetailActivity;
import com.pelvirio.job91company.mine.activity.MyVipActivity;
import com.pelvirio.job91company.mine.activity.QuestionManagerActivity;
import com.pelvirio.job91company.mine.activity.SettingActivity;
import com.pelvirio.job91company.mine.presenter.order.OrderContract;
import com.pelvirio.job91company.mine.presenter.order.OrderModel;
import com.pelvirio.job91company.mine.presenter.order.OrderPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

@SuppressLint("SetTextI18n")
public class MineFragment extends BaseLazyFragment implements CompanyContract.View, OrderContract.View {
    public static MineFragment getInstance(){
        return new MineFragment();
    }


    @BindView(R.id.ct_info)
    ConstraintLayout ctInfo;
    @BindView(R.id.ct_company_info)
    ConstraintLayout ctCompanyInfo;
    @BindView(R.id.ct_report)
    ConstraintLayout ctReport;
    @BindView(R.id.ct_identification)
    ConstraintLayout ctIdentification;
    @BindView(R.id.ct_setting)
    ConstraintLayout ctSetting;
    @BindView(R.id.ct_help)
    ConstraintLayout ctHelp;
    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.cl_vip)
    FrameLayout clVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.account_type)
    TextView accountType;
    @BindView(R.id.ct_no_vip)
    ConstraintLayout ctNoVip;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.ct_vip)
    ConstraintLayout ctVip;
    @BindView(R.id.iv_vip_type)
    ImageView ivVipType;
    @BindView(R.id.ll_manager_call)
    LinearLayout llManagerCall;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ct_question)
    ConstraintLayout ctQuestion;
    Unbinder unbinder;

    CompanyPresenter companyPresenter;
    OrderPresenter orderPresenter;
    /**
     * Empty until a package with a manager mobile arrives; while it is empty, the call tap reads
     * the number from tvContact instead.
     */
    String managerMobile="";
    /**
     * Null until company info arrives, so a help tap before then sends a null payload.
     */
    CompanyInfo mCompanyInfo=null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Below API 19 the header keeps its layout size. Otherwise its height and its top padding
        // both grow by the status-bar height, so the header extends under the status bar while its
        // content stays below it. For example, a 20px bar adds 20 to both.
        if (Build.VERSION.SDK_INT >= 19 && ctInfo!=null) {
            // extend the header under the status bar
            ViewGroup.LayoutParams lp = ctInfo.getLayoutParams();
            int h= getStatusBarHeight(getActivity());
            lp.height += h;
            ctInfo.setLayoutParams(lp);
            ctInfo.setPadding(ctInfo.getPaddingLeft(), ctInfo.getPaddingTop()+ getStatusBarHeight(getActivity()),
                    ctInfo.getPaddingRight(), ctInfo.getPaddingBottom());
        }
        // Both presenters take this fragment as their view and are created only here, so initData
        // needs initView to have run first.
        companyPresenter=new CompanyPresenter(new CompanyModel(),this,this);
        orderPresenter=new OrderPresenter(new OrderModel(),this,this);
    }



    @Override
    protected void initData() {
        // Each request answers through one of the callbacks below rather than returning a value.
        companyPresenter.getCurrentHrInfoNoCache();
        companyPresenter.getCurrentCompanyInfoForFragment();
        orderPresenter.getUserPackageForFragment();
    }


    @OnClick({R.id.cl_vip, R.id.ct_company_info, R.id.ct_identification,
            R.id.ct_info, R.id.ct_no_vip, R.id.ct_report,R.id.ct_help,R.id.ll_manager_call,R.id.ct_question,R.id.ct_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_vip:
                startActivity(new Intent(mContext, MyVipActivity.class));
                break;
            case R.id.ct_company_info:
                startActivity(new Intent(mContext, CompanyDetailActivity.class));
                break;
            case R.id.ct_identification:
                startActivity(new Intent(mContext, CompanyCertificateActivity.class));
                break;
            case R.id.ct_info:
                startActivity(new Intent(mContext, AccountManagerActivity.class));
                break;
            case R.id.ct_no_vip:
                startActivity(new Intent(mContext, MyVipActivity.class));
                break;
            case R.id.ct_help:
                // The company info, possibly still null, is sent as a sticky event with code 24
                // before WebActivity starts.
                EventBusUtil.sendStickyEvent(new Event<>(24,mCompanyInfo));
                startActivity(new Intent(mContext, WebActivity.class));
                break;
            case R.id.ct_question:
                startActivity(new Intent(mContext, QuestionManagerActivity.class));
                break;
            case R.id.ct_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_manager_call:
                // The call goes ahead only once CALL_PHONE is granted; a denial shows a toast and
                // dials nothing.
                new RxPermissions(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                // With no stored manager number, the number is taken from the
                                // contact text with its fixed label removed.
                                if(TextUtils.isEmpty(managerMobile)){
                                    callPhone(tvContact.getText().toString().replace("专属客服",""));
                                }else {
                                    callPhone(managerMobile);
                                }

                            } else {
                                ToastUtils.show("没有拨打电话权限");
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> mPositions) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo mCompanyInfo) {
        this.mCompanyInfo=mCompanyInfo;
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> mHrs) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr mHr) {
        // Admin HRs get the root-account label; all others get the sub-account label.
        if (mHr.isAdmin()){
            accountType.setText(R.string.txt_root_account);

        }else {
            accountType.setText(R.string.text_sub_account);
        }
        tvUserName.setText(mHr.getName());
        if(TextUtils.isEmpty(mHr.getHeadPic())){
            // Math.random() is in [0, 1), so the index runs from 0 to length-1. With 4 default
            // images, a draw of 0.9 gives 3.6, which picks index 3.
            int headRes=Const.defManRes[(int)(Math.random()*Const.defManRes.length)];
            Glide.with(mContext).load(headRes).into(ivHead);

        }else {
            Glide.with(mContext).load(mHr.getHeadPic()).into(ivHead);

        }
    }

    @Override
    public void getUserPackageSuccess(UserPackage up) {
        // A null package shows the non-member panel, the same as onError.
        if(up==null){
            ctVip.setVisibility(View.GONE);
            ctNoVip.setVisibility(View.VISIBLE);
        }else {
            initVip(up);
            // The contact row is shown and the number stored only when a manager mobile is
            // present. Otherwise the row keeps its layout visibility and managerMobile stays
            // empty.
            if(!TextUtils.isEmpty(up.getManagerMobile())){
                tvContact.setText(up.getManager()+" "+up.getManagerMobile());
                llManagerCall.setVisibility(View.VISIBLE);
                managerMobile=up.getManagerMobile();
            }
        }
    }

    @Override
    public void onError() {
        ctVip.setVisibility(View.GONE);
        ctNoVip.setVisibility(View.VISIBLE);

    }

    /**
     * Fills the member panel from the package's vipType. Types 0 to 4 show ctVip and leave ctNoVip
     * as it was; any other type shows the non-member panel instead.
     */
    private void initVip(UserPackage up){
        int vipType=up.getVipType();
        String endTime="";
        // An empty end date leaves endTime empty, so the label shows only its prefix. Otherwise
        // the date is parsed with its time of day and reformatted without it.
        if(!TextUtils.isEmpty(up.getEndDate())){
            endTime= DateUtil.parseDateToStr(DateUtil.parseStrToDate(up.getEndDate(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd");
        }

        switch (vipType){
            // Types 0 and 1 share one image and show the package's own name; types 2 to 4 use
            // fixed labels and their own images.
            case 0:
                ctVip.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.hx_img_member_old);
                tvVipType.setText(up.getName());
                tvVipTime.setText("vip到期时间："+endTime);
                break;
            case 1:
                ctVip.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.hx_img_member_old);
                tvVipType.setText(up.getName());
                tvVipTime.setText("vip到期时间："+endTime);
                break;
            case 2:
                ctVip.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.hx_img_silver);
                tvVipType.setText("白金会员");
                tvVipTime.setText("vip到期时间："+endTime);
                break;
            case 3:
                ctVip.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.hx_img_gold);
                tvVipType.setText("黄金会员");
                tvVipTime.setText("vip到期时间："+endTime);
                break;
            case 4:
                ctVip.setVisibility(View.VISIBLE);
                ivVipType.setImageResource(R.drawable.hx_img_jewel);
                tvVipType.setText("钻石会员");
                tvVipTime.setText("vip到期时间："+endTime);
                break;
            default:
                ctVip.setVisibility(View.GONE);
                ctNoVip.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Data errors are ignored, so the views keep their current contents.
     */
    @Override
    public void onDataError(String error) {
    }




}
