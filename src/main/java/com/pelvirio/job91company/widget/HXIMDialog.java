/*
 * Custom-styled dialog with a title and two actions that reports index 0 for the top-toggle row
 * and 1 for the remove row to an OnItemClickListener; every click, cancel included, closes it.
 */
package com.pelvirio.job91company.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.R;

/***
 * IM 长按dialog
 */
public class HXIMDialog extends Dialog implements View.OnClickListener {
	private TextView tv_top;
	private OnItemClickListener listener = null;

	private TextView tv_title;

	public HXIMDialog(Context context) {
		super(context, R.style.CustomDialog);
		init(context);
	}

	private void init(Context context) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.hx_im_dialog, null);
		setContentView(view);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		tv_top = (TextView) view.findViewById(R.id.tv_top);
		TextView tv_remove = (TextView) view.findViewById(R.id.tv_remove);

		tv_top.setOnClickListener(this);

		tv_remove.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Cancel falls to default, so it only dismisses and the listener is not called.
		switch (v.getId()) {
		case R.id.tv_top:
			if (listener != null)
				listener.onItem(0);
			break;

		case R.id.tv_remove:
			if (listener != null)
				listener.onItem(1);
			break;

		default:
			break;
		}

		dismiss();
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces any listener given to setListener; the top row reads 取消置顶 when isTop is true,
	 * otherwise 会话置顶.
	 */
	public void show(String title ,boolean isTop,OnItemClickListener listener) {
		tv_title.setText(title);
		HXLog.e("===>isTop =="+isTop);
		tv_top.setText( isTop?"取消置顶":"会话置顶");
		show();
		this.listener = listener;
	}

	public interface OnItemClickListener {
		public void onItem(int index);
	}

}
