/*
 * Shows the current company's membership page: a header with the company name and logo, remaining
 * resume downloads, position posts and SMS counts against their totals, the expiry date,
 * tier-specific artwork, the account manager's contact and a fixed grid of thirteen benefits.
 * initView starts two presenter requests, one for company info and one for the user package. The
 * results come back through the CompanyContract.View and OrderContract.View callbacks, which fill
 * the bound views. Tapping one of three meal panels marks it activated and clears the others.
 * Tapping the call icon asks for CALL_PHONE permission and dials the manager number shown in
 * tvSjhm.
 */
package com.pelvirio.job91company.mine.activity;

import android.Manifest;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.common.bean.VipRight;
import com.pelvirio.job91company.mine.adapter.VipRightListAdapter;
import com.pelvirio.job91company.mine.presenter.order.OrderContract;
import com.pelvirio.job91company.mine.presenter.order.OrderModel;
import com.pelvirio.job91company.mine.presenter.order.OrderPresenter;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both view contracts so that one activity receives the callbacks of the company
 * presenter and of the order presenter; the callbacks this page has no use for have empty bodies.
 */
public class MyVipActivity extends MBaseActivity implements CompanyContract.View,OrderContract.View{


    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.anime_root)
    LinearLayout animeRoot;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_meal_sliver)
    ConstraintLayout llMealSliver;
    @BindView(R.id.ll_meal_gold)
    ConstraintLayout llMealGold;
    @BindView(R.id.ll_meal_jewel)
    ConstraintLayout llMealJewel;
    @BindView(R.id.btn_buy)
    QMUIRoundButton btnBuy;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_down_count)
    TextView tvDownCount;
    @BindView(R.id.menu_down_count)
    TextView menuDownCount;
    @BindView(R.id.send_count)
    TextView sendCount;
    @BindView(R.id.menu_position_count)
    TextView menuPositionCount;
    @BindView(R.id.sms_count)
    TextView smsCount;
    @BindView(R.id.menu_sms_count)
    TextView menuSmsCount;
    @BindView(R.id.ql_vip_bg)
    QMUILinearLayout qlVipBg;
    @BindView(R.id.iv_vip_right)
    ImageView ivVipRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_no_vip)
    ImageView ivNoVip;
    @BindView(R.id.tv_old_menu)
    TextView tvOldMenu;
    @BindView(R.id.tv_no_vip_tip)
    TextView tvNoVipTip;
    @BindView(R.id.rv_vip_right)
    RecyclerView rvVipRight;
    @BindView(R.id.tv_zskf)
    TextView tvZskf;
    @BindView(R.id.tv_sjhm)
    TextView tvSjhm;
    @BindView(R.id.iv_chart)
    ImageView ivCall;

    /**
     * Both presenters are built in initView and each receives this activity twice, so their
     * results arrive back in the callbacks below.
     */
    CompanyPresenter companyPresenter;
    OrderPresenter orderPresenter;

    /**
     * Holds the fixed benefit grid built in initRightList.
     */
    VipRightListAdapter rightListAdapter;
    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {

        // The gold panel starts activated, so one option is already selected before any tap;
        // setActivited moves the flag afterwards.
        llMealGold.setActivated(true);
        // The two requests are independent. Their success callbacks write to different views, so
        // the order in which they arrive does not change the result.
        companyPresenter=new CompanyPresenter(new CompanyModel(),this,this);
        companyPresenter.getCurrentCompanyInfo();
        orderPresenter=new OrderPresenter(new OrderModel(),this,this);
        orderPresenter.getUserPackage();

        // Two columns; the thirteen benefits fill six full rows and leave one item alone in a
        // seventh row.
        rvVipRight.setLayoutManager(new GridLayoutManager(mContext,2));
        initRightList();

    }

    /**
     * Builds the benefit list in code, each entry as icon, title and subtitle, and hands it to the
     * adapter. A new list is created on every call, so nothing depends on server data here.
     */
    private void initRightList(){

        rightListAdapter=new VipRightListAdapter(R.layout.vip_right_list_item,mContext);
        rvVipRight.setAdapter(rightListAdapter);

        List<VipRight>list=new ArrayList<>();

        VipRight vipRight=new VipRight(R.drawable.icon_privilege01,"职位","在线发布");

        VipRight vipRight1=new VipRight(R.drawable.icon_privilege02,"简历","免费下载");


        VipRight vipRight2=new VipRight(R.drawable.icon_privilege03,"日活跃简历","每日推荐");


        VipRight vipRight3=new VipRight(R.drawable.icon_privilege04,"移动端","关键词置顶(提前预定)");


        VipRight vipRight4=new VipRight(R.drawable.icon_privilege05,"PC端","关键词置顶");


        VipRight vipRight5=new VipRight(R.drawable.icon_privilege06,"微信公众号","年度急聘推送");

        VipRight vipRight6=new VipRight(R.drawable.icon_privilege07,"钻石会员","特有等级标识");

        VipRight vipRight7=new VipRight(R.drawable.icon_privilege08,"短信","短信邀请面试");

        VipRight vipRight8=new VipRight(R.drawable.icon_privilege09,"现场公开课","瑞达人力资源公开课");

        VipRight vipRight9=new VipRight(R.drawable.icon_privilege10,"公司视频介绍","定制化视频");

        VipRight vipRight10=new VipRight(R.drawable.icon_privilege11,"约聊","新功能抢先体验");

        VipRight vipRight11=new VipRight(R.drawable.icon_privilege12,"薪酬","薪酬查询功能");

        VipRight vipRight12=new VipRight(R.drawable.icon_privilege13,"助手","人力资源助手");


        // Insertion order is display order: the vertical grid fills each row left to right, two
        // items per row.
        list.add(vipRight);
        list.add(vipRight1);
        list.add(vipRight2);
        list.add(vipRight3);
        list.add(vipRight4);
        list.add(vipRight5);
        list.add(vipRight6);
        list.add(vipRight7);
        list.add(vipRight8);
        list.add(vipRight9);
        list.add(vipRight10);
        list.add(vipRight11);
        list.add(vipRight12);
        rightListAdapter.setNewData(list);
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.txt_my_vip);
    }




    @Override
    protected int getLayout() {
        // Every id that the binding class looks up must exist in this layout, because each of
        // those lookups is required.
        return R.layout.activity_my_vip;
    }


    /**
     * Dispatches by view id. The three meal panels act as a single-choice group, and the call icon
     * is the only path that touches permissions.
     */
    @OnClick({R.id.ll_meal_sliver, R.id.ll_meal_gold, R.id.ll_meal_jewel, R.id.btn_buy,R.id.iv_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_meal_sliver:
                setActivited(llMealSliver);
                break;
            case R.id.ll_meal_gold:
                setActivited(llMealGold);

                break;
            case R.id.ll_meal_jewel:
                setActivited(llMealJewel);
                break;
            case R.id.btn_buy:
                ToastUtils.show("程序员正在拼命开发中~");
                break;
            case R.id.iv_chart:
                MyVipActivity activity=this;
                // A new RxPermissions is created on each tap. The subscriber gets true only when
                // CALL_PHONE is granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // The number is read from tvSjhm at the moment permission is
                                // granted, so it is whatever initUserPackage last wrote there, or
                                // the layout's own text if the package has not arrived yet.
                                activity.callPhone(tvSjhm.getText().toString());
                            } else {
                                ToastUtils.show("没有拨打电话权限");
                            }
                        });
                break;
        }
    }

    /**
     * Clears all three panels and then sets the given one, so after a call with one of them
     * exactly that panel is activated. Passing any other layout would leave none of the three
     * active.
     */
    public void setActivited(ConstraintLayout layout) {
        llMealSliver.setActivated(false);
        llMealGold.setActivated(false);
        llMealJewel.setActivated(false);
        layout.setActivated(true);
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo info) {
        tvCompanyName.setText(info.getName());
        // A null or empty logo falls back to the bundled default drawable. Both branches load an
        // image, so the header never keeps a previous company's logo.
        if(!TextUtils.isEmpty(info.getLogo())){
            Glide.with(mContext).load(info.getLogo()).into(ivHead);
        }else{
            Glide.with(mContext).load(R.drawable.ic_hx_def_company_52).into(ivHead);
        }

    }

    /**
     * Switches to the no-membership state: it hides the card and the side image and shows the
     * placeholder and the tip. The null-package branch of initUserPackage does the same.
     */
    @Override
    public void onError() {
        ivNoVip.setVisibility(View.VISIBLE);
        qlVipBg.setVisibility(View.GONE);
        ivVipRight.setVisibility(View.GONE);
        tvNoVipTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataError(String message) {

    }


    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {

    }


    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getUserPackageSuccess(UserPackage up) {

        initUserPackage(up);
    }

    /**
     * Fills the manager contact, the expiry date and the counters, then picks the artwork by
     * vipType. Types 0 and 1 show the package name as text. Types 2, 3 and 4 show the
     * hx_bg_sliver, hx_bg_gold and hx_bg_jewel backgrounds with their badges. Any other type, like
     * a null package, shows the no-membership layout.
     */
    private void initUserPackage(UserPackage up){

        if(up!=null){
            tvZskf.setText(up.getManager());
            tvSjhm.setText(up.getManagerMobile());


            // When the end date is empty, tvTime keeps its earlier text. Otherwise the date is
            // parsed and written back with the same yyyy-MM-dd pattern.
            if(!TextUtils.isEmpty(up.getEndDate())){
                Date date= DateUtil.parseStrToDate(up.getEndDate(),"yyyy-MM-dd");

                tvTime.setText(DateUtil.parseDateToStr(date,"yyyy-MM-dd"));
            }



            // Concatenating with a string passes text to setText; an int passed directly would be
            // taken as a string resource id. For example, 3 left of 10 shows "3" in tvDownCount
            // and "/10" in menuDownCount.
            tvDownCount.setText(""+up.getLeaveResumeNo());
            sendCount.setText(""+up.getLeavePositionNo());
            smsCount.setText(""+up.getLeaveSmsNo());
            menuDownCount.setText("/"+up.getResumeCount());
            menuPositionCount.setText("/"+up.getPositionCount());
            menuSmsCount.setText("/"+up.getSmsCount());

            switch (up.getVipType()){
                // Types 0 and 1 hide the ivVip badge and show the package name in tvOldMenu on the
                // hx_bg_member background.
                case 0:
                    tvOldMenu.setVisibility(View.VISIBLE);
                    ivVip.setVisibility(View.GONE);
                    tvOldMenu.setText(up.getName());
                    qlVipBg.setBackground(getResources().getDrawable(R.drawable.hx_bg_member));
                    ivVip.setImageResource(R.drawable.hx_img_font_silver);
                    ivVipRight.setImageResource(R.drawable.hx_img_member_03);
                    break;
                case 1:
                    tvOldMenu.setVisibility(View.VISIBLE);
                    ivVip.setVisibility(View.GONE);
                    tvOldMenu.setText(up.getName());
                    qlVipBg.setBackground(getResources().getDrawable(R.drawable.hx_bg_member));
                    ivVip.setImageResource(R.drawable.hx_img_font_silver);
                    ivVipRight.setImageResource(R.drawable.hx_img_member_03);
                    break;
                // Types 2 to 4 hide the text label and show the ivVip badge, each with its own
                // background, badge and side image.
                case 2:
                    tvOldMenu.setVisibility(View.GONE);
                    ivVip.setVisibility(View.VISIBLE);
                    qlVipBg.setBackground(getResources().getDrawable(R.drawable.hx_bg_sliver));
                    ivVip.setImageResource(R.drawable.hx_img_font_silver);
                    ivVipRight.setImageResource(R.drawable.hx_img_silver02);
                    break;
                case 3:
                    tvOldMenu.setVisibility(View.GONE);
                    ivVip.setVisibility(View.VISIBLE);
                    qlVipBg.setBackground(getResources().getDrawable(R.drawable.hx_bg_gold));
                    ivVip.setImageResource(R.drawable.hx_img_font_gold);
                    ivVipRight.setImageResource(R.drawable.hx_img_gold02);
                    break;
                case 4:
                    tvOldMenu.setVisibility(View.GONE);
                    ivVip.setVisibility(View.VISIBLE);
                    qlVipBg.setBackground(getResources().getDrawable(R.drawable.hx_bg_jewel));
                    ivVip.setImageResource(R.drawable.hx_img_font_jewel);
                    ivVipRight.setImageResource(R.drawable.hx_img_jewel02);
                    break;
                // Any vipType outside 0 to 4 falls through to the no-membership layout.
                default:
                    ivNoVip.setVisibility(View.VISIBLE);
                    qlVipBg.setVisibility(View.GONE);
                    ivVipRight.setVisibility(View.GONE);
                    tvNoVipTip.setVisibility(View.VISIBLE);

                    break;
            }
        }else{
            // A null package gets the same layout as onError.
            ivNoVip.setVisibility(View.VISIBLE);
            qlVipBg.setVisibility(View.GONE);
            ivVipRight.setVisibility(View.GONE);
            tvNoVipTip.setVisibility(View.VISIBLE);
        }

    }

}
