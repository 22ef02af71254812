/*
 * Drop-down popup that lists the given strings and reports the tapped row's position to an
 * OnItemsClickListener. Both constructors pass the items to init, which builds the list with an
 * ArrayAdapter; show toggles the window under an anchor view.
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

import com.pelvirio.job91company.R;

import java.util.Arrays;
import java.util.List;

public class HXItemsPopWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {

	private OnItemsClickListener listener;

	public interface OnItemsClickListener {
		public void onItem(int index);
	}

	private Activity mActivity;

	public HXItemsPopWindow(Activity mActivity, String[] items,
			OnItemsClickListener listener) {
		this.mActivity = mActivity;
		this.listener = listener;
		// Arrays.asList wraps the array as a fixed-size list backed by it rather than copying it.
		init(Arrays.asList(items));
	}

	public HXItemsPopWindow(Activity mActivity, List<String> items,
			OnItemsClickListener listener) {
		this.mActivity = mActivity;
		this.listener = listener;
		init(items);
	}

	@SuppressLint("InflateParams")
	private void init(List<String> items) {

		View view = LayoutInflater.from(mActivity).inflate(R.layout.hx_job_pop_exp,
				null);
		ColorDrawable drawable = new ColorDrawable(mActivity.getResources()
				.getColor(R.color.white));
		this.setBackgroundDrawable(drawable);
		this.setContentView(view);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		ListView mListView = (ListView) view.findViewById(R.id.mlist);
		mListView.setOnItemClickListener(this);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
				R.layout.hx_simple_text, R.id.text, items);
		mListView.setAdapter(adapter);
	}

	public void show(View view) {
		if (this.isShowing()) {
			this.dismiss();
		} else {
			this.showAsDropDown(view);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The window closes before the listener runs; the index reported is the position in items,
		// for example 0 for the first string.
		dismiss();
		if (listener != null) {
			listener.onItem(position);
		}
	}

}
