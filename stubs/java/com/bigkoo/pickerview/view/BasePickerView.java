// Stand-in for Android-PickerView 4.x's BasePickerView (not served): the frame both pickers share,
// a bar with 取消, the title and 确定 over side-by-side columns of tappable choices, shown in a
// Dialog. In dialog mode (isDialog(true)) getDialog() hands the Dialog out; otherwise it sits at
// the bottom of the screen and getDialog() is null.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Columns here are scrolling lists in which a tap picks a row and the pick is drawn bold; the
 * library's pickers use scrolling wheels whose centre item is the choice.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final int textSize;
    private final int dividerColor;
    private final int textColorCenter;
    private final boolean dialogMode;
    private final Dialog dialog;
    private final LinearLayout container;
    final LinearLayout columns;
    final TextView titleView;

    protected BasePickerView(Context context, String title, int textSize, int dividerColor,
                             int textColorCenter, boolean dialogMode) {
        this.context = context;
        this.textSize = textSize;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.dialogMode = dialogMode;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消");
        titleView = barText(title == null ? "" : title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        TextView confirm = barText("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        container.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        columns = new LinearLayout(context);
        container.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
                dialog.dismiss();
            }
        });
    }

    /** Hands the current choice to the listener; runs when 确定 is tapped. */
    abstract void onConfirm(View v);

    /**
     * Outside dialog mode this stub still shows a Dialog, only pinned to the bottom by the
     * window's gravity, whereas the library adds the picker's view to the activity's decor view
     * and keeps a Dialog only in dialog mode.
     */
    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            if (!dialogMode) {
                window.setGravity(Gravity.BOTTOM);
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public Dialog getDialog() {
        return dialogMode ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }

    interface OnPick {
        void onPick(int index);
    }

    /** One column: a scrolling list of choices, the tapped one is the selection. */
    final class Column {
        private final ScrollView scroll;
        private final LinearLayout list;
        private final OnPick onPick;
        int selected;

        Column(OnPick onPick) {
            this.onPick = onPick;
            scroll = new ScrollView(context);
            list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(dividerColor);
            divider.setSize(1, 1);
            list.setDividerDrawable(divider);
            list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            columns.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }

        void setItems(List<String> items, int select) {
            list.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                TextView row = new TextView(context);
                row.setText(items.get(i));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                row.setGravity(Gravity.CENTER);
                row.setPadding(dp(4), dp(8), dp(4), dp(8));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index);
                        if (onPick != null) {
                            onPick.onPick(index);
                        }
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            select(Math.max(0, Math.min(select, items.size() - 1)));
        }

        private void select(int index) {
            selected = index;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = (TextView) list.getChildAt(i);
                boolean on = i == index;
                row.setTextColor(on ? textColorCenter : 0xFFA8A8A8);
                row.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            if (index < list.getChildCount()) {
                final View row = list.getChildAt(index);
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.scrollTo(0, Math.max(0, row.getTop() - (scroll.getHeight() - row.getHeight()) / 2));
                    }
                });
            }
        }
    }
}
