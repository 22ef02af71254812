/*
 * Lists the resumes a company has collected, a page at a time, and lets the user open or
 * un-collect each one. loadData posts the company id and current page, parses each entry into a
 * string map and appends the page to maps, which CollextAdapter renders. When HXMoreListView asks
 * for more, onLoadMore advances pageIndex and loads again. A page with no rows ends paging by
 * removing the footer. Each row's cancel button closes its swipe layout and posts a delete, and
 * the row is removed from maps on success. Tapping a row opens HXResumeDetailActivity with the
 * resume id and the row's avatar resource.
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91.widget.HXMoreListView;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.HXResumeDetailActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.Contanst;
import com.pelvirio.job91company.util.RelativeDateFormat;
import com.pelvirio.job91company.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HXCollectActivity extends BaseActivity implements AdapterView.OnItemClickListener, HXMoreListView.OnLoadMoreListener {
	
	private HXMoreListView mListView;
	/**
	 * 1-based page number, sent as "pageindex". onLoadMore increments it before each further
	 * request.
	 */
	private int pageIndex = 1;
	private HXHttp http;
	private HXApplication application;
	private LayoutInflater layoutInflater;
	
	/**
	 * One map per row, holding the JSON fields as strings plus "head", which is a drawable
	 * resource id written as a decimal string.
	 */
	private List<Map<String, String>> maps;
	private CollextAdapter adapter;
	
	private Random random;
	
	@Override
	public int setLayout() {
		return R.layout.hx_colloect;
	}

	@Override
	public void initViews() {
		
		setMTitle("收藏简历");
		enbaleBack();
		
		random = new Random();
		
		http = HXHttp.instance(this);
		layoutInflater = LayoutInflater.from(this);
		
		application = (HXApplication)getApplication();
		
		maps = new ArrayList<Map<String,String>>();
		mListView = (HXMoreListView)findViewById(R.id.mlist);
		mListView.setListener(this);
		mListView.setOnItemClickListener(this);
		adapter = new CollextAdapter();
		mListView.setAdapter(adapter);
		
		showProgress("加载中...");
		loadData();
	}
	
	private void loadData() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("pageindex", pageIndex + "");
		
		http.post("http://api.example/com/resume//collectlist", param, new HXHttpResultListener(){

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				
				try {
					JSONObject obj = new JSONObject(content);
					int success = obj.getInt("success");
					
					// The page is gathered here and appended to maps only after every entry has
					// parsed. An exception partway through therefore adds none of that page's
					// rows.
					List<Map<String, String>> tempsMaps = new ArrayList<Map<String,String>>();
					
					if(success == 1){
						JSONObject data = obj.getJSONObject("data");
						HXLog.e("===>收藏的简历="+content);
						JSONArray collectresumelist = data.getJSONArray("collectresumelist");
						int len = collectresumelist.length();
						for(int index = 0; index < len; index ++){
							JSONObject resume = collectresumelist.getJSONObject(index);
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", resume.getString("id"));
							map.put("jobgename", resume.getString("jobgename"));
							map.put("jobgesex", resume.getString("jobgesex"));
							map.put("jobgethday", resume.getString("jobgethday"));
							map.put("jobgework", resume.getString("jobgework"));
							map.put("jobgesalary", resume.getString("jobgesalary"));
							map.put("jobgexueli", resume.getString("jobgexueli"));
							map.put("jobgezy", resume.getString("jobgezy"));
							map.put("addtime", resume.getString("addtime"));
							// A "jobgesex" of 1 picks from headnans, and any other number picks
							// from headnvs, at a random index 0–5. The avatar is fixed at load
							// time, so it stays the same when the row is rebound. A non-numeric
							// sex makes parseInt throw, and the whole page falls to the catch
							// below.
							map.put("head", Integer.parseInt(resume.getString("jobgesex")) == 1 ? Contanst.headnans[random.nextInt(6)] + "" : Contanst.headnvs[random.nextInt(6)] + "");
							tempsMaps.add(map);
						}
					}
					
					// Zero rows covers both a success flag other than 1 and an empty list. Either
					// way it is treated as the end: a toast shows and the footer is removed, which
					// happens even on the first page.
					if(tempsMaps.size() == 0){
						showToast("已加载完成");
						mListView.remoeFooter();
					}else{
						maps.addAll(tempsMaps);
						mListView.loadMoreFinish();
						adapter.notifyDataSetChanged();
					}
					// The list is made visible after the first response whether or not it held
					// rows. The catch path does not reach this line.
					mListView.setVisibility(View.VISIBLE);
					
				} catch (Exception e) {
					HXLog.e("===>error = "+e.getMessage());
					// Finishing the load state on failure lets the list request more again.
					mListView.loadMoreFinish();
					showToast("加载失败!");
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, HXResumeDetailActivity.class);
		intent.putExtra("resumeid", maps.get(position).get("id"));
		// The "head" string stored at load time is parsed back into the resource int the detail
		// screen receives.
		intent.putExtra("head", Integer.parseInt(maps.get(position).get("head")));
		startActivity(intent);
	}
	
	private class CollextAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return maps.size();
		}
		@Override
		public Object getItem(int position) {
			return maps.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.hx_resume_collect_item, null);
				holder.iv_head = (ImageView)convertView.findViewById(R.id.iv_head);
				holder.jobgelogintime = (TextView)convertView.findViewById(R.id.jobgelogintime);
				holder.jobgename = (TextView)convertView.findViewById(R.id.jobgename);
				holder.jobgesex = (TextView)convertView.findViewById(R.id.jobgesex);
				holder.jobgethday = (TextView)convertView.findViewById(R.id.jobgethday);
				holder.jobgexueli = (TextView)convertView.findViewById(R.id.jobgexueli);
				holder.jobposname = (TextView)convertView.findViewById(R.id.jobposname);
				holder.jobgework = (TextView)convertView.findViewById(R.id.jobgework);
				holder.jobgesalary = (TextView)convertView.findViewById(R.id.jobgesalary);
				holder.tv_cancel = (TextView)convertView.findViewById(R.id.tv_cancel);
				holder.swipeLayout = (SwipeLayout)convertView.findViewById(R.id.swipe);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			
			Map<String, String> map = maps.get(position);
			// This reuses the avatar chosen in loadData rather than drawing a new random one.
			holder.iv_head.setImageResource(Integer.parseInt(map.get("head")));
			holder.jobgename.setText(map.get("jobgename"));
			holder.jobposname.setText(map.get("jobgezy"));
			int sex = Integer.parseInt(map.get("jobgesex"));
			// Only a sex of 1 shows the first label. Any other number shows the second.
			holder.jobgesex.setText(sex == 1 ? "男" : "女");
			
			holder.jobgethday.setText(Util.getAgeByBirthday(map.get("jobgethday")));
			
			// addtime is parsed as "yyyy-MM-dd HH:mm:ss" and shown as a relative time. A value
			// that does not parse leaves the label empty instead of failing the row.
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				Date date = sdf.parse(map.get("addtime"));
				holder.jobgelogintime.setText(RelativeDateFormat.format(date));
			} catch (Exception ignored) {
				holder.jobgelogintime.setText("");
			}
			
			int xueli = Integer.parseInt(map.get("jobgexueli"));
			// Each numeric code (education, experience, salary) is first turned into an array
			// index by the matching HXUtil helper and then looked up as a label.
			holder.jobgexueli.setText(HXUtil.xueli_bas[HXUtil.xueliIndex(xueli)]);
			
			int work = Integer.parseInt(map.get("jobgework"));
			holder.jobgework.setText(HXUtil.jinyang[HXUtil.jingyanIndex(work)]);
			
			int salary = Integer.parseInt(map.get("jobgesalary"));
			holder.jobgesalary.setText(HXUtil.xinshui_small[HXUtil.xinshuiIndex(salary)]);
			
			// A new listener is built on every bind, because rows are recycled. It captures this
			// row's swipe layout and the position it is bound to now.
			holder.tv_cancel.setOnClickListener(new OnCancelListener(holder.swipeLayout, position));
			
			return convertView;
		}
		
		private class ViewHolder{
			TextView jobgename;
			TextView jobgesex;
			TextView jobgethday;
			TextView jobgework;
			TextView jobgesalary;
			TextView jobgexueli;
			TextView jobposname;
			TextView jobgelogintime;
			TextView tv_cancel;
			SwipeLayout swipeLayout;
			ImageView iv_head;
		}
	}
	
	private class OnCancelListener implements View.OnClickListener{
		
		private SwipeLayout swipeLayout;
		private int pos;
		
		public OnCancelListener(SwipeLayout swipeLayout, int pos) {
			this.swipeLayout = swipeLayout;
			this.pos = pos;
		}
		@Override
		public void onClick(View v) {
			// The swipe is closed before the request, so the row does not stay open while the
			// delete runs.
			swipeLayout.close();
			cancelCollect(pos);
		}
	}
	
	private void cancelCollect(final int pos) {
		showProgress("取消中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		// The resume id is read now, at click time, from the position captured at bind.
		param.put("resumeid", maps.get(pos).get("id"));
		
		http.post("http://api.example/com/resume//collectdel", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				// The value stays 0 if the response does not parse, which sends it to the failure
				// toast.
				int success = 0;
				try {
					success = new JSONObject(content).getInt("success");
				} catch (Exception ignored) {
				}
				if(success == 1){
					showToast("取消收藏成功!");
					// The row at the captured index is removed. Later rows shift up, and the
					// refresh rebinds them with listeners holding their new positions.
					maps.remove(pos);
					adapter.notifyDataSetChanged();
				}else{
					showToast("失败,检查网络!");
				}
			}
		});
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before loading, and loadData appends the new rows after the
		// existing ones.
		pageIndex ++;
		loadData();
	}
}
