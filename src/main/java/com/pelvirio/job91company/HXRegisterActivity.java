/*
 * Registers a company account in two steps on one screen. onNext checks the user name and matching
 * passwords and posts them to the reg endpoint. On success it sets isSecond, which updateView uses
 * to swap the first panel for the second and restyle the step marker. onCommit then checks the
 * company fields and area, and posts them with the first-step credentials, still held in the
 * hidden fields, to regnext. It closes the screen on success. The right title button goes back
 * from step two to step one, or leaves the screen from step one.
 */
package com.pelvirio.job91company;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HXRegisterActivity extends BaseActivity{

	/**
	 * Kept so updateView can look up colors on each switch.
	 */
	private Resources res;

	private View view_tip;
	private TextView text_tip,tv_tip;
	private LinearLayout ll_first,ll_second;

	private EditText username,password,re_password,companyname,contract,phone,address;
	private TextView area;
	
	/**
	 * True while the second panel is shown. Both updateView and onRightClick branch on it.
	 */
	private boolean isSecond = false;
	/**
	 * Holds the area code picked in onArea. It stays empty until a pick is made, and onCommit
	 * refuses to go on while it is empty.
	 */
	private String areaString = "";
	private HXHttp http;
    private HXApplication application;

	@Override
	public int setLayout() {
		return R.layout.hx_register;
	}

	@Override
	public void initViews() {
		setMTitle("注册");
		setRightText("登录");
		res = getResources();
		http = HXHttp.instance(this);
        application = (HXApplication) getApplication();
        text_tip = (TextView) findViewById(R.id.text_tip);
		tv_tip = (TextView) findViewById(R.id.tv_tip);
		view_tip = findViewById(R.id.view_tip);
		ll_first = (LinearLayout) findViewById(R.id.ll_first);
		ll_second = (LinearLayout) findViewById(R.id.ll_second);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		re_password = (EditText) findViewById(R.id.re_password);

		area = (TextView) findViewById(R.id.area);
		companyname = (EditText) findViewById(R.id.companyname);
		contract = (EditText) findViewById(R.id.contract);
		phone = (EditText) findViewById(R.id.phone);
		address = (EditText) findViewById(R.id.address);
		
		
	}

	public void onNext(View v){
		String name = username.getText().toString();
		if (name.equals("")){
			showToast("请输入用户名");
			return;
		}

		String pass = password.getText().toString();
		if (pass.equals("")){
			showToast("请输入密码");
			return;
		}

		String repassString = re_password.getText().toString();
		// Only the confirmation is compared. It cannot pass while empty, because the password has
		// already been required to be non-empty.
		if(!repassString.equals(pass)){
			showToast("两次密码输入不一致");
			return;
		}
		showProgress("验证中...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("username", name);
		// repassString equals pass at this point, so sending either gives the same value.
		param.put("password", repassString);
		http.post("https://api.example/com/cominfo//reg", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject object = new JSONObject(content);
					int success = object.getInt("success");
					if (success == 1) {
						isSecond = true;
						// isSecond was just set to true, so this always sets the step-back label.
						setRightText(isSecond ? "上一步" : "登录");
						updateView();
					} else {
						String errormsg = object.getString("errormsg");
						showToast(errormsg);
					}
				} catch (Exception e) {
					showToast("验证失败,检查网络");
				}
			}

			@Override
			public void onFailure() {
				super.onFailure();
				hideProgress();
				showToast("验证失败,检查网络");
			}
		});
	}

	/**
	 * Both branches set the same views, so the screen matches isSecond whichever way it flips.
	 */
	private void updateView() {
		if (isSecond) {
			ll_second.setVisibility(View.VISIBLE);
			ll_first.setVisibility(View.GONE);
			text_tip.setTextColor(res.getColor(R.color.main_color));
			view_tip.setVisibility(View.VISIBLE);
			tv_tip.setBackgroundResource(R.drawable.regi_shape_enable);
			tv_tip.setTextColor(res.getColor(R.color.white));

		} else {
			tv_tip.setBackgroundResource(R.drawable.regi_shape_disable);
			tv_tip.setTextColor(res.getColor(R.color.color170));
			ll_second.setVisibility(View.GONE);
			ll_first.setVisibility(View.VISIBLE);
			text_tip.setTextColor(res.getColor(R.color.color170));
			view_tip.setVisibility(View.GONE);
		}
	}

	public void onCommit(View v){
		String comString = companyname.getText().toString();
		if (comString.equals("")){
			showToast("请输入公司名称");
			return;
		}

		String contactString = contract.getText().toString();
		if (contactString.equals("")) {
			showToast("请输入联系人");
			return;
		}

		String phoneString = phone.getText().toString();
		if (phoneString.equals("")) {
			showToast("请输入手机号");
			return;
		}

		// The area is checked through areaString rather than the area TextView, since only a
		// picker choice sets the code.
		if (areaString.equals("")) {
			showToast("请选择区域");
			return;
		}

		String adString = address.getText().toString();
		if (adString.equals("")) {
			showToast("请输入公司地址");
			return;
		}
		
		//提交注册
		showToast("注册中...");
		Map<String, String> param = new HashMap<String, String>();
		// The user name and password are taken from the first-step fields. These are still filled,
		// because switching steps only hides the panels.
		param.put("username", username.getText().toString());
		param.put("password", re_password.getText().toString());
		param.put("companyname", comString);
		param.put("contract", contactString);
		param.put("phone", phoneString);
		param.put("area", areaString);
		param.put("address", adString);
		param.put("regfrom", "android");
		param.put("ip", Util.getLocalHostIp());
		http.post("https://api.example/com/cominfo//regnext", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();

				try {
					JSONObject obj = new JSONObject(content);
					// On success a toast is shown and the screen closes. Otherwise errormsg pops
					// up, and the user can correct the fields and submit again.
					if (Integer.parseInt(obj.getString("success")) == 1) {
						showToast("注册成功,请登录!");
                        finish();
					} else {
						popTip(obj.getString("errormsg"));
					}
				} catch (Exception e) {
					popTip("注册失败,检查网络!");
				}
			}

			@Override
			public void onFailure() {
				super.onFailure();
				hideProgress();
				popTip("注册失败,检查网络!");
			}
		});
	}
	
	@Override
	public void onRightClick() {
		super.onRightClick();
		// Going back from step two keeps everything already typed. From step one the button closes
		// the screen.
		if (isSecond) {
			isSecond = false;
			setRightText("登录");
			updateView();
		} else {
			finish();
		}
	
	}
	
	public void onArea(View v){
		popItemsSelect(area, HXUtil.gongzuoarea_simple, new HXItemSelectListener(){
			@Override
			public void onSelected(int index) {
				// gongzuoarea_code and gongzuoarea_simple are read at the same index, so they must
				// keep the same order and length. The code is stored for sending, and the short
				// name is shown.
				areaString = HXUtil.gongzuoarea_code[index];
				area.setText(HXUtil.gongzuoarea_simple[index]);
			}
		});
	}
}
