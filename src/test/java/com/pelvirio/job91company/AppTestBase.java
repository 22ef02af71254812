package com.pelvirio.job91company;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.position.presenter.UploadFilePresenter;
import com.pelvirio.job91company.start.Phone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app as the start does: the server's replacement on loopback (one for the whole run,
 * since the app keeps its client), the app pointed at it, and a Phone to drive it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty(NetWorkManager.HOST_PROPERTY, server.baseUrl());
            System.setProperty(UploadFilePresenter.ENDPOINT_PROPERTY, server.baseUrl());
        }
    }

    @After
    public void closeScreens() {
        Phone.closeAll();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Launches the app and logs in with the seeded account; the main screen is on top. */
    protected Phone login() {
        Phone phone = new Phone().launch();
        phone.type("ed_username", "yunfan");
        phone.type("ed_password", "yf123456");
        phone.tap("btn_login");
        assertEquals(MainActivity.class, phone.top().getClass());
        return phone;
    }

    /** Taps the view that asks for an SMS code and returns the code the server prints. */
    protected String requestCode(Phone phone, String idOrText, String mobile) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            phone.tap(idOrText);
        } finally {
            System.setOut(console);
        }
        Matcher code = Pattern.compile(mobile + ": (\\d+)").matcher(printed.toString());
        assertTrue("no code sent to " + mobile, code.find());
        return code.group(1);
    }

    /** From the talent tab: searches the candidate's name and opens the resume found. */
    protected static void openResume(Phone phone, String name) {
        phone.tap("rb_candidate");
        phone.tap("ll_search");
        phone.type("ed_search", name);
        phone.tap("tv_action_search");
        RecyclerView list = phone.top().findViewById(R.id.content);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_post_name);
            if (row != null && name.contentEquals(row.getText())) {
                phone.tap(list.getChildAt(i));
                break;
            }
        }
        assertEquals(ResumeDetailListActivity.class, phone.top().getClass());
    }

    /** Fills in the company step of a registration (the city picker's first place) and submits it. */
    protected static void registerCompany(Phone phone, String company, String hrName, String address) {
        phone.type("ed_company_name", company);
        phone.type("ed_hr_name", hrName);
        phone.tap("ct_choose_city");
        phone.tap("确定");
        phone.type("ed_address", address);
        phone.tap("btn_register");
    }
}
