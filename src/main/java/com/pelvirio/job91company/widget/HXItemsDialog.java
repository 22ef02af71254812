/*
 * Bottom-anchored, full-width picker that loads strings into a WheelView and preselects the entry
 * equal to the target TextView's current text. On OK it writes the chosen item into that TextView
 * and reports its index to an HXItemSelectListener; cancel only dismisses. The TextView and
 * listener from the latest show call are kept until the next one replaces them.
 */
package com.pelvirio.job91company.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.widget.WheelView;
import com.pelvirio.job91company.R;

import java.util.Arrays;
import java.util.List;

/**
 * 下方弹出框底Dialog
 */
@SuppressLint("InflateParams") public class HXItemsDialog extends Dialog implements OnClickListener{
	private TextView textView;
	private WheelView wheelView;
	private HXItemSelectListener listener;

	public HXItemsDialog(Context context) {
		super(context, R.style.Translucent_NoTitle);
		init(context);
	}

	private void init(Context context){
		View bgView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
		wheelView=(WheelView) bgView.findViewById(R.id.wheelview);
		Button btnOk=(Button) bgView.findViewById(R.id.btn_ok);
		Button btnCancel=(Button) bgView.findViewById(R.id.btn_cancel);

		setContentView(bgView);

		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}
	/**
	 * Wraps the array as a fixed-size list backed by it and delegates to the List overload.
	 */
	public void show(TextView textView,String[] items,HXItemSelectListener listener){
		
		List<String> lists = Arrays.asList(items);
		show(textView, lists, listener);
	}
	
	public void show(TextView textView,List<String> lists,HXItemSelectListener listener){
		wheelView.setItems(lists);
		if (textView!=null) {
			String text=textView.getText().toString();
			if (text!=null&&!text.equals("")) {
				// Text absent from the list gives -1, so no selection is made here.
				int index=lists.indexOf(text);
				if (index>=0) {
					wheelView.setSeletion(index);
				}
			}
		}
		

		this.textView=textView;
		this.listener=listener;
		
		// Gravity, animation and MATCH_PARENT width are set on every show, before the dialog
		// becomes visible.
		Window window=getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimBottom);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width=LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_ok:
			// A null textView skips the write-back; the index is still reported.
			if (textView!=null) {
				textView.setText(wheelView.getSeletedItem());
			}
			if (listener!=null) {
				listener.onSelected(wheelView.getSeletedIndex());
			}
			dismiss();
			break;

		}
	}
}
