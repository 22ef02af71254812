/*
 * Shows the employer's positions screen: a tab strip over a pager with two child list pages, open
 * and closed positions, plus a button that opens the publish-position screen. initView first pads
 * the title bar below the status bar, then fills mFragments, sets the adapter on the pager and
 * links the pager to the tab strip. The adapter reads pages from mFragments and titles from
 * mTitles, so both must stay in the same order.
 */
package com.pelvirio.job91company.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.position.activity.PublishPositionActivity;
import com.pelvirio.job91company.position.fragment.PositionCloseListFragment;
import com.pelvirio.job91company.position.fragment.PositionListFragment;

import java.util.ArrayList;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;

public class PositionFragment extends BaseLazyFragment {

    @BindView(R.id.ll_publish_position)
    LinearLayout llPublishPosition;

    @BindView(R.id.menu)
    SlidingTabLayout menu;
    @BindView(R.id.title)
    ConstraintLayout title;

    /**
     * Tab titles (recruiting, closed). getPageTitle indexes this array by page position, so entry
     * i must label the page at mFragments index i.
     */
    private final String[] mTitles = {"正在招聘", "已关闭"};

    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    public static PositionFragment getInstance() {
        PositionFragment sf = new PositionFragment();
        return sf;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_position_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        /**
         * 动态设置title的paddingTop
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Height and top padding both grow by the status bar height. For example, a 48px bar
            // under a 24px status bar becomes 72px with 24px more top padding, so its content
            // keeps its 48px below the status bar.
            if (title != null) {
                ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(getActivity());
                layoutParams.height += statusBarHeight;
                title.setLayoutParams(layoutParams);
                title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + getStatusBarHeight(getActivity()), title.getPaddingRight(), title.getPaddingBottom());
            }
        }


        mFragments.add(PositionListFragment.getInstance(0));
        mFragments.add(PositionCloseListFragment.getInstance(1));
        // A limit of 2 with only two pages keeps both pages' views alive, so switching tabs does
        // not rebuild either list.
        contentViewPager.setOffscreenPageLimit(2);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // host activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(mAdapter);

        // Called after setAdapter, so the tab strip is linked to a pager that already has its
        // pages.
        menu.setViewPager(contentViewPager, mTitles);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.ll_publish_position)
    public void onViewClicked() {
        startActivity(new Intent(mContext, PublishPositionActivity.class));
    }


    /**
     * getItem hands back the fragments already built in mFragments rather than creating new ones.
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
