/*
 * Covers settings, logout and password reset under the Mine tab, then puts the shared account's
 * password back by calling the test server over HTTP. passwordChanged is set right after the reset
 * is submitted, so restorePassword does its work only when a change may have reached the server.
 * The restore takes the verification code from what the server prints to standard output, captured
 * by swapping System.out around the code request.
 */
package com.pelvirio.job91company.mine;

import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.mine.activity.AboutActivity;
import com.pelvirio.job91company.mine.activity.AccountManagerActivity;
import com.pelvirio.job91company.mine.activity.ResetPsdActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends MineTestBase {
    /**
     * The account's phone number, used both for the code requested in the UI and for the restore
     * requests.
     */
    private static final String MOBILE = "13900000001";
    /**
     * JUnit creates a new instance for each test method, so this flag only records whether the
     * test just run changed the password.
     */
    private boolean passwordChanged;

    @Test
    public void settingsLeadToAboutAndTheAccountLogsOut() {
        Phone phone = mine();
        phone.tap("ct_setting");
        phone.tap("ct_about");
        assertEquals(AboutActivity.class, phone.top().getClass());
        assertNotNull(phone.find("关于我们"));
        phone.back();
        phone.back();

        phone.tap("ct_info");
        assertEquals(AccountManagerActivity.class, phone.top().getClass());
        assertNotNull(phone.find("王经理"));
        // Closing the account logs out and lands on the login screen.
        phone.tap("btn_close");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertNotNull(phone.find("ed_username"));
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() {
        Phone phone = mine();
        phone.tap("ct_info");
        phone.tap("ct_change");
        assertEquals(ResetPsdActivity.class, phone.top().getClass());
        phone.type("ed_code", requestCode(phone, "btn_code", MOBILE));
        phone.type("ed_psd", "yf654321");
        phone.tap("btn_sure");
        // Set before the assertions so that a failing assertion still lets restorePassword undo
        // the change.
        passwordChanged = true;
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountManagerActivity.class, phone.top().getClass());

        phone.tap("btn_close");
        phone.type("ed_username", "yunfan");
        phone.type("ed_password", "yf123456");
        phone.tap("btn_login");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // The old password has to be refused; that shows the reset took effect on the server.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        phone.type("ed_password", "yf654321");
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Gives the seeded account its password back, for the other tests that log in with it. */
    @After
    public void restorePassword() throws IOException {
        // Nothing to undo when the reset test did not run or stopped before submitting.
        if (!passwordChanged) {
            return;
        }
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The buffer stream autoflushes, so the printed code line reaches the buffer before it is
        // searched; the finally block restores the console even if the request throws.
        System.setOut(new PrintStream(printed, true));
        try {
            post("api/position/hr/sendIdCode/" + MOBILE, "");
        } finally {
            System.setOut(console);
        }
        // Expects a printed line such as "13900000001: 123456"; group 1 holds the digits.
        Matcher code = Pattern.compile(MOBILE + ": (\\d+)").matcher(printed.toString());
        // Fails the teardown if the server printed no code for this number.
        assertTrue(code.find());
        // Sends the original password with the fresh code for account id 1; the JSON is built by
        // string concatenation.
        String answer = post("api/position/hr/editSubAccount", "{\"id\":1,\"mobileNum\":\"" + MOBILE
                + "\",\"code\":\"" + code.group(1) + "\",\"password\":\"yf123456\"}");
        // The response body is used as the failure message, so a rejected restore shows the
        // server's reason.
        assertTrue(answer, answer.contains("\"status\":200"));
    }

    private static String post(String path, String json) throws IOException {
        // Each call opens its own connection to the test server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws an IOException on an error status, so a failed
        // request fails the caller.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
