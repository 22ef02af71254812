/*
 * Lets a company invite a job seeker to an interview. On start it fetches the company's open
 * positions into two matching lists. The user then picks a position, a time from a dialog and an
 * address from HXAreaActivity. onOk posts the choices with the resume id, and the screen closes
 * once the server confirms.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91company.mine.HXAreaActivity;
import com.pelvirio.job91company.widget.HXInviteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 面试邀请
 */
public class HXResumeInviteActivity extends BaseActivity{
	private HXApplication application;
	private HXHttp http;
	private String resumeid = "";
	private String posid = "";
	private TextView tvAddress;
	private TextView tvPosName;
	private TextView tvTime;
	
	/**
	 * Filled in parallel from the same poslist entries, so index i of ids is the id of the
	 * position named at index i of jobposnames.
	 */
	private List<String> ids;
	private List<String> jobposnames;
	
	@Override
	public int setLayout() {
		return R.layout.hx_resume_resume_invite;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		resumeid = intent.getStringExtra("resumeid");
		setMTitle("面试邀请");

		tvAddress = (TextView)findViewById(R.id.tvAddress);
		tvPosName = (TextView)findViewById(R.id.tvPosName);
		tvTime    = (TextView)findViewById(R.id.tvTime);
		ids = new ArrayList<String>();
		jobposnames = new ArrayList<String>();

		enbaleBack();
		application = (HXApplication)getApplication();
		http = HXHttp.instance(this);
		showProgress("加载中...");
		// The position list is requested once, when the views are set up.
		loadData();
	}

	private void loadData() {
		Map<String,String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid", resumeid);
		http.post("http://jobs.example/com/resume//inviteding", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					if(obj.getInt("success") == 1){
						JSONArray poslist = obj.getJSONObject("data").getJSONArray("poslist");
						int len = poslist.length();
						for(int index=0;index<len;index++){
							JSONObject pos = poslist.getJSONObject(index);
							ids.add(pos.getString("id"));
							jobposnames.add(pos.getString("jobposname"));
						}
					}
				} catch (Exception e) {
					// A failure partway through could leave the lists with different lengths, so
					// both are emptied together and the position picker then reports no positions.
					ids.clear();
					jobposnames.clear();
					showToast("岗位加载失败,请稍后重试");
				}
			}
		});
	}
	
	/**
	 * Sends whatever the fields hold; posid stays empty until a position is picked, and the time
	 * and address are the displayed texts.
	 */
	public void onOk(View v){
		showProgress("邀请中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid",resumeid);
		param.put("interviewaddr", tvAddress.getText().toString());
		param.put("posid", posid);
		param.put("interviewtime", tvTime.getText().toString());
		http.post("http://jobs.example/com/resume//invitedadd", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				int success = 0;
				// The default text is used only if parsing fails before errormsg is read;
				// otherwise the server's message is shown on failure.
				String errormsg = "邀请失败,检查网络";
				try { 
					JSONObject obj = new JSONObject(content);
					success = obj.getInt("success");
					errormsg = obj.getString("errormsg");
				} catch (Exception e) {
				}
				if(success == 1){
					popSingle("邀请面试成功！", "确定", new HXDialogListener() {
						
						@Override
						public void onClick() {
							super.onClick();
							finish();
						}
					});
				}else {
					popSingle(errormsg, "確定", null);
				}
			}
		});
	}
	
	public void onItem(View v){
		switch(v.getId()){
		case R.id.rl_post:
			// An empty list means no positions loaded, so the picker is not opened.
			int len = jobposnames.size();
			if(len == 0){
				showToast("当前无招聘岗位,请先添加!");
				return;
			}
			popItemsSelect(tvPosName, jobposnames, new HXItemSelectListener() {
				
				@Override
				public void onSelected(int index) {
					// Maps the picked name back to its id through the shared index.
					posid = ids.get(index);
				}
			});
			break;
		case R.id.rl_time:
			HXInviteDialog iv = new HXInviteDialog(this);
			iv.setListener(new HXInviteDialog.OnInviteListener(){

				@Override
				public void onInvite(String interviewtime) {
					tvTime.setText(interviewtime);
				}
				
			});
			iv.show();
			break;
		case R.id.rl_address:
			Intent intent = new Intent(this, HXAreaActivity.class);
			intent.putExtra("address", tvAddress.getText().toString());
			// Request code 300 ties the address picker's reply to onActivityResult.
			startActivityForResult(intent, 300);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 300){
			// Only result code 400 with a non-null intent updates the address; any other result
			// leaves the current text.
			if(resultCode == 400){
				if(data != null){
					String address = data.getStringExtra("address");
					tvAddress.setText(address);
				}
			}
		}
	}
}
