/*
 * Gives its subclasses a common screen frame and helpers. onCreate registers the activity with
 * StackUtil, stacks a 48dp title bar above the layout named by setLayout, sets that as the content
 * and then calls initViews, which can therefore find its views. The bar's back arrow and
 * right-hand text start hidden until enableBack and setRightText show them, and a tap on the text
 * goes to onRightClick. One non-cancellable progress dialog is reused by showProgress, and each
 * dialog helper does nothing once the activity is finishing.
 */
package com.pelvirio.job91company;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.listener.HXValueResultListener;

import java.util.List;

import valvilix.pelvirio.com.framelib.util.StackUtil;

/**
 * Base of the older version's activities. It shows {@link #setLayout()} under a title bar built
 * here (back arrow, title, right-hand text) and calls {@link #initViews()}; it also offers the
 * progress dialog, toasts and small dialogs its screens use.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * These exist only after onCreate has built the bar, so setMTitle, enableBack and setRightText
     * must not be called before it.
     */
    private TextView titleView;
    private ImageView backView;
    private TextView rightView;
    /**
     * Created on the first showProgress and reused afterwards.
     */
    private ProgressDialog progressDialog;

    public abstract int setLayout();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackUtil.getIns().push(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // Inflated against root without attaching, so the XML's layout values are read and then
        // replaced by the weighted params below.
        View content = getLayoutInflater().inflate(setLayout(), root, false);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Height 0 with weight 1 gives the content all the height left under the 48dp bar.
        contentParams.weight = 1;
        root.addView(content, contentParams);
        setContentView(root);

        // Runs after setContentView so the subclass's findViewById calls see the inflated layout.
        initViews();
    }

    private View createTitleBar() {
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);

        backView = new ImageView(this);
        backView.setImageResource(R.drawable.ic_back);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setVisibility(View.GONE);
        backView.setContentDescription("返回");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bar is a FrameLayout, so its children are placed by gravity: arrow at the start,
        // title centred on the whole bar, text at the end.
        bar.addView(backView, new FrameLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(this);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightView = new TextView(this);
        rightView.setTextColor(0xFF333333);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        rightView.setVisibility(View.GONE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        bar.addView(rightView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        return bar;
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to nearest; e.g. at density 1.5, dp(48) is 72, and at
        // density 1.33, dp(12) is 15.96 + 0.5 truncated to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the back arrow, which finishes the activity.
     */
    public void enbaleBack() {
        enableBack(true);
    }

    public void enableBack(boolean enable) {
        backView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the title bar's right-hand text; a tap calls {@link #onRightClick()}.
     */
    public void setRightText(String text) {
        rightView.setText(text);
        rightView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing here; subclasses that show the right-hand text override it.
     */
    public void onRightClick() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showProgress(String message) {
        // Skipped while finishing, so no dialog is opened on a window that is going away.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancellable, so it stays until hideProgress runs; a caller that shows it must
            // hide it on every path.
            progressDialog.setCancelable(false);
        }
        // A call while it is showing only changes the message.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A message with an OK button.
     */
    public void popTip(String message) {
        if (isFinishing()) {
            return;
        }
        // A null button listener makes OK just close the dialog.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * A message with one button, which calls the listener's onClick (the listener may be null).
     */
    public void popSingle(String message, String button, final HXDialogListener listener) {
        if (isFinishing()) {
            return;
        }
        // Not cancellable, so the back key and outside taps do not close it; the button does.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                })
                .show();
    }

    /**
     * A message with a left and a right button, calling the listener's onLeftClick or
     * onRightClick.
     */
    public void popTwoText(String message, String left, String right, final HXDialogListener listener) {
        if (isFinishing()) {
            return;
        }
        // The left text goes on the positive button and the right text on the negative one;
        // closing with back or an outside tap calls neither listener method.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onLeftClick();
                        }
                    }
                })
                .setNegativeButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onRightClick();
                        }
                    }
                })
                .show();
    }

    /**
     * A text field under a title; OK hands its text to the listener.
     */
    public void popEditDialog(String title, String hint, final HXValueResultListener listener) {
        if (isFinishing()) {
            return;
        }
        final EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setSingleLine(true);
        FrameLayout container = new FrameLayout(this);
        container.setPadding(dp(20), dp(8), dp(20), 0);
        container.addView(editText);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(container)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Surrounding blanks are trimmed, so an all-space entry is reported as
                            // an empty string.
                            listener.onResule(editText.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A list of choices; the chosen one is shown in the given TextView, then reported to the
     * listener by position.
     */
    public void popItemsSelect(final TextView target, final String[] items, final HXItemSelectListener listener) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (target != null) {
                            // which is the tapped entry's position in items, so the TextView and
                            // the listener get the same choice.
                            target.setText(items[which]);
                        }
                        if (listener != null) {
                            listener.onSelected(which);
                        }
                    }
                })
                .show();
    }

    public void popItemsSelect(TextView target, List<String> items, HXItemSelectListener listener) {
        // Copies the list into an array; the list's order gives the reported positions, and an
        // empty list shows a dialog with no choices.
        popItemsSelect(target, items.toArray(new String[0]), listener);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the progress dialog from outliving the
        // activity's window.
        hideProgress();
        StackUtil.getIns().pop(this);
        super.onDestroy();
    }
}
