/*
 * Two-level area picker shown under an anchor view. Building the window starts loadData, which
 * fills the top list with the areas the endpoint returns when no parent code is sent. Tapping one
 * of those calls loadChild with its areacode as parentcode and fills the second list. Tapping a
 * second-level row dismisses the window and reports that area's name and code to the
 * OnAreaClickListener. The owning HXSearchActivity's progress dialog is shown while child areas
 * load.
 */
package com.pelvirio.job91company.popwindow;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.HXSearchActivity;
import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HXAreaPopWindow extends PopupWindow {

	/**
	 * Typed as HXSearchActivity because loadChild calls its showProgress and hideProgress.
	 */
	private HXSearchActivity mActivity;
	private OnAreaClickListener listener;

	private ListView mChildListView;
	private SimpleAdapter parentAdapter;
	private SimpleAdapter childAdapter;
	/**
	 * Top-level rows, each with areacode, areaname and nextlevel; only areaname is displayed.
	 */
	private List<Map<String, String>> parentLists;
	/**
	 * Rows for the last tapped parent; replaced on every parent tap.
	 */
	private List<Map<String, String>> childLists;
	private HXHttp http;

	public interface OnAreaClickListener {
		public void onArea(String areaName, String areaCode);
	}

	public HXAreaPopWindow(HXSearchActivity mActivity,
			OnAreaClickListener listener) {
		this.mActivity = mActivity;
		this.listener = listener;
		init();
	}

	@SuppressLint("InflateParams")
	private void init() {
		http = HXHttp.instance(mActivity);
		parentLists = new ArrayList<Map<String, String>>();

		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.hx_pop_area, null);
		ColorDrawable drawable = new ColorDrawable(mActivity.getResources()
				.getColor(R.color.white));
		this.setBackgroundDrawable(drawable);
		this.setContentView(view);
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		ListView mListView = (ListView) view.findViewById(R.id.mlist);

		parentAdapter = new SimpleAdapter(mActivity, parentLists,
				R.layout.hx_simple_text, new String[] { "areaname" },
				new int[] { R.id.text });
		mListView.setAdapter(parentAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A parent tap never closes the window; only a child tap does.
				String code = parentLists.get(position).get("areacode");
				loadChild(code);
			}
		});

		mChildListView = (ListView) view.findViewById(R.id.mlist1);
		childLists = new ArrayList<Map<String, String>>();
		childAdapter = new SimpleAdapter(mActivity, childLists,
				R.layout.hx_simple_text, new String[] { "areaname" },
				new int[] { R.id.text });
		mChildListView.setAdapter(childAdapter);
		mChildListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				dismiss();

				if (listener != null) {
					Map<String, String> va = childLists.get(position);
					listener.onArea(va.get("areaname"), va.get("areacode"));
				}

			}
		});
		// Runs once per window, so the top list is fetched as soon as the popup is built, before
		// it is first shown.
		loadData();
	}

	/**
	 * Clears childLists before the request, so rows from an earlier parent are dropped. The
	 * adapter is notified on the clear and again after the response.
	 */
	private void loadChild(String code) {
		mActivity.showProgress("加载中...");

		Map<String, String> param = new HashMap<String, String>();
		param.put("parentcode", code);
		childLists.clear();
		childAdapter.notifyDataSetChanged();
		http.post("http://jobs-api.example/com/resume//resumearealist", param,
				new HXHttpResultListener() {

					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						mActivity.hideProgress();
						try {
							JSONObject obj = new JSONObject(content);
							// If success is not 1, the child list stays empty after the clear, yet
							// the second list is still made visible below.
							if (obj.getInt("success") == 1) {
								JSONArray resumearealist = obj
										.getJSONObject("data").getJSONArray(
												"resumearealist");
								int len = resumearealist.length();
								for (int i = 0; i < len; i++) {
									JSONObject oo = resumearealist
											.getJSONObject(i);
									Map<String, String> ma = new HashMap<String, String>();
									ma.put("areacode", oo.getString("areacode"));
									ma.put("areaname", oo.getString("areaname"));
									childLists.add(ma);
								}

								childAdapter.notifyDataSetChanged();
							}
							// The second list is shown only after a response parses without error.
							mChildListView.setVisibility(View.VISIBLE);

						} catch (Exception e) {
							childAdapter.notifyDataSetChanged();
							Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	private void loadData() {
		// No parameters are sent, unlike loadChild's parentcode request to the same endpoint.
		http.post("http://jobs-api.example/com/resume//resumearealist", null,
				new HXHttpResultListener() {

					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						try {
							JSONObject obj = new JSONObject(content);
							if (obj.getInt("success") == 1) {
								JSONArray resumearealist = obj
										.getJSONObject("data").getJSONArray(
												"resumearealist");
								int len = resumearealist.length();
								for (int i = 0; i < len; i++) {
									JSONObject oo = resumearealist
											.getJSONObject(i);
									Map<String, String> ma = new HashMap<String, String>();
									ma.put("areacode", oo.getString("areacode"));
									ma.put("areaname", oo.getString("areaname"));
									ma.put("nextlevel",
											oo.getString("nextlevel"));
									// Rows are appended without clearing, which holds because
									// loadData is only called from init.
									parentLists.add(ma);
								}

								parentAdapter.notifyDataSetChanged();
							}
						} catch (Exception e) {
							parentAdapter.notifyDataSetChanged();
							Toast.makeText(mActivity, "加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	public void show(View view) {
		// Toggles: a second call while the window is open closes it.
		if (this.isShowing()) {
			this.dismiss();
		} else {
			this.showAsDropDown(view);
		}
	}
}
