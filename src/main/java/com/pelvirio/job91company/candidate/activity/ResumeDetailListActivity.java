/*
 * Turns a resume list delivered by a sticky event into a swipeable pager, with one
 * ResumeDetailFragment per row, opened at the row the caller chose. isRegisterEventBus turns the
 * bus on, so receiveStickyEvent gets the list posted before launch. It relies on vpResume from
 * initView, builds every page up front into mFragments, then installs the adapter once. The event
 * code and the runtime type of its data together pick which newInstance form each page gets. A
 * code or type outside the handled pairs leaves the screen empty.
 */
package com.pelvirio.job91company.candidate.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.fragment.ResumeDetailFragment;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.ResumeListForFragment;
import com.pelvirio.job91company.common.bean.SearchTalentList;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;

/**
 * 简历详情列表：翻页查看列表中的简历。列表由启动前发出的粘性事件带来：
 * 2/17 为推荐人才（ResumeListForFragment，按推荐职位统计浏览、发起沟通），
 * 2/5 为搜索及各简历列表（ResumeListForActivity，可带已下载标记），
 * 33 为收到的简历（每条带投递的职位）。
 */
public class ResumeDetailListActivity extends MBaseActivity {

    ViewPager vpResume;

    /**
     * Pages are built in list order, one per row, so a page's index equals its row's index in the
     * sent list; that is what makes the sent position point at the right page.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_resume_detail_list;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        vpResume = findViewById(R.id.vp_resume);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Only the list this screen was started with is shown; a list posted while it is open
        // belongs to another screen.
        if (vpResume.getAdapter() != null) {
            return;
        }
        int code = event.getCode();
        Object data = event.getData();
        int position;
        // Both branches accept code 2, so for that code the data type alone decides. Example: code
        // 17 with positionId 12 gives each page the three-argument form carrying 12, while a
        // positionId of null or 0 falls to the two-argument form.
        if ((code == 2 || code == 17) && data instanceof ResumeListForFragment) {
            ResumeListForFragment list = (ResumeListForFragment) data;
            Long positionId = list.getPositionId();
            for (RecommenTalentList.RowsBean row : list.getDates()) {
                if (positionId != null && positionId > 0) {
                    mFragments.add(ResumeDetailFragment.newInstance(row.getId(), list.getRecmd(), positionId));
                } else {
                    mFragments.add(ResumeDetailFragment.newInstance(row.getId(), list.getRecmd()));
                }
            }
            position = list.getPosition();
        } else if ((code == 2 || code == 5 || code == 33) && data instanceof ResumeListForActivity) {
            ResumeListForActivity list = (ResumeListForActivity) data;
            for (SearchTalentList.RowsBean row : list.getDates()) {
                // Only code 33 passes each row's own position id and name; a row whose positionId
                // is null is sent as 0L.
                if (code == 33) {
                    mFragments.add(ResumeDetailFragment.newInstance(row.getId(), list.getRecmd(), list.isDownload(),
                            row.getPositionId() == null ? 0L : row.getPositionId(), row.getPositionName()));
                } else {
                    mFragments.add(ResumeDetailFragment.newInstance(row.getId(), list.getRecmd(), list.isDownload()));
                }
            }
            position = list.getPosition();
        } else {
            return;
        }
        // getItem hands back the prebuilt instance for the index rather than creating one, so the
        // pager always shows the fragments made above.
        vpResume.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Lists of one resume are sent with the row's index in the caller's list: the pager
        // keeps the index within its pages.
        vpResume.setCurrentItem(position, false);
    }
}
