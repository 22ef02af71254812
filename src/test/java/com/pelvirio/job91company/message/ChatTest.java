package com.pelvirio.job91company.message;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

public class ChatTest extends AppTestBase {

    static void waitFor(Phone phone, String idOrText) {
        for (int i = 0; i < 100 && phone.find(idOrText) == null; i++) {
            phone.settle();
        }
    }

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Phone phone = new Phone().launch();
        phone.type("ed_username", "yunfan");
        phone.type("ed_password", "yf123456");
        phone.tap("btn_login");
        waitFor(phone, "rb_message");
        phone.tap("rb_message");
        waitFor(phone, "btn_contract");
        System.out.println(phone.screen());
        phone.tap("btn_contract");
        System.out.println(phone.screen());
    }
}
