/*
 * Hosts one InterestedMeListFragment, created with action 4, in the fl_interested_me container
 * under a fixed toolbar title.
 */
package com.pelvirio.job91company.message.activity;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.message.fragment.InterestedMeListFragment;

/**
 * 对我感兴趣：看过本公司职位的人 (resume/list 的 action 4)。
 */
public class InterestedMeActivity extends MBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_interested_me;
    }

    @Override
    protected void initTitle() {
        setToolbarView("对我感兴趣", 0);
    }

    @Override
    protected void initView() {
        // After a restart the fragment manager restores the earlier fragment into the container,
        // so adding only when it is empty avoids stacking a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_interested_me) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_interested_me, InterestedMeListFragment.newInstance(4))
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
