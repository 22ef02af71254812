/*
 * Lists resumes the company has viewed, one page at a time, with pull-to-refresh. pageIndex and
 * maps are shared by both pull directions. A header pull resets to page 1 and its reply replaces
 * maps, while a footer pull advances the page and its reply is appended. Each row keeps the
 * resume's fields as strings plus a randomly picked head image resource; getView turns these into
 * labels, and onItemClick passes userid and head to HXResumeDetailActivity.
 */
package com.pelvirio.job91company.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.refresh.PullToRefreshView;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91.util.HXUtil;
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

/**
 * 浏览过的简历
 */
@SuppressLint("InflateParams")
public class HXViewedActivity extends BaseActivity implements
		PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener, AdapterView.OnItemClickListener {
	private PullToRefreshView mPullToRefreshView;
	private List<Map<String, String>> maps;
	private CollextAdapter adapter;
	/**
	 * Page last requested, starting at 1; it is sent as pageindex.
	 */
	private int pageIndex = 1;
	private LayoutInflater layoutInflater;
	/**
	 * Used only to pick head images, so the same resume can get a different image after each
	 * reload.
	 */
	private Random random;
	private HXApplication application;
	private HXHttp http;
	@Override
	public int setLayout() {
		return R.layout.hx_viewed;
	}

	@Override
	public void initViews() {
		setMTitle("浏览过的简历");
		enbaleBack();
		random = new Random();
		http = HXHttp.instance(this);
		layoutInflater = LayoutInflater.from(this);
		application = (HXApplication) getApplication();
		maps = new ArrayList<Map<String, String>>();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView
				.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		ListView mListView = (ListView) findViewById(R.id.mlist);
		mListView.setOnItemClickListener(this);
		adapter = new CollextAdapter();
		mListView.setAdapter(adapter);
		showProgress("加载中...");
		// The first load takes the replace path, which also calls onHeaderRefreshComplete.
		loadData(true);
	}

	/**
	 * isupdate chooses between replacing maps and appending to it; callers set pageIndex before
	 * calling.
	 */
	private void loadData(final boolean isupdate) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("pageindex", "" + pageIndex);
		http.post("http://api.sample.example/com/resume//viewedlist", param,
				new HXHttpResultListener() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						HXLog.e("===>浏览过的简历="+content);
						hideProgress();
						// maps is cleared only when the reply arrives, so old rows stay visible
						// during the request; the matching refresh-complete call runs before
						// parsing, whatever the reply holds.
						if(isupdate){
							maps.clear();
							Date date = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",
									Locale.ENGLISH);
							// The header label shows the local time of this reply as month-day
							// hour:minute.
							mPullToRefreshView.onHeaderRefreshComplete("上次更新:"+ sdf.format(date));
						}else{
							mPullToRefreshView.onFooterRefreshComplete();
						}
						try {
							JSONObject obj = new JSONObject(content);
							if (obj.getInt("success") == 1) {
								JSONArray collectresumelist = obj
										.getJSONObject("data").getJSONArray(
												"viewedresumelist");
								int len = collectresumelist.length();
								// A missing field or a non-numeric jobgesex throws and ends the
								// loop; rows added so far remain and the catch still refreshes the
								// adapter.
								for (int index = 0; index < len; index++) {
									JSONObject resume = collectresumelist
											.getJSONObject(index);
									Map<String, String> map = new HashMap<String, String>();
									map.put("userid", resume.getString("userid"));
									map.put("jobgename", resume.getString("jobgename"));
									map.put("jobgesex", resume.getString("jobgesex"));
									map.put("jobgethday", resume.getString("jobgethday"));
									map.put("jobgework", resume.getString("jobgework"));
									map.put("jobgesalary", resume.getString("jobgesalary"));
									map.put("jobgexueli", resume.getString("jobgexueli"));
									map.put("jobgezy", resume.getString("jobgezy"));
									map.put("addtime", resume.getString("addtime"));
									// A jobgesex of 1 picks from Contanst.headnans and any other
									// number from Contanst.headnvs. nextInt(6) gives 0 to 5, so
									// each array needs at least six entries. The resource is
									// stored as a string and parsed back to an int in getView and
									// onItemClick.
									map.put("head", String.valueOf(Integer.parseInt(resume.getString("jobgesex"))==1?Contanst.headnans[random.nextInt(6)]:Contanst.headnvs[random.nextInt(6)]));
									maps.add(map);
								}
							}
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request, so after the first page a footer pull sends pageindex 2
		// and its rows are appended.
		pageIndex++;
		loadData(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, HXResumeDetailActivity.class);
		intent.putExtra("resumeid", maps.get(position).get("userid"));
		// Passes the same head resource the row shows, so the detail screen uses the same image.
		intent.putExtra("head", Integer.parseInt(maps.get(position).get("head")));
		startActivity(intent);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reset before loading, so the replace path starts again from the first page.
		pageIndex = 1;
		loadData(true);
	}

	/**
	 * Reads maps directly; rows come only from loadData.
	 */
	private class CollextAdapter extends BaseAdapter {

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
		public View getView(int position, View convertView,
				final ViewGroup parent) {
			final ViewHolder holder;
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(
						R.layout.hx_resume_item, null);
				holder.iv_head = (ImageView) convertView
						.findViewById(R.id.iv_head);
				holder.jobgelogintime = (TextView) convertView.findViewById(R.id.jobgelogintime);
				holder.jobgename = (TextView) convertView.findViewById(R.id.jobgename);
				holder.jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
				holder.jobgethday = (TextView) convertView.findViewById(R.id.jobgethday);
				holder.jobgexueli = (TextView) convertView.findViewById(R.id.jobgexueli);
				holder.jobposname = (TextView) convertView.findViewById(R.id.jobposname);
				holder.jobgework = (TextView) convertView.findViewById(R.id.jobgework);
				holder.jobgesalary = (TextView) convertView.findViewById(R.id.jobgesalary);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Map<String, String> map=maps.get(position);
			// head, jobgesex, jobgexueli, jobgework and jobgesalary are kept as strings in maps
			// and parsed back to ints here.
			holder.iv_head.setImageResource(Integer.parseInt(map.get("head")));
			holder.jobgename.setText(map.get("jobgename"));
			holder.jobposname.setText(map.get("jobgezy"));
			int sex=Integer.parseInt(map.get("jobgesex"));
			// A jobgesex of 1 shows 男 and any other number shows 女, the same split used when
			// picking the head image.
			holder.jobgesex.setText(sex==1?"男":"女");
			holder.jobgethday.setText(Util.getAgeByBirthday(map.get("jobgethday")));
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				// addtime must match yyyy-MM-dd HH:mm:ss; otherwise this row's time label is left
				// blank.
				Date date=sdf.parse(map.get("addtime"));
				holder.jobgelogintime.setText(RelativeDateFormat.format(date));
			} catch (Exception e) {
				holder.jobgelogintime.setText("");
			}
			int xueli=Integer.parseInt(map.get("jobgexueli"));
			// Each numeric code goes through an HXUtil index helper, and the label is read from
			// the matching HXUtil array at that index.
			holder.jobgexueli.setText(HXUtil.xueli[HXUtil.xueliIndex(xueli)]);
			int work=Integer.parseInt(map.get("jobgework"));
			holder.jobgework.setText(HXUtil.jinyang[HXUtil.jingyanIndex(work)]);
			int salary=Integer.parseInt(map.get("jobgesalary"));
			holder.jobgesalary.setText(HXUtil.xinshui_small[HXUtil.xinshuiIndex(salary)]);
			return convertView;
		}

		/**
		 * Caches the row's views in the convertView tag, so getView looks them up only when a row
		 * is first inflated.
		 */
		private class ViewHolder {
			ImageView iv_head;
			TextView jobgename;
			TextView jobgesex;
			TextView jobgethday;
			TextView jobgexueli;
			TextView jobposname;
			TextView jobgework;
			TextView jobgesalary;
			TextView jobgelogintime;
		}
	}
}
