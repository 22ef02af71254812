/*
 * Bottom-anchored welfare picker: a ListView shows eight fixed labels with checkboxes whose states
 * live in the boolean array passed to the constructor. Tapping a row or its checkbox flips the
 * matching entry and refreshes the list. OK dismisses and hands that same array to an
 * OnWelfareListener, while cancel only dismisses. The array is stored, not copied, so each toggle
 * changes the caller's array directly.
 */
package com.pelvirio.job91company.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvirio.job91company.R;

/**
 * 福利选择弹出框(底部)pop--Dialog
 */
@SuppressLint("InflateParams") public class HXWelfareDialog extends Dialog implements OnItemClickListener,OnClickListener{
	private OnWelfareListener listener;
	private LayoutInflater layoutInflater;
	private WelfareAdapter adapter;
	/**
	 * Shared by all instances; its length sets the row count, so the constructor's array must have
	 * at least this many entries, since getView and onItemClick index it by row position.
	 */
	private static String[] items={"双休","工作餐","五险","公费旅游","年终奖","公费培训","带薪年假","标准8小时制"};
	private boolean [] isChecks;
	public HXWelfareDialog(Context context,boolean[] aChecks) {
		super(context, R.style.Translucent_NoTitle);
		isChecks=aChecks;
		init(context);
	}
	
	private void init(Context mContext){
		layoutInflater=LayoutInflater.from(mContext);
		View view = layoutInflater.inflate(R.layout.hx_welfare_dlg, null);
		setContentView(view);
		TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		adapter=new WelfareAdapter();
		ListView mListView = (ListView) view.findViewById(R.id.mlist);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(adapter);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row taps and checkbox taps flip the same entry, so both ways of toggling stay in step
		// with what is shown.
		isChecks[position]=!isChecks[position];
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void show() {
		Window window=getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.AnimBottom);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width=LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		super.show();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_cancel:
			dismiss();
			break;
		case R.id.tv_ok:
			dismiss();
			// The listener receives the live array, the same one this dialog keeps editing if
			// shown again.
			if (listener!=null) {
				listener.onOk(isChecks);
			}
			break;
		}
	}
	
	private class WelfareAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			// Rows are recycled: the ViewHolder is built once per inflated view, so text, checked
			// state and click listener must be reset for the current position on every call.
			if (convertView==null) {
				holder=new ViewHolder();
				convertView=layoutInflater.inflate(R.layout.hx_welfare_dlg_item, null);
				holder.text=(TextView) convertView.findViewById(R.id.text);
				holder.cb=(CheckBox) convertView.findViewById(R.id.cb);
				convertView.setTag(holder);
			}else {
				holder=(ViewHolder) convertView.getTag();
			}
			holder.text.setText(items[position]);
			holder.cb.setChecked(isChecks[position]);
			
			// A fresh listener per bind captures this call's position, so a reused row toggles the
			// entry it now shows, not the one it showed before.
			holder.cb.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					isChecks[position]=!isChecks[position];
					adapter.notifyDataSetChanged();
				}
			});
			return convertView;
		}
		
		private class ViewHolder{
			TextView text;
			CheckBox cb;
		}
		
	}
	
	public void setListener(OnWelfareListener listener) {
		this.listener = listener;
	}

	public interface OnWelfareListener{
		public void onOk(boolean[] checks);
	}
	
}
