// Stand-in for QMUI 1.x's QMUIDialogBuilder (not served): the part every QMUIDialog builder shares,
// a title, the cancel settings and a row of action buttons. Each button shows its text (also its
// tag and content description) and calls its listener with the dialog and the action's index.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected final Context mContext;
    private CharSequence mTitle;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(CharSequence title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, 0, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(text, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        return create(R.style.QMUI_Dialog);
    }

    public QMUIDialog create(int style) {
        final QMUIDialog dialog = new QMUIDialog(mContext, style);
        int pad = QMUIDisplayHelper.dp2px(mContext, 20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 280));
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(17);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        onCreateContent(dialog, root);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                Button button = new Button(mContext, null, android.R.attr.borderlessButtonStyle);
                button.setText(action.mText);
                button.setTag(action.mText);
                button.setContentDescription(action.mText);
                // Both colours are fixed here, where QMUI takes action text colours from the
                // dialog theme.
                button.setTextColor(action.mProp == QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ? Color.rgb(0xFA, 0x3A, 0x3A) : Color.rgb(0x1A, 0x7A, 0xFF));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.mListener != null) {
                            action.mListener.onClick(dialog, index);
                        }
                    }
                });
                actions.addView(button);
            }
            root.addView(actions);
        }
        dialog.setContentView(root);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent);
}
