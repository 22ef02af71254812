/*
 * Shows the current company's profile: description, website, registered and work addresses, and a
 * paged banner of at most 12 pictures. initView builds a CompanyPresenter and requests the data.
 * getCurrentCompanyInfoSuccess fills the texts and rebuilds the pager from the comma-separated
 * picture string. An event with code 25 repeats the request. Tapping a banner page opens an XPopup
 * image viewer that keeps the pager on the same picture.
 */
package com.pelvirio.job91company.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;

public class CompanyInfoFragment extends BaseLazyFragment implements CompanyContract.View {


    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.tv_company_web)
    TextView tvCompanyWeb;
    @BindView(R.id.tv_company_contacts)
    TextView tvCompanyContacts;
    @BindView(R.id.tv_company_mail)
    TextView tvCompanyMail;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_work_address)
    TextView tvCompanyWorkAddress;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.vp)
    ViewPager vp;


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the banner picture strings. ImagePagerAdapter and the image viewer both read this list
     * directly, so it is refilled before a new adapter is set.
     */
    ArrayList<Object> images;
    /**
     * Recreated on every successful load. The null check before notifying covers the first load,
     * when no adapter exists yet.
     */
    ImagePagerAdapter mAdapter;
    public static CompanyInfoFragment newInstance() {
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    CompanyPresenter companyPresenter;

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        images=new ArrayList<Object>();
        // The pager is narrowed to screen width minus 40dp, e.g. a 1080px screen at density 3
        // gives 1080 - 120 = 960px.
        ViewGroup.LayoutParams vpLayoutParams = vp.getLayoutParams();
        vp.setPageMargin(10);
        vpLayoutParams.width=DisplayUtil.getScreenWidth(mContext)- DisplayUtil.dp2px(mContext,40);
        vp.setLayoutParams(vpLayoutParams);
        // Results return through the CompanyContract.View callbacks below. Only
        // getCurrentCompanyInfoSuccess and the event handler act on them.
        companyPresenter=new CompanyPresenter(new CompanyModel(),this,this);
        companyPresenter.getCurrentCompanyInfoForFragment();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayout() {
        return R.layout.company_info_fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only code 25 is handled: it reloads company info, which rebuilds the banner. All other codes
     * are ignored.
     */
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 25:
                companyPresenter.getCurrentCompanyInfoForFragment();
                break;
        }
    }


    /**
     * Serves pages straight from the list it is given; getCount is that list's size.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);

            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        tvCompanyDesc.setText(companyInfo.getDescription());
        tvCompanyWeb.setText(companyInfo.getWebUrl());
        tvCompanyAddress.setText(companyInfo.getSignAddress());
        tvCompanyWorkAddress.setText(companyInfo.getAddress());
        // TextUtils.isEmpty treats null and "" alike, and either one hides the banner.
        if (!TextUtils.isEmpty(companyInfo.getPics())){
            String[] split = companyInfo.getPics().split(",");
            // String.split drops trailing empty strings, so a value like ",,," gives an empty
            // array and the banner is hidden.
            if (split.length>0){
                // The list is emptied and the old adapter notified before refilling. With
                // POSITION_NONE, the old pager drops its pages instead of showing stale ones.
                images.clear();
                if (mAdapter!=null)
                    mAdapter.notifyDataSetChanged();
                List<String> list = Arrays.asList(split);
                ArrayList<String> strings = new ArrayList<>();
                // Only the first 12 pictures are used, e.g. 15 URLs give 12 pages, and tvTotal
                // shows 12.
                if (list.size()>12){
                    List<String> strings1 = list.subList(0, 12);
                    strings.addAll(strings1);
                }else
                    strings.addAll(list);
                for (String string : strings) {
                    images.add(string);
                }
                flBanner.setVisibility(View.VISIBLE);
                vp.setPageMargin(15);
                ViewGroup.LayoutParams vpLayoutParams = vp.getLayoutParams();
                vpLayoutParams.width=DisplayUtil.getScreenWidth(mContext)- DisplayUtil.dp2px(mContext,40);
                vp.setLayoutParams(vpLayoutParams);
                mAdapter=new ImagePagerAdapter();
                vp.setAdapter(mAdapter);
                // The offscreen limit equals the page count, so every page stays created while the
                // banner is shown.
                vp.setOffscreenPageLimit(images.size());
                tvTotal.setText(images.size()+"");
                // Removes listeners from earlier loads so they don't pile up on reload. tvIndex is
                // 1-based, e.g. position 0 shows "1".
                vp.clearOnPageChangeListeners();
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvIndex.setText((position+1)+"");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }else {
                flBanner.setVisibility(View.GONE);
            }
        }else {
            flBanner.setVisibility(View.GONE);

        }

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> companyPositions) {

    }

    /**
     * Errors are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void onDataError(String error) {

    }
    /**
     * 大图浏览时的图片加载器
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            // For URLs containing the checked host and "jpg", every ".jpg" becomes "_big.jpg",
            // e.g. "a/b.jpg" turns into "a/b_big.jpg". Other URLs load unchanged.
            String imgUrl = (String) url;
            if (imgUrl.contains("img.jobsite.example")&&imgUrl.contains("jpg")){
                imgUrl=imgUrl.replaceAll("\\.jpg","_big.jpg");
            }
            Glide.with(imageView).load(imgUrl).into(imageView);
        }
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * 公司图片轮播的适配器
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
         * which the reload relies on.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Each page is a new rounded image view. It is added to the container and returned as
            // the page key, which isViewFromObject compares by identity.
            final QMUIRadiusImageView imageView = new QMUIRadiusImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(15);
            imageView.setBorderWidth(0);
            imageView.setSelectedBorderWidth(0);
            container.addView(imageView);

            String image = (String) images.get(position);
            // Only the host is tested here. A URL without ".jpg" passes through unchanged because
            // replaceAll finds nothing to replace.
            if (image.contains("img.jobsite.example")){
                image=image.replaceAll("\\.jpg","_big.jpg");
                Glide.with(imageView).load(image).into(imageView);
            }else {
                Glide.with(imageView).load(image).into(imageView);
            }

            // Opens the viewer at this page's position over the whole images list, with
            // ImageLoader supplying the enlarged pictures.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //创建弹窗
                    XPopup.get(getContext())
                            .asImageViewer(imageView, position, images, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    //作用是当Pager切换了图片，需要更新源View
                                    vp.setCurrentItem(position,false);
                                    popupView.updateSrcView((ImageView) vp.getChildAt(position));
                                }
                            }, new ImageLoader())
                            .show();
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view so pages dropped through POSITION_NONE leave the container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
