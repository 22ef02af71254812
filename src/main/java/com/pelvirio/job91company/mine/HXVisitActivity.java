/*
 * Shows a paged list of resumes, fetched from a visits endpoint for the current company, with
 * pull-down to reload and pull-up to fetch the next page. initViews connects the pull-to-refresh
 * view and the list to this activity and starts the first load. loadData posts the company id and
 * pageIndex, then fills the shared maps list that CollextAdapter draws. Each row keeps its raw
 * codes as strings, and the adapter turns them into labels when the row is drawn. Tapping a row
 * opens HXResumeDetailActivity with that row's user id and avatar resource.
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

@SuppressLint("InflateParams")
public class HXVisitActivity extends BaseActivity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener,
		AdapterView.OnItemClickListener {

	/**
	 * One map per resume row, shared by loadData (which writes it), the adapter and onItemClick;
	 * list positions are indices into it.
	 */
	private List<Map<String, String>> maps;
	private CollextAdapter adapter;
	private HXHttp http;
	/**
	 * 1-based page number sent as pageindex; a header refresh resets it to 1 and a footer refresh
	 * advances it.
	 */
	private int pageIndex = 1;
	private LayoutInflater layoutInflater;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Picks a random avatar for each row; the choice is stored in the row, so it stays fixed until
	 * the list is reloaded.
	 */
	private Random random;
	private HXApplication application;

	@Override
	public int setLayout() {
		return R.layout.hx_visit;
	}

	@Override
	public void initViews() {
		setMTitle("访客");
		enbaleBack();

		random = new Random();
		http = HXHttp.instance(this);
		layoutInflater = LayoutInflater.from(this);

		application = (HXApplication) this.getApplication();

		maps = new ArrayList<Map<String, String>>();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		ListView mListView = (ListView) findViewById(R.id.mlist);
		mListView.setOnItemClickListener(this);
		adapter = new CollextAdapter();
		mListView.setAdapter(adapter);

		// The progress dialog is closed in loadData's success callback.
		showProgress("加载中...");
		loadData(true);
	}

	private void loadData(final boolean isupdate) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("pageindex", pageIndex + "");
		http.post("http://jobs-api.example/com/resume//seenlist", param,
				new HXHttpResultListener() {

					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						HXLog.e("===>访客的简历=" + content);
						hideProgress();
						// A reload empties maps only when the response arrives, so the old rows
						// stay visible until then; a page load appends to them. Both paths end the
						// matching refresh animation before parsing starts.
						if (isupdate) {
							maps.clear();
							Date date = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"MM-dd HH:mm", Locale.ENGLISH);
							mPullToRefreshView.onHeaderRefreshComplete("上次更新:"
									+ sdf.format(date));

						} else {
							mPullToRefreshView.onFooterRefreshComplete();
						}
						try {
							JSONObject obj = new JSONObject(content);
							// When success is not 1, no rows are added, so a reload leaves the
							// list empty and a page load leaves it unchanged.
							if (obj.getInt("success") == 1) {
								JSONArray collectresumelist = obj.getJSONObject(
										"data").getJSONArray("seenresumelist");
								int len = collectresumelist.length();
								for (int i = 0; i < len; i++) {
									JSONObject resume = collectresumelist
											.getJSONObject(i);
									Map<String, String> map = new HashMap<String, String>();
									map.put("userid", resume.getString("userid"));
									map.put("jobgename",
											resume.getString("jobgename"));
									map.put("jobgesex",
											resume.getString("jobgesex"));
									map.put("jobgethday",
											resume.getString("jobgethday"));
									map.put("jobgework",
											resume.getString("jobgework"));
									map.put("jobgesalary",
											resume.getString("jobgesalary"));
									map.put("jobgexueli",
											resume.getString("jobgexueli"));
									map.put("jobgezy",
											resume.getString("jobgezy"));
									map.put("addtime",
											resume.getString("addtime"));
									// nextInt(6) yields 0 to 5, an index into the avatar array for
									// the sex code (1 uses headnans, any other value headnvs). The
									// entry is stored as text and parsed back to an int in getView
									// and onItemClick, where it is used as an image resource.
									map.put("head",
											String.valueOf(Integer.parseInt(resume
													.getString("jobgesex")) == 1 ? Contanst.headnans[random
													.nextInt(6)]
													: Contanst.headnvs[random
															.nextInt(6)]));
									maps.add(map);
								}
							}
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							HXLog.e("==>error = " + e.getMessage());
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Next page; the response is appended because isupdate is false.
		pageIndex++;
		loadData(false);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, HXResumeDetailActivity.class);
		// The clicked position indexes maps directly; the row's avatar resource is passed as an
		// int extra alongside the user id.
		intent.putExtra("resumeid", maps.get(position).get("userid"));
		intent.putExtra("head",
				Integer.parseInt(maps.get(position).get("head")));
		startActivity(intent);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// Back to the first page; loadData clears maps when the response arrives.
		pageIndex = 1;
		loadData(true);
	}

	/**
	 * Draws maps with the hx_resume_item layout and parses the row's numeric codes each time a row
	 * is drawn.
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Views are inflated once per recycled row, and their children are cached in a
			// ViewHolder on the tag, so later calls skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.hx_resume_item, null);
				holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
				holder.jobgelogintime = (TextView) convertView
						.findViewById(R.id.jobgelogintime);
				holder.jobgename = (TextView) convertView.findViewById(R.id.jobgename);
				holder.jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
				holder.jobgethday = (TextView) convertView
						.findViewById(R.id.jobgethday);
				holder.jobgexueli = (TextView) convertView
						.findViewById(R.id.jobgexueli);
				holder.jobposname = (TextView) convertView
						.findViewById(R.id.jobposname);
				holder.jobgework = (TextView) convertView.findViewById(R.id.jobgework);
				holder.jobgesalary = (TextView) convertView
						.findViewById(R.id.jobgesalary);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Map<String, String> map = maps.get(position);
			holder.iv_head.setImageResource(Integer.parseInt(map.get("head")));
			holder.jobgename.setText(map.get("jobgename"));
			holder.jobposname.setText(map.get("jobgezy"));
			int sex = Integer.parseInt(map.get("jobgesex"));
			holder.jobgesex.setText(sex == 1 ? "男" : "女");
			holder.jobgethday.setText(Util.getAgeByBirthday(map.get("jobgethday")));

			// addtime must match yyyy-MM-dd HH:mm:ss in the device locale; if parsing fails, the
			// time text is cleared so a recycled row does not keep another resume's time.
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				Date date = sdf.parse(map.get("addtime"));
				holder.jobgelogintime.setText(RelativeDateFormat.format(date));
			} catch (Exception e) {
				holder.jobgelogintime.setText("");
			}

			// Education, experience and salary are stored as numeric codes; HXUtil maps each code
			// to an array position whose label is shown.
			int xueli = Integer.parseInt(map.get("jobgexueli"));
			holder.jobgexueli.setText(HXUtil.xueli[HXUtil.xueliIndex(xueli)]);

			int work = Integer.parseInt(map.get("jobgework"));
			holder.jobgework.setText(HXUtil.jinyang[HXUtil.jingyanIndex(work)]);

			int salary = Integer.parseInt(map.get("jobgesalary"));
			holder.jobgesalary
					.setText(HXUtil.xinshui_small[HXUtil.xinshuiIndex(salary)]);
			return convertView;
		}

		private class ViewHolder {
			TextView jobgename;
			TextView jobgesex;
			TextView jobgethday;
			TextView jobgexueli;
			TextView jobposname;
			TextView jobgework;
			TextView jobgesalary;
			TextView jobgelogintime;
			ImageView iv_head;
		}
	}
}
