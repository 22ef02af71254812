/*
 * Shows the company's current membership and a list of packages it can buy, then opens a detail or
 * order screen for a tapped package. initViews wires an adapter to the shared vips list and starts
 * loadData. loadData fills the membership header and then chains into loadAll from its success
 * callback. loadAll hides the progress dialog, appends the packages to vips and refreshes the
 * adapter. Because of this chain, the package list loads only once the membership request reaches
 * onSuccess. Row clicks come back through onDetail and onBuy, which index into the same vips list
 * the adapter displays.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.adapter.HXVipAdapter;
import com.pelvirio.job91company.util.HXVip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HXVipActivity extends BaseActivity implements
		HXVipAdapter.OnItemListener {

	private TextView MemberType;
	private TextView DueTime;
	private TextView LimitPosLimitResume;

	private HXApplication application;
	private HXHttp http;

	private HXVipAdapter adapter;
	/**
	 * Shared by reference with the adapter and only ever appended to, so calling
	 * notifyDataSetChanged after addAll is enough for the list view to pick up new packages.
	 */
	private List<HXVip> vips;

	@Override
	public int setLayout() {
		return R.layout.hx_vip;
	}

	@Override
	public void initViews() {
		setMTitle("会员套餐");
		enbaleBack();

		application = (HXApplication) getApplication();
		http = HXHttp.instance(this);

		MemberType = (TextView) findViewById(R.id.MemberType);
		ListView listView = (ListView) findViewById(R.id.listview);
		DueTime = (TextView) findViewById(R.id.DueTime);
		LimitPosLimitResume = (TextView) findViewById(R.id.LimitPosLimitResume);

		vips = new ArrayList<HXVip>();
		adapter = new HXVipAdapter(vips, this);
		listView.setAdapter(adapter);
		// Registers this activity for the adapter's row callbacks, which arrive as onDetail and
		// onBuy with the tapped position.
		adapter.setListener(this);

		loadData();

		showProgress("加载中...");
	}

	private void loadData() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		http.post("http://app.jobs-portal.example/com/pay//mypackage", param, new HXHttpResultListener() {

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject obj = new JSONObject(content);
					if (obj.getInt("success") == 1) {
						JSONObject data = obj.getJSONObject("data");

						String type = data.getString("MemberType");
						// A null or empty type means the company has no membership, so a fixed
						// fallback label is shown instead.
						if (type != null && !type.equals(""))
							MemberType.setText(type);
						else
							MemberType.setText("非会员");

						String time = data.getString("DueTime");
						// An empty due time explicitly clears the view rather than leaving the
						// layout's default text.
						if (time != null && !time.equals(""))
							DueTime.setText(time);
						else
							DueTime.setText("");

						// Both quotas share one label; for example, LimitPos 5 and LimitResume 20
						// give the position prefix with 5, then the resume prefix with 20.
						LimitPosLimitResume.setText("岗位："
								+ data.getString("LimitPos") + "，简历："
								+ data.getString("LimitResume"));
					}
				} catch (Exception e) {
				}

				// Sits outside the try, so the package list still loads when the membership
				// response is malformed or reports a failure.
				loadAll();
			}
		});
	}

	private void loadAll() {
		http.post("http://app.jobs-portal.example/com/pay//allpackage", null, new HXHttpResultListener() {

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				// Hides the progress started in initViews, since this is the last request of the
				// chain.
				hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					if (obj.getInt("success") == 1) {
						JSONObject data = obj.getJSONObject("data");
						HXLog.e("==info =" + data.toString());
						// fastjson maps the allpackage array text to HXVip objects; a null result
						// is skipped, leaving vips unchanged.
						List<HXVip> temps = JSON.parseArray(
								data.getString("allpackage"), HXVip.class);
						if (temps != null) {
							vips.addAll(temps);
						}
					}
				} catch (Exception e) {
				}
				// Runs even when parsing fails, in which case the list simply shows what it
				// already held.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onDetail(int postion) {
		Intent intent = new Intent(this, HXVipDetailActivity.class);
		// Passes the package as a Serializable extra; HXVipDetailActivity and HXVipOrderActivity
		// read it back under the same "vip" key.
		intent.putExtra("vip", vips.get(postion));
		startActivity(intent);
	}

	@Override
	public void onBuy(int postion) {
		Intent intent = new Intent(this, HXVipOrderActivity.class);
		intent.putExtra("vip", vips.get(postion));
		startActivity(intent);
	}
}
