/*
 * Tests the chat built on the Rong IM client: connecting from the Messages tab, chats opened from
 * resumes with their cards, greetings, phrases, interview invitations, and being signed in
 * elsewhere. messages reads the open chat's list adapter in order, so sent texts and cards can be
 * compared as one string. inRow climbs from a piece of text to its RecyclerView row to reach a
 * button in that row.
 */
package com.pelvirio.job91company.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvirio.job91company.AppTestBase;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.message.activity.ConversationActivity;
import com.pelvirio.job91company.mine.activity.CommonLanguageSettingActivity;
import com.pelvirio.job91company.start.Phone;

import org.junit.Test;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestBase {

    /** Logs in and opens the Messages tab, which connects the chat. */
    private Phone connected() {
        Phone phone = login();
        phone.tap("rb_message");
        // Opening the Messages tab is what connects the chat, so the assertion fails early if that
        // stops happening.
        assertTrue(CompanyApplication.isRongImConnected());
        return phone;
    }

    /** The chat's messages, oldest first: a text as itself, a card as [its message type]. */
    private static String messages(Phone phone) {
        ListView list = phone.top().findViewById(R.id.rc_message_list);
        StringBuilder out = new StringBuilder();
        // Reading the adapter rather than the visible children means rows scrolled off screen
        // still count. Every entry ends with '|', so patterns that check the end need the trailing
        // bar.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MessageContent content = ((UIMessage) list.getAdapter().getItem(i)).getContent();
            // Non-text content is named by its class's simple name; for example, a resume card
            // becomes "[SendResumeMessage]".
            out.append(content instanceof TextMessage ? ((TextMessage) content).getContent()
                    : "[" + content.getClass().getSimpleName() + "]").append('|');
        }
        return out.toString();
    }

    /** The view with this id in the list row that shows this text. */
    private static View inRow(Phone phone, String text, int id) {
        View view = phone.find(text);
        assertNotNull(text + " listed", view);
        // Climbs until the view whose parent is the RecyclerView, which is the row, so the text
        // must sit inside a RecyclerView row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void messagesTabConnectsWithTheServersTokenAndItsEmptyStateLeadsToTheTalent() {
        Phone phone = new Phone().launch();
        // A second seeded account, whose chat user id is expected to be "hr2".
        phone.type("ed_username", "yunfan_hr2");
        phone.type("ed_password", "hr2pass88");
        phone.tap("btn_login");
        phone.tap("rb_message");
        // The token from hr/getRcToken names this HR in the chat service.
        assertTrue(CompanyApplication.isRongImConnected());
        assertEquals("hr2", RongIMClient.getInstance().getCurrentUserId());
        // The empty state's button switches to the candidates tab.
        phone.tap("btn_contract");
        assertTrue(((CompoundButton) phone.find("rb_candidate")).isChecked());
    }

    @Test
    public void chatFromAResumeSendsTextAndAPhraseAndIsListedUnderItsGroupName() {
        Phone phone = connected();
        phone.tap("rb_candidate");
        phone.tap("张伟");
        phone.tap("ll_chart");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        assertEquals("张伟", ((TextView) phone.find("toolbar_title")).getText().toString());
        // The resume card (with the latest job) and the position card.
        String shown = messages(phone);
        assertTrue(shown, shown.contains("[SendResumeMessage]") && shown.contains("[PositionMessage]"));
        assertNotNull(phone.find("某电商公司"));

        phone.type("rc_edit_text", "你好，方便聊聊吗");
        phone.tap("rc_send_toggle");
        phone.tap("rc_plugin_toggle");
        phone.tap("常用语");
        phone.tap("方便约个面试吗？");
        shown = messages(phone);
        // The typed text and then the chosen phrase come last, in the order they were sent, after
        // the cards.
        assertTrue(shown, shown.endsWith("|你好，方便聊聊吗|方便约个面试吗？|"));

        phone.back();
        // Two backs leave the chat and then the resume, returning to the main screen.
        phone.back();
        phone.tap("rb_message");
        ListView list = phone.top().findViewById(R.id.rc_conversation_list);
        View first = list.getChildAt(0);
        assertEquals("张伟", ((TextView) first.findViewById(R.id.rc_conversation_title)).getText().toString());
        assertEquals("方便约个面试吗？", ((TextView) first.findViewById(R.id.rc_conversation_content)).getText().toString());
        // Opened again, the chat holds the same messages: no second pair of cards.
        phone.tap(first);
        assertEquals(shown, messages(phone));
    }

    @Test
    public void chatOpenedWhileDisconnectedConnectsFirst() {
        Phone phone = login();
        openResume(phone, "刘洋");
        phone.tap("ll_chart");
        // While disconnected, the first chat tap stays on the resume and connects; only the second
        // tap opens the chat.
        assertEquals(ResumeDetailListActivity.class, phone.top().getClass());
        assertTrue(CompanyApplication.isRongImConnected());
        phone.tap("ll_chart");
        assertEquals(ConversationActivity.class, phone.top().getClass());
    }

    @Test
    public void chosenGreetingIsSentToANewChat() {
        Phone phone = connected();
        phone.tap("rb_mine");
        phone.tap("ct_setting");
        phone.tap("ct_hailed_setting");
        assertTrue(((CompoundButton) phone.find("sc_button")).isChecked());
        // The greeting switch is already on; ticking the checkbox in this phrase's row selects it.
        phone.tap(inRow(phone, "您好，看了您的简历，不知道是否可深入聊聊", R.id.checkBox));
        phone.back();
        phone.back();

        openResume(phone, "赵敏");
        phone.tap("ll_chart");
        // From a resume, chat first asks for a position. Picking one opens the chat, whose first
        // message is the greeting followed by a card.
        phone.tap("Java开发工程师");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        String shown = messages(phone);
        assertTrue(shown, shown.startsWith("您好，看了您的简历，不知道是否可深入聊聊|["));
    }

    @Test
    public void interviewInvitedFromTheChatShowsAsACard() {
        Phone phone = connected();
        openResume(phone, "刘洋");
        phone.tap("ll_chart");
        phone.tap("ql_interview");
        assertEquals(InterviewInvicationActivity.class, phone.top().getClass());
        phone.tap("ct_position");
        phone.tap("Android开发工程师");
        // Each picker is confirmed with its confirm button, so the time and date pickers keep
        // whatever they show by default.
        phone.tap("确定");
        phone.tap("ct_hr");
        phone.tap("王经理");
        phone.tap("确定");
        phone.tap("ct_time");
        phone.tap("确定");
        phone.tap("ct_detail_time");
        phone.tap("确定");
        phone.type("ed_address", "文一西路100号3楼");
        phone.tap("btn_sure");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        // The invitation appears as the last card in the chat, together with a sent-notice text.
        assertTrue(messages(phone), messages(phone).endsWith("|[SendInterviewMessage]|"));
        assertNotNull(phone.find("已发送面试邀请"));
    }

    @Test
    public void phrasesAddedEditedAndDeletedInSettingsAreOfferedInTheChat() {
        Phone phone = connected();
        openResume(phone, "刘洋");
        phone.tap("ll_chart");
        phone.tap("rc_plugin_toggle");
        phone.tap("常用语");
        phone.tap("tv_setting");
        assertEquals(CommonLanguageSettingActivity.class, phone.top().getClass());
        // A phrase of two lines shows both: its row is as tall as its text.
        TextView longPhrase = (TextView) phone.find("抱歉，就我目前了解到的信息，您和我们不太匹配，感谢关注~");
        assertTrue(longPhrase.getLineCount() > 1);
        // The row must reach the text's bottom, so a row too short to show the second line fails
        // here.
        assertTrue(((View) longPhrase.getParent()).getHeight() >= longPhrase.getBottom());
        phone.tap("ql_add");
        phone.type("ed_text", "下周一上午可以来面试吗？");
        phone.tap("btn_sure");
        phone.tap(inRow(phone, "不好意思，我们已经招到合适的人了", R.id.btn_del));
        phone.tap(inRow(phone, "非常抱歉，您不大适合我这个职位", R.id.btn_edit));
        phone.type("ed_text", "非常抱歉，这个职位已经暂停招聘");
        phone.tap("btn_sure");
        // After one add, one delete and one edit, the count is back where it began, shown as 5 out
        // of 10.
        assertEquals("新增常用语（5/10）", ((TextView) phone.find("tv_count")).getText().toString());
        phone.back();

        // Back in the chat, its plugin row is still open.
        phone.tap("常用语");
        // The deleted phrase and the text replaced by the edit are gone from the chat's list, and
        // the new text is offered.
        assertNull(phone.find("不好意思，我们已经招到合适的人了"));
        assertNull(phone.find("非常抱歉，您不大适合我这个职位"));
        assertNotNull(phone.find("非常抱歉，这个职位已经暂停招聘"));
        phone.tap("下周一上午可以来面试吗？");
        assertTrue(messages(phone), messages(phone).endsWith("|下周一上午可以来面试吗？|"));
    }

    @Test
    public void emptyPhraseIsRefused() {
        Phone phone = login();
        phone.tap("rb_mine");
        phone.tap("ct_setting");
        phone.tap("ct_auto_reply");
        phone.tap("ql_add");
        phone.tap("btn_sure");
        // The refusal is checked in the screen text, not in a toast.
        assertTrue(phone.screen().contains("常用语内容不能为空"));
    }

    @Test
    public void signedInElsewhereAsksToLogInAgainOrLeave() {
        Phone phone = connected();
        // The chat service hears of another client signing in with this HR's token.
        RongIMClient.getInstance().signInOnOtherClient();
        phone.settle();
        assertFalse(CompanyApplication.isRongImConnected());
        assertNotNull(phone.find("该账号已在其他地方登录"));
        // Choosing to log in again reconnects the chat.
        phone.tap("登录");
        assertTrue(CompanyApplication.isRongImConnected());

        RongIMClient.getInstance().signInOnOtherClient();
        phone.settle();
        // Choosing to leave logs out: the app returns to login and the saved token is cleared.
        phone.tap("下线");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertNull(CompanyApplication.getToken());
        assertFalse(phone.top() instanceof MainActivity);
    }
}
