// Stand-in for RongCloud IM kit 2.x's TextMessageItemProvider (not served): shows a TextMessage as
// a text bubble, tinted by direction; its summary is the text itself.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    /**
     * Builds a plain TextView in code with fixed padding, size and colour, whereas the kit's
     * provider inflates its own text-message row layout with bubble drawables.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        textView.setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
        textView.setMaxWidth((int) (240 * density));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xFF333333);
        return textView;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView textView = (TextView) v;
        textView.setText(content.getContent());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * v.getResources().getDisplayMetrics().density);
        background.setColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xFFD5EBFF : 0xFFFFFFFF);
        textView.setBackground(background);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
