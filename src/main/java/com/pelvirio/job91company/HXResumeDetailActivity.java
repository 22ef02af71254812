/*
 * Shows one job seeker's resume to a company user, lets the user bookmark it, and offers ways to
 * contact the seeker. Each time the screen resumes, loadData posts the company and resume ids and
 * fills the header fields from the JSON reply. It then hands the work and education arrays to
 * loadWork and loadEdu, which rebuild their row lists. The flags and ids kept from that reply
 * drive the other actions: the right-button bookmark toggle, the duplicate-invite guard and the
 * chat launch. The phone lookup in loadTel and the SMS and invite screens take only the resume id.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.im.IMHelper;
import com.pelvirio.job91company.util.Contanst;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HXResumeDetailActivity extends BaseActivity {

	private RelativeLayout rl_im;
	private RelativeLayout rl_data;
	private LinearLayout ll_edu;
	private LinearLayout ll_working;
	
	private LayoutInflater lay;
	private ImageView iv_right;
	
	private HXApplication application;
	private HXHttp http;
	
	private TextView Name;
	private TextView Sex;
	private ImageView Head;
	private TextView Age;
	private TextView Edu;
	private TextView SearchJob;
	private TextView wantJob;
	private TextView SearchType;
	private TextView SearchArea;
	private TextView Salary;
	private TextView Status;
	private TextView Self;
	
	/**
	 * Read from the "resumeid" extra in initViews and sent with every request this screen makes;
	 * headurl keeps the last photo URL so it can be passed on when chat opens.
	 */
	private String resumeid = "";
	private String headurl = "";
	
	/**
	 * Both flags are copied from the last successful detail reply; Collected also picks the
	 * bookmark icon and endpoint, and only a confirmed toggle in onRightClick flips it locally.
	 */
	private boolean Collected = false;
	private boolean Invited   = false;
	
	private Random random;
	/**
	 * Fallback avatar from the "head" extra, used when the reply has no usable photo URL.
	 */
	private int head = R.drawable.ic_female1;

	/**
	 * Chat id from the reply; when it is empty, the chat row is hidden and onIM does nothing.
	 */
	private String IMId = "";

	@Override
	public int setLayout() {
		return R.layout.hx_resume_detail;
	}

	@Override
	public void initViews() {
		// Only binds views and reads extras; the progress dialog opened at the end is closed by
		// the first loadData response.
		Intent intent = getIntent();
		random = new Random();
		this.resumeid = intent.getStringExtra("resumeid");
		this.head = intent.getIntExtra("head", R.drawable.ic_female1);
		setMTitle("简历详细");
		http = HXHttp.instance(this);
		
		application = (HXApplication)getApplication();
		
		ll_edu     = (LinearLayout)findViewById(R.id.ll_edu);
		rl_data    = (RelativeLayout)findViewById(R.id.rl_data);
		ll_working = (LinearLayout)findViewById(R.id.ll_working);
		rl_im      = (RelativeLayout)findViewById(R.id.rl_im);
		
		lay = LayoutInflater.from(this);
		
		iv_right = (ImageView)findViewById(R.id.iv_right);
		
		Name = (TextView)findViewById(R.id.Name);
		Sex  = (TextView)findViewById(R.id.Sex);		
		Head = (ImageView)findViewById(R.id.Head);
		Age  = (TextView)findViewById(R.id.Age);
		Edu  = (TextView)findViewById(R.id.Edu);
		SearchJob  = (TextView)findViewById(R.id.SearchJob);
		wantJob    = (TextView)findViewById(R.id.wantJob);
		SearchType = (TextView)findViewById(R.id.SearchType);
		SearchArea = (TextView)findViewById(R.id.SearchArea);
		Salary = (TextView)findViewById(R.id.Salary);
		Status = (TextView)findViewById(R.id.Status);
		Self   = (TextView)findViewById(R.id.Self);
		
		showProgress("加载中...");
	}
	
	@Override
	protected void onResume() {
		// Loading here rather than in initViews refetches the resume whenever the user comes back
		// to the screen, so Invited and Collected reflect changes made elsewhere.
		super.onResume();
		loadData();
	}	
	
	private void loadData(){
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid", resumeid);
		param.put("os", "android");
		http.post("http://jobs.example/com/resume//resumeinfo", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				HXLog.e("===简历详情==="+content);
				// Any parse error or missing key is swallowed and stops filling at that point,
				// leaving the remaining views and flags as they were.
				try {
					JSONObject object = new JSONObject(content);
					// Only a reply whose success is 1 reveals the data area and fills it.
					if(object.getInt("success") == 1){
						rl_data.setVisibility(View.VISIBLE);
						JSONObject data = object.getJSONObject("data");
						Name.setText(data.getString("Name"));
						Age.setText(data.getString("Age"));
						String sex = data.getString("Sex");
						Sex.setText(sex);
						Edu.setText(data.getString("Edu"));
						SearchArea.setText(data.getString("SearchArea"));
						SearchJob.setText(data.getString("SearchJob"));
						// wantJob shows the same SearchJob value as SearchJob.
						wantJob.setText(data.getString("SearchJob"));
						SearchType.setText(data.getString("SearchType"));
						Salary.setText(data.getString("Salary"));
						String selfString = data.getString("Self");
						// An empty self-introduction is replaced by a fixed message instead of
						// leaving the field blank.
						if(selfString.equals("")){
							Self.setText("这家伙很懒，啥没写!");
						}else {
							// HTML non-breaking-space entities are turned into two plain spaces,
							// since a TextView shows them literally.
							selfString = selfString.replace("&nbsp;","  ");
							Self.setText(selfString);
						}
						Status.setText(data.getString("Status"));
						headurl = data.getString("Head");
						// A null, empty or "app_none" URL counts as no photo, so the avatar from
						// the intent is used instead.
						if(headurl != null && !headurl.equals("") && !headurl.contains("app_none")){
							// While loading, the placeholder is a random one of the first six
							// images from headnans when sex matches the literal, else from
							// headnvs; nextInt(6) yields 0 to 5.
							Picasso.with(HXResumeDetailActivity.this)
								   .load(data.getString("Head"))
								   .placeholder(sex.equals("男") ? Contanst.headnans[random.nextInt(6)] : Contanst.headnvs[random.nextInt(6)])
								   .into(Head);
						}else {
							Head.setImageResource(head);
						}
						Invited = data.getBoolean("Invited");
						Collected = data.getBoolean("Collected");
						IMId = data.getString("IMId");
						if(TextUtils.isEmpty(IMId)){
							rl_im.setVisibility(View.GONE);
						}else {
							rl_im.setVisibility(View.VISIBLE);
						}
						iv_right.setImageResource(
								Collected ? R.drawable.hx_resume_collected : 
									R.drawable.hx_resume_collect);
						// Work rows are built first, then education; if JobHistory is missing, the
						// exception skips both.
						loadWork(data.getJSONArray("JobHistory"));
						loadEdu(data.getJSONArray("EduHistory"));
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure() {
				super.onFailure();
				hideProgress();
			}
		});
	}
	
	/**
	 * Inflates one row per job entry with the date range and title, the company and the
	 * description, and attaches an expand toggle to each row.
	 */
	private void loadWork(JSONArray JobHistory){
		try {
			// Clearing first matters because every resume reloads the list; without it rows would
			// pile up.
			ll_working.removeAllViews();
			int len = JobHistory.length();
			for(int index=0;index<len;index++){
				JSONObject obj = JobHistory.getJSONObject(index);
				View view = lay.inflate(R.layout.hx_resume_line, null);
				TextView tv_date_com = (TextView)view.findViewById(R.id.tv_date_com);
				String jobgekaitime_gz = obj.getString("jobgekaitime_gz");
				String jobgebitime_gz = obj.getString("jobgebitime_gz");
				String jobgecompany = obj.getString("jobgecompany");
				String jobgejobs = obj.getString("jobgejobs");
				String jobgeworkjinli = obj.getString("jobgeworkjinli").replace("&nbsp;","  ");
				tv_date_com.setText(jobgekaitime_gz+"~"+jobgebitime_gz+",  "+jobgejobs);
				
				final ImageView iv_exp = (ImageView)view.findViewById(R.id.iv_exp);
				
				final TextView tv_text2 = (TextView)view.findViewById(R.id.tv_text2);
				TextView tv_text1 = (TextView)view.findViewById(R.id.tv_text1);
				tv_text1.setText(jobgecompany);
				tv_text2.setText(jobgeworkjinli);
				// getLineCount is only meaningful after layout, so the check is posted;
				// descriptions over two lines are clamped to two and get a visible expand icon.
				tv_text2.post(new Runnable() {
					
					@Override
					public void run() {
						int txtLine = tv_text2.getLineCount();
						if(txtLine > 2){
							tv_text2.setMaxLines(2);
							iv_exp.setVisibility(View.VISIBLE);
						}else {
							iv_exp.setVisibility(View.GONE);
						}
					}
				});
				iv_exp.setOnClickListener(new OnExpClickListener(tv_text2));
				ll_working.addView(view);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 展开
	 */
	private class OnExpClickListener implements View.OnClickListener {
		/**
		 * Each row has its own listener, so each description keeps its own expanded state,
		 * starting collapsed.
		 */
		private boolean isExp = false;
		private TextView textview;
		
		public OnExpClickListener(TextView textview){
			this.textview = textview;
		}
		
		@Override
		public void onClick(View v) {
			// When collapsed, expanding clears the ellipsis and calls setSingleLine(false), which
			// lifts the line limit; collapsing fixes the text to two lines ending in an ellipsis.
			ImageView exp = (ImageView)v;
			if(isExp){
				textview.setLines(2);
				textview.setEllipsize(TextUtils.TruncateAt.END);
			}else{
				textview.setEllipsize(null);
				textview.setSingleLine(isExp);
			}
			// The icon is chosen from the state before the toggle: an up arrow after expanding, a
			// down arrow after collapsing.
			exp.setImageResource(isExp ? R.drawable.ic_array_resume_down : R.drawable.ic_array_resume_up);
			isExp = !isExp;
		}
	}
	
	/**
	 * Rebuilds the education list, one row per entry with date range, school, major and degree; a
	 * bad entry stops the loop, and the rows added so far are kept.
	 */
	private void loadEdu(JSONArray EduHistory){
		try {
			ll_edu.removeAllViews();
			int len = EduHistory.length();
			for(int index=0;index<len;index++){
				JSONObject object = EduHistory.getJSONObject(index);
				View view = lay.inflate(R.layout.hx_resume_edu_line, null);
				TextView tv_date = (TextView)view.findViewById(R.id.tv_date);
				TextView tv_text1 = (TextView)view.findViewById(R.id.tv_text1);
				TextView tv_text2 = (TextView)view.findViewById(R.id.tv_text2);
				TextView tv_text3 = (TextView)view.findViewById(R.id.tv_text3);
				String jobgekaitime = object.getString("jobgekaitime");
				String jobgebitime = object.getString("jobgebitime");
				String jobgeschool = object.getString("jobgeschool");
				String jobgezhuanye = object.getString("jobgezhuanye");
				String jobgexueli_this = object.getString("jobgexueli_this");
				
				tv_date.setText(jobgekaitime+"~"+jobgebitime);
				tv_text1.setText(jobgeschool);
				tv_text2.setText(jobgezhuanye);
				tv_text3.setText(jobgexueli_this);
				ll_edu.addView(view);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onRightClick() {
		// Posts to the delete endpoint when already bookmarked and to the add endpoint otherwise.
		super.onRightClick();
		showProgress("...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid", resumeid);
		http.post(Collected ? "http://jobs.example/com/resume//collectdel" : 
							"http://jobs.example/com/resume//collectadd", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				// An unparsable reply leaves success at 0, so it gets the same failure toast as a
				// network error.
				int success = 0;
				try {
					success = new JSONObject(content).getInt("success");
				} catch (Exception e) {
				}
				if(success == 1){
					Collected = !Collected;
					iv_right.setImageResource(
							Collected ? R.drawable.hx_resume_collected : 
										R.drawable.hx_resume_collect);
					showToast(Collected ? "已收藏简历" : "取消收藏成功");
				}else {
					showToast("失败,检查网络!");
				}
			}

			@Override
			public void onFailure() {
				super.onFailure();
				hideProgress();
				showToast("失败,检查网络!");
			}
		});
	}
	
	/**
	 * Same expand and collapse logic as OnExpClickListener, applied to the self-introduction.
	 */
	private boolean isSelfExp = false;
	public void onSelf(View v){
		if(isSelfExp){
			Self.setLines(2);
			Self.setEllipsize(TextUtils.TruncateAt.END);
		}else{
			Self.setEllipsize(null);
			Self.setSingleLine(isSelfExp);
		}
		isSelfExp = !isSelfExp;
	}
	
	public void onCall(View v){
		loadTel();
	}
	
	public void onMsg(View v){
		Intent intent = new Intent(this, HXResumeSmsActivity.class);
		intent.putExtra("resumeid", resumeid);
		startActivity(intent);
	}
	
	/**
	 * Asks the server for the seeker's phone number and shows it in a two-button dialog; a parse
	 * error, a success other than 1 and a network failure all show the same toast.
	 */
	private void loadTel(){
		showProgress("获取中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("companyid", application.companyID());
		param.put("resumeid", resumeid);
		http.post("http://jobs.example/com/resume//resumetel", param, new HXHttpResultListener(){
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject obj = new JSONObject(content);
					if(obj.getInt("success") == 1){
						final String tel = obj.getJSONObject("data").getString("Data");
						popTwoText(tel, "拨打", "取消", new HXDialogListener(){
							
							@Override
							public void onLeftClick() {
								super.onLeftClick();
								// ACTION_DIAL only opens the dialer with the number filled in; the
								// user still has to place the call.
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
								startActivity(intent);
							}
						});
					}else {
						showToast("获取电话失败!");
					}
				} catch (Exception e) {
					showToast("获取电话失败!");
				}
			}

			@Override
			public void onFailure() {
				super.onFailure();
				hideProgress();
				showToast("获取电话失败!");
			}
		});
	}
	
	public void onInvite(View v){
		// Invited comes from the last detail load, so a repeat invite is blocked only after a
		// reload has reported it.
		if(Invited){
			showToast("已经邀请面试,请勿重复邀请,谢谢!");
			return;
		}
		Intent intent = new Intent(this, HXResumeInviteActivity.class);
		intent.putExtra("resumeid", resumeid);
		startActivity(intent);
	}
	
	public void onIM(View v){
		// Opens chat only when the reply gave an IM id and the IM kit is available; otherwise the
		// tap is ignored.
		if(!TextUtils.isEmpty(IMId)){
			YWIMKit imKit = IMHelper.getInstance().getIMKit();
			if(imKit != null){
				Intent intent = imKit.getChattingActivityIntent(IMId, "YOUR_IM_APP_KEY");
				// The profile values are read back from the views, so they are whatever the last
				// load displayed.
				intent.putExtra("name",Name.getText().toString());
				intent.putExtra("sex",Sex.getText().toString());
				intent.putExtra("age",Age.getText().toString());
				intent.putExtra("edu",Edu.getText().toString());
				intent.putExtra("salary",Salary.getText().toString());
				intent.putExtra("job",SearchJob.getText().toString());
				intent.putExtra("head",headurl);
				startActivity(intent);
			}
		}
	}
}
