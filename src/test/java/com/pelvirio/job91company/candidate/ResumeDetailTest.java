/*
 * Tests the resume detail screen reached through a search: counting the browse, collecting,
 * reporting, remarks, and the actions that need the paid package. Some checks call the test server
 * directly over HTTP with the app's stored token, so they verify the server's own state (read
 * flag, collected list) and not only the screen. Tests that need the package set the paid flag
 * themselves, and it is reset after each test.
 */
package com.pelvirio.job91company.candidate;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.activity.ResumeRemarkActivity;
import com.pelvirio.job91company.mine.activity.MyVipActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ResumeDetailTest extends AppTestBase {

    /** Opens the resume of this candidate from a search. */
    private Phone open(Phone phone, String name) {
        // openResume already checks that the detail screen is on top; this also checks that it
        // shows the requested candidate.
        openResume(phone, name);
        assertEquals(name, text(phone, "tv_user_name"));
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The server's answer to a call with the app's login. */
    private static JsonObject api(String path, String json) throws IOException {
        // The Authorization header carries the token saved at login, so these calls only work
        // after login(). getInputStream throws IOException on an error status, which fails the
        // test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", CompanyApplication.getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static boolean collected(long resumeId) throws IOException {
        // Reads one page of up to 100 rows and scans it for the id, so a collected resume beyond
        // the first 100 would read as absent.
        JsonObject page = api("api/position/resume/list", "{\"action\":2,\"pageNo\":1,\"pageSize\":100}");
        for (JsonElement row : page.getAsJsonObject("result").getAsJsonArray("rows")) {
            if (row.getAsJsonObject().get("resumeId").getAsLong() == resumeId) {
                return true;
            }
        }
        return false;
    }

    private static boolean read(String name) throws IOException {
        // The keyword goes into the JSON unescaped, so names must not contain quotes or
        // backslashes. Only the first row's read flag is returned, so the name must match first.
        JsonObject page = api("api/search/resume/core/list", "{\"keyword\":\"" + name + "\",\"pageNo\":1,\"pageSize\":10}");
        return page.getAsJsonObject("result").getAsJsonArray("rows").get(0).getAsJsonObject().get("read").getAsBoolean();
    }

    @Test
    public void openingAResumeCountsTheBrowseAndCollectsAndReportsIt() throws IOException {
        ApiServer.setPaid(true);
        Phone phone = login();
        // The read flag is checked just before and just after opening, which shows that opening
        // the detail screen is what marks the resume read on the server.
        assertFalse(read("吴芳"));
        open(phone, "吴芳");
        assertEquals("会计", text(phone, "tv_hope_work"));
        assertTrue(read("吴芳"));

        assertFalse(((Checkable) phone.find("ct_follow")).isChecked());
        phone.tap("ct_follow");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Collecting is verified on the server by resume id; the second tap on the same control
        // turns it back off.
        assertTrue(collected(9));
        phone.tap("ct_follow");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(collected(9));

        phone.tap("tv_report");
        phone.tap("手机停机关机");
        assertEquals("我们已收到您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remarkIsAddedAndShownOnTheResume() {
        Phone phone = open(login(), "王强");
        phone.tap("ql_remark");
        assertEquals(ResumeRemarkActivity.class, phone.top().getClass());
        phone.type("ed_remark", "电工证齐全，可安排面试");
        phone.tap("btn_save_remark");
        assertEquals(ResumeDetailListActivity.class, phone.top().getClass());
        assertEquals("电工证齐全，可安排面试", text(phone, "tv_remark"));
    }

    @Test
    public void emptyRemarkIsStoppedOnTheScreen() {
        Phone phone = open(login(), "周婷");
        phone.tap("ql_remark");
        phone.tap("btn_save_remark");
        assertEquals(ResumeRemarkActivity.class, phone.top().getClass());
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void unpaid() {
        // Runs after every test, including unpaid ones, so a paid flag set by one test does not
        // carry into the next on the server shared by the whole run.
        ApiServer.setPaid(false);
    }

    @Test
    public void resumeNotSentToTheCompanyAsksForThePackage() {
        Phone phone = login();
        openResume(phone, "陈静");
        assertNotNull(phone.find("btn_vip"));
        phone.tap("btn_vip");
        assertEquals(MyVipActivity.class, phone.top().getClass());
    }

    @Test
    public void contactIsNotRevealedWithoutThePackage() {
        Phone phone = open(login(), "李娜");
        phone.tap("ll_call");
        assertEquals("请购买会员套餐后下载简历", ShadowToast.getTextOfLatestToast());
        // The contact block stays hidden, so the call tap reveals nothing without the package.
        assertEquals(View.GONE, phone.top().findViewById(R.id.ll_contact).getVisibility());
    }

    @Test
    public void chatAsksForThePositionAndInviteOpensTheInvitation() {
        ApiServer.setPaid(true);
        Phone phone = open(login(), "陈静");
        phone.tap("ll_chart");
        // The position dialog is found by its title text. tv_close dismisses it without a choice,
        // and the invite action then opens the invitation screen directly.
        assertNotNull(phone.find("选择沟通的职位"));
        phone.tap("tv_close");
        phone.tap("ll_interview");
        assertEquals(InterviewInvicationActivity.class, phone.top().getClass());
    }
}
