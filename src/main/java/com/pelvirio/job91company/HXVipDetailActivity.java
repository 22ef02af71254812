/*
 * Displays one membership package taken from the launching intent and lets the user go on to order
 * it. initViews reads the "vip" extra, fills the text views from it, and onBuy forwards that same
 * object to the order screen.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91company.util.HXVip;

public class HXVipDetailActivity extends BaseActivity {
	private TextView title;
	private TextView Money;
	private TextView Note;
	private TextView FirstMiniNote;
	private TextView SecondMiniNote;
	private HXVip vip;

	@Override
	public int setLayout() {
		return R.layout.hx_vip_detail;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		setMTitle("套餐详情");
		// The extra must be present, because every setText below dereferences vip.
		vip = (HXVip) intent.getSerializableExtra("vip");
		enbaleBack();

		title = (TextView) findViewById(R.id.title);
		Money = (TextView) findViewById(R.id.Money);
		Note = (TextView) findViewById(R.id.Note);
		FirstMiniNote = (TextView) findViewById(R.id.FirstMiniNote);
		SecondMiniNote = (TextView) findViewById(R.id.SecondMiniNote);

		title.setText(vip.getTitle());
		// The price gets a per-year suffix, so a money value of 1980 shows as "1980 元/年".
		Money.setText(vip.getMoney() + " 元/年");
		// Online and offline notes share one view, separated by a blank line.
		Note.setText("线上服务：" + vip.getOnlineNote() + "\n\n线下服务："
				+ vip.getOfflineNote());
		FirstMiniNote.setText(vip.getFirstMiniNote());
		SecondMiniNote.setText(vip.getSecondMiniNote());
	}

	/**
	 * Passes the package on under the "vip" key that HXVipOrderActivity reads.
	 */
	public void onBuy(View v) {
		Intent intent = new Intent(this, HXVipOrderActivity.class);
		intent.putExtra("vip", vip);
		startActivity(intent);
	}
}
