/*
 * Checks the Positions tab's two lists against the seeded server data. It covers paging of the
 * open list in tens, a pull at the top resetting it to one page, and what the closed list holds.
 * It also checks the per-position refresh count on each row, both when a refresh is used and when
 * none are left.
 */
package com.pelvirio.job91company.position;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91company.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PositionListTest extends PositionTestBase {

    @Test
    public void openListPagesInTensAndClosedListShowsClosedPositions() {
        openPositionsTab();
        // The seed holds twelve open positions, so the first page is a full page of ten.
        assertEquals(10, names(0).size());
        assertFalse(names(0).contains("电工"));

        // Scrolls to the last loaded row and settles, repeating until a pass adds no rows, which
        // loads every page the server holds; the seed alone makes at least two.
        RecyclerView open = list(0);
        int before;
        do {
            before = names(0).size();
            open.scrollToPosition(before - 1);
            phone.settle();
        } while (names(0).size() > before);
        List<String> all = names(0);
        assertTrue(all.size() >= 12);
        // No name may appear twice, so no page was appended twice.
        assertEquals(all.size(), new HashSet<>(all).size());
        assertTrue(all.contains("电工"));
        assertFalse(all.contains("行政前台"));
        // A pull at the top reloads the first page alone.
        open.scrollToPosition(0);
        phone.settle();
        // With up set and the list at its top, scroll drags down on the screen instead, which
        // triggers the refresh.
        phone.scroll("content", true);
        assertEquals(10, names(0).size());

        phone.tap("已关闭");
        assertTrue(names(1).contains("行政前台"));
        assertFalse(names(1).contains("Java开发工程师"));
    }

    @Test
    public void refreshingAPositionUsesUpOneOfItsRefreshes() {
        openPositionsTab();
        View row = row(0, "客服专员");
        TextView left = row.findViewById(R.id.tv_leave_count);
        int count = Integer.parseInt(left.getText().toString());
        assertTrue(count > 0);

        phone.tap(row.findViewById(R.id.btn_refresh));
        assertEquals("刷新岗位成功", ShadowToast.getTextOfLatestToast());
        // The row's count drops by one in place, without a list reload.
        assertEquals(String.valueOf(count - 1), left.getText().toString());

        // The server counted it too: a fresh list shows the same number.
        phone.back();
        // A new launch reloads the tab from the server, so this count is the server's.
        openPositionsTab();
        TextView again = row(0, "客服专员").findViewById(R.id.tv_leave_count);
        assertEquals(String.valueOf(count - 1), again.getText().toString());
    }

    @Test
    public void aPositionWithNoRefreshesLeftIsNotRefreshed() {
        openPositionsTab();
        // The seed leaves this position no refreshes for today.
        TextView left = row(0, "Android开发工程师").findViewById(R.id.tv_leave_count);
        assertEquals("0", left.getText().toString());
        phone.tap(row(0, "Android开发工程师").findViewById(R.id.btn_refresh));
        assertEquals("请稍后刷新", ShadowToast.getTextOfLatestToast());
        assertEquals("0", left.getText().toString());
    }
}
