/*
 * Full-screen image viewer. The intent's url list drives a PagerAdapter that makes one ImageView
 * per page on demand, loads it with Glide and removes it again when the pager drops the page. Both
 * a page-change listener and the start-up code call showIndicator, which writes the page counter.
 */
package com.pelvirio.job91company.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;

import java.util.ArrayList;

/**
 * 大图浏览：翻页显示 "image_urls" 中的图片，从 "image_index" 开始；点图片关闭。
 */
public class ImagePagerActivity extends MBaseActivity {

    ViewPager vpImage;
    TextView tvIndicator;
    ArrayList<String> urls;

    @Override
    protected int getLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        vpImage = findViewById(R.id.vp_image);
        tvIndicator = findViewById(R.id.tv_indicator);
        urls = getIntent().getStringArrayListExtra("image_urls");
        // A missing list becomes empty, giving a pager with no pages and a blank counter.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        vpImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(mContext).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view instantiateItem added, so the container holds only the
                // pages the pager still keeps.
                container.removeView((View) object);
            }
        });
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The requested index is not checked here. The pager keeps it within its pages, and the
        // counter reads the page the pager actually settled on rather than the raw extra.
        int index = getIntent().getIntExtra("image_index", 0);
        vpImage.setCurrentItem(index, false);
        showIndicator(vpImage.getCurrentItem());
    }

    private void showIndicator(int position) {
        // The counter is one-based: page index 2 of 5 urls shows 3/5.
        tvIndicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    @Override
    protected void initData() {
    }
}
