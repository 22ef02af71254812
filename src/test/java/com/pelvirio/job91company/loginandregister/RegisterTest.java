/*
 * Tests registration and password reset through the screens against the shared test server.
 * baseInfo fills in the first registration step for a mobile number and builds the username by
 * putting a prefix before that number. Steps that need a code get the real one from requestCode.
 * Each registration test uses a different number, so a number registered by one test is not reused
 * by another in the same run.
 */
package com.pelvirio.job91company.loginandregister;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.loginandregister.activity.RegBaseInfoActivity;
import com.pelvirio.job91company.loginandregister.activity.RegCompanyInfoActivity;
import com.pelvirio.job91company.mine.activity.ResetPsdForLoginActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestBase {

    private Phone baseInfo(String mobile, String password) {
        Phone phone = new Phone().launch();
        phone.tap("tv_register");
        assertEquals(RegBaseInfoActivity.class, phone.top().getClass());
        phone.type("ed_phone", mobile);
        // The username is "hx" plus the mobile number, which registerACompanyThenLogIn types again
        // at its final login.
        phone.type("ed_username", "hx" + mobile);
        phone.type("ed_password", password);
        return phone;
    }

    @Test
    public void registerACompanyThenLogIn() {
        Phone phone = baseInfo("13700000011", "reg123456");
        phone.type("ed_code", requestCode(phone, "tv_code", "13700000011"));
        phone.tap("btn_register");
        assertEquals(RegCompanyInfoActivity.class, phone.top().getClass());
        registerCompany(phone, "杭州新帆科技有限公司", "张三", "文三路1号");
        assertTrue(ShadowToast.showedToast("注册成功,请登录"));
        assertEquals(LoginActivity.class, phone.top().getClass());

        phone.type("ed_username", "hx13700000011");
        phone.type("ed_password", "reg123456");
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        Phone phone = baseInfo("13700000012", "reg123456");
        // A real code is requested first so that the server holds one for this number; the wrong
        // code typed next is then refused with the server's message.
        requestCode(phone, "tv_code", "13700000012");
        phone.type("ed_code", "000000x");
        phone.tap("btn_register");
        assertEquals(RegBaseInfoActivity.class, phone.top().getClass());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    private void resetPassword(Phone phone, String mobile, String password) {
        phone.tap("tv_forget");
        assertEquals(ResetPsdForLoginActivity.class, phone.top().getClass());
        phone.type("ed_phone", mobile);
        // On this screen the code button is btn_code, not the tv_code used on the other screens.
        phone.type("ed_code", requestCode(phone, "btn_code", mobile));
        phone.type("ed_psd", password);
        phone.tap("btn_sure");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void resetAForgottenPasswordThenLogIn() {
        Phone phone = new Phone().launch();
        resetPassword(phone, "13900000002", "newpass99");
        phone.type("ed_username", "yunfan_hr2");
        phone.type("ed_password", "newpass99");
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());

        // The seeded account gets its password back for the other tests.
        CompanyApplication.Logout();
        // Restores the password that ChatTest uses to log this account in.
        resetPassword(new Phone().launch(), "13900000002", "hr2pass88");
    }
}
