/*
 * Tests the Candidates tab's two talent pages after login by reading the names from each page's
 * adapter data rather than from the rows on screen. The newest-talent page should follow the
 * position picked in the filter. The recommended page should show a purchase prompt and no rows
 * until the test server is switched to paid. An after-hook resets the paid flag so that every test
 * starts unpaid.
 */
package com.pelvirio.job91company.candidate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.fragment.RecommendNewTalentListFragment;
import com.pelvirio.job91company.candidate.fragment.RecommendTalentListFragment;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.fragment.CandidateFragment;
import com.pelvirio.job91company.start.Phone;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RecommendTalentTest extends AppTestBase {

    @After
    public void unpaid() {
        ApiServer.setPaid(false);
    }

    /** The names in the Candidates tab's page of the given kind (newest or recommended). */
    @SuppressWarnings("unchecked")
    private static List<String> names(Phone phone, Class<? extends Fragment> page) {
        List<String> names = new ArrayList<>();
        // The pages are child fragments nested inside the Candidates fragment, so the walk goes
        // through the top activity's fragments and then into that fragment's children. Names from
        // every matching page are appended, and a page that is not found yields an empty list.
        for (Fragment tab : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (tab instanceof CandidateFragment) {
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(fragment)) {
                        RecyclerView list = fragment.getView().findViewById(R.id.content);
                        // This assumes the adapter is a BaseQuickAdapter holding
                        // RecommenTalentList.RowsBean rows; any other row type throws
                        // ClassCastException.
                        for (Object row : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
                            names.add(((RecommenTalentList.RowsBean) row).getName());
                        }
                    }
                }
            }
        }
        return names;
    }

    @Test
    public void newestTalentFollowsThePositionChosenInTheDrawer() {
        Phone phone = login();
        assertEquals("Java开发工程师", ((android.widget.TextView) phone.find("tv_position_filter")).getText().toString());
        assertEquals("张伟", names(phone, RecommendNewTalentListFragment.class).get(0));
        phone.tap("tv_position_filter");
        phone.tap("客服专员");
        assertEquals("客服专员", ((android.widget.TextView) phone.find("tv_position_filter")).getText().toString());
        assertEquals("李娜", names(phone, RecommendNewTalentListFragment.class).get(0));
    }

    @Test
    public void recommendedTabAsksForThePackageUntilItIsBought() {
        Phone phone = login();
        phone.tap("推荐");
        assertNotNull(phone.find("4008001234"));
        assertTrue(names(phone, RecommendTalentListFragment.class).isEmpty());
        // Paid is set before the filter pick, so the list loaded for the newly chosen position
        // comes from a paid server.
        ApiServer.setPaid(true);
        phone.tap("tv_position_filter");
        phone.tap("客服专员");
        assertEquals("李娜", names(phone, RecommendTalentListFragment.class).get(0));
    }
}
