/*
 * Lets the user pick an industry from a two-level list and returns the choice to the caller.
 * loadParent fetches the top-level industries without parameters into industrys; expanding a group
 * calls loadChild, which fetches that group's children by parentid into the group's own values
 * list. IndustryAdapter reads straight from industrys and those nested lists, so every change is
 * followed by notifyDataSetChanged. Choosing a child sets a result carrying its name and code and
 * finishes the screen.
 */
package com.pelvirio.job91company.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择行业Activity
 */
@SuppressLint("InflateParams")
public class HXIndustryActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener{
    private ExpandableListView eListView;
    private LayoutInflater lay;
    private IndustryAdapter adapter;
    private HXHttp http;
    /**
     * Top-level industries in server order; an ExpandableListView group position indexes directly
     * into this list.
     */
    private List<FirstId> industrys;
    @Override
    public int setLayout() {
        return R.layout.hx_industry;
    }

    @Override
    public void initViews() {
        setMTitle("选择行业");
        enbaleBack();
        lay=LayoutInflater.from(this);
        http=HXHttp.instance(this);
        eListView=(ExpandableListView)findViewById(R.id.elistview);
        eListView.setOnGroupClickListener(this);
        eListView.setOnChildClickListener(this);
        eListView.setGroupIndicator(null);
        industrys=new ArrayList<>();
        adapter=new IndustryAdapter();
        eListView.setAdapter(adapter);
        showProgress("加载中...");
        loadParent();
    }

    private void loadParent(){
        // Passing no parameters asks the same endpoint for the top level; loadChild adds parentid
        // to fetch children.
        http.post("http://app.recruit.example/com/cominfo//industrylist", null, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                try {
                    JSONObject obj = new JSONObject(content);
                    if (obj.getInt("success") == 1) {
                        JSONArray industrylist=obj.getJSONObject("data").getJSONArray("industrylist");
                        int len=industrylist.length();
                        // Entries are parsed into a temporary list and added only after the whole
                        // array succeeds, so a bad entry midway adds no partial groups.
                        List<FirstId> parsed=new ArrayList<>();
                        for(int index=0;index<len;index++){
                            JSONObject oj=industrylist.getJSONObject(index);
                            FirstId firstId=new FirstId();
                            firstId.setName(oj.getString("industryname"));
                            firstId.setId(oj.getString("id"));
                            parsed.add(firstId);
                        }
                        industrys.addAll(parsed);
                    }
                    // Reached only when parsing did not throw; a non-1 success flag still
                    // refreshes the (unchanged) list.
                    adapter.notifyDataSetChanged();
                }catch (Exception e){}
            }
        });
    }
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
        // This runs before the group toggles, so a collapsed group is about to expand and needs
        // its children; collapsing does no fetch, while every re-expansion fetches again.
        if(!eListView.isGroupExpanded(groupPosition)){
            loadChild(groupPosition);
        }
        // Returning false lets the ExpandableListView perform its default expand or collapse.
        return false;
    }

    private void loadChild(final int groupPosition){
        showProgress("加载中...");
        Map<String,String> param=new HashMap<>();
        // The group's id becomes the parentid sent to the server.
        param.put("parentid",industrys.get(groupPosition).getId());
        http.post("http://app.recruit.example/com/cominfo//industrylist", param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                try{
                    JSONObject obj = new JSONObject(content);
                    if (obj.getInt("success") == 1) {
                        JSONArray industrylist=obj.getJSONObject("data").getJSONArray("industrylist");
                        int len=industrylist.length();
                        // Gets the group's live child list, the same one the adapter reads, so
                        // changing it in place is what updates the view.
                        List<SecondId> sce=industrys.get(groupPosition).getValues();
                        List<SecondId> parsed=new ArrayList<>();
                        for(int index=0;index<len;index++){
                            JSONObject oj=industrylist.getJSONObject(index);
                            SecondId sc=new SecondId();
                            sc.setCode(oj.getString("industrycode"));
                            sc.setName(oj.getString("industryname"));
                            parsed.add(sc);
                        }
                        // 重新展开时替换已加载的子项,避免重复
                        sce.clear();
                        // Replacing rather than appending keeps repeated expansions from
                        // duplicating rows, e.g. expanding a group twice still shows each child
                        // once.
                        sce.addAll(parsed);
                    }
                    adapter.notifyDataSetChanged();
                }catch (Exception e){ }
            }
        });
    }
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        Intent intent = new Intent();
        SecondId ss=industrys.get(groupPosition).getValues().get(childPosition);
        intent.putExtra("name",ss.getName());
        intent.putExtra("code",ss.getCode());
        // The caller receives result code 200, not RESULT_OK, along with the "name" and "code"
        // extras.
        setResult(200,intent);
        finish();
        return false;
    }
    /**
     * One top-level industry: its display name, the id sent as parentid, and its loaded children.
     */
    private class FirstId{
        private String name;
        private String id;
        /**
         * Starts empty, so getChildrenCount reports 0 until loadChild fills it.
         */
        private List<SecondId> values=new ArrayList<>();
        public FirstId() {  }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public List<SecondId> getValues() { return values; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

    }
    /**
     * One child industry: the code returned to the caller and the name shown in the list.
     */
    private class SecondId{
        private String code;
        private String name;
        public SecondId(){ }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
    private class IndustryAdapter extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() { return industrys.size(); }

        @Override
        public int getChildrenCount(int groupPosition) { return industrys.get(groupPosition).getValues().size(); }

        @Override
        public Object getGroup(int groupPosition) { return industrys.get(groupPosition); }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return industrys.get(groupPosition).getValues().get(childPosition);
        }

        /**
         * Group and child ids are just positions, which is consistent with hasStableIds returning
         * false.
         */
        @Override
        public long getGroupId(int groupPosition) { return groupPosition; }

        @Override
        public long getChildId(int groupPosition, int childPosition) { return childPosition; }

        @Override
        public boolean hasStableIds() { return false; }

        @Override
        public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
            Holder holder;
            // Reuses a recycled row when one is given and reaches its TextView through the Holder
            // stored as the view's tag, avoiding repeated findViewById calls.
            if(view==null){
                // Inflating with a null parent is why the class suppresses the InflateParams lint
                // warning.
                view=lay.inflate(R.layout.hx_industry_grop_item,null);
                holder=new Holder();
                holder.text=(TextView)view.findViewById(R.id.text);
                view.setTag(holder);
            }else{
                holder=(Holder)view.getTag();
            }
            holder.text.setText(industrys.get(groupPosition).getName());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
            Holder holder;
            if(view==null){
                view=lay.inflate(R.layout.hx_industry_child_item,null);
                holder=new Holder();
                holder.text=(TextView)view.findViewById(R.id.text);
                view.setTag(holder);
            }else{
                holder=(Holder)view.getTag();
            }
            // Reads the child from the same nested list loadChild fills, so the row matches what
            // onChildClick will return.
            SecondId secondId=industrys.get(groupPosition).getValues().get(childPosition);
            holder.text.setText(secondId.getName());
            return view;
        }

        /**
         * Children must be selectable, otherwise the list would not deliver taps to onChildClick.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }
    }
    /**
     * Caches a row's single TextView; group rows and child rows both use it.
     */
    private class Holder{
        TextView text;
    }
}
