/*
 * Shows the current company's profile: a header with name, company type, size, founding year, logo
 * and welfare tags, above a tabbed ViewPager holding one company info fragment. initView wires the
 * pager and a CompanyPresenter, then asks it for the current company info; the presenter answers
 * through getCurrentCompanyInfoSuccess, which fills the header and stores the result in
 * mCompanyDetail. share reads that stored object, so sharing does nothing until the first load has
 * returned. An event with code 25 repeats the load, the edit button opens EditCompanyInfoActivity,
 * and the other contract callbacks are empty.
 */
package com.pelvirio.job91company.mine.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.mine.fragment.CompanyInfoFragment;
import com.pelvirio.job91company.util.DateUtil;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class CompanyDetailActivity extends MBaseActivity implements CompanyContract.View {
    @BindView(R.id.tabl)
    SlidingTabLayout tabl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_category)
    TextView tvCompanyCategory;
    @BindView(R.id.tv_company_count)
    TextView tvCompanyCount;
    @BindView(R.id.tv_company_year)
    TextView tvCompanyYear;
    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.anime_root)
    LinearLayout animeRoot;
    @BindView(R.id.all_tag)
    QMUIFloatLayout allTag;
    @BindView(R.id.btn_share)
    QMUIRoundButton btnShare;
    @BindView(R.id.btn_edit)
    QMUIRoundButton btnEdit;


    /**
     * mFragments and mTitles are both read by position in MyPagerAdapter, so they must keep the
     * same length and order; adding a tab means adding to both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "公司信息",
    };
    private MyPagerAdapter mAdapter;


    CompanyInfo mCompanyDetail;
    int companyId;
    CompanyPresenter companyPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_detail_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into the base activity's event subscription, which the
        // reload in receiveEvent depends on.
        return true;
    }

    @Override
    protected void initView() {
        getIntent().getExtras();

        mFragments.add(CompanyInfoFragment.newInstance());

        vp.setOffscreenPageLimit(1);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab layout reads its labels from mTitles and needs the pager to already have its
        // adapter, so this call must come after setAdapter.
        tabl.setViewPager(vp, mTitles);
        // Results come back through the CompanyContract.View callbacks:
        // getCurrentCompanyInfoSuccess on success, onDataError on failure, which does nothing
        // here.
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        companyPresenter.getCurrentCompanyInfo();

    }

    /**
     * 初始化title
     */
    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_company_detail, 0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_share, R.id.btn_share, R.id.btn_edit})
    public void onViewClicked(View view) {
        // The share icon and the share button both run the same share flow.
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.btn_edit:
                startActivity(new Intent(mContext, EditCompanyInfoActivity.class));
                break;
        }
    }

    private void share() {
        // company info not loaded yet
        if (mCompanyDetail == null) {
            return;
        }
        String title = mCompanyDetail.getName();
        String url = "http://m.jobboard.example/ComDetails/" + mCompanyDetail.getId();
        String logo = mCompanyDetail.getLogo();
        String content1 = "值得你的加入，我们在星海职聘招人！";
        String content2 = "我们公司正在星海职聘上招聘人员，赶紧进来看看吧！";
        String content3 = "我们公司正在星海职聘上招聘人员，赶紧进来看看吧！";
        // The first argument is the company name with the first text appended directly, with no
        // separator; the link ending in the company id, the logo and the remaining two texts
        // follow.
        showSimpleBottomSheetGrid(title + content1, url, logo, content2, content3);
    }


    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            // company info was edited
            case 25:
                // Reloading ends in getCurrentCompanyInfoSuccess again, which overwrites the
                // header views and mCompanyDetail in place.
                companyPresenter.getCurrentCompanyInfo();
                break;
        }
    }

    @Override
    public void onDataError(String msg) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        this.mCompanyDetail = companyInfo;

        tvCompanyName.setText(companyInfo.getName());
        // Type and scale arrive as codes and are mapped to display labels through MDectionary.
        tvCompanyCategory.setText(MDectionary.getCompanyTypeByCode(companyInfo.getType()));
        tvCompanyCount.setText(MDectionary.getScaleByCode(companyInfo.getScale()));
        // Without an establish date the year view keeps whatever text it already had, including
        // after a reload.
        if (!TextUtils.isEmpty(companyInfo.getEstablishDate())) {
            // The stored date is parsed with a two-digit-year pattern, and only its year is shown,
            // in four digits.
            Date d = DateUtil.parseStrToDate(companyInfo.getEstablishDate(), "yy-MM-dd");
            tvCompanyYear.setText(DateUtil.parseDateToStr(d, "yyyy"));
        }

        // The placeholder shows while the logo loads; Glide.with(this) ties the request to this
        // activity's lifecycle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_hx_def_company_52);
        Glide.with(this).load(companyInfo.getLogo())
                .apply(options).into(ivHead);

        String tags = companyInfo.getWelfareTags();
        if (!TextUtils.isEmpty(tags)) {
            // Old tags are removed before rebuilding, so a reload does not duplicate them; when
            // the new tag string is empty the old tags stay.
            allTag.removeAllViews();
            // Tags are comma-separated and trimmed: "a, b,c" yields the three tags a, b and c, and
            // String.split drops trailing empty parts, so "a,b," yields two.
            for (String str : tags.split(",")) {
                TagView tagView = new TagView(mContext, str.trim());
                tagView.setBgColor(getResources().getColor(R.color.tag_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10);
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                tagView.setTextColor(getResources().getColor(R.color.colorAccent));
                tagView.setTextSize(11);
                allTag.addView(tagView);
            }
        }

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> list) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> list) {

    }


    /**
     * As a non-static inner class it reads the activity's mFragments and mTitles directly, and
     * getCount follows mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
