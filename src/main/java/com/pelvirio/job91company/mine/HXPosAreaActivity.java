/*
 * Lets the user pick an area in two levels and hands the choice back to the screen that started
 * it. Top-level areas are fetched once on start into areaLists, which the adapter reads directly.
 * Expanding a group fetches that area's sub-areas by its code and stores them in the group's own
 * list. A child tap ends the activity with result code 400 and name and code extras, as does an
 * expansion whose reply has at most one entry.
 */
package com.pelvirio.job91company.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布职位地区
 */
@SuppressLint("InflateParams")
public class HXPosAreaActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
	private ExpandableListView eListView;
	private IndustryAdapter adapter;
	/**
	 * Single data source for the adapter: each FirstId holds one top-level area and, once its
	 * group has been expanded, that area's sub-areas in getValues().
	 */
	private List<FirstId> areaLists;
	private LayoutInflater lay;
	private HXHttp http;

	@Override
	public int setLayout() {
		return R.layout.hx_category;
	}

	@Override
	public void initViews() {
		setMTitle("公司区域");
		enbaleBack();
		lay = LayoutInflater.from(this);
		http = HXHttp.instance(this);
		eListView = (ExpandableListView) findViewById(R.id.elistview);
		eListView.setOnGroupClickListener(this);
		eListView.setOnChildClickListener(this);
		eListView.setGroupIndicator(null);

		areaLists = new ArrayList<FirstId>();
		adapter = new IndustryAdapter();
		eListView.setAdapter(adapter);
		showProgress("加载中...");
		// Runs after the adapter is attached; the progress shown just above is hidden inside the
		// request callback.
		loadParent();
	}

	/**
	 * Posts with no parentcode, and each entry's areacode becomes the group id that loadChild
	 * later sends as parentcode.
	 */
	private void loadParent() {
		http.post("http://api.sample.example/com/position//arealist", null,
				new HXHttpResultListener() {
					public void onSuccess(String content) {
						super.onSuccess(content);
						hideProgress();
						try {
							JSONObject obj = new JSONObject(content);
							// A missing field makes getString throw and ends the loop, keeping
							// entries already added.
							if (obj.getInt("success") == 1) {
								JSONArray industrylist = obj.getJSONObject(
										"data").getJSONArray("arealist");
								int len = industrylist.length();
								for (int index = 0; index < len; index++) {
									JSONObject oj = industrylist
											.getJSONObject(index);
									FirstId firstId = new FirstId();
									firstId.setName(oj.getString("areaname"));
									firstId.setId(oj.getString("areacode"));
									areaLists.add(firstId);
								}
							}
							// Runs for any parsed reply, including one whose success is not 1, but
							// is skipped when parsing throws.
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
						}
					}
				});
	}

	/**
	 * Fetches sub-areas only when a collapsed group is tapped, so a tap that collapses a group
	 * sends no request. Returning false lets the list expand or collapse the group itself, and the
	 * children appear once loadChild notifies the adapter.
	 */
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (!eListView.isGroupExpanded(groupPosition)) {
			loadChild(groupPosition);
		}
		return false;
	}

	/**
	 * groupPosition is final so the callback finds the same FirstId; that area's id is sent as
	 * parentcode.
	 */
	private void loadChild(final int groupPosition) {
		showProgress("加载中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("parentcode", areaLists.get(groupPosition).getId());
		http.post("http://api.sample.example/com/position//arealist", param,
				new HXHttpResultListener() {
					public void onSuccess(String content) {
						super.onSuccess(content);
						hideProgress();
						try {
							JSONObject obj = new JSONObject(content);
							int success = obj.getInt("success");

							if (success == 1) {
								JSONArray industrylist = obj.getJSONObject(
										"data").getJSONArray("arealist");
								int len = industrylist.length();
								// a single entry means the area has no sub-areas, so the group itself is the choice
								if (len > 1) {
									List<SecondId> sce = areaLists.get(
											groupPosition).getValues();
									// Every expansion re-fetches, so clearing first keeps a
									// re-expanded group from listing its sub-areas twice.
									sce.clear();
									for (int index = 0; index < len; index++) {
										JSONObject oj = industrylist
												.getJSONObject(index);
										SecondId sc = new SecondId();
										sc.setCode(oj.getString("areacode"));
										sc.setName(oj.getString("areaname"));
										sce.add(sc);
									}
									adapter.notifyDataSetChanged();
								} else {
									// Also reached when the reply holds no entries (len 0), so an
									// area with nothing returned is chosen as well; name here is
									// the top-level area alone.
									Intent intent = new Intent();
									FirstId ss = areaLists.get(groupPosition);
									intent.putExtra("name", ss.getName());
									intent.putExtra("code", ss.getId());
									setResult(400, intent);
									finish();
								}

							}
						} catch (Exception e) {
						}

					}
				});
	}

	/**
	 * The name joins group and child with a slash, so group A with child B gives A/B, while code
	 * is the child's own code alone.
	 */
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		SecondId ss = areaLists.get(groupPosition).getValues().get(childPosition);
		intent.putExtra("name", areaLists.get(groupPosition).getName()+"/"+ss.getName());
		intent.putExtra("code", ss.getCode());
		setResult(400, intent);
		finish();
		return false;
	}

	/**
	 * Reads areaLists live, so any change to that list or to a group's values must be followed by
	 * notifyDataSetChanged.
	 */
	private class IndustryAdapter extends BaseExpandableListAdapter {

		public int getGroupCount() {
			return areaLists.size();
		}

		/**
		 * Zero until loadChild has filled this group, so a freshly expanded group shows no rows
		 * while its request is in flight.
		 */
		public int getChildrenCount(int groupPosition) {
			return areaLists.get(groupPosition).getValues().size();
		}

		public Object getGroup(int groupPosition) {
			return areaLists.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			return areaLists.get(groupPosition).getValues().get(childPosition);
		}

		/**
		 * Ids are plain positions, which is why hasStableIds returns false.
		 */
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Reuses convertView and its Holder tag, so findViewById runs only when a row is first
		 * inflated; getChildView does the same.
		 */
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				convertView = lay.inflate(R.layout.hx_industry_grop_item, null);
				holder = new Holder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.text.setText(areaLists.get(groupPosition).getName());
			return convertView;
		}

		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				convertView = lay
						.inflate(R.layout.hx_industry_child_item, null);
				holder = new Holder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			SecondId secondId = areaLists.get(groupPosition).getValues()
					.get(childPosition);
			holder.text.setText(secondId.getName());
			return convertView;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	private class Holder {
		TextView text;

	}

	/**
	 * values is created in the constructor and never replaced, so getValues() is never null and
	 * loadChild fills it in place.
	 */
	private class FirstId {
		private String id;
		private String name;
		private List<SecondId> values;

		public FirstId() {
			values = new ArrayList<SecondId>();
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<SecondId> getValues() {
			return values;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	private class SecondId {
		private String code;
		private String name;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

}
