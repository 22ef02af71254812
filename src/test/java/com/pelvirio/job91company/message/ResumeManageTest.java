/*
 * Checks the resume manager's received, collected and downloaded tabs and the interested-people
 * list through the UI. page() and in() limit each lookup to the page that is shown, so names on
 * pages laid out beside it in the pager are not counted. A rejection is checked again after the
 * list is reopened, so the mark is known to be stored by the server.
 */
package com.pelvirio.job91company.message;

import android.view.View;

import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.message.activity.InterestedMeActivity;
import com.pelvirio.job91company.message.activity.ResumeManageActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ResumeManageTest extends MessageListsBase {

    @Test
    public void receivedCollectedAndDownloadedResumesListAndOpen() {
        ApiServer.setPaid(true);
        Phone phone = open("ll_resume");
        assertEquals(ResumeManageActivity.class, phone.top().getClass());
        // One candidate present and a collected-only candidate absent show that the received tab
        // filters by list.
        assertNotNull(in(page(phone), "张伟"));
        assertNull(in(page(phone), "陈静"));
        // Only the first HR's received resumes: 李娜 applied to 李专员's position.
        assertEquals("王经理", text(in(page(phone), "tv_hr")));
        assertNull(in(page(phone), "李娜"));

        phone.tap("收藏的简历");
        assertNotNull(in(page(phone), "陈静"));
        assertNull(in(page(phone), "张伟"));

        phone.tap("下载的简历");
        View downloads = page(phone);
        assertEquals("200", text(in(downloads, "tv_resume_total")));
        // The remaining count is checked only for being a whole number, while the total must be
        // exactly 200.
        assertTrue(text(in(downloads, "tv_resume_remaining")).matches("\\d+"));
        // The tapped name is taken from the downloads page so that a match on a neighbouring page
        // is not used.
        phone.tap(in(downloads, "刘洋"));
        assertEquals(ResumeDetailListActivity.class, phone.top().getClass());
    }

    @Test
    public void unsuitableReceivedResumeIsMarkedRejected() {
        // Runs unpaid, unlike the listing test above.
        Phone phone = open("ll_resume");
        phone.swipe("张伟");
        phone.tap("不合适");
        // Marking the resume unsuitable changes the row's interview button label to the rejected
        // text.
        assertEquals("已拒绝面试", text(in(row(phone, "张伟"), "btn_invited_interview")));

        // The server keeps it: the list opened again shows the mark.
        phone.back();
        phone.tap("ll_resume");
        assertEquals("已拒绝面试", text(in(row(phone, "张伟"), "btn_invited_interview")));
    }

    @Test
    public void interestedPeopleListAndOpen() {
        Phone phone = open("ll_interest");
        assertEquals(InterestedMeActivity.class, phone.top().getClass());
        assertNotNull(phone.find("孙磊"));
        phone.tap("孙磊");
        assertEquals(ResumeDetailListActivity.class, phone.top().getClass());
    }
}
