/*
 * Shows the company's job positions in a pull-to-refresh list with an open tab and a closed tab,
 * and lets the user view, edit, delete, open or close each one. loadData fetches every position,
 * sorts each entry into mPostings (jobposstop 2) or mPosteds (any other value), and hands the list
 * for the selected tab to PostAdapter. Switching tabs only swaps between these two cached lists
 * and sends no request. Row actions go through OnItemClickener, which either starts another
 * activity or calls update; a successful update runs loadData again. The floating menu sends a
 * server-side refresh request or opens the publish screen.
 */
package com.pelvirio.job91company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for the floating buttons, the pull-to-refresh gesture and the
 * open/closed tab switch.
 */
public class HXFragmentPost extends BaseFragment implements View.OnClickListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener{

    private Activity mActivity;

    private HXApplication application;
    private HXHttp http;
    private LayoutInflater lay;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listview;

    private FloatingActionsMenu fa_menu;
    private RadioGroup rg_pos;

    private TextView tv_status;

    private PostAdapter adapter;

    /**
     * Open positions (jobposstop 2) from the last load; emptied at the start of each loadData.
     */
    private List<Map<String,String>> mPostings;
    /**
     * Every position whose jobposstop is not 2, shown under the closed tab.
     */
    private List<Map<String,String>> mPosteds;

    public static HXFragmentPost newInstance(){
        return new HXFragmentPost();
    }

