/*
 * Shows a two-level job category picker and returns the chosen second-level entry to the caller.
 * initViews attaches IndustryAdapter, which reads straight from categorys, and posts once with no
 * parameters to fill the top-level groups. Clicking a collapsed group posts again with that
 * group's id as "parentid" and replaces the group's child list with the response. Each change to
 * categorys is followed by notifyDataSetChanged. Clicking a child returns its name and code with
 * result code 200 and finishes.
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
import android.widget.Toast;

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

@SuppressLint("InflateParams")
public class HXCategoryActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
	
	private HXHttp http;
	private ExpandableListView eListView;
	/**
	 * Top-level groups in server order. A group position indexes this list, and each FirstId owns
	 * its own list of children.
	 */
	private List<FirstId> categorys;
	private IndustryAdapter adapter;
	private LayoutInflater lay;
	
	@Override
	public int setLayout() {
		return R.layout.hx_category;
	}

	@Override
	public void initViews() {
		setMTitle("岗位分类");
		enbaleBack();
		
		lay = LayoutInflater.from(this);
		
		http = HXHttp.instance(this);
		eListView = (ExpandableListView)findViewById(R.id.elistview);
		eListView.setOnGroupClickListener(this);
		eListView.setOnChildClickListener(this);
		// Passing null removes the default expand/collapse arrow from the group rows.
		eListView.setGroupIndicator(null);
		
		categorys = new ArrayList<>();
		adapter = new IndustryAdapter();
		eListView.setAdapter(adapter);
		showProgress("加载中...");
		loadParent();
	}
	
	private void loadParent(){
		// With null params this request yields the top-level list. loadChild posts to the same
		// address with a "parentid" to get one group's children.
		http.post("http://api.example/com/position//categorylist", null, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					// When success is not 1, nothing is added but the adapter is still notified
					// below, leaving an empty list.
					if(obj.getInt("success") == 1){
						JSONArray industrylist = obj.getJSONObject("data").getJSONArray("categorylist");
						int len = industrylist.length();
						// Groups are appended, not replaced. Duplicates do not arise because
						// loadParent is only called once, from initViews.
						for(int index = 0; index < len; index ++){
							JSONObject oj = industrylist.getJSONObject(index);
							FirstId firstId = new FirstId();
							firstId.setName(oj.getString("categoryname"));
							firstId.setId(oj.getString("id"));
							categorys.add(firstId);
						}
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					adapter.notifyDataSetChanged();
					Toast.makeText(HXCategoryActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Children are requested only when the group is collapsed, that is, about to expand, so
		// collapsing never triggers a request.
		if(!eListView.isGroupExpanded(groupPosition)){
			//加载二级职位
			loadChild(groupPosition);
		}
		// Returning false lets the list expand or collapse the group at once. A group expanded for
		// the first time shows no rows until the response fills its children.
		return false;
	}
	
	private void loadChild(final int groupPosition) {
		showProgress("加载中...");
		Map<String, String> param = new HashMap<>();
		// The group's server id is sent as "parentid". groupPosition is final so the callback
		// writes into the same group that was clicked.
		param.put("parentid", categorys.get(groupPosition).getId());
		
		http.post("http://api.example/com/position//categorylist", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					if(obj.getInt("success") == 1){
						JSONArray industrylist = obj.getJSONObject("data").getJSONArray("categorylist");
						int len = industrylist.length();
						List<SecondId> sce = categorys.get(groupPosition).getValues();
						// Children are parsed into a separate list first. A failure partway
						// through then leaves the group's previous children untouched, because the
						// clear only runs after every entry has parsed.
						List<SecondId> loaded = new ArrayList<>();
						for(int index = 0; index < len; index ++){
							JSONObject oj = industrylist.getJSONObject(index);
							SecondId sc = new SecondId();
							sc.setCode(oj.getString("categorycode"));
							sc.setName(oj.getString("categoryname"));
							loaded.add(sc);
						}
						// 重新展开时会再次加载，先清空旧数据
						sce.clear();
						// The refill happens in the list returned by getValues, which is the list
						// the adapter reads, so notifyDataSetChanged shows it.
						sce.addAll(loaded);
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					adapter.notifyDataSetChanged();
					Toast.makeText(HXCategoryActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		// Both positions index categorys directly. For example, group 2, child 0 is
		// categorys.get(2).getValues().get(0).
		SecondId ss = categorys.get(groupPosition).getValues().get(childPosition);
		intent.putExtra("name", ss.getName());
		intent.putExtra("code", ss.getCode());
		// The caller receives "name" and "code" with result code 200.
		setResult(200, intent);
		finish();
		return false;
	}

	private class IndustryAdapter extends BaseExpandableListAdapter{
		
		@Override
		public int getGroupCount() {
			return categorys.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// This is zero until loadChild has filled the group, because each FirstId starts with
			// an empty list.
			return categorys.get(groupPosition).getValues().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return categorys.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return categorys.get(groupPosition).getValues().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Positions double as ids, which matches hasStableIds returning false.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			Holder holder;
			// A recycled row keeps its Holder in the view tag, so findViewById runs only when a
			// row is first inflated.
			if(convertView == null){
				convertView = lay.inflate(R.layout.hx_industry_grop_item, null);
				holder = new Holder();
				holder.text = (TextView)convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			}else{
				holder = (Holder)convertView.getTag();
			}
			holder.text.setText(categorys.get(groupPosition).getName());
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			Holder holder;
			if(convertView == null){
				convertView = lay.inflate(R.layout.hx_industry_child_item, null);
				holder = new Holder();
				holder.text = (TextView)convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			}else{
				holder = (Holder)convertView.getTag();
			}
			SecondId secondId = categorys.get(groupPosition).getValues().get(childPosition);
			holder.text.setText(secondId.getName());
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
	private class Holder{
		TextView text;
	}
	
	private class FirstId{
		private String id;
		private String name;
		/**
		 * Starts empty rather than null, so getChildrenCount and the child refill in loadChild
		 * work before any children load.
		 */
		private List<SecondId> values = new ArrayList<>();
		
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
	
	private class SecondId{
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
