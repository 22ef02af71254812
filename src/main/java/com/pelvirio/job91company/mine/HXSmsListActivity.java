/*
 * Shows the interview-invitation SMS counts passed in by the caller and a list of sent messages
 * fetched for the current company. The reply is copied into maps, and SimpleAdapter binds its keys
 * JianLiName, SendNum and SendTime to the views with the same ids. The adapter is refreshed once
 * after parsing.
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.RelativeDateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 面试邀请短信列表
 */
public class HXSmsListActivity extends BaseActivity {
	private List<Map<String, String>> maps;
	private TextView tv_total_num;
	private TextView tv_remain_num;
	@Override
	public int setLayout() {
		return R.layout.hx_sms;
	}

	@Override
	public void initViews() {
		setMTitle("短信");
		enbaleBack();
		tv_remain_num=(TextView)findViewById(R.id.tv_remain_num);
		tv_total_num=(TextView)findViewById(R.id.tv_total_num);
		Intent intent=getIntent();
		// The counts are not fetched here; they arrive as the remain and total extras of the
		// starting intent.
		tv_remain_num.setText(intent.getStringExtra("remain"));
		tv_total_num.setText(intent.getStringExtra("total"));
		maps=new ArrayList<Map<String,String>>();
		showProgress("加载中...");
		ListView mListView=(ListView)findViewById(R.id.mlist);
		// Declared final so the callback can refresh it; it wraps maps itself, so rows added to
		// maps appear after notifyDataSetChanged.
		final SimpleAdapter adapter=new SimpleAdapter(this, maps, R.layout.hx_mine_sms_list_item, new String[]{"JianLiName","SendNum","SendTime"}, new int[]{R.id.JianLiName,R.id.SendNum,R.id.SendTime});
		mListView.setAdapter(adapter);
		
		HXApplication application=(HXApplication)getApplication();
		HXHttp http=HXHttp.instance(this);
		Map<String, String> param=new HashMap<String, String>();
		param.put("companyid", application.companyID());
		http.post("http://api.sample.example/com/sms//sendsmslist", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj=new JSONObject(content);
					if(obj.getInt("success")==1){
						JSONArray sendsmslist=obj.getJSONObject("data").getJSONArray("sendsmslist");
						int len=sendsmslist.length();
						for(int index=0;index<len;index++){
							JSONObject o=sendsmslist.getJSONObject(index);
							Map<String, String> map=new HashMap<String, String>();
							map.put("JianLiName", o.getString("JianLiName"));
							// The count is wrapped in a label, so a SendNum of 3 shows as 面试邀请3条.
							map.put("SendNum", "面试邀请"+o.getString("SendNum")+"条");
							String SendTime=o.getString("SendTime");
							// A SendTime that does not match yyyy-MM-dd HH:mm:ss blanks the time
							// for that row only, and the row is still added.
							try {
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
								map.put("SendTime", RelativeDateFormat.format(sdf.parse(SendTime)));
							} catch (Exception e) {
								map.put("SendTime", "");
							}
							maps.add(map);
						}
					}
				
				} catch (Exception e) {
					// Any other parse failure ends the loop, keeping rows already added, and shows
					// the toast.
					Toast.makeText(HXSmsListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
				}
				// Runs on both paths, so rows parsed before a failure are still displayed.
				adapter.notifyDataSetChanged();
			}
		});
	}

}
