package com.pelvirio.job91company.position;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

public class PositionListTest extends AppTestBase {

    @Test
    public void scratch() {
        System.out.println(new Phone().launch().screen());
        Phone phone = login();
        phone.tap("rb_position");
        System.out.println(phone.screen());
    }
}
