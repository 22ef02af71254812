/*
 * Shows the company account screen: the account name and logo come from the launching Intent, a
 * set of welfare flags is loaded from the server, and buttons open base-info editing, welfare
 * editing, logo change and logout. The handlers use http, application and imagePicker, which
 * initViews sets. The eight-entry isChecks array is the shared state: loadData replaces it with
 * the server's flags, and onWelfare passes it to the dialog and stores the dialog's results. A
 * logo change goes from onLogoUpdate through the picker and onActivityResult to the listener,
 * which uploads the bitmap.
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.OnPickerListener;
import com.pelvirio.job91.widget.HXImagePicker;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.im.IMHelper;
import com.pelvirio.job91company.widget.HXWelfareDialog;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: HXMineInfoActivity 
 * @Description: 我的信息
 */
public class HXMineInfoActivity extends BaseActivity {

	/**
	 * Eight welfare flags in a fixed order: weekend, working meal, insurance, junket, year-end
	 * bonus, training, annual leave pay and standard work time. The indexes must agree with both
	 * the JSON keys in loadData and the request parameters in onWelfare.
	 */
	private boolean[] isChecks;
	private ImageView head;
	private TextView account;
	private HXHttp http;
	private HXApplication  application;
	private HXImagePicker imagePicker;
	
	/**
	 * Gets the picked image from imagePicker and uploads it under the field name "data" along with
	 * the company id. The logo on screen changes only after the reply reports success 1, so a
	 * rejected or failed upload leaves the old image.
	 */
	private OnPickerListener listener = new OnPickerListener(){

		@Override
		public void onPickerResult(final Bitmap bitmap, int requestCode) {
			super.onPickerResult(bitmap, requestCode);
			showProgress("提交中...");
			Map<String,String> map =new HashMap<String, String>();
			map.put("companyid", application.companyID());
			
			http.uploadFile(bitmap, "data", "http://app.hiring-platform.example/com/cominfo//editlogo", map, new HXHttpResultListener(){

				@Override
				public void onSuccess(String content) {
					super.onSuccess(content);
					hideProgress();
					// A reply that cannot be parsed, or that lacks the success key, gets the same
					// failure toast as a refusal.
					try {
						JSONObject object =new JSONObject(content);
						int success =object.getInt("success");
						if(success == 1){
							// The logo shows the local bitmap, which is final so this inner
							// callback can read it.
							head.setImageBitmap(bitmap);
							showToast("修改成功");
						}else{
							showToast("修改失败");
						}
					} catch (Exception e) {
						showToast("修改失败");
					}
				}

				@Override
				public void onFailure() {
					// On a network failure only the progress indicator is hidden; no message is
					// shown.
					super.onFailure();
					hideProgress();
				}
				
			});
		}
	};
	
	@Override
	public int setLayout() {
		return R.layout.hx_mine_info;
	}

	/**
	 * Sets up the title, the fields the handlers need and the picker, then starts the welfare
	 * load. The account and logo values come only from the launching Intent.
	 */
	@Override
	public void initViews() {
		((HXApplication) getApplication()).addActivity(this);

		setMTitle("我的信息");
		enbaleBack();
		// All eight flags start false, so the welfare dialog still has values if loadData has not
		// returned or has failed.
		isChecks =new boolean[8];
		for (int i = 0; i < isChecks.length; i++) {
			isChecks[i]=false;
		}
		http =HXHttp.instance(this);
		application =(HXApplication)getApplication();
		head = (ImageView) findViewById(R.id.head);
		account=(TextView)findViewById(R.id.account);
		Intent intent =getIntent();
		account.setText(intent.getStringExtra("account"));
		String img =intent.getStringExtra("img");
		// Picasso runs only when an image URL was passed. Without one, the head view keeps
		// whatever image the layout gives it.
		if(!TextUtils.isEmpty(img)){
			Picasso.with(this).load(img).noFade()
					.placeholder(R.drawable.ic_head_default).into(head);
		}
		imagePicker =new HXImagePicker(this);
		imagePicker.setOutput(120, 120);
		imagePicker.setPickerListener(listener);
		loadData();
	}
	
