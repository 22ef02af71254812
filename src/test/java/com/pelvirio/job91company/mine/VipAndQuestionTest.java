/*
 * Checks the Mine tab's VIP screen for an account without a package, and replying to and pinning a
 * candidate's question. A third test checks that a reply shorter than two characters is refused on
 * the detail screen.
 */
package com.pelvirio.job91company.mine;

import android.view.View;
import android.widget.CheckedTextView;

import com.pelvirio.job91company.mine.activity.MyVipActivity;
import com.pelvirio.job91company.mine.activity.QuestionManagerActivity;
import com.pelvirio.job91company.mine.activity.QustionDetailActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VipAndQuestionTest extends MineTestBase {

    @Test
    public void theVipScreenShowsNoPackage() {
        Phone phone = mine();
        phone.tap("ct_no_vip");
        assertEquals(MyVipActivity.class, phone.top().getClass());
        // The no-VIP tip is shown and the VIP card background is absent.
        assertNotNull(phone.find("tv_no_vip_tip"));
        assertNull(phone.find("ql_vip_bg"));
    }

    @Test
    public void replyToAQuestionThenPinIt() {
        Phone phone = mine();
        phone.tap("ct_question");
        assertEquals(QuestionManagerActivity.class, phone.top().getClass());
        // Opens the question asked by this candidate.
        phone.tap("求职者小陈");
        assertEquals(QustionDetailActivity.class, phone.top().getClass());
        phone.tap("ll_add_answer");
        phone.type("ed_remark", "不需要加班，周末双休。");
        phone.tap("btn_sure");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(QuestionManagerActivity.class, phone.top().getClass());
        // The reply appears in the list with the answer prefix joined to the typed text.
        assertNotNull(phone.find("答：不需要加班，周末双休。"));

        phone.tap("求职者小陈");
        // Kept as a reference so that the same view can be checked again after the toggle.
        CheckedTextView top = (CheckedTextView) phone.find("ct_top");
        // The question starts unpinned, so the tap below pins it.
        assertTrue(!top.isChecked());
        phone.tap("ct_top");
        // Pinning asks for confirmation; the state changes only after it is confirmed.
        phone.tap("确定");
        assertEquals("已设置为置顶", ShadowToast.getTextOfLatestToast());
        assertTrue(top.isChecked());
    }

    @Test
    public void aOneCharacterReplyIsStopped() {
        Phone phone = mine();
        phone.tap("ct_question");
        phone.tap("程序员小刘");
        phone.tap("ll_add_answer");
        // One character is below the two-character minimum, so the reply is refused and the detail
        // screen stays open.
        phone.type("ed_remark", "是");
        phone.tap("btn_sure");
        assertEquals("至少输入两个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(QustionDetailActivity.class, phone.top().getClass());
    }
}
