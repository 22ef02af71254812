/*
 * Builds a three-page tabbed screen. initView fills mFragments with one resume list fragment per
 * list type, hands them to a ViewPager through FragmentAdapter, then ties the SlidingTabLayout to
 * the pager with mTitles. Titles and fragments are matched by index, so both must keep the same
 * order and length.
 */
package com.pelvirio.job91company.message.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.adapter.FragmentAdapter;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.message.fragment.CollectResumeListFragment;
import com.pelvirio.job91company.message.fragment.DownloadResumeListFragment;
import com.pelvirio.job91company.message.fragment.ReceiveResumeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历管理：收到的、收藏的、下载的简历，一个标签一页。action 是 resume/list 的类型
 * (1 收到, 2 收藏, 3 下载)。
 */
public class ResumeManageActivity extends MBaseActivity {

    /**
     * Index i labels the page built from mFragments.get(i): 0 pairs with type 1, 1 with type 2, 2
     * with type 3.
     */
    private final String[] mTitles = {"收到的简历", "收藏的简历", "下载的简历"};
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_resume_manage;
    }

    @Override
    protected void initTitle() {
        setToolbarView("简历管理", 0);
    }

    @Override
    protected void initView() {
        mFragments.add(ReceiveResumeListFragment.newInstance(1));
        mFragments.add(CollectResumeListFragment.newInstance(2));
        mFragments.add(DownloadResumeListFragment.newInstance(3));
        ViewPager vp = findViewById(R.id.vp);
        // A limit equal to the page count, 3 here, keeps every page alive, so switching tabs does
        // not rebuild or reload a list.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        ((SlidingTabLayout) findViewById(R.id.tabl)).setViewPager(vp, mTitles);
    }

    @Override
    protected void initData() {
    }
}
