/*
 * Validates the change-password form and posts it. The checks run in order: old password filled,
 * both new fields filled, and both new fields equal; the first failed check shows a tip and stops.
 * Only when all three pass is the request sent, with the company id and the local host IP. A reply
 * of success 1 opens a single-button dialog that closes the screen; any other reply shows a
 * failure toast.
 */
package com.pelvirio.job91company.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: HXModifyPasswordActivity 
 * @Description: 修改密码页面
 */
public class HXModifyPasswordActivity extends BaseActivity {

	private EditText et_newconpass;
	private EditText et_newpass;
	private EditText et_oldpass;

	@Override
	public int setLayout() {
		return R.layout.hx_modify_password;
	}

	@Override
	public void initViews() {
		setMTitle("修改密码");
		enbaleBack();
		
		et_newconpass = (EditText) findViewById(R.id.et_newconpass);
		et_newpass = (EditText) findViewById(R.id.et_newpass);
		et_oldpass = (EditText) findViewById(R.id.et_oldpass);
	}

	@SuppressWarnings("deprecation")
	public void onCommit(View v) {
		String oldpass = et_oldpass.getText().toString();
		if (TextUtils.isEmpty(oldpass)) {
			popTip("请输入原始密码");
		} else {

			String newpass = et_newpass.getText().toString();
			String newconpass = et_newconpass.getText().toString();

			if (TextUtils.isEmpty(newpass) || TextUtils.isEmpty(newconpass)) {
				popTip("请输入新密码");
			} else {

				if (!newpass.equals(newconpass)) {
					popTip("两次密码不一致");
				} else {

					showProgress("修改中...");

					HXApplication application = (HXApplication) getApplication();
					Map<String, String> param = new HashMap<String, String>();
					param.put("companyid", application.companyID());
					param.put("oldpassword", oldpass);
					// newconpass equals newpass at this point, so sending either gives the same
					// value.
					param.put("newpassword", newconpass);
					param.put("ip", Util.getLocalHostIp());
					HXHttp.instance(this).post("http://app.hiring-platform.example/com/cominfo//changepsw", param, new HXHttpResultListener() {

								@Override
								public void onSuccess(String content) {
									super.onSuccess(content);
									hideProgress();
									// success stays 0 when the reply cannot be parsed, so a
									// garbled reply is treated as a failed change.
									int success = 0;
									try {
										JSONObject object = new JSONObject(content);
										success = object.getInt("success");
									} catch (Exception e) {
									}
									if (success == 1) {

										popSingle("修改密码成功", "确定", new HXDialogListener() {

											@Override
											public void onClick() {
												super.onClick();
												// Tapping the dialog's only button closes this
												// screen and returns to the previous one.
												finish();
											}

										});
									} else {
										showToast("修改失败,检查网络！");
									}
								}

							});
				}
			}
		}
	}

}
