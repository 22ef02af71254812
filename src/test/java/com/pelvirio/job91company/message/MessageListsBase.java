package com.pelvirio.job91company.message;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.start.Phone;

import org.junit.After;
import org.robolectric.annotation.Config;

import backend.ApiServer;

import static org.junit.Assert.assertNotNull;

/**
 * Opens the Messages tab's resume and interview managers, and finds views on the page a tab
 * shows (the pager keeps the other pages laid out beside it) and in one list row.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class MessageListsBase extends AppTestBase {

    @After
    public void unpaid() {
        ApiServer.setPaid(false);
    }

    /** Logs in, opens the Messages tab and taps one of its entries (ll_resume, ll_interview, ...). */
    Phone open(String entry) {
        Phone phone = login();
        phone.tap("rb_message");
        phone.tap(entry);
        if (phone.find("iv_guide") != null) {
            phone.tap("iv_guide");
        }
        return phone;
    }

    /** The page the top activity's pager shows. */
    static View page(Phone phone) {
        ViewPager pager = (ViewPager) phone.top().findViewById(com.pelvirio.job91company.R.id.vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The row of a list that holds this view. */
    static View row(View inRow) {
        View view = inRow;
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the shown page's list that names this candidate. */
    static View row(Phone phone, String name) {
        View found = in(page(phone), name);
        assertNotNull(name + " listed", found);
        return row(found);
    }

    /** The shown view under root with this id name or text, or null. */
    static View in(View root, String idOrText) {
        if (!root.isShown()) {
            return null;
        }
        if (idOrText.equals(idName(root)) || root instanceof TextView && idOrText.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = in(((ViewGroup) root).getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
