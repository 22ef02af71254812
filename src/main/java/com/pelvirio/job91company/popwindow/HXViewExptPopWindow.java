/*
 * Shows a full-width dropdown list of the strings in HXUtil.jinyang under an anchor view and
 * reports the tapped row's position to the OnExptListener given at construction. The constructor
 * builds the whole window, so show can be called right away, and each tap closes the window before
 * the listener runs.
 */
package com.pelvirio.job91company.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.R;

public class HXViewExptPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Activity mActivity;
    private OnExptListener listener;

    public HXViewExptPopWindow(Activity activity, OnExptListener listener) {
        this.mActivity = activity;
        this.listener = listener;
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        // Inflated with no parent, so the window's size comes from the width and height set below
        // rather than from the layout's root.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.hx_job_pop_exp, null);
        ColorDrawable drawable = new ColorDrawable(mActivity.getResources().getColor(R.color.white));
        setBackgroundDrawable(drawable);
        setContentView(v);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView mListView = (ListView) v.findViewById(R.id.mlist);
        mListView.setOnItemClickListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.hx_simple_text, R.id.text, HXUtil.jinyang);
        mListView.setAdapter(adapter);
    }

    /**
     * Toggles: a second call while the window is open only closes it.
     */
    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is the 0-based row in HXUtil.jinyang; with no listener, a tap only closes the
        // window.
        dismiss();
        if (listener != null) {
            listener.onExp(position);
        }
    }

    public interface OnExptListener {
        void onExp(int exp);
    }
}
