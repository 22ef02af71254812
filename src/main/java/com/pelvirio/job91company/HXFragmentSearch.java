/*
 * Search home screen: a header of preset keyword shortcuts and a keyword box above a paged
 * pull-to-refresh list of recommended resumes. The last chosen keyword lives in default
 * SharedPreferences. The search box and the shortcuts write it there and open HXSearchActivity,
 * and loadData reads it back as the request keyword. A refresh resets pageIndex to 1 and replaces
 * the list, while load-more moves to the next page and appends. Tapping a row opens the detail
 * screen for that resume.
 */
package com.pelvirio.job91company;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.adapter.HXSearchHomeAdapter;
import com.pelvirio.job91company.util.HXResume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HXFragmentSearch extends BaseFragment implements TextView.OnEditorActionListener, View.OnClickListener, OnRefreshListener, AdapterView.OnItemClickListener, OnLoadMoreListener{

    private Activity mActivity;
    /**
     * Preference key for the last searched keyword, shared by the search box, the shortcuts and
     * loadData.
     */
    private static final String TAG_LAST_KEYWORD = "tag_last_keyword";

    private EditText et_keyword;

    private HXSearchHomeAdapter adapter;
    /**
     * Passed to HXSearchHomeAdapter when it is built and changed in place by loadData before
     * notifyDataSetChanged; onItemClick reads rows from it.
     */
    private List<HXResume> resumes;
    private SwipeToLoadLayout swipeToLoadLayout;
    private HXHttp http;
    private HXApplication application;
    /**
     * 1-based page sent by the next loadData; onRefresh resets it and onLoadMore increments it
     * before loading.
     */
    private int pageIndex = 1;
    private LayoutInflater mInflater;

    public static HXFragmentSearch newInstance(){
        HXFragmentSearch fragment = new HXFragmentSearch();
        return fragment;
    }

    private SharedPreferences sp;

    @Override
    public View initView(LayoutInflater inflater) {
        mInflater = inflater;
        View view = inflater.inflate(R.layout.hx_search, null);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void initLayout(View view) {
        super.initLayout(view);

        http = HXHttp.instance(mActivity);
        sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
        application = (HXApplication) mActivity.getApplication();

        View header = mInflater.inflate(R.layout.hx_search_header, null);
        LinearLayout ll_waimao = (LinearLayout) header.findViewById(R.id.ll_waimao);
        ll_waimao.setOnClickListener(this);

        LinearLayout ll_taobao = (LinearLayout) header.findViewById(R.id.ll_taobao);
        ll_taobao.setOnClickListener(this);

        LinearLayout ll_yunying = (LinearLayout) header.findViewById(R.id.ll_yunying);
        ll_yunying.setOnClickListener(this);

        LinearLayout ll_kuaiji = (LinearLayout) header.findViewById(R.id.ll_kuaiji);
        ll_kuaiji.setOnClickListener(this);

        LinearLayout ll_xiaoshou = (LinearLayout) header.findViewById(R.id.ll_xiaoshou);
        ll_xiaoshou.setOnClickListener(this);

        LinearLayout ll_siji = (LinearLayout) header.findViewById(R.id.ll_siji);
        ll_siji.setOnClickListener(this);

        et_keyword = (EditText) view.findViewById(R.id.et_keyword);
        et_keyword.setOnEditorActionListener(this);

        resumes = new ArrayList<HXResume>();
        adapter = new HXSearchHomeAdapter(resumes,mActivity);

        ListView mListView = (ListView) view.findViewById(R.id.swipe_target);
        mListView.addHeaderView(header);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Fetches one page of recommended resumes for the saved keyword; isRefresh decides whether the
     * list is replaced or appended to, and which spinner is stopped.
     */
    private void loadData(final boolean isRefresh){
        Map<String,String> param = new HashMap<String, String>();
        param.put("companyid",application.companyID());
        // An empty string is sent when no keyword has been saved yet.
        param.put("keyword",sp.getString(TAG_LAST_KEYWORD,""));
        param.put("pageIndex",""+pageIndex);
        param.put("webid",application.webid());

        http.post("http://app.hiring-portal.example/com/resume//youlike", param, new HXHttpResultListener(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                try {
                    JSONObject obj = new JSONObject(content);
                    int success = obj.getInt("success");
                    List<HXResume> temps = null;

                    if (success == 1){
                        JSONObject data = obj.getJSONObject("data");
                        // fastjson maps the guessresume array onto HXResume objects.
                        temps = JSON.parseArray(data.getString("guessresume"), HXResume.class);
                    }

                    // On refresh the list is cleared even when success is not 1, which leaves it
                    // empty; a load-more with no data leaves it unchanged.
                    if(isRefresh){
                        resumes.clear();
                    }
                    if(temps != null){
                        resumes.addAll(temps);
                    }

                } catch (Exception e) {
                    Log.e("HXFragmentSearch", "Failed to parse search response", e);
                }

                // Runs after a parse failure too, so the matching spinner always stops once a
                // reply arrives.
                adapter.notifyDataSetChanged();
                if(isRefresh){
                    swipeToLoadLayout.setRefreshing(false);
                }else{
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (i){
            case EditorInfo.IME_ACTION_SEARCH:
                String contentString = et_keyword.getText().toString();
                // An empty keyword is ignored; otherwise it is committed synchronously before the
                // search screen opens, so this screen's next load also uses it.
                if(!contentString.equals("")) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(TAG_LAST_KEYWORD, contentString);
                    editor.commit();

                    Intent intent = new Intent(mActivity,HXSearchActivity.class);
                    intent.putExtra("keyword",contentString);
                    startActivity(intent);
                }
                break;
        }
        // Returning false lets the default editor-action handling continue.
        return false;
    }

    @Override
    public void onClick(View view) {

        // Starts as the first shortcut's keyword, so an id that no case matches still opens a
        // search.
        String keyword = "外贸";
        switch (view.getId()) {
            case R.id.ll_waimao:
                keyword = "外贸";
                break;
            case R.id.ll_taobao:
                keyword = "淘宝";
                break;
            case R.id.ll_yunying:
                keyword = "运营";
                break;
            case R.id.ll_kuaiji:
                keyword = "会计";
                break;
            case R.id.ll_xiaoshou:
                keyword = "销售";
                break;
            case R.id.ll_siji:
                keyword = "司机";
                break;
            default:
                break;
        }

        // Saved as the last keyword so the next refresh on this screen uses the shortcut's term
        // too.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TAG_LAST_KEYWORD, keyword);
        editor.commit();

        Intent intent = new Intent(mActivity, HXSearchActivity.class);
        intent.putExtra("keyword", keyword);
        mActivity.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so it runs after layout and the spinner can show; the first load uses the initial
        // page 1 and replaces the list.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                loadData(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to the first page; after two load-mores pageIndex is 3, and it is reset here before
        // the list is replaced.
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position 0 is the list header
        if(i != 0) {
            Intent intent = new Intent(mActivity, HXResumeDetailActivity.class);
            // Header offset example: tapping position 1, the first resume row, reads index 0.
            HXResume resume = resumes.get(i - 1);
            String uid = resume.getId();
            // The detail screen gets the resume id, and falls back to userid when the id is null
            // or empty.
            if (TextUtils.isEmpty(uid)) {
                uid = resume.getUserid();
            }
            intent.putExtra("resumeid", uid);
            intent.putExtra("head", resume.getHead());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        pageIndex++;
        loadData(false);
    }
}
