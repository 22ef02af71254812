/*
 * Binds job position records, each a Map of string fields, into list rows. The constructor
 * resolves two colors once. getView picks between them by the jobposstop value, shows the first
 * ten characters of jobposftime as the date, and makes every row open HXViewListActivity. Rows are
 * recycled through a Holder kept in the view's tag.
 */
package com.pelvirio.job91company.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirio.job91company.HXViewListActivity;
import com.pelvirio.job91company.R;

import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class HXPosAdaper extends BaseAdapter {

	private Context mContext;
	private LayoutInflater lay;
	private List<Map<String, String>> ingLists;

	private int color51;
	private int color112;

	@Override
	public int getCount() {
		return ingLists.size();
	}

	public HXPosAdaper(Context mContext, List<Map<String, String>> ingLists) {
		super();
		this.mContext = mContext;
		this.lay = LayoutInflater.from(mContext);
		this.ingLists = ingLists;

		Resources res = mContext.getResources();

		// Resolved once here so that binding a row needs no resource lookups.
		color51 = res.getColor(R.color.color51);
		color112 = res.getColor(R.color.color112);

	}

	@Override
	public Object getItem(int arg0) {
		return ingLists.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup arg2) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = lay.inflate(R.layout.hx_post_home_item, null);
			// Tagging before the lookups works because the same holder object is filled in right
			// after.
			convertView.setTag(holder);

			holder.jobposname = (TextView) convertView
					.findViewById(R.id.jobposname);
			holder.receivedcount = (TextView) convertView
					.findViewById(R.id.receivedcount);
			holder.jobpostxt = (TextView) convertView
					.findViewById(R.id.jobpostxt);

			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_time);
			holder.rl_item = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);

		} else {
			holder = (Holder) convertView.getTag();
		}

		Map<String, String> map = ingLists.get(postion);

		holder.jobposname.setText(map.get("jobposname"));
		holder.receivedcount.setText(map.get("receivedcount"));
		holder.jobpostxt.setText(map.get("jobpostxt"));

		// jobposstop must be present and numeric, since parseInt throws otherwise; 2 gets color51
		// and any other value gets color112.
		if (Integer.parseInt(map.get("jobposstop")) == 2) {
			holder.jobposname.setTextColor(color51);
		} else {
			holder.jobposname.setTextColor(color112);
		}

		// A new listener is attached on every bind; it ignores the row's map and opens the list
		// screen with no extras.
		holder.rl_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(mContext, HXViewListActivity.class);
				mContext.startActivity(intent);
			}
		});

		String time = map.get("jobposftime");
		// jobposftime needs at least 10 characters, or substring throws; a 19-character value
		// shows only its first 10.
		holder.tv_date.setText(time.substring(0, 10));

		return convertView;
	}

	/**
	 * Caches one inflated row's child views and lives in that row's tag.
	 */
	private class Holder {

		TextView jobposname;
		TextView receivedcount;
		TextView jobpostxt;

		TextView tv_date;
		RelativeLayout rl_item;

	}
}
