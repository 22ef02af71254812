/*
 * Creates a server order for the chosen membership package and starts payment through PayUtil.
 * initViews copies the title, price and online note from the "vip" extra into fields. loadOrderSn
 * then asks the server for a business number and stores it in order_sn. onPay reports the pay type
 * for that number through editType and hands order_sn plus the copied fields to PayUtil.pay
 * together with mHandler. Results come back to mHandler as messages: what 1 carries a payment
 * result and what 2 an authorization result.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.alipay.AuthResult;
import com.pelvirio.job91company.alipay.PayResult;
import com.pelvirio.job91company.alipay.PayUtil;
import com.pelvirio.job91company.util.HXVip;
import com.pelvirio.job91company.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HXVipOrderActivity extends BaseActivity{

	/**
	 * Stays empty until loadOrderSn succeeds; onPay sends whatever value it holds at that moment.
	 */
	private String order_sn = "";   //账单
	private TextView tv_money; 		// 套餐费用
	private TextView tv_type;		// 套餐名
	
	private String order_title = "";
	private String order_desc = "";
	/**
	 * Kept as a string because it is displayed and also sent both as the money parameter and as
	 * the payment amount.
	 */
	private String price = "";
	
	/**
	 * Each message carries a Map of result fields in obj, which PayResult or AuthResult parse.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// After the user confirms the success dialog, MainActivity is started and this
					// screen finishes.
					popSingle("订单支付成功!", "确定", new HXDialogListener(){

						public void onClick() {
							super.onClick();
							
							Intent intent = new Intent(HXVipOrderActivity.this ,  MainActivity.class);
							startActivity(intent);
							finish();
						}
						
					});
				} else {
					// Any other status shows the result memo without a follow-up action.
					popSingle(payResult.getMemo(), "确定", null);
				}
				break;
			}
			case 2: {
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					Toast.makeText(HXVipOrderActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

				} else {
					// 其他状态值则为授权失败
					Toast.makeText(HXVipOrderActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

				}
				break;
			}
			default:
				break;
			}
			// Returning false passes the message on to the Handler's own handleMessage, which adds
			// nothing here.
			return false;
		}
	});

	
	@Override
	public int setLayout() {
		return R.layout.hx_vip_order;
	}

	@Override
	public void initViews() {
		setMTitle("支付订单");
		enbaleBack();
		
		HXVip vip = (HXVip) getIntent().getSerializableExtra("vip");
		String infoid = vip.getId();
		
		order_title = vip.getTitle();
		// For example, a money value of 1980 becomes the string "1980" used for both display and
		// the order request.
		price = vip.getMoney() + "";
		order_desc = vip.getOnlineNote();
		
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_type = (TextView) findViewById(R.id.tv_type);
		
		tv_money.setText(price);
		tv_type.setText(order_title);
		
		loadOrderSn(infoid);
	}

	private void loadOrderSn(String infoid) {
		showProgress("提交订单中...");
		
		Map<String , String> param = new HashMap<String, String>();
		param.put("companyid",((HXApplication) getApplication()).companyID());
		param.put("infoid",infoid);
		param.put("money", price);
		param.put("ip", Util.getLocalHostIp());
		param.put("paytype","3");//3表示支付宝
		HXHttp.instance(this).post("http://app.jobs-portal.example/com/pay//getbussinessnumber", param, new HXHttpResultListener() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				
				hideProgress();
				
				// If the response cannot be parsed, success stays 0 and errormsg keeps this
				// default, so the failure dialog still appears.
				int success = 0 ;			//状态码
				String errormsg = "获取订单失败,检查网络!";		//错误消息
		
				try {
					JSONObject obj = new JSONObject(content);
					success = obj.getInt("success");
					errormsg = obj.getString("errormsg");
					if(success == 1){
						JSONObject data = obj.getJSONObject("data");
						order_sn = data.getString("Data");
					}
					
				} catch (Exception e) {
					
				}
				
				// Only status 0 shows the dialog that finishes the screen; other statuses besides
				// 1 leave order_sn empty with no message.
				if(success == 0){
					popSingle(errormsg,"确定",new HXDialogListener(){

						@Override
						public void onClick() {
							super.onClick();
							finish();
						}
					});
				}
				
			}
		});
	}
	
	public void onPay(View v) {
		// editType's response is only logged, and PayUtil.pay starts without waiting for it.
		editType(order_sn);
		PayUtil.pay(this, order_sn, order_title , order_desc , price , mHandler);
	}
	
	private void editType(String bussiness_no) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("bussiness_no", bussiness_no);
		param.put("paytype", "3");
		HXHttp.instance(this).post("http://app.jobs-portal.example/com/pay//editpaytype", param, new HXHttpResultListener() {
			
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				HXLog.e("===>contnt = "+content);
			}
		});
	}
	
}
