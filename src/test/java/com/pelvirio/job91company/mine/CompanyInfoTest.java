/*
 * Edits the company profile under the Mine tab: logo, pictures, abbreviation and size. It checks
 * the result in the detail screen, in a direct API read and in the reopened form. A second test
 * checks that an abbreviation below the length limit is refused before anything is saved.
 */
package com.pelvirio.job91company.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91company.mine.activity.CompanyDetailActivity;
import com.pelvirio.job91company.mine.activity.EditCompanyInfoActivity;
import com.pelvirio.job91company.mine.activity.EditPicsActivity;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CompanyInfoTest extends MineTestBase {

    @Test
    public void editAbbreviationScaleLogoAndPicturesThenSeeThemInTheDetail() throws Exception {
        Phone phone = mine();
        phone.tap("ct_company_info");
        phone.tap("btn_edit");
        assertEquals(EditCompanyInfoActivity.class, phone.top().getClass());

        // Uploads the logo; the wait lets the upload's timed work finish before the pictures
        // screen is opened.
        phone.tap("ct_upload");
        phone.waitForTimedWork();
        phone.tap("ct_pics");
        assertEquals(EditPicsActivity.class, phone.top().getClass());
        phone.tap("tv_add");
        phone.waitForTimedWork();
        phone.tap("btn_save");
        // Saving the pictures returns to the edit form, where the picture row now shows its
        // uploaded label.
        assertEquals("已上传", ((TextView) phone.find("tv_upload_pics")).getText().toString());
        phone.type("ed_short_name", "云帆人才网络");
        phone.tap("ct_size");
        phone.tap("500-1000人");
        phone.tap("确定");
        phone.tap("btn_submit");

        assertEquals("更新企业信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CompanyDetailActivity.class, phone.top().getClass());
        assertEquals("500-1000人", ((TextView) phone.find("tv_company_count")).getText().toString());
        // The trade, not picked again, keeps its id on the server.
        assertEquals(2, NetWorkManager.getApiService().getCurrentCompanyInfo().blockingFirst().getTradeId());

        phone.tap("btn_edit");
        // Reopening the edit form shows the saved abbreviation.
        assertEquals("云帆人才网络", ((EditText) phone.find("ed_short_name")).getText().toString());
    }

    @Test
    public void aTooShortAbbreviationIsStoppedBeforeSaving() throws Exception {
        Phone phone = mine();
        phone.tap("ct_company_info");
        phone.tap("btn_edit");
        phone.tap("ct_upload");
        phone.waitForTimedWork();
        // Two characters are below the 4-12 range the toast states, so submit is refused and the
        // edit screen stays open.
        phone.type("ed_short_name", "云帆");
        phone.tap("btn_submit");

        assertEquals("企业简称应为4-12个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(EditCompanyInfoActivity.class, phone.top().getClass());
    }
}
