/*
 * Lists resumes from the seenlist request page by page, filtered by experience, age and position.
 * initLayout wires the views, creates the lists shared with the adapter and pickers, and fetches
 * the company's positions from seenposlist into the parallel ids and jobposnames lists;
 * onActivityCreated then starts the first refresh. Each filter pick sets exp, age or posid and
 * reloads page 1, while pull-to-refresh and load-more move pageIndex before calling loadData. Both
 * request callbacks write to HXLog, and the list callbacks call hideProgress before updating
 * mResumes and stopping the swipe indicator.
 */
package com.pelvirio.job91company.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.BaseFragment;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.HXResumeDetailActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.adapter.HXCommonAdapter;
import com.pelvirio.job91company.popwindow.HXItemsPopWindow;
import com.pelvirio.job91company.util.HXResume;
import com.pelvirio.job91company.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布 - 查看访客
 */
public class HXViewVisitFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private TextView tv_empty;

    private HXHttp http;
    private HXApplication application;
    private Activity mActivity;
    /**
     * Shared by reference with the adapter; it is cleared and appended in place and never replaced
     * after initLayout.
     */
    private List<HXResume> mResumes;
    private HXCommonAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.hx_view_fangke, null);
    }

    /**
     * Starts at -1, the same value the first popup entry sets; sent as its text form.
     */
    private int exp = -1;
    private int age = -1;
    private String posid = "";
    /**
     * 1-based page sent as pageindex; reset to 1 by every refresh.
     */
    private int pageIndex = 1;

    @Override
    public void initLayout(View view) {
        super.initLayout(view);
        // An arguments bundle is required; its "posid" is the filter until the user picks a
        // position.
        posid = getArguments().getString("posid");
        mActivity = getActivity();
        FrameLayout fl_exp = (FrameLayout) view.findViewById(R.id.fl_exp);
        fl_exp.setOnClickListener(this);
        FrameLayout fl_post = (FrameLayout) view.findViewById(R.id.fl_post);
        fl_post.setOnClickListener(this);
        FrameLayout age = (FrameLayout) view.findViewById(R.id.fl_age);
        age.setOnClickListener(this);
        http = HXHttp.instance(mActivity);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        application = (HXApplication) mActivity.getApplication();
        mResumes = new ArrayList<>();
        // Must exist before the position reply arrives and before onClick reads them.
        ids = new ArrayList<>();
        jobposnames = new ArrayList<>();
        ListView mListView = (ListView) view.findViewById(R.id.swipe_target);
        mListView.setOnItemClickListener(this);
        adapter = new HXCommonAdapter(mResumes, mActivity);
        mListView.setAdapter(adapter);
        loadseenposlist();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after layout so the refresh indicator can show, then loads page 1;
        // swipeToLoadLayout must already be set by initLayout.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                loadData(true);
            }
        });
    }

    /**
     * Parallel lists: entry i of ids is the posid for entry i of jobposnames, which is how a
     * picked index becomes an id.
     */
    private List<String> ids;
    private List<String> jobposnames;

    private void loadseenposlist() {
        Map<String, String> param = new HashMap<>();
        param.put("companyid", application.companyID());
        String url = "http://api.jobs.example/com/resume//seenposlist";
        http.post(url, param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    if (obj.getInt("success") == 1) {
                        JSONArray seenposlist = obj.getJSONObject("data").getJSONArray("seenposlist");
                        int len = seenposlist.length();
                        // Each entry appends its posid and then its jobposname straight to the
                        // shared lists; errors are only logged, and entries added before an error
                        // stay.
                        for (int index = 0; index < len; index++) {
                            JSONObject d = seenposlist.getJSONObject(index);
                            ids.add(d.getString("posid"));
                            jobposnames.add(d.getString("jobposname"));
                        }
                    }
                } catch (Exception e) {
                    HXLog.e("===>error = " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_exp:
                // Index to exp: 0 gives -1, 1 to 10 give index - 1 (index 5 gives 4), 11 gives 90,
                // 12 gives 95, and any higher index again gives index - 1.
                HXItemsPopWindow pop = new HXItemsPopWindow(mActivity, HXUtil.jinyang, new HXItemsPopWindow.OnItemsClickListener() {
                    @Override
                    public void onItem(int index) {
                        // the last two entries map to special server codes
                        if (index == 0) {
                            exp = index - 1;
                        } else if (index == 11) {
                            exp = 90;
                        } else if (index == 12) {
                            exp = 95;
                        } else {
                            exp = index - 1;
                        }
                        loadData(true);
                    }
                });
                pop.show(v);
                break;
            case R.id.fl_age:
                final HXItemsPopWindow ppp = new HXItemsPopWindow(mActivity, Util.ages, new HXItemsPopWindow.OnItemsClickListener() {
                    @Override
                    public void onItem(int index) {
                        // Index 0 gives -1 and every other index is used as is, e.g. index 2 gives
                        // age 2.
                        if (index == 0) {
                            age = index - 1;
                        } else {
                            age = index;
                        }
                        loadData(true);
                    }
                });
                ppp.show(v);
                break;
            case R.id.fl_post:
                // Empty until the position request succeeds, or if it returned no entries.
                if (jobposnames.size() == 0) {
                    Toast.makeText(mActivity, "岗位获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                final HXItemsPopWindow popup = new HXItemsPopWindow(mActivity, jobposnames, new HXItemsPopWindow.OnItemsClickListener() {
                    @Override
                    public void onItem(int index) {
                        posid = ids.get(index);
                        loadData(true);
                    }
                });
                popup.show(v);
                break;
        }
    }

    private void loadData(final boolean isRefresh) {
        Map<String, String> param = new HashMap<>();
        param.put("companyid", application.companyID());
        param.put("exp", exp + "");
        // Refreshes always ask for page 1.
        if (isRefresh) {
            pageIndex = 1;
        }
        param.put("age", age + "");
        param.put("pageindex", pageIndex + "");
        param.put("posid", posid);
        HXLog.e("==param= " + param.toString());
        String url = "http://api.jobs.example/com/resume//seenlist";
        http.post(url, param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // hideProgress is called on success and on failure alike.
                hideProgress();
                HXLog.e("==rett= " + content);
                // Cleared only when the reply arrives, so old rows stay visible meanwhile; a
                // refresh reply whose success is not 1 leaves the list empty.
                if (isRefresh) {
                    mResumes.clear();
                }
                try {
                    JSONObject obj = new JSONObject(content);
                    if (obj.getInt("success") == 1) {
                        // data.seenresumelist is taken as a string and parsed by fastjson into
                        // HXResume objects; a null result adds nothing.
                        List<HXResume> temps = JSON.parseArray(obj.getJSONObject("data").getString("seenresumelist"), HXResume.class);
                        if (temps != null)
                            mResumes.addAll(temps);
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the list is still redrawn and the indicator
                    // stopped.
                    HXLog.e("===>error = " + e.getMessage());
                }
                adapter.notifyDataSetChanged();
                tv_empty.setVisibility(mResumes.size() == 0 ? View.VISIBLE : View.GONE);
                // Only the indicator matching this request kind is stopped.
                if (!isRefresh)
                    swipeToLoadLayout.setLoadingMore(false);
                else
                    swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                hideProgress();
                if (!isRefresh) {
                    // Reverts onLoadMore's increment so the same page is asked for next time; a
                    // failed refresh leaves the current rows.
                    pageIndex--;
                    swipeToLoadLayout.setLoadingMore(false);
                } else
                    swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mActivity, HXResumeDetailActivity.class);
        // The position is used directly as an index into mResumes, the adapter's list.
        HXResume resume = mResumes.get(position);
        intent.putExtra("resumeid", resume.getUserid());
        intent.putExtra("head", resume.getHead());
        startActivity(intent);
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed load-more moves it back.
        pageIndex++;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // loadData(true) also sets pageIndex to 1.
        pageIndex = 1;
        loadData(true);
    }
}
