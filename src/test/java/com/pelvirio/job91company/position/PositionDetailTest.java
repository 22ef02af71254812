/*
 * Drives a position's detail screen against the running app. One test publishes a fresh position,
 * edits its salary, then moves it between the open and closed lists before deleting it, checking
 * button labels, toasts and list membership at each step. The other test opens the share sheet and
 * captures what choosing a platform prints.
 */
package com.pelvirio.job91company.position;

import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.position.activity.EditPositionActivity;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PositionDetailTest extends PositionTestBase {

    @Test
    public void editSalaryThenCloseReopenCloseAndDelete() {
        openPositionsTab();
        String name = "详情测试专员";
        publish(name);
        phone.tap(row(0, name));
        assertEquals(PositionDetailActivity.class, phone.top().getClass());
        // The detail screen fills in only after its request answers; 编辑 on btn_edit marks an open
        // position that has loaded.
        waitFor(() -> "编辑".equals(text("btn_edit")));

        // Change the salary.
        phone.tap("btn_edit");
        assertEquals(EditPositionActivity.class, phone.top().getClass());
        phone.tap("ct_position_salary");
        phone.tap("ct_salary");
        pick("12K-15K");
        phone.tap("btn_submit");
        assertEquals("12K-15K", text("tv_salary"));
        phone.tap("btn_contact");
        // btn_contact saves the edit, and the detail screen must be back on top with the new
        // salary reloaded before the toast and text checks.
        waitFor(() -> phone.top() instanceof PositionDetailActivity && "12K-15K".equals(text("tv_salary")));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PositionDetailActivity.class, phone.top().getClass());
        assertEquals("12K-15K", text("tv_salary"));

        // Close it: it moves to the closed list.
        phone.tap("btn_close");
        // For a closed position, btn_close becomes the reopen button and btn_edit becomes delete,
        // so the same two buttons serve both states.
        waitFor(() -> "开启".equals(text("btn_close")));
        assertEquals("已关闭岗位", ShadowToast.getTextOfLatestToast());
        assertEquals("开启", text("btn_close"));
        assertEquals("删除", text("btn_edit"));
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
        // The open list reloads after the return; waiting until the name is gone avoids checking
        // the stale list.
        waitFor(() -> !names(0).contains(name));
        assertFalse(names(0).contains(name));
        phone.tap("已关闭");
        waitFor(() -> names(1).contains(name));
        assertTrue(names(1).contains(name));

        // Reopen it from the closed list.
        phone.tap(row(1, name));
        waitFor(() -> "开启".equals(text("btn_close")));
        phone.tap("btn_close");
        waitFor(() -> "关闭".equals(text("btn_close")));
        assertEquals("已成功开启岗位", ShadowToast.getTextOfLatestToast());
        assertEquals("关闭", text("btn_close"));
        assertEquals("编辑", text("btn_edit"));

        // Close it again and delete it.
        phone.tap("btn_close");
        // Closing again turns btn_edit back into delete; tapping it removes the position and
        // finishes the detail screen.
        waitFor(() -> "删除".equals(text("btn_edit")));
        phone.tap("btn_edit");
        waitFor(() -> phone.top() instanceof MainActivity);
        assertEquals("删除岗位成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.top().getClass());
        // The deleted position came from the closed list, so that list's reload is the one
        // awaited.
        waitFor(() -> !names(1).contains(name));
        assertFalse(names(0).contains(name));
        assertFalse(names(1).contains(name));
    }

    @Test
    public void shareSheetHandsThePositionsLinkToTheChosenPlatform() {
        openPositionsTab();
        phone.tap(row(0, "客服专员"));
        waitFor(() -> "客服专员".equals(text("tv_position_name")));
        phone.tap("btn_share");
        assertNotNull(phone.find("分享到微信"));

        // Standard output is swapped for a buffer only around the tap, and restored in finally so
        // the console keeps later output even if the tap throws.
        PrintStream console = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said, true));
        try {
            phone.tap("分享到朋友圈");
        } finally {
            System.setOut(console);
        }
        assertNull(phone.find("分享到微信"));
        // (?s) lets .* run across line breaks in the printed text, and \d+ accepts whatever id the
        // position has.
        assertTrue(said.toString(), said.toString().matches("(?s)share to WEIXIN_CIRCLE: link http://m\\.jobsite\\.example/JobDetails/\\d+\\.html \"客服专员，月薪.*"));
    }
}
