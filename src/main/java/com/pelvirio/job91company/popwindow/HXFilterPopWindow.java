/*
 * Filter popup for education and sex choices. Tapping one of eight education buttons or three sex
 * buttons stores its index and disables that button, which marks it as the current choice. The OK
 * button dismisses the window and hands both indices to the OnFiterClickListener. The indices live
 * in fields, so an earlier choice is still marked when the window is shown again.
 */
package com.pelvirio.job91company.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.pelvirio.job91company.R;

public class HXFilterPopWindow extends PopupWindow implements View.OnClickListener {

	private Activity mActivity;
	private OnFiterClickListener listener;

	/**
	 * Index 0..7 into buttons; it starts at 0, so the first button is selected before any tap.
	 */
	private int edu_index = 0;
	/**
	 * Index 0..2 into btnSexs, also starting at 0.
	 */
	private int sex_index = 0;

	private Button[] buttons;
	private Button[] btnSexs;

	public interface OnFiterClickListener {
		public void onFilter(int edu_index, int sex_index);
	}

	public HXFilterPopWindow(Activity mActivity, OnFiterClickListener listener) {
		this.mActivity = mActivity;
		this.listener = listener;
		init();
	}

	private void init() {
		LayoutInflater lay = LayoutInflater.from(mActivity);
		buttons = new Button[8];
		View view = lay.inflate(R.layout.hx_job_filter, null);

		buttons[0] = (Button) view.findViewById(R.id.btn1);
		buttons[1] = (Button) view.findViewById(R.id.btn2);
		buttons[2] = (Button) view.findViewById(R.id.btn3);
		buttons[3] = (Button) view.findViewById(R.id.btn4);
		buttons[4] = (Button) view.findViewById(R.id.btn5);
		buttons[5] = (Button) view.findViewById(R.id.btn6);
		buttons[6] = (Button) view.findViewById(R.id.btn7);
		buttons[7] = (Button) view.findViewById(R.id.btn8);
		for (int i = 0; i < 8; i++) {
			// The tag holds the button's index, read back by the click listener; for example, btn3
			// gets tag 2.
			buttons[i].setTag(i);
			buttons[i].setOnClickListener(new EduButtonClicklistener());
		}

		btnSexs = new Button[3];
		btnSexs[0] = (Button) view.findViewById(R.id.btn_sex1);
		btnSexs[1] = (Button) view.findViewById(R.id.btn_sex2);
		btnSexs[2] = (Button) view.findViewById(R.id.btn_sex3);

		Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		for (int i = 0; i < 3; i++) {
			btnSexs[i].setTag(i);
			btnSexs[i].setOnClickListener(new AgeButtonClicklistener());
		}

		ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(
				mActivity, R.color.white));
		this.setBackgroundDrawable(drawable);
		this.setContentView(view);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Marks the default selections once the buttons exist.
		updateEduButton();
		updateSexButton();
	}

	private void updateEduButton() {
		for (int i = 0; i < 8; i++) {
			// Exactly one button, the selected one, is disabled; all others are re-enabled, so a
			// previous choice becomes tappable again.
			if (i == edu_index) {
				buttons[i].setEnabled(false);
			} else {
				buttons[i].setEnabled(true);
			}
		}
	}

	private void updateSexButton() {
		for (int i = 0; i < 3; i++) {
			if (i == sex_index) {
				btnSexs[i].setEnabled(false);
			} else {
				btnSexs[i].setEnabled(true);
			}
		}
	}

	public void show(View view) {
		if (this.isShowing()) {
			this.dismiss();
		} else {
			this.showAsDropDown(view);
		}
	}

	/**
	 * 学历
	 */
	private class EduButtonClicklistener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();
			edu_index = tag;

			updateEduButton();
		}

	}

	/**
	 * 性别
	 */
	private class AgeButtonClicklistener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();
			sex_index = tag;
			updateSexButton();
		}

	}

	@Override
	public void onClick(View v) {
		// Reports the current indices even if nothing was tapped, giving 0 and 0 by default.
		dismiss();
		if (listener != null) {
			listener.onFilter(edu_index, sex_index);
		}
	}
}
