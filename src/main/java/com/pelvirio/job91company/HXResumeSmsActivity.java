/*
 * Builds and sends an interview-invitation SMS for one resume. initViews posts the resume id and
 * company id to fetch the company name, address, contact name, phone and open positions, keeping
 * position ids and names in two parallel lists. onItem lets the user pick a position and an
 * interview time, and each pick rebuilds the editable message through updateContent. onOk sends
 * nothing until both are chosen, then posts the edited text with the chosen position id and closes
 * the screen once the server reports success.
 */
package com.pelvirio.job91company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91company.widget.HXInviteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HXResumeSmsActivity extends BaseActivity{
	private HXApplication application;
	private HXHttp http;
	/**
	 * All start empty so updateContent can build a message before any data arrives or any choice
	 * is made; onOk checks posName and posTime for emptiness to decide whether a choice was made.
	 */
	private String resumeid = "",posid="",posName="",posTime="",posAddress="",posComName ="",posContactName ="",posContactTel="";
	private TextView tvPosName,tvTime;
	private EditText et_content;
	/**
	 * Parallel with ids: index i holds the name of the position whose id is at ids index i, which
	 * is how onItem maps a picked index back to an id.
	 */
	private List<String> jobposnames;
	private List<String> ids;
	@Override
	public int setLayout() {
		return R.layout.hx_resume_resume_sms;
	}

	@Override
	public void initViews() {
		resumeid = getIntent().getStringExtra("resumeid");
		setMTitle("发送短信");
		tvPosName = (TextView) findViewById(R.id.tvPosName);
		tvTime = (TextView) findViewById(R.id.tvTime);
		et_content =   (EditText) findViewById(R.id.et_content);
		
		// Created before loadData so its callback and onItem never see null lists.
		ids=new ArrayList<String>();
		jobposnames  =new ArrayList<String>();
		enbaleBack();
		application=(HXApplication)getApplication();
		http=HXHttp.instance(this);
		showProgress("加载中...");
		loadData();
	}
	
	private void loadData(){
		Map<String, String> param=new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid", resumeid);
		http.post("http://app.recruit.example/com/sms//sendsmsing", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj=new JSONObject(content);
					// When success is not 1 the fields stay empty, yet updateContent still runs
					// and shows the template with blanks.
					if(obj.getInt("success")==1){
						JSONObject data=obj.getJSONObject("data");
						posComName = data.getString("CompanyName");
						posAddress = data.getString("Addr");
						posContactName = data.getString("Contract");
						posContactTel = data.getString("Tel");
						JSONArray poslist  = data.getJSONArray("PosList");
						int len=poslist.length();
						for(int index=0;index<len;index++){
							JSONObject pos=poslist.getJSONObject(index);
							ids.add(pos.getString("id"));
							jobposnames.add(pos.getString("jobposname"));
						}
					}
					updateContent();
				} catch (Exception e) {
					// A missing key partway through PosList can leave one list a step longer than
					// the other, so both are cleared to keep them the same length.
					ids.clear();
					jobposnames.clear();
					updateContent();
					showToast("加载数据失败");
					
				}	
			}
		});
	}
	
	public void onOk(View v){
		// Time is checked first, so with neither chosen only the time prompt is shown.
		if(posTime.equals("")){
			showToast("请选择面试时间");
		}else if(posName.equals("")){
			showToast("请选择面试岗位");
		}else{
			showProgress("发送短信中...");
			Map<String,String> param=new HashMap<String, String>();
			param.put("companyid", application.companyID());	
			param.put("resumeid", resumeid);
			param.put("posid", posid);
			// The text box content is sent as is, so edits the user made to the generated message
			// are kept.
			param.put("note", et_content.getText().toString());
			http.post("http://app.recruit.example/com/sms//sendsms", param, new HXHttpResultListener(){
				@Override
				public void onSuccess(String content) {
					super.onSuccess(content);
					hideProgress();
					// Defaults for an unparseable reply. If success parses as 1 but errormsg is
					// missing, getString throws after success is set, so the success dialog still
					// appears.
					int success=0;
					String errormsg="发送短信失败,检查网络";
					try {
						JSONObject obj=new JSONObject(content);
						success=obj.getInt("success");
						errormsg=obj.getString("errormsg");
					} catch (Exception e) {
					}
					if(success==1){
						popSingle("发送短信成功！","确定", new HXDialogListener(){
							@Override
							public void onClick() {
								super.onClick();
								// The activity closes only after the user confirms the success
								// dialog.
								finish();
							}
						});
					}else{
						popSingle(errormsg, "確定", null);
					}
				}
			});
		}
	}
	
	public void onItem(View v){
		switch (v.getId()) {
		case R.id.rl_post:
			int len=jobposnames.size();
			// Empty when loading failed or the company has no positions; the picker is not opened
			// then.
			if(len==0){
				showToast("当前无招聘岗位,请先添加!");
			}else{
				popItemsSelect(tvPosName, jobposnames, new HXItemSelectListener() {
					@Override
					public void onSelected(int index) {
						posid = ids.get(index);
						posName = jobposnames.get(index);
						updateContent();
					}
				});
			}	
			break;
		case R.id.rl_time:
			HXInviteDialog iv  = new HXInviteDialog(this);
			iv.setListener(new HXInviteDialog.OnInviteListener() {
				@Override
				public void onInvite(String interviewtime) {
					tvTime.setText(interviewtime);
					posTime = interviewtime;
					updateContent();
				}
			});
			iv.show();
			break;	
		default:
			break;
		}
	}
	
	/**
	 * Replaces the whole text box content, so anything the user typed is lost each time a position
	 * or time is picked. Example: with nothing chosen yet, the text is the company name, the fixed
	 * invitation words with blanks for time and position, then the contact lines.
	 */
	private void updateContent(){	
		String content = posComName+", 邀你"+posTime+"到"+posAddress+"应聘"+posName+"。\n联系人："+posContactName +"\n联系电话："+posContactTel;
		et_content.setText(content);
	}

}
