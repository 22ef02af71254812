package com.pelvirio.job91company.message;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

public class ChatTest extends AppTestBase {

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Phone phone = new Phone().launch();
        System.out.println(phone.screen());
        phone.type("ed_username", "yunfan");
        phone.type("ed_password", "yf123456");
        phone.tap("btn_login");
        System.out.println(phone.screen());
        phone.tap("rb_message");
        System.out.println(phone.screen());
        phone.tap("btn_contract");
        System.out.println(phone.screen());
    }
}
