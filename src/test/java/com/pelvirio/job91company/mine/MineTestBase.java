package com.pelvirio.job91company.mine;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

/**
 * The Mine tab's tests: log in and open the tab; wait for uploads.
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

    /** Waits while the picked picture is uploaded. */
    protected void waitForUpload(Phone phone) {
        for (int i = 0; i < 40 && phone.find("正在上传") != null; i++) {
            phone.settle();
        }
    }
}
