/*
 * Builds a three-page tabbed screen. initView fills mFragments with one list fragment per
 * interview status, hands them to a ViewPager through FragmentAdapter, then ties the
 * SlidingTabLayout to the pager with mTitles. Titles and fragments are matched by index, so both
 * must keep the same order and length.
 */
package com.pelvirio.job91company.message.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.adapter.FragmentAdapter;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.message.fragment.UnInterviewListFragment;
import com.pelvirio.job91company.message.fragment.FinInterviewListFragment;
import com.pelvirio.job91company.message.fragment.InterviewListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试管理：待接受、待面试、已结束的面试，一个标签一页。action 是 resume/listInterview 的
 * status (0 待接受, 1 待面试, 2 已结束)。
 */
public class InterviewManagerActivity extends MBaseActivity {

    /**
     * Index i labels the page built from mFragments.get(i): 0 pairs with the status-0 list, 2 with
     * the status-2 list.
     */
    private final String[] mTitles = {"待接受", "待面试", "已结束"};
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_interview_manager;
    }

    @Override
    protected void initTitle() {
        setToolbarView("面试管理", 0);
    }

    @Override
    protected void initView() {
        mFragments.add(InterviewListFragment.newInstance(0));
        mFragments.add(UnInterviewListFragment.newInstance(1));
        mFragments.add(FinInterviewListFragment.newInstance(2));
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
