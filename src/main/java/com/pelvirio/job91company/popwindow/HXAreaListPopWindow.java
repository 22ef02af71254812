/*
 * Bottom popup that lists places, each with a name and an optional address, and reports the chosen
 * one to an OnAreaTextClickListener. show fills the shared addesss list from the caller's data and
 * displays the window. A row click dismisses it and passes back the formatted text and the row
 * position; the tv_select view only dismisses it.
 */
package com.pelvirio.job91company.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HXAreaListPopWindow extends PopupWindow implements View.OnClickListener{

	private Activity mActivity;
	private OnAreaTextClickListener listener;
	
	private SimpleAdapter adapter;
	/**
	 * Backing list of the SimpleAdapter; its name and address keys fill the name and address views
	 * of each row.
	 */
	private List<Map<String, String>> addesss;
	
	public interface OnAreaTextClickListener{
		public void onAreaText(String text, int position);
		public void onAreaText(String text);
	}
	
	public HXAreaListPopWindow(Activity mActivity,OnAreaTextClickListener listener){
		this.mActivity = mActivity;
		this.listener = listener;
		init();
	}
	@SuppressLint("InflateParams")
	private void init(){
		addesss = new ArrayList<Map<String,String>>();

		View view = LayoutInflater.from(mActivity).inflate(R.layout.hx_pop_area_list, null);
		ColorDrawable drawable = new ColorDrawable(mActivity.getResources().getColor(R.color.white));
		this.setBackgroundDrawable(drawable);
		this.setContentView(view);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		ListView mListView = (ListView) view.findViewById(R.id.mlist);
		TextView tv_select  = (TextView) view.findViewById(R.id.tv_select);
		tv_select.setOnClickListener(this);
		
		adapter = new SimpleAdapter(mActivity, addesss, R.layout.hx_area_text, new String[]{"name","address"}, new int[]{R.id.name ,R.id.address});
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				if(listener != null){
					Map<String, String> va = addesss.get(position);
					String address = va.get("address");
					// The address is wrapped in parentheses only when it is non-empty, so name A
					// with address B gives A(B), and an empty address gives just A.
					if(address.equals("")){
						address = "";
					}else{
						address = "("+address+")";
					}
					listener.onAreaText(va.get("name") + address,position);
				}
			}
		});
		
	}
	
	public void show(View view ,List<Map<String, String>> mAddesss){
		// Calling show while the window is visible closes it instead of refreshing it; the rows
		// are copied into addesss, so later changes to the mAddesss list itself are not shown.
		if(this.isShowing()){
			this.dismiss();
		}else {
			addesss.clear();
			addesss.addAll(mAddesss);
			adapter.notifyDataSetChanged();
			showAtLocation(view, Gravity.BOTTOM, 0, 0);
			this.showAsDropDown(view);
		}
	}
	@Override
	public void onClick(View v) {
		dismiss();
	}
}
