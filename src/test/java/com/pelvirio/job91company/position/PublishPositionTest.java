/*
 * Checks the publish flow end to end. A position published through every editor must head the open
 * list and show each field on its detail screen. The name editor must search the local category
 * library once the screen has filled it. The publish screen must refuse a position without a
 * category, and fields left on an abandoned publish screen must come back when it reopens.
 */
package com.pelvirio.job91company.position;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.com.sky.downloader.greendao.CategoryDao;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Category;
import com.pelvirio.job91company.position.activity.EditPositionNameActivity;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;
import com.pelvirio.job91company.position.activity.PublishPositionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class PublishPositionTest extends PositionTestBase {

    @Test
    public void publishedPositionIsListedWithEveryFieldSet() {
        openPositionsTab();
        publish("发布测试工程师");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, phone.top().getClass());

        // The newest position heads the open list.
        waitFor(() -> names(0).contains("发布测试工程师"));
        // Index 0: the new position must head the list, not merely be in it.
        assertEquals("发布测试工程师", names(0).get(0));
        phone.tap(row(0, "发布测试工程师"));
        assertEquals(PositionDetailActivity.class, phone.top().getClass());
        waitFor(() -> !text("tv_position_name").isEmpty());
        assertEquals("发布测试工程师", text("tv_position_name"));
        assertEquals("8K-12K", text("tv_salary"));
        assertEquals("长河街道", text("tv_address"));
        assertEquals("江南大道1号", text("tv_address2"));
        assertEquals("负责招聘平台后端服务的设计与开发，参与系统架构讨论。", text("tv_work_content"));
        assertEquals("三年以上Java开发经验，熟悉Spring与数据库，沟通能力好。", text("tv_work_require"));
        // Each short field shows as its own label, and phone.find matches these labels by their
        // text.
        for (String tag : new String[]{"本科", "三年", "3人", "全职", "滨江区", "五险一金", "周末双休"}) {
            assertNotNull(tag, phone.find(tag));
        }
    }

    @Test
    public void positionNameEditorFindsCategoriesInTheLocalLibrary() {
        openPositionsTab();
        phone.tap("ll_publish_position");
        phone.tap("ct_position_name");
        // The screen fills the local library from the category list in the background.
        waitFor(() -> CompanyApplication.getInstance().getmDaoSession().queryBuilder(Category.class)
                .where(CategoryDao.Properties.CategoryName.eq("Android")).count() > 0);
        // A partial name, so the match must come from searching the library rather than from an
        // exact entry.
        phone.type("ed_position_name", "Andr");
        // The search waits for typing to pause.
        waitFor(() -> phone.find("rv_search") != null && ((RecyclerView) phone.find("rv_search")).getChildCount() > 0);
        View result = ((RecyclerView) phone.find("rv_search")).getChildAt(0);
        assertEquals("Android", ((TextView) result.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(EditPositionNameActivity.class, phone.top().getClass());
        // Tapping a result closes the name editor and fills both the name and the category path on
        // the publish screen.
        phone.tap(result);
        assertEquals(PublishPositionActivity.class, phone.top().getClass());
        assertEquals("Android", text("tv_position"));
        assertEquals("技术-移动与前端-Android", text("tv_trade"));
    }

    @Test
    public void publishingWithoutACategoryIsStoppedOnTheScreen() {
        openPositionsTab();
        phone.tap("ll_publish_position");
        phone.tap("ct_position_name");
        phone.type("ed_position_name", "无类别的职位");
        // Only the name is set and no category is picked, so btn_contact must stop with a toast
        // and leave the publish screen on top.
        phone.tap("btn_submit");
        phone.tap("btn_contact");
        assertEquals("请选择岗位类别", ShadowToast.getTextOfLatestToast());
        assertEquals(PublishPositionActivity.class, phone.top().getClass());

        phone.back();
        assertFalse(names(0).contains("无类别的职位"));
    }

    @Test
    public void aLeftDraftIsRestoredWhenThePublishScreenOpensAgain() {
        openPositionsTab();
        phone.tap("ll_publish_position");
        phone.tap("ct_position_type");
        pick("兼职");
        phone.tap("ct_exp");
        pick("两年");
        pickAddress();
        // Leaving with back, without publishing, is what must keep the draft for the next opening.
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());

        phone.tap("ll_publish_position");
        assertEquals("兼职", text("tv_position_type"));
        assertEquals("两年", text("tv_exp"));
        // The address line joins province, city, district and street, followed by the detailed
        // address in parentheses.
        assertEquals("浙江省杭州市滨江区长河街道(江南大道1号)", text("tv_work_address"));
    }
}
