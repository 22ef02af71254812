/*
 * Shows the company's downloaded resumes as a paged list from a fixed endpoint, reading the array
 * under the "downresumelist" key. initViews builds the list and swipe layout and requests the
 * first page; onLoadMore raises pageIndex and requests the next one. Each successful page is
 * appended to mResumes, the list the adapter was created with, and tapping a row opens the resume
 * detail screen with its id and head.
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.HXResumeDetailActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.adapter.HXCommonAdapter;
import com.pelvirio.job91company.util.HXResume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 下载的简历
 */

public class HXDownloadActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<HXResume> mResumes;
    private HXCommonAdapter adapter;
    private HXApplication application;
    private LayoutInflater layoutInflater;
    private HXHttp http;
    private Random random;
    /**
     * One-based page number sent as "pageindex"; onLoadMore raises it before each further request.
     */
    private int pageIndex=1;

    @Override
    public int setLayout() {
        return R.layout.hx_resume_common_list;
    }

    @Override
    public void initViews() {
        setMTitle("下载简历");
        enbaleBack();
        random = new Random();
        http = HXHttp.instance(this);
        layoutInflater = LayoutInflater.from(this);
        application=(HXApplication)getApplication();
        mResumes=new ArrayList<>();
        ListView mListView=(ListView)findViewById(R.id.swipe_target);
        mListView.setOnItemClickListener(this);
        adapter=new HXCommonAdapter(mResumes,this);
        mListView.setAdapter(adapter);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        showProgress("加载中...");
        loadData();
    }

    private void loadData(){
        Map<String, String> param = new HashMap<>();
        param.put("companyid", application.companyID());
        param.put("pageindex", "" + pageIndex);
        http.post("http://app.recruit.example/com/resume//downlist", param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                HXLog.e("--->content =- "+content);
                hideProgress();
                // A non-1 success flag or any parse exception leaves mResumes unchanged, but the
                // adapter refresh and spinner reset below still run.
                try{
                    JSONObject obj=new JSONObject(content);
                    if(obj.getInt("success")==1){
                        JSONObject data=obj.getJSONObject("data");
                        List<HXResume> temps= JSON.parseArray(data.getString("downresumelist"),HXResume.class);
                        if (temps != null) {
                            // Pages are appended, so rows from earlier pages stay in place.
                            mResumes.addAll(temps);
                        }
                    }
                }catch (Exception e){
                }
                adapter.notifyDataSetChanged();
                // Ends the load-more indicator so the next pull can trigger onLoadMore again.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent=new Intent(this,HXResumeDetailActivity.class);
        HXResume resume=mResumes.get(position);
        // Only getId is sent as "resumeid"; there is no userid fallback in this list.
        intent.putExtra("resumeid",resume.getId());
        intent.putExtra("head",resume.getHead());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }
}
