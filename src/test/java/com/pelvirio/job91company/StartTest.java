/*
 * Launches the app without logging in and checks that the first screen is the login activity, with
 * username and password fields and a login button.
 */
package com.pelvirio.job91company;

import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import android.widget.Button;

import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsTheLoginFields() {
        Phone phone = new Phone().launch();
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertNotNull(phone.find("ed_username"));
        assertNotNull(phone.find("ed_password"));
        // The instanceof check also fails if the lookup finds nothing.
        assertTrue(phone.find("btn_login") instanceof Button);
    }
}
