/*
 * Shows the instant-messaging conversation list beneath a header. The header links to system
 * messages and received resumes and previews the newest system note. initView keeps the inflater
 * and activity, and initLayout then uses them to build the header, the adapter over the
 * conversation service's list, and the click handlers. The conversation listener is registered at
 * the end of initLayout and removed in onDestroyView. Each onResume posts the company id to
 * refresh the header's note title and its relative time.
 */
package com.pelvirio.job91company;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.adapter.IMConversationAdapter;
import com.pelvirio.job91company.im.IMHelper;
import com.pelvirio.job91company.util.RelativeDateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HXFragmentMessage extends BaseFragment implements View.OnClickListener{

    private Activity mActivity;
    private LayoutInflater mlay;
    private IMConversationAdapter adapter;
    private IYWConversationService conversationService;
    private HXApplication hxApplication;

    private TextView tv_note;
    private TextView tv_addtime;

    private List<YWConversation> mConversationList;
    /**
     * Fires when the conversation service reports a change and asks the adapter to redraw, so it
     * needs adapter, which initLayout assigns before registering this listener.
     */
    private IYWConversationListener conversationListener = new IYWConversationListener() {

        @Override
        public void onItemUpdated() {
            adapter.notifyDataSetChangedWithAsyncLoad();
        }
    };

    public static HXFragmentMessage newInstance() {
        HXFragmentMessage fragment = new HXFragmentMessage();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mlay = inflater;
        View view = inflater.inflate(R.layout.hx_message, null);
        mActivity = getActivity();
        return view;
    }

    /**
     * Depends on initView having run first, since it reads mlay for the header and mActivity for
     * the adapter and the application.
     */
    @Override
    public void initLayout(View view) {
        super.initLayout(view);
        ListView mListView = (ListView) view.findViewById(R.id.mlist);

        // 头部视图
        View header = mlay.inflate(R.layout.hx_message_header, null);
        // The header sits at position 0 of the list, ahead of every conversation row the adapter
        // supplies.
        mListView.addHeaderView(header);

        YWIMKit imKit = IMHelper.getInstance().getIMKit();
        conversationService = imKit.getConversationService();
        mConversationList = conversationService.getConversationList();

        adapter = new IMConversationAdapter(mConversationList, mActivity);
        mListView.setAdapter(adapter);

        hxApplication  = (HXApplication)mActivity.getApplication();

        ((LinearLayout)header.findViewById(R.id.ll_msg)).setOnClickListener(this);
        ((LinearLayout)header.findViewById(R.id.ll_resume)).setOnClickListener(this);

        tv_note = (TextView)header.findViewById(R.id.tv_note);
        tv_addtime = (TextView)header.findViewById(R.id.tv_addtime);

        // Registered only after adapter exists, so the first onItemUpdated callback always has an
        // adapter to notify.
        conversationService.addConversationListener(conversationListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_msg:
               Intent intent = new Intent(mActivity, HXSystemMsgActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.ll_resume:
                Intent it = new Intent(mActivity, HXMessageResumeListActivity.class);
                mActivity.startActivity(it);
                break;
        }
    }

    /**
     * Runs on every return to the fragment, so the header note is fetched again each time rather
     * than read from any cache.
     */
    public void onResume() {
        super.onResume();
        loadMsg();
    }

    /**
     * Only when success is 1 is the newest entry taken, as the last element of data.messageindex;
     * with three entries it reads index 2. An empty array, a flag other than 1 or any JSON error
     * leaves the header showing whatever it had before, and the error is only logged.
     */
    private void loadMsg(){

        String url = "http://app.recruit.example/com/message//messageindex";
        Map<String, String> param = new HashMap<String, String>();
        param.put("companyid", hxApplication.companyID());
        HXHttp.instance(mActivity).post(url, param, new HXHttpResultListener() {

            public void onSuccess(String content) {
                super.onSuccess(content);
                HXLog.e(".. "+content);
                try {
                    JSONObject objJson = new JSONObject(content);
                    int suc = objJson.getInt("success");
                    if(suc ==1){
                        JSONArray array = objJson.getJSONObject("data").getJSONArray("messageindex");
                        int count = array.length();
                        HXLog.e("count = "+ count);
                        if(count>0){
                            JSONObject objNote = array.getJSONObject(count - 1);
                            HXLog.e("last = "+ objNote.toString());
                            String tile = objNote.getString("title");
                            tv_note.setText(tile);
                            // Parsed in its own try so that a missing or unparsable addtime blanks
                            // the time but keeps the title that was just set.
                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
                                Date date = sdf.parse(objNote.getString("addtime"));
                                tv_addtime.setText(RelativeDateFormat.format(date));
                            } catch (Exception ex) {
                                tv_addtime.setText("");
                            }
                        }
                    }
                } catch (Exception ex) {
                    HXLog.e("error = "+ ex.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where the view is torn down before initLayout assigned the service, so
        // there is no listener to remove.
        if (null != conversationService) {
            conversationService.removeConversationListener(conversationListener);
        }
    }
}
