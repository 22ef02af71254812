/*
 * Tests talent search: keyword results, narrowing by education and experience, the empty state,
 * the search history, and the experience filter on received resumes. Most tests read names from
 * the result list's adapter data, which includes rows that are not on screen. The received-resume
 * test instead collects the name views that are actually visible in the whole window.
 */
package com.pelvirio.job91company.candidate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.SearchActivity;
import com.pelvirio.job91company.candidate.activity.SearchResultActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SearchTalentTest extends AppTestBase {

    /** Logs in, opens the search from the Candidates tab and searches the keyword. */
    static Phone search(Phone phone, String keyword) {
        phone.tap("ll_search");
        assertEquals(SearchActivity.class, phone.top().getClass());
        phone.type("ed_search", keyword);
        phone.tap("tv_action_search");
        assertEquals(SearchResultActivity.class, phone.top().getClass());
        return phone;
    }

    /** The names of the rows the result list holds. */
    @SuppressWarnings("unchecked")
    static List<String> names(Phone phone) {
        RecyclerView list = phone.top().findViewById(R.id.content);
        List<String> names = new ArrayList<>();
        // The rows are assumed to be SearchTalentList.RowsBean, and they come from adapter data,
        // not from the views currently laid out.
        for (Object row : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            names.add(((SearchTalentList.RowsBean) row).getName());
        }
        return names;
    }

    @Test
    public void keywordIsNarrowedByEducationThenExperience() {
        Phone phone = search(login(), "经验");
        // Each filter narrows the previous result: three keyword hits drop to two with the
        // education choice, then to one with the experience choice.
        assertEquals(Arrays.asList("张伟", "陈静", "赵敏"), names(phone));
        phone.tap("ql_edu");
        phone.tap("本科");
        assertEquals(Arrays.asList("张伟", "赵敏"), names(phone));
        phone.tap("ql_exp");
        phone.tap("五年");
        assertEquals(Arrays.asList("张伟"), names(phone));
    }

    @Test
    public void searchMatchingNothingShowsTheEmptyState() {
        Phone phone = search(login(), "潜水教练");
        assertEquals(0, names(phone).size());
        assertNotNull(phone.find("暂无数据"));
    }

    @Test
    public void keywordIsKeptInTheHistoryAndSearchedAgainFromIt() {
        Phone phone = search(login(), "销售");
        assertEquals(Arrays.asList("赵敏"), names(phone));
        phone.back();
        search(phone, "客服");
        phone.tap("ll_search");
        assertEquals(SearchActivity.class, phone.top().getClass());
        // The newest keyword comes first.
        ViewGroup history = phone.top().findViewById(R.id.floatlayout_history);
        assertEquals("客服", ((TextView) history.getChildAt(0)).getText().toString());
        // The second history entry is the earlier keyword, so tapping it runs that search again
        // and gives its single hit.
        phone.tap(history.getChildAt(1));
        assertEquals(SearchResultActivity.class, phone.top().getClass());
        assertEquals(Arrays.asList("赵敏"), names(phone));
    }

    @Test
    public void emptyKeywordListsEveryoneAndLeavesTheSearchBoxEmpty() {
        Phone phone = search(login(), "");
        // An empty keyword returns all nine seeded candidates, and reopening the search must not
        // put the keyword back into the box.
        assertEquals(9, names(phone).size());
        phone.tap("ll_search");
        assertEquals("", ((TextView) phone.find("ed_search")).getText().toString());
    }

    /** The candidates' names shown on the top screen. */
    private static List<String> shownNames(View view, List<String> names) {
        // A name view counts only when it is shown and getGlobalVisibleRect reports some part
        // inside the window, so rows scrolled fully out are skipped. The recursion is depth-first,
        // so names come in view-tree order.
        if (view.getId() == R.id.tv_post_name && view.isShown()
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownNames(((ViewGroup) view).getChildAt(i), names);
            }
        }
        return names;
    }

    @Test
    public void receivedResumesAreNarrowedByExperience() {
        Phone phone = login();
        phone.tap("rb_message");
        phone.tap("ll_resume");
        phone.tap("iv_guide");
        phone.tap("ql_exp");
        phone.tap("五年");
        assertEquals(Arrays.asList("张伟"), shownNames(phone.top().getWindow().getDecorView(), new ArrayList<String>()));
    }
}
