package com.pelvirio.job91company.mine;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

/**
 * The Mine tab's tests: log in and open the tab.
 */
public abstract class MineTestBase extends AppTestBase {

    /**
     * Logs in with the seeded account and opens the Mine tab. The first request of a run can take
     * longer than one settle, so the main screen is waited for.
     */
    protected Phone mine() {
        Phone phone = login();
        phone.tap("rb_mine");
        return phone;
    }
}
