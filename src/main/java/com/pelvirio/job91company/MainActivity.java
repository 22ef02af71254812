/*
 * Hosts four fragments in a ViewPager under a RadioGroup of tabs and keeps the two in step: a
 * swipe checks the matching button, and checking a button moves the pager. TABS and mFragments
 * share one index order, so page i belongs to button TABS[i].
 */
package com.pelvirio.job91company;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.pelvirio.job91company.adapter.FragmentAdapter;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.fragment.CandidateFragment;
import com.pelvirio.job91company.fragment.MessageFragment;
import com.pelvirio.job91company.fragment.MineFragment;
import com.pelvirio.job91company.fragment.PositionFragment;

import java.util.Arrays;

/**
 * The main screen: the candidate, position, message and mine tabs.
 */
public class MainActivity extends MBaseActivity {
    /**
     * The order must match mFragments; index i is both the pager page and its button.
     */
    private static final int[] TABS = {R.id.rb_candidate, R.id.rb_position, R.id.rb_message, R.id.rb_mine};

    private ViewPager vpMain;
    private RadioGroup rgTab;
    private final Fragment[] mFragments = {CandidateFragment.getInstance(), PositionFragment.getInstance(),
            MessageFragment.getInstance(), MineFragment.getInstance()};

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        vpMain = findViewById(R.id.vp_main);
        rgTab = findViewById(R.id.rg_tab);
        // A limit equal to the page count keeps all four pages alive while they are off screen.
        vpMain.setOffscreenPageLimit(mFragments.length);
        vpMain.setAdapter(new FragmentAdapter(getSupportFragmentManager(), Arrays.asList(mFragments)));
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which sets the same page again and
                // so changes nothing.
                rgTab.check(TABS[position]);
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A linear search for the checked button; an id that is not in TABS leaves the
                // page as it is.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        vpMain.setCurrentItem(i, false);
                    }
                }
            }
        });
        // Checking the first tab fires the listener and shows page 0 at start.
        rgTab.check(TABS[0]);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
    }

    public void setCurrentPage(int page) {
        vpMain.setCurrentItem(page, false);
    }

    /**
     * The older version's mine tab switches to the positions.
     */
    public void switch2Post() {
        // Page 1 is PositionFragment in the order of mFragments.
        setCurrentPage(1);
    }
}
