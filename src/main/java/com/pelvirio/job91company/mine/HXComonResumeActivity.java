/*
 * Shows a paged list of resumes whose endpoint, screen title and JSON list key all come from the
 * launching Intent extras "url", "title" and "tag". initViews wires the list and swipe layout and
 * loads the first page. Each loadData call posts companyid and pageindex, and every successful
 * page is appended to mResumes, the list the adapter was built on. onLoadMore advances pageIndex
 * before reloading, and a page that fails rolls the index back. A tap opens the resume detail; a
 * long press on the collection endpoint offers to un-collect through cancelCollect, which drops
 * the row only after the server confirms.
 */
package com.pelvirio.job91company.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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

import org.json.JSONObject;

/**
 * 通用的简历列表
 */
public class HXComonResumeActivity extends BaseActivity implements OnLoadMoreListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    private List<HXResume> mResumes;
    private HXCommonAdapter adapter;
    private HXApplication application;
    /**
     * Request endpoint taken from the Intent; onItemLongClick also compares it with the collection
     * list address to decide whether removal is offered.
     */
    private String url = "";
    /**
     * Key inside the response's "data" object whose value is the JSON array of resumes for this
     * particular list.
     */
    private String taglist = ""; //列表的key
    /**
     * One-based page number sent as "pageindex"; it is raised before each load-more request and
     * lowered again when that page fails, so the next pull asks for the same page.
     */
    private int pageIndex = 1;
    private TextView tv_empty;

    @Override
    public int setLayout() {
        return R.layout.hx_resume_common_list;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        setMTitle(intent.getStringExtra("title"));
        url = intent.getStringExtra("url");
        taglist = intent.getStringExtra("tag");
        enbaleBack();
        application = (HXApplication) getApplication();
        mResumes = new ArrayList<>();
        ListView mListView = (ListView) findViewById(R.id.swipe_target);
        tv_empty=(TextView)findViewById(R.id.tv_empty);
        // The adapter is given mResumes itself, and later code changes that list in place and then
        // calls notifyDataSetChanged.
        adapter = new HXCommonAdapter(mResumes, this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        showProgress("加载中...");
        loadData();
    }

    private void loadData() {
        Map<String, String> param = new HashMap<>();
        param.put("companyid", application.companyID());
        param.put("pageindex", "" + pageIndex);
        HXHttp.instance(this).post(url, param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                HXLog.e("==result = "+content);
                // Set to true only when success is 1 and no exception occurs; a null parse result
                // still counts as loaded, just with nothing added.
                boolean loaded = false;
                try {
                    JSONObject obj = new JSONObject(content);
                    // Malformed JSON, a missing "data" or a missing taglist key all throw and
                    // leave loaded false.
                    if (obj.getInt("success") == 1) {
                        JSONObject data = obj.getJSONObject("data");
                        List<HXResume> temps = JSON.parseArray(data.getString(taglist), HXResume.class);
                        if (temps != null) {
                            mResumes.addAll(temps);
                        }
                        loaded = true;
                    }
                } catch (Exception e) {
                }
                // Only later pages are rolled back: if page 3 fails, pageIndex goes 3 to 2, and
                // the next load-more raises it to 3 again; a failed first page shows no toast,
                // only the empty view.
                if (!loaded && pageIndex > 1) {
                    pageIndex--;
                    showToast("加载失败,检查网络!");
                }
                // The empty hint depends on the whole accumulated list, so it appears only when no
                // page has added any rows.
                tv_empty.setVisibility(mResumes.size()==0?View.VISIBLE:View.GONE);
                adapter.notifyDataSetChanged();
                // Stops the load-more indicator whatever the outcome, including parse failures.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, HXResumeDetailActivity.class);
        HXResume resume=mResumes.get(position);
        // Prefers the resume id and falls back to userid when id is empty, since list entries may
        // carry either field.
        String uid=resume.getId();
        if(TextUtils.isEmpty(uid)){
            uid=resume.getUserid();
        }
        intent.putExtra("resumeid",uid);
        intent.putExtra("head",resume.getHead());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
        //收藏的网址,可以取消
        if("http://app.recruit.example/com/resume//collectlist".equals(url)){
            // Only the collection list supports removal; the tapped resume is captured for the
            // dialog title.
            final HXResume resume=mResumes.get(position);
            AlertDialog.Builder dialog=new AlertDialog.Builder(this,R.style.DialogTheme);
            dialog.setTitle(resume.getJobgename()+"的简历");
            dialog.setIcon(R.mipmap.ic_logo);
            dialog.setMessage("确定取消收藏吗?");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelCollect(position);
                }
            });
            dialog.setNegativeButton("取消",null);
            dialog.create();
            dialog.show();
            // Returning true consumes the long press so the normal item click is not also
            // delivered.
            return true;
        }
        // Other lists leave the long press unconsumed.
        return false;
    }

    /**
     * Posts companyid and the row's getId value (no userid fallback here) to the removal endpoint;
     * pos is the position that was long-pressed.
     */
    private void cancelCollect(final int pos){
        showProgress("取消中...");
        Map<String,String> param=new HashMap<>();
        param.put("companyid", application.companyID());
        param.put("resumeid", mResumes.get(pos).getId());
        HXHttp.instance(this).post("http://app.recruit.example/com/resume//collectdel", param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                // Defaults to 0 so an unparsable response is reported as a failure.
                int success=0;
                try{
                    success=new JSONObject(content).getInt("success");
                }catch (Exception e){}
                if(success==1){
                    showToast("取消收藏成功!");
                    // The row is removed locally by the same position only after the server
                    // answers with success 1.
                    mResumes.remove(pos);
                    adapter.notifyDataSetChanged();
                }else{
                    showToast("失败,检查网络!");
                }
            }
        });

    }

}
