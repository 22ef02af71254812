/*
 * Shows a list of HXVip membership offers, one hx_buy_item row each, with a cached Holder per row
 * view. Each bind sets the texts and a price suffixed with 元. It also picks one of five icons by
 * position and attaches two click handlers. The buy button calls OnItemListener.onBuy and the row
 * background calls onDetail, both with the row's position. The listener is read at click time, so
 * setListener can be called before or after the list is shown.
 */
package com.pelvirio.job91company.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.HXVip;

import java.util.List;

/**
 * 会员集合适配器
 */
@SuppressLint("InflateParams")
public class HXVipAdapter extends BaseAdapter {
	
	private List<HXVip> vips;
	private LayoutInflater lay;
	/**
	 * Stays null until setListener is called; clicks are silently ignored while it is null.
	 */
	private OnItemListener listener = null;
	
	/**
	 * Icons cycle by position modulo the array length of five.
	 */
	private int[] vipImage = new int[]{R.drawable.ic_vip_1,R.drawable.ic_vip_2,R.drawable.ic_vip_3,R.drawable.ic_vip_4,R.drawable.ic_vip_5};
	public HXVipAdapter(List<HXVip> aVips,Context mContext) {
		vips = aVips;
		lay = LayoutInflater.from(mContext);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return vips.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return vips.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = lay.inflate(R.layout.hx_buy_item, null);
			// The tag can be set before the fields are filled because the same Holder object is
			// filled right after.
			convertView.setTag(holder);
			holder.SecondMiniNote = (TextView) convertView.findViewById(R.id.SecondMiniNote);
			holder.FirstMiniNote = (TextView) convertView.findViewById(R.id.FirstMiniNote);
			holder.iv_vip = (ImageView) convertView.findViewById(R.id.iv_vip);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.Money = (TextView) convertView.findViewById(R.id.Money);
			holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
			holder.btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
		}else {
			holder = (Holder) convertView.getTag();
		}
		HXVip vip = vips.get(position);
		holder.FirstMiniNote.setText(vip.getFirstMiniNote());
		holder.SecondMiniNote.setText(vip.getSecondMiniNote());
		holder.title.setText(vip.getTitle());
		holder.Money.setText(vip.getMoney()+"元");
		final int index = position;
		// A new listener is set on every bind, replacing the one left by a recycled row. This way
		// a click always reports the position currently shown.
		holder.btn_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBuy(index);
				}
			}
		});
		// For example, position 7 gives 7 % 5 = 2, which is ic_vip_3; position 4 gives ic_vip_5.
		holder.iv_vip.setImageResource(vipImage[position%5]);
		holder.rl_bg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDetail(index);
				}
			}
		});
		return convertView;
	}
	
	private class Holder {
		TextView SecondMiniNote,FirstMiniNote ; //第二个注释，第一个注释
		TextView title,Money;//标题，金额 
		ImageView iv_vip;//vip
		RelativeLayout rl_bg;
		Button btn_buy;
	}
	
	/**
	 * Both callbacks receive the index into the vips list of the clicked row.
	 */
	public interface OnItemListener {
		void onBuy(int index);//立即购买
		void onDetail(int index);//查看详情
	}
	
	public void setListener(OnItemListener listener) {
		this.listener = listener;
	}

}