    /**
     * True while the open tab is selected; it decides which cached list the adapter shows and
     * which status an open/close tap sends.
     */
    private boolean isPosting = true;
    /**
     * Title colours resolved once in initLayout: color51 for open positions, color112 for all
     * others.
     */
    private int color51,color112;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hx_post, null);
        // Captured here because initLayout and every callback use it as the context.
        mActivity = getActivity();
        return view;
    }

    @Override
    public void initLayout(View view) {
        super.initLayout(view);

        lay = LayoutInflater.from(mActivity);
        http = HXHttp.instance(mActivity);

        rg_pos = (RadioGroup) view.findViewById(R.id.rg_pos);
        rg_pos.setOnCheckedChangeListener(this);

        mPostings = new ArrayList<Map<String,String>>();
        mPosteds = new ArrayList<Map<String,String>>();
        color51 = ContextCompat.getColor(mActivity,R.color.color51);
        color112 = ContextCompat.getColor(mActivity,R.color.color112);

        listview = (ListView) view.findViewById(R.id.swipe_target);
        // The header holds tv_status, the label that onCheckedChanged rewrites when the tab
        // changes.
        View header = lay.inflate(R.layout.hx_post_header, null);
        tv_status = (TextView) header.findViewById(R.id.tv_status);

        fa_menu = (FloatingActionsMenu) view.findViewById(R.id.fa_menu);
        // The menu starts expanded; each floating-button click then collapses or reopens it
        // through toggle in onClick.
        fa_menu.expand();


        FloatingActionButton action1 = (FloatingActionButton) view.findViewById(R.id.fab_refresh);
        action1.setOnClickListener(this);

        FloatingActionButton action2 = (FloatingActionButton) view.findViewById(R.id.fab_publish);
        action2.setOnClickListener(this);


        application = (HXApplication) mActivity.getApplication();

        adapter = new PostAdapter();

        // The header takes list position 0, so rows start at position 1; rows handle taps through
        // per-view listeners rather than an item click listener.
        listview.addHeaderView(header);
        listview.setAdapter(adapter);


        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so it runs after the view is laid out, letting the spinner appear before the
        // first request; swipeToLoadLayout must already be set by initLayout.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * Fetches all positions of the current company and rebuilds both cached lists from the reply.
     */
    private void loadData() {
        Map<String,String> param = new HashMap<String, String>();
        param.put("companyid",application.companyID());

        // Both lists are emptied before the request, so a reply whose success is not 1 leaves the
        // adapter showing an empty list.
        mPostings.clear();
        mPosteds.clear();

        http.post("http://app.hiring-portal.example/com/position//poslist", param, new HXHttpResultListener(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                hideProgress();

                try {
                    JSONObject obj = new JSONObject(content);
                    if (obj.getInt("success") == 1){
                        JSONObject data = obj.getJSONObject("data");
                        JSONArray poslist = data.getJSONArray("poslist");
                        // Each entry is copied field by field into a string map; a missing key
                        // throws, ends the loop, and keeps the entries already sorted.
                        int len = poslist.length();

                        for(int index = 0; index < len; index++){
                            JSONObject pos = poslist.getJSONObject(index);
                            Map<String,String> map = new HashMap<String, String>();
                            map.put("id",pos.getString("id"));
                            map.put("jobposname",pos.getString("jobposname"));
                            map.put("receivedcount",pos.getString("receivedcount"));
                            map.put("jobpostxt",pos.getString("jobpostxt"));
                            map.put("jobposftime",pos.getString("jobposftime"));
                            int jobposstop = pos.getInt("jobposstop");
                            // Stored as a string so PostAdapter can parse it back to colour the
                            // title and label the open/close action.
                            map.put("jobposstop",""+jobposstop);
                            // status 2 marks a position that is currently open
                            if(jobposstop == 2){
                                mPostings.add(map);
                            }else{
                                mPosteds.add(map);
                            }
                        }
                    }

                } catch (Exception e) {}

                // Only the list for the selected tab is pushed; the other one stays cached for
                // onCheckedChanged.
                if(isPosting){
                    adapter.update(mPostings);
                }else{
                    adapter.update(mPosteds);
                }

                // Reached after any parse failure too, so the spinner stops once a reply arrives.
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch acts only when the tab actually changes, so checking the current tab again
        // does nothing.
        if(checkedId == R.id.rb_posing){

            if(!isPosting){
                tv_status.setText("正在招聘");

                // The header text, isPosting and the adapter data change together, so the label,
                // the rows and the status sent by open/close stay in step.
                isPosting = true;

                adapter.update(mPostings);
            }
        }else if(checkedId == R.id.rb_posed){
            if(isPosting){
                tv_status.setText("关闭中岗位");

                isPosting = false;

                adapter.update(mPosteds);
            }
        }
    }

    /**
     * Sends a status change for one position: -1 from delete, 0 from open/close on the open tab, 1
     * from open/close on the closed tab.
     */
    private void update(String posid,int status){
        Map<String,String> map = new HashMap<String, String>();
        map.put("companyid",application.companyID());
        map.put("posid",posid);
        map.put("status",""+status);

        http.post("http://app.hiring-portal.example/com/position//possetup", map, new HXHttpResultListener(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                hideProgress();

                int success = 0;
                try {
                    JSONObject obj = new JSONObject(content);
                    success = obj.getInt("success");

                } catch (Exception e) {}

                // A success of 1 reloads the whole list with the spinner shown; any other value,
                // including an unparsable body where success stays 0, shows a failure toast.
                if (success == 1){
                    swipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeToLoadLayout.setRefreshing(true);
                            loadData();
                        }
                    });
                }else{
                    Toast.makeText(mActivity, "更新失败,检查网络", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Sends a refresh request for the company's positions behind a progress indicator and reports
     * the result in a toast; the list itself is not reloaded.
     */
    private void refresh(){

        Map<String,String> map = new HashMap<String, String>();
        map.put("companyid",application.companyID());

        showProgress("刷新中...");
        http.post("http://app.hiring-portal.example/com/position//posrefresh", map, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                hideProgress();

                int success = 0;
                try {
                    JSONObject obj = new JSONObject(content);
                    success = obj.getInt("success");

                } catch (Exception e) {}

                if (success == 1){
                    Toast.makeText(mActivity, "刷新岗位成功!", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mActivity, "刷新失败,检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every floating-button click toggles the menu first, so it collapses when it is expanded.
        fa_menu.toggle();

        switch (v.getId()) {
            case R.id.fab_refresh:
                refresh();
                break;
            case R.id.fab_publish:
                Intent intent = new Intent(mActivity,HXPostPublishActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Keeps its own list; update copies the given rows into it, so clearing it never empties
     * mPostings or mPosteds.
     */
    private class PostAdapter extends BaseAdapter{
        private List<Map<String,String>> posts;

        public PostAdapter(){
            posts = new ArrayList<Map<String, String>>();
        }

        public void update(List<Map<String,String>> aPosts){
            posts.clear();
            posts.addAll(aPosts);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return posts.size();
        }

        @Override
        public Object getItem(int i) {
            return posts.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are row positions; the position id each action needs comes from the row map
            // instead.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;

            // New rows inflate the item layout and keep their child views in a Holder stored as
            // the tag; recycled rows reuse that Holder.
            if(view == null){
                holder = new Holder();
                view = lay.inflate(R.layout.hx_post_home_item,null);
                view.setTag(holder);

                holder.jobposname = (TextView) view.findViewById(R.id.jobposname);
                holder.receivedcount = (TextView) view.findViewById(R.id.receivedcount);
                holder.jobpostxt = (TextView) view.findViewById(R.id.jobpostxt);
                holder.ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
                holder.ll_edit = (LinearLayout) view.findViewById(R.id.ll_edit);
                holder.ll_openorclose = (LinearLayout) view.findViewById(R.id.ll_openorclose);
                holder.tv_openorclose = (TextView) view.findViewById(R.id.tv_openorclose);
                holder.ll_opration = (LinearLayout) view.findViewById(R.id.ll_opration);
                holder.ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
                holder.rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
                holder.iv_down = (ImageView) view.findViewById(R.id.iv_down);
            }else{
                holder = (Holder) view.getTag();
            }
            // Final copy so the expand/collapse listener below can reach this row's views.
            final Holder finalHolder = holder;

            Map<String,String> map = posts.get(i);
            holder.jobposname.setText(map.get("jobposname"));
            holder.receivedcount.setText(map.get("receivedcount"));
            holder.jobpostxt.setText(map.get("jobpostxt"));

            // 2 means open, the same rule loadData uses to split the lists, so the colour and the
            // action label match the tab the row is in.
            int jobposstop = Integer.parseInt(map.get("jobposstop"));
            if(jobposstop == 2){
                holder.jobposname.setTextColor(color51);
            }else{
                holder.jobposname.setTextColor(color112);
            }
            holder.tv_openorclose.setText(jobposstop == 2 ? "关闭" : "开启");

            // Listeners are rebuilt on every bind so a recycled row never acts on the position it
            // showed before.
            holder.ll_delete.setOnClickListener(new OnItemClickener(map.get("id")));
            holder.ll_edit.setOnClickListener(new OnItemClickener(map.get("id")));
            holder.ll_openorclose.setOnClickListener(new OnItemClickener(map.get("id")));
            holder.ll_bg.setOnClickListener(new OnItemClickener(map.get("id")));

            // Collapsed on each bind because a recycled view may still be expanded from an earlier
            // row.
            holder.ll_opration.setVisibility(View.GONE);
            holder.rl_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Visibility is read before toggling, so the arrow follows the old state: a
                    // panel that was visible gets the up icon as it closes, and a hidden one gets
                    // the down icon as it opens.
                    int visible = finalHolder.ll_opration.getVisibility();

                    if(visible == View.VISIBLE){
                        finalHolder.ll_opration.setVisibility(View.GONE);
                    }else{
                        finalHolder.ll_opration.setVisibility(View.VISIBLE);
                    }

                    finalHolder.iv_down.setImageResource(visible == View.VISIBLE ? R.drawable.hx_post_item_up : R.drawable.hx_post_item_down);
                }
            });

            return view;
        }

        /**
         * Cached child views of one row, filled once when the row is inflated.
         */
        private class Holder{
            TextView jobposname;
            TextView receivedcount;
            TextView jobpostxt;
            TextView tv_openorclose;
            LinearLayout ll_delete;
            LinearLayout ll_edit;
            LinearLayout ll_openorclose;
            LinearLayout ll_opration;
            RelativeLayout rl_down;
            LinearLayout ll_bg;
            ImageView iv_down;
        }
    }

    /**
     * One listener class for all four row actions; it dispatches on the clicked view's id and
     * carries the position id it was built with.
     */
    private class OnItemClickener implements View.OnClickListener {

        private String mid;

        public OnItemClickener(String id){
            mid = id;
        }

        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.ll_bg:
                    Intent intent = new Intent(mActivity,HXViewListActivity.class);
                    intent.putExtra("posid",mid);
                    mActivity.startActivity(intent);
                    break;
                case R.id.ll_edit:
                    intent = new Intent(mActivity,HXPostEditActivity.class);
                    intent.putExtra("posid",mid);
                    mActivity.startActivity(intent);
                    break;
                case R.id.ll_delete:
                    update(mid,-1);
                    break;
                case R.id.ll_openorclose:
                    // isPosting picks the status: 0 on the open tab and 1 on the closed tab.
                    update(mid,isPosting ? 0 : 1);
                    break;
            }
        }
    }

    /**
     * Re-expands the floating menu only when it is collapsed; the null check covers calls made
     * before initLayout has assigned fa_menu.
     */
    public void openMenu(){
        if(fa_menu != null && !fa_menu.isExpanded()){
            fa_menu.expand();
        }
    }
}
