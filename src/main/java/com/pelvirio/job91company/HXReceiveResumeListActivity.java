/*
 * Shows the resumes a company has received as a paged list that grows when the user pulls to load
 * more. loadData posts the company id and currentPage, appends each returned page to mResumes (the
 * list the adapter was built with), and switches the empty view on or off. onLoadMore bumps the
 * page before calling it again. Tapping a row opens the resume detail screen, and the search text
 * opens the search screen with an empty keyword.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.adapter.HXResumeAdapter;
import com.pelvirio.job91company.util.HXResume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 收到的简历
 */
public class HXReceiveResumeListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, OnLoadMoreListener {

	private ListView mList;
	private List<HXResume> mResumes;
	private HXResumeAdapter adapter;
	private TextView tv_search;
	private LinearLayout ll_empty;
	private SwipeToLoadLayout swipeToLoadLayout;
	

	/**
	 * Pages count from 1. Only onLoadMore changes the page, by adding one, and nothing resets it.
	 */
	private int currentPage = 1;// 起始页

    private HXHttp http;
    private HXApplication application;

	@Override
	public int setLayout() {
		return R.layout.hx_receive_resume_list;
	}

	@Override
	public void initViews() {
		enableBack(true);
		setMTitle("收到的简历");

        application = (HXApplication) getApplication();
        http = HXHttp.instance(this);
		mList = (ListView) findViewById(R.id.swipe_target);
		tv_search = (TextView) findViewById(R.id.tv_search);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		mResumes = new ArrayList<HXResume>();
		adapter = new HXResumeAdapter(this, mResumes);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(this);
		tv_search.setOnClickListener(this);
		

		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		// The progress dialog is shown only for the first load. Later pages use the swipe layout's
		// indicator, which both callbacks stop with setLoadingMore(false).
		showProgress("加载中...");
		loadData();
	}

	private void loadData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("companyid", application.companyID());
		map.put("pageindex", currentPage + "");
		http.post("http://api.example/com/resume//receivedlist", map,
				new HXHttpResultListener() {
					@Override
					public void onSuccess(String content) {
						super.onSuccess(content);
						hideProgress();
						swipeToLoadLayout.setLoadingMore(false);
						try {
							JSONObject obj = new JSONObject(content);
                            // success is read as a string and parsed to an int. A value that is
                            // not a number throws, the exception is swallowed, and the list stays
                            // as it was.
                            if (Integer.parseInt(obj.getString("success")) == 1) {
                                List<HXResume> temps = JSON.parseArray(obj.getJSONObject("data").getString("receivedresumelist"), HXResume.class);
                                // Each page is appended to the earlier ones, never replacing them.
                                // A missing list adds nothing.
                                if (temps != null){
                                    mResumes.addAll(temps);
                                }
                            }else{
                                popTip(obj.getString("errormsg"));
                            }
						} catch (Exception e) {
						}

						// The empty view depends on the whole list, not on this page, so a later
						// empty page keeps earlier rows on screen. The adapter is notified only
						// when there is something to show.
						if (mResumes.size() == 0) {
							ll_empty.setVisibility(View.VISIBLE);
						} else {
							adapter.notifyDataSetChanged();
							ll_empty.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure() {
						super.onFailure();
						hideProgress();
						swipeToLoadLayout.setLoadingMore(false);
					}

				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, HXResumeDetailActivity.class);
		// position indexes mResumes directly. The detail screen gets the resume's user id under
		// the key resumeid, plus its head value.
		HXResume resume = mResumes.get(position);
        intent.putExtra("resumeid",resume.getUserid());
        intent.putExtra("head",resume.getHead());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_search:
			Intent intent = new Intent(this, HXSearchActivity.class);
			intent.putExtra("keyword", "");
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		loadData();
	}

}
