/*
 * Shows paged resume search results for a keyword and narrows them by area, experience, age,
 * education and sex. Each filter callback stores a code in a field and calls postRefresh, which
 * resets to page 1 and reloads; loadData sends every filter field on each request. Pull-to-refresh
 * replaces the list while load-more increments pageIndex and appends, and the loadData callback
 * stops whichever spinner matches its isRefresh flag. Tapping a row opens the resume detail screen
 * with that resume's user id and head.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.adapter.HXCommonAdapter;
import com.pelvirio.job91company.popwindow.HXAreaPopWindow;
import com.pelvirio.job91company.popwindow.HXFilterPopWindow;
import com.pelvirio.job91company.popwindow.HXItemsPopWindow;
import com.pelvirio.job91company.util.HXResume;
import com.pelvirio.job91company.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class HXSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener, HXAreaPopWindow.OnAreaClickListener,
		HXFilterPopWindow.OnFiterClickListener,OnLoadMoreListener,OnRefreshListener {
	private String keyword = "";// 关键字
	private EditText et_keyword;
	private TextView tv_empty;
	/**
	 * -1 means no filter; it is still sent to the server as the string "-1".
	 */
	private int exp = -1, age = -1, edu = -1, sex = -1;
	/**
	 * Empty means no area filter; only then is the area parameter left out of the request.
	 */
	private String area = "";// 地区
	private Random random;
	/**
	 * One-based page number sent as pageindex; reset to 1 on every refresh.
	 */
	private int pageIndex = 1;
	private HXHttp http;
	private LayoutInflater layoutInflater;
	private HXAreaPopWindow areaPopWindow;
    private HXFilterPopWindow filterPopWindow;
	
	private List<HXResume> mResumes;
	private HXCommonAdapter adapter;
	private HXApplication application;
	private SwipeToLoadLayout swipeToLoadLayout;
	@Override
	public int setLayout() {
		return R.layout.hx_search_result;
	}
    
	@Override
	public void initViews() {	
		// The intent keyword is both the title and the first query; later searches from the edit
		// box change the query but not the title.
		keyword = getIntent().getStringExtra("keyword");	
		setMTitle(keyword);
		enbaleBack();
		random = new Random();
		http = HXHttp.instance(this);
		layoutInflater = LayoutInflater.from(this);
		et_keyword = (EditText)findViewById(R.id.et_keyword);
		tv_empty = (TextView)findViewById(R.id.tv_empty);
		et_keyword.setOnEditorActionListener(this);
		et_keyword.setText(keyword);		
		
		areaPopWindow = new HXAreaPopWindow(this,this);
		filterPopWindow = new HXFilterPopWindow(this, this);
		
		application = (HXApplication)getApplication();		
		mResumes = new ArrayList<HXResume>();
		
		ListView mListView = (ListView)findViewById(R.id.swipe_target);
		mListView.setOnItemClickListener(this);
		// The adapter is given mResumes, so loadData changes this list in place and then only
		// calls notifyDataSetChanged.
		adapter = new HXCommonAdapter(mResumes, this,true);
		mListView.setAdapter(adapter);
		
		swipeToLoadLayout = (SwipeToLoadLayout)findViewById(R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		swipeToLoadLayout.setOnRefreshListener(this);
		
		showProgress("加载中...");
		loadData(true);
	}
	
	public void onItem(View v){
		switch (v.getId()) {
		case R.id.fl_area:
			areaPopWindow.show(v);
			break;
		case R.id.fl_exp:
			HXItemsPopWindow pop = new HXItemsPopWindow(this, HXUtil.jinyang, new HXItemsPopWindow.OnItemsClickListener() {
				@Override
				public void onItem(int index) {
				   // Index 0 becomes -1 (no filter), 11 and 12 become the codes 90 and 95, and
				   // every other index becomes index - 1, so index 3 sends exp 2.
				   if (index==0) {
					exp=index-1;
				 }else if(index==11 ){  // the last two entries map to special codes
					 exp=90;
				 }else if(index==12){
					 exp=95;	
				 }else {	
					exp=index- 1;	
				 }
				 postRefresh();
				}
			});
			pop.show(v);
			break;
		case R.id.fl_age:
			HXItemsPopWindow agePop = new HXItemsPopWindow(this, Util.ages, new HXItemsPopWindow.OnItemsClickListener() {
				@Override
				public void onItem(int index) {
					// Index 0 becomes -1 (no filter); any other index is sent unchanged, so index
					// 4 sends age 4.
					if(index==0){
						age=index-1;
					}else{
						age=index;
					}
					postRefresh(); 
				}
			});		
			agePop.show(v);
			break;
		case R.id.fl_filter:
			filterPopWindow.show(v);
			break;
	    default:
		break;
		}
	}
    
	/**
	 * Posted to the layout's message queue so the refresh spinner is shown before the list is
	 * reloaded from page 1.
	 */
	private void postRefresh(){
		swipeToLoadLayout.post(new Runnable() {
			@Override
			public void run() {
				swipeToLoadLayout.setRefreshing(true);
				pageIndex = 1;
				loadData(true);
			}
		});
	}
	private void loadData(final boolean isRefresh){
		Map<String, String> param=new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("keyword", keyword);
		if(!area.equals("")) {
			param.put("area", area);
		}
		param.put("exp", ""+exp);
		param.put("edu", ""+edu);
		param.put("age", ""+age);
		param.put("sex", ""+sex);
		param.put("pageindex", ""+pageIndex);
	
		http.post("http://app.recruit.example/com/resume//searchresume", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				HXLog.e("===>contnt = "+content);			
				// Cleared before parsing, so a refresh whose reply fails leaves an empty list and
				// shows the empty label.
				if(isRefresh){
					mResumes.clear();
				}			
				try {	
					JSONObject obj=new JSONObject(content);					
					if(obj.getInt("success")==1){											 
						// fastjson turns the resumelist JSON array string into HXResume objects
						// appended after the rows already loaded.
						List<HXResume> temps=JSON.parseArray(obj.getJSONObject("data").getString("resumelist"), HXResume.class);	
						if(temps!=null){
							 mResumes.addAll(temps);							 
						}												
					}
				} catch (Exception e) {
					HXLog.e("===>parse error = " + e);
					// Only a failed load-more undoes its pageIndex++, so the next load-more asks
					// for the same page; a reply with success other than 1 throws nothing and
					// keeps the new page number.
					if(!isRefresh){
						pageIndex--;
					}
				}
				if(mResumes.size()==0){
					tv_empty.setVisibility(View.VISIBLE);
				}else{
					tv_empty.setVisibility(View.GONE);
				}
				
				adapter.notifyDataSetChanged();
				// Stops only the spinner belonging to the kind of load that started this request.
				if(isRefresh){
					swipeToLoadLayout.setRefreshing(false);
				}else{
					swipeToLoadLayout.setLoadingMore(false);
				}
					
			}			
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent=new Intent(HXSearchActivity.this,HXResumeDetailActivity.class);
		// The row position indexes mResumes directly.
		HXResume resume=mResumes.get(position);
		intent.putExtra("resumeid", resume.getUserid());
		intent.putExtra("head", resume.getHead());
		startActivity(intent);						
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// An empty box is ignored and the previous keyword stays; returning false leaves the
		// editor's own action handling in place.
		String contentString = et_keyword.getText().toString();
		if(!contentString.equals("")){
			keyword =contentString;
			postRefresh();
		}
		return false;
	}

	@Override
	public void onArea(String areava, String code) {
		HXLog.e("===>name = " + areava + ", code = " + code);
		area = code;
		postRefresh();
	}

	@Override
	public void onFilter(int eduIndex, int sexIndex) {
		// Index 0 clears each filter to -1. Education codes are shifted by one, so eduIndex 2
		// sends edu 3, while a nonzero sexIndex is sent unchanged.
		if (eduIndex == 0) {
			edu = -1;
		} else {
			edu = eduIndex + 1;
		}
		if (sexIndex == 0) {
			sex = -1;
		} else {
			sex = sexIndex;
		}
		postRefresh();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request; loadData steps it back if the reply cannot be parsed.
		pageIndex++;
		loadData(false);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadData(true);
	}
}
