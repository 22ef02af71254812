/*
 * Lists the company's system messages. initViews sets up the list and MessageAdapter and starts a
 * single request with the company id. The callback copies each entry's title, note, time, id and
 * type into a string map appended to maps, then notifies the adapter, which reads the same list to
 * draw rows showing note, title and a shortened time.
 */
package com.pelvirio.job91company;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class HXSystemMsgActivity extends BaseActivity{
		
	//系统消息列表  
	private List<Map<String, String>> maps; 
	private MessageAdapter adapter;
	private LayoutInflater lay ;
	
	@Override
	public int setLayout() {
		
		return R.layout.hx_system_msg;
	}

	@Override
	public void initViews() {
		setMTitle("系统消息");
		enbaleBack();
		lay = LayoutInflater.from(this);
		maps = new ArrayList<Map<String, String>>();
		ListView mListView = (ListView)findViewById(R.id.mlist);
		adapter = new MessageAdapter();
		mListView.setAdapter(adapter);
		showProgress("加载中...");
		loadData();
		
	}
	/**
	 * Entries are appended to maps rather than replacing it; initViews is the only caller.
	 */
	private void loadData(){
		HXApplication application = (HXApplication) getApplication();
		Map<String, String>paramMap=new HashMap<String, String>();
		paramMap.put("companyid", application.companyID());	
		HXHttp.instance(this).post("http://app.recruit.example/com/message//messagelist", paramMap, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				HXLog.e("===>content = "+content);	
							
				try {
					JSONObject obj=new JSONObject(content);
					// If an entry lacks one of the keys, parsing stops there, the entries already
					// added stay, and the adapter is still notified.
					if(obj.getInt("success")==1){
						JSONArray SysMessageList  = obj.getJSONObject("data").getJSONArray("messagelist");
						int len=SysMessageList.length();
						for(int index=0;index<len;index++){
							JSONObject mes=SysMessageList.getJSONObject(index);
							Map<String, String> map=new HashMap<String, String>();
							map.put("title", mes.getString("title"));
							map.put("note", mes.getString("note"));
							map.put("addtime", mes.getString("addtime"));
							map.put("id", mes.getString("id"));
							map.put("type", mes.getString("type"));
							maps.add(map);
						}
					}
				} catch (Exception e) {
					HXLog.e("==error = "+e.getMessage());
				}
				adapter.notifyDataSetChanged();
			}
			
		});
	}
	private class MessageAdapter extends BaseAdapter{ 

		@Override
		public int getCount() {
			return maps.size();
		}

		@Override
		public Object getItem(int arg0) {
			return maps.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// The row position doubles as the item id.
			return arg0;
		}

		@Override
		public View getView(final int pos, View view, ViewGroup arg2) {
			Holder holder;
			// A new row view is inflated only when none is recycled; its child views are then
			// cached in a Holder tag so later reuse skips the findViewById lookups.
			if(view==null){
				holder  = new Holder();
				view= lay.inflate(R.layout.hx_message_system_list_item, null);
				holder.tv_Content = (TextView) view.findViewById(R.id.tv_Content);
				holder.tv_Title =  (TextView) view.findViewById(R.id.tv_Title);
				holder.tv_time =  (TextView) view.findViewById(R.id.tv_time);
				holder.ll_bg =(LinearLayout) view.findViewById(R.id.ll_bg);
				view.setTag(holder);
			}else{
				holder = (Holder) view.getTag();
			}
			Map<String, String> map = maps.get(pos);
			holder.tv_Content.setText(map.get("note"));
			holder.tv_Title.setText(map.get("title"));
			// Reformats a full "yyyy-MM-dd HH:mm:ss" timestamp into month, day, hour and minute;
			// if addtime does not parse, the raw string is shown instead.
			try {
				String time = map.get("addtime");
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
				SimpleDateFormat  sdf1 = new SimpleDateFormat("MM月dd日 HH:mm",Locale.getDefault());	
				Date date= sdf.parse(time);
				holder.tv_time.setText(sdf1.format(date));
			} catch (Exception e) {
				holder.tv_time.setText(map.get("addtime"));
			}
			holder.ll_bg.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View arg0) {
				}
			});				
			return view;
		}
		
		/**
		 * Caches the row's child views between uses of the same recycled view.
		 */
		private class Holder{
			TextView tv_Content,tv_time,tv_Title;
			LinearLayout ll_bg;
		}	
	}
}
