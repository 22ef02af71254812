package com.pelvirio.job91company.position;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.fragment.PositionFragment;
import com.pelvirio.job91company.position.activity.EditPositionNameActivity;
import com.pelvirio.job91company.position.activity.PublishPositionActivity;
import com.pelvirio.job91company.start.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The Positions tab as a user reaches it, and publishing a position through every editor of the
 * publish screen.
 */
public abstract class PositionTestBase extends AppTestBase {
    protected Phone phone;
    protected FragmentActivity main;

    /** Starts the app, logs in unless a saved login goes straight on, and opens the Positions tab. */
    protected void openPositionsTab() {
        phone = new Phone().launch();
        if (!(phone.top() instanceof MainActivity)) {
            phone.type("ed_username", "yunfan");
            phone.type("ed_password", "yf123456");
            phone.tap("btn_login");
            // The login answer may come after the screen first looks still.
            waitFor(() -> phone.top() instanceof MainActivity);
        }
        assertEquals(MainActivity.class, phone.top().getClass());
        main = (FragmentActivity) phone.top();
        phone.tap("rb_position");
    }

    /**
     * Lets the app run, for up to five seconds, until the condition holds: a timer (the name
     * search waits for typing to pause) may fire after the screen first looks still.
     */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            phone.settle();
        }
    }

    /** The RecyclerView of the open (0) or closed (1) list of the Positions tab. */
    protected RecyclerView list(int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PositionFragment) {
                Fragment child = f.getChildFragmentManager().getFragments().get(page);
                return child.getView().findViewById(R.id.content);
            }
        }
        throw new AssertionError("no Positions tab");
    }

    /** The names the list holds, in order. */
    @SuppressWarnings("unchecked")
    protected List<String> names(int page) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list(page).getAdapter()).getData()) {
            names.add(((PositionList.RowsBean.PositionsBean) o).getName());
        }
        return names;
    }

    /** The shown row of the position with this name, scrolled to. */
    protected View row(int page, String name) {
        RecyclerView rv = list(page);
        waitFor(() -> names(page).contains(name));
        int at = names(page).indexOf(name);
        if (at < 0) {
            throw new AssertionError(name + " is not in list " + page + ": " + names(page));
        }
        rv.scrollToPosition(at);
        phone.settle();
        View row = rv.getLayoutManager().findViewByPosition(at);
        assertNotNull(row);
        return row;
    }

    protected String text(String id) {
        View view = phone.find(id);
        assertNotNull(id, view);
        return ((TextView) view).getText().toString();
    }

    /** Picks the given rows of a picker, scrolling to each, and confirms. */
    protected void pick(String... choices) {
        for (String choice : choices) {
            phone.tap(choice);
        }
        phone.tap("确定");
    }

    /** Sets the work address to 江南大道1号 in 浙江省杭州市滨江区 长河街道 through its editor. */
    protected void pickAddress() {
        phone.tap("ct_work_address");
        phone.tap("ct_area");
        pick("浙江省", "杭州市", "滨江区");
        phone.tap("ct_street");
        pick("长河街道");
        phone.type("ed_address", "江南大道1号");
        phone.tap("btn_submit");
    }

    /**
     * Publishes a position named name from the Positions tab, setting every field through its
     * editor: Java in 技术-后端开发, full time, 8K-12K, an address in 滨江区 长河街道, 3 hires,
     * three years, 本科, the work content and requirements, and two welfare tags.
     */
    protected void publish(String name) {
        phone.tap("ll_publish_position");
        assertEquals(PublishPositionActivity.class, phone.top().getClass());

        phone.tap("ct_position_name");
        assertEquals(EditPositionNameActivity.class, phone.top().getClass());
        phone.type("ed_position_name", name);
        phone.tap("btn_submit");

        phone.tap("ct_position_trade");
        phone.tap("技术");
        phone.tap("后端开发");
        phone.tap("Java");

        phone.tap("ct_position_type");
        pick("全职");

        phone.tap("ct_position_salary");
        phone.tap("ct_salary");
        pick("8K-12K");
        phone.tap("btn_submit");

        pickAddress();

        phone.type("ed_work_count", "3");
        phone.tap("ct_exp");
        pick("三年");
        phone.tap("ct_edu");
        pick("本科");

        phone.tap("ct_work_content");
        phone.type("ed_content", "负责招聘平台后端服务的设计与开发，参与系统架构讨论。");
        phone.tap("btn_submit");
        phone.tap("ct_work_require");
        phone.type("ed_content", "三年以上Java开发经验，熟悉Spring与数据库，沟通能力好。");
        phone.tap("btn_submit");

        phone.tap("ct_company_welfare");
        phone.tap("五险一金");
        phone.tap("周末双休");
        phone.tap("btn_submit");

        phone.tap("btn_contact");
    }
}
