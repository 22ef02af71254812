/*
 * Tests the ways into the app: password login and its saved token, a wrong or empty password, SMS
 * code login, an account that has no company yet, and an expired saved token. Each test launches a
 * fresh Phone, and the saved token carries over between launches within a test, which the first
 * and last tests rely on.
 */
package com.pelvirio.job91company.loginandregister;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.loginandregister.activity.RegCompanyInfoActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginOpensTheMainScreenAndIsKept() {
        login();
        assertTrue(CompanyApplication.getToken() != null);
        // A saved login goes straight on to the main screen.
        Phone again = new Phone().launch();
        assertEquals(MainActivity.class, again.top().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Phone phone = new Phone().launch();
        phone.type("ed_username", "yunfan");
        phone.type("ed_password", "wrong-password");
        phone.tap("btn_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The server's error text appears unchanged in a toast, and the app stays on the login
        // screen.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsStoppedOnTheScreen() {
        Phone phone = new Phone().launch();
        phone.type("ed_username", "yunfan");
        phone.tap("btn_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogin() {
        Phone phone = new Phone().launch();
        phone.tap("tv_switch");
        phone.type("ed_phone", "13900000001");
        // requestCode taps the code button and captures the code the test server prints for this
        // number, so the real code is typed.
        phone.type("ed_code", requestCode(phone, "tv_code", "13900000001"));
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void accountWithoutCompanyGoesOnToTheCompanyStepAndFinishesItFromACodeLogin() {
        Phone phone = new Phone().launch();
        phone.type("ed_username", "newhr");
        phone.type("ed_password", "newhr123");
        phone.tap("btn_login");
        assertEquals(RegCompanyInfoActivity.class, phone.top().getClass());
        // The phone and code row waits for an expired code.
        assertNull(phone.find("tv_phone"));
        // Submitting the empty form shows a required-field toast and stays on this step.
        phone.tap("btn_register");
        assertEquals("请输入招聘负责人", ShadowToast.getTextOfLatestToast());

        // A second launch signs in by SMS code. That account also lands on the company step, and
        // finishing it returns to login, where one more tap logs in without retyping anything.
        phone = new Phone().launch();
        phone.tap("tv_switch");
        phone.type("ed_phone", "13900000003");
        phone.type("ed_code", requestCode(phone, "tv_code", "13900000003"));
        phone.tap("btn_login");
        assertEquals(RegCompanyInfoActivity.class, phone.top().getClass());
        registerCompany(phone, "杭州新人科技有限公司", "李四", "文二路2号");
        assertTrue(ShadowToast.showedToast("注册成功,请登录"));
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void expiredTokenLeadsBackToLogin() {
        // The server rejects this token, so launching with it must clear it and return to login
        // with the expiry toast.
        CompanyApplication.saveToken("expired-token");
        Phone phone = new Phone().launch();
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(ShadowToast.showedToast("登录过期请重新登录"));
        assertEquals(null, CompanyApplication.getToken());
    }
}
