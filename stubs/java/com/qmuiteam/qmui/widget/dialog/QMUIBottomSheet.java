// Stand-in for QMUI 1.x's QMUIBottomSheet (not served): a dialog at the bottom of the screen with
// a grid of items, each an icon over its text. The item view carries the tag given to addItem
// and is handed to the listener when tapped.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomGridSheetBuilder {

        public static final int FIRST_LINE = 0;

        private final Context mContext;
        private final List<Object[]> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            mItems.add(new Object[]{imageRes, text, tag, style});
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext, R.style.QMUI_Dialog);
            int pad = QMUIDisplayHelper.dp2px(mContext, 16);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            // Lines follow the order in which each style value first appears, and any style value
            // opens a line of its own, whereas QMUI always puts the first-line items above the
            // second-line ones, whatever order they were added in.
            Map<Integer, LinearLayout> lines = new LinkedHashMap<>();
            for (Object[] item : mItems) {
                LinearLayout line = lines.get(item[3]);
                if (line == null) {
                    line = new LinearLayout(mContext);
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    lines.put((Integer) item[3], line);
                    root.addView(line);
                }
                TextView itemView = new TextView(mContext);
                itemView.setText((CharSequence) item[1]);
                itemView.setContentDescription((CharSequence) item[1]);
                itemView.setTag(item[2]);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextColor(Color.DKGRAY);
                itemView.setCompoundDrawablesWithIntrinsicBounds(0, (Integer) item[0], 0, 0);
                itemView.setPadding(pad, pad / 2, pad, pad / 2);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(sheet, v);
                        }
                    }
                });
                line.addView(itemView);
            }
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }
}
