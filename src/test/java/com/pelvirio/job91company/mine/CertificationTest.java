/*
 * Walks the company certification screens under the Mine tab: business license upload, email
 * change and administrator identity. Each upload tap is followed by phone.waitForTimedWork()
 * before the form is submitted. Each test then checks the latest toast and which activity ends up
 * on top.
 */
package com.pelvirio.job91company.mine;

import android.widget.TextView;

import com.pelvirio.job91company.mine.activity.AdminIdentifyActivity;
import com.pelvirio.job91company.mine.activity.CompanyCertificateActivity;
import com.pelvirio.job91company.mine.activity.EmailIndentifyActivity;
import com.pelvirio.job91company.mine.activity.LicenseActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CertificationTest extends MineTestBase {

    @Test
    public void sendTheLicenseThenItIsInReview() throws Exception {
        Phone phone = mine();
        phone.tap("ct_identification");
        phone.tap("营业执照");
        assertEquals(LicenseActivity.class, phone.top().getClass());
        phone.tap("ll_update");
        // Lets the work started by the upload tap run before submit is pressed.
        phone.waitForTimedWork();
        phone.tap("btn_submit");

        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CompanyCertificateActivity.class, phone.top().getClass());
        // Reopening the license screen after submitting shows the submit button in its in-review
        // state.
        phone.tap("营业执照");
        assertEquals("审核中", ((TextView) phone.find("btn_submit")).getText().toString());
    }

    @Test
    public void anEmptyEmailIsStoppedByTheScreen() {
        Phone phone = mine();
        phone.tap("ct_identification");
        phone.tap("邮箱认证");
        phone.tap("tv_change");
        // The email is cleared while a code is filled in, so only the email check can stop the
        // submit.
        phone.type("ed_email", "");
        phone.type("ed_code", "123456");
        phone.tap("btn_register");

        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        // The email screen stays open after the refusal.
        assertEquals(EmailIndentifyActivity.class, phone.top().getClass());
    }

    @Test
    public void identifyTheAdministrator() throws Exception {
        Phone phone = mine();
        phone.tap("ct_identification");
        phone.tap("管理员身份认证");
        assertEquals(AdminIdentifyActivity.class, phone.top().getClass());
        phone.tap("fl_photo");
        phone.waitForTimedWork();
        // The phone field comes prefilled with the logged-in account's number.
        assertEquals("13900000001", ((TextView) phone.find("ed_phone")).getText().toString());
        phone.type("ed_code", requestCode(phone, "btn_code", "13900000001"));
        phone.tap("btn_submit");

        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CompanyCertificateActivity.class, phone.top().getClass());
    }
}