	/**
	 * Posts the company id to the welfare endpoint. On success 1 it reads eight boolean keys into
	 * a new array and swaps that array in only at the end. For example, a missing "Insurance" key
	 * throws, the partly filled array is dropped, isChecks stays unchanged and a load-failure
	 * toast appears.
	 */
	private void loadData(){
		Map<String,String> param =new HashMap<String, String>();
		param.put("companyid",application.companyID());
		http.post("http://app.hiring-platform.example/com/cominfo//welfare", param, new HXHttpResultListener(){

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject object =new JSONObject(content);
					int success = object.getInt("success");
					if(success == 1){
						JSONObject data =object.getJSONObject("data");
						boolean[] checks =new boolean[isChecks.length];
						checks[0] =data.getBoolean("Weekend");
						checks[1] =data.getBoolean("WorkingMeal");
						checks[2] =data.getBoolean("Insurance");
						checks[3] =data.getBoolean("Junket");
						checks[4] =data.getBoolean("YearEndBonus");
						checks[5] =data.getBoolean("PublicExpenseTrain");
						checks[6] =data.getBoolean("AnnualLeavePay");
						checks[7] =data.getBoolean("StandardWorkTime");
						isChecks =checks;
					}
				} catch (Exception e) {
					showToast("福利信息加载失败");
				}
			}
			
		});
	}
	
	public void onBaseInfo(View v){
		Intent intent = new Intent(this,HXMineInfoDetailActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Opens the dialog with the current flags. On OK, the flags are replaced locally before the
	 * save request is sent, and each flag is sent as "1" or "0" (for example, weekend checked
	 * gives weekend=1). The request goes to the same URL loadData reads from, with the eight flags
	 * added.
	 */
	public void onWelfare(View v){
		HXWelfareDialog dialog =new HXWelfareDialog(this,isChecks);
		dialog.setListener(new HXWelfareDialog.OnWelfareListener(){

			@Override
			public void onOk(boolean[] results) {
				isChecks =results;
				Map<String,String> param =new HashMap<String, String>();
				param.put("companyid", application.companyID());
				param.put("weekend",results[0]?"1":"0");
				param.put("workingmeal",results[1]?"1":"0");
				param.put("insurance",results[2]?"1":"0");
				param.put("junket",results[3]?"1":"0");
				param.put("yearendbonus",results[4]?"1":"0");
				param.put("publicexpensetrain",results[5]?"1":"0");
				param.put("annualLeavepay",results[6]?"1":"0");
				param.put("standardworktime",results[7]?"1":"0");
				http.post("http://app.hiring-platform.example/com/cominfo//welfare", param, new HXHttpResultListener(){

					@Override
					public void onSuccess(String content) {
						// The save reply is not read, and no message is shown either way.
						super.onSuccess(content);
					}
					
				});
				
			}
			
		});
		dialog.show();
	}
	
	/**
	 * Asks for confirmation first; only onLeftClick goes on to log out.
	 */
	public void onExit(View v){
		popTwoText("确定退出登录吗？", "确定", "取消", new HXDialogListener(){

			@Override
			public void onLeftClick() {
				super.onLeftClick();
				@SuppressWarnings("deprecation")
				YWIMKit kit = IMHelper.getInstance().getIMKit();
				// With no IM kit there is no IM session to end, so the local logout runs at once.
				// If the IM sign-out reports an error, a tip is shown and the local logout is
				// skipped, so the user stays logged in.
				if (kit == null) {
					logout();
				} else {
					showProgress("注销中...");
					IMHelper.getInstance().loginOut(new IWxCallback() {

						@Override
						public void onSuccess(Object... objects) {
							hideProgress();
							logout();
						}

						@Override
						public void onProgress(int progress) {
						}

						@Override
						public void onError(int errCode, String description) {
							hideProgress();
							popTip("退出发生错误:" + description);
						}

					});

				}
			}
			
		});
	}
	
	public void onLogoUpdate(View v){
		// Request code 200 is what the picker uses for this selection.
		imagePicker.show(200);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed to the picker, which is how the image chosen after
		// onLogoUpdate reaches the listener.
		imagePicker.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Clears the IM user id and kit, saves empty login info, starts LoginActivity and then calls
	 * application.exit().
	 */
	private void logout() {
		IMHelper.getInstance().setLoginUserId("");
		IMHelper.getInstance().setmIMKit(null);
		HXApplication application = (HXApplication) getApplication();
		Intent intent = new Intent(this, LoginActivity.class);
		application.saveInfo("", "", "");
		startActivity(intent);
		application.exit();
	}
}
