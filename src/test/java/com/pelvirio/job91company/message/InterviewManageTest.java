/*
 * Drives the interview invitation flow through the UI against the backend ApiServer. inviteScreen
 * opens the received-resume list, swipes one candidate's row and fills the invitation form up to,
 * but not including, the time. The tests then do one of three things: submit with a time, submit
 * without one, or tag an ended interview. Each result is checked in the row straight away and
 * again after leaving and reopening the list, so the value is known to come from the server.
 */
package com.pelvirio.job91company.message;

import android.widget.Switch;

import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
import com.pelvirio.job91company.message.activity.InterviewManagerActivity;
import com.pelvirio.job91company.message.activity.ResumeManageActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InterviewManageTest extends MessageListsBase {

    /** Opens the invitation from a received resume's row and picks position, HR and address. */
    private Phone inviteScreen(String name) {
        Phone phone = open("ll_resume");
        phone.swipe(name);
        phone.tap("邀请面试");
        // The invitation screen has to be on top before the pickers are tapped; otherwise the
        // following taps would land on the resume list.
        assertEquals(InterviewInvicationActivity.class, phone.top().getClass());
        phone.tap("ct_position");
        phone.tap("Java开发工程师");
        phone.tap("确定");
        phone.tap("ct_hr");
        phone.tap("王经理");
        phone.tap("确定");
        phone.type("ed_address", "文一西路100号3楼");
        return phone;
    }

    @Test
    public void inviteFromReceivedResumeThenRescheduleInTheManager() {
        // Puts the stub server in its paid state for this flow; MessageListsBase's @After sets it
        // back to unpaid.
        ApiServer.setPaid(true);
        Phone phone = inviteScreen("王强");
        // Confirming the date picker without choosing accepts its default date, so only the hour
        // and minute below are fixed.
        phone.tap("ct_time");
        phone.tap("确定");
        phone.tap("ct_detail_time");
        phone.tap("09");
        phone.tap("30");
        phone.tap("确定");
        phone.tap("sw_send");
        // The single tap has to leave the switch checked, so it must have started unchecked.
        assertTrue(((Switch) phone.find("sw_send")).isChecked());
        phone.tap("btn_sure");
        assertTrue(phone.screen().contains("邀请面试成功"));
        // A successful invite closes the invitation screen and returns to the resume manager.
        assertEquals(ResumeManageActivity.class, phone.top().getClass());
        assertEquals("已邀请面试", text(in(row(phone, "王强"), "btn_invited_interview")));

        phone.back();
        phone.tap("ll_interview");
        assertEquals(InterviewManagerActivity.class, phone.top().getClass());
        // Only the suffix is compared because the date part comes from the picker's default; 09
        // and 30 picked above appear as " 09:30".
        assertTrue(text(in(row(phone, "王强"), "tv_interview_time")).endsWith(" 09:30"));
        // The edit button is looked up inside this candidate's row so that another row's button of
        // the same id is not tapped.
        phone.tap(in(row(phone, "王强"), "btn_edit_detail_time"));
        phone.tap("10");
        phone.tap("45");
        phone.tap("确定");
        assertTrue(phone.screen().contains("修改面试时间成功"));

        // The server keeps the new time: the manager opened again shows it.
        phone.back();
        // Reopening the manager rebuilds the list, so the 10:45 checked next has to come back from
        // the server.
        phone.tap("ll_interview");
        assertTrue(text(in(row(phone, "王强"), "tv_interview_time")).endsWith(" 10:45"));
    }

    @Test
    public void invitationWithoutTimeIsStoppedByTheScreen() {
        // Runs in the server's default unpaid state.
        Phone phone = inviteScreen("张伟");
        // No time was picked, so the screen refuses the submit and stays open instead of sending
        // the invitation.
        phone.tap("btn_sure");
        assertTrue(phone.screen().contains("请选择面试时间"));
        assertEquals(InterviewInvicationActivity.class, phone.top().getClass());
    }

    @Test
    public void finishedInterviewGetsTagged() {
        Phone phone = open("ll_interview");
        // Ended interviews sit on their own tab, and row() searches only the page that is shown.
        phone.tap("已结束");
        phone.tap(in(row(phone, "孙磊"), "btn_tag"));
        phone.tap("已入职");
        assertEquals("已入职", text(in(row(phone, "孙磊"), "btn_tag")));

        phone.back();
        phone.tap("ll_interview");
        // The ended tab is chosen again after reopening, before the row is looked up on the shown
        // page.
        phone.tap("已结束");
        assertEquals("已入职", text(in(row(phone, "孙磊"), "btn_tag")));
    }
}
