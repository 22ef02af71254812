/*
 * Shows and edits the company's base profile. initViews binds ten text views, and loadData fills
 * them from the baseinfo reply, adding units to capital and scale. In onItem, each row either
 * opens an edit dialog or selector, or starts another activity for a result. Every accepted change
 * is shown at once and then sent by updateData as a single key-value GET. onActivityResult accepts
 * the request and result code pairs 100/200 (industry), 300/400 (address) and 500/250 (profile).
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.listener.HXValueResultListener;
import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.HXTextEditActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.Util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: HXMineInfoDetailActivity 
 * @Description: 我的信息详情
 */
public class HXMineInfoDetailActivity extends BaseActivity {
	
	private HXHttp http;
	private HXApplication application;
	
	private TextView CompanyName;
	private TextView CompanyContractName;
	private TextView CompanyContractPhone;
	private TextView CompantAddress;
	private TextView CompanyIndustry;
	private TextView CompanyNature;
	private TextView CompanyMoney;
	private TextView CompanyScale;
	private TextView CompanyWebsite;
	private TextView CompanyProfile;
	
	@Override
	public int setLayout() {
		return R.layout.hx_mine_info_detail;
	}

	@Override
	public void initViews() {
		setMTitle("基本资料");
		enbaleBack();
		http = HXHttp.instance(this);
		application = (HXApplication)getApplication();
		CompanyName = (TextView) findViewById(R.id.CompanyName);
		CompanyContractName = (TextView) findViewById(R.id.CompanyContractName);
		CompanyContractPhone = (TextView) findViewById(R.id.CompanyContractPhone);
		CompantAddress = (TextView) findViewById(R.id.CompantAddress);
		CompanyIndustry =(TextView) findViewById(R.id.CompanyIndustry);
		CompanyNature = (TextView) findViewById(R.id.CompanyNature);
		CompanyMoney = (TextView) findViewById(R.id.CompanyMoney);
		CompanyScale = (TextView) findViewById(R.id.CompanyScale);
		CompanyWebsite = (TextView) findViewById(R.id.CompanyWebsite);
		CompanyProfile =(TextView) findViewById(R.id.CompanyProfile);
		
		loadData();
	}
	/**
	 * Posts the company id and fills the views in field order. A missing key makes getString
	 * throw, so the views after it stay unfilled, and the exception is dropped without any
	 * message.
	 */
	private void loadData(){
		showProgress("加载中...");
		Map<String,String> map =new HashMap<String, String>();
		map.put("companyid", application.companyID());
		http.post("http://app.hiring-platform.example/com/cominfo//baseinfo", map, new HXHttpResultListener(){

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				try {
					JSONObject object =new JSONObject(content);
					int success = object.getInt("success");
					if(success == 1){
						JSONObject data =object.getJSONObject("data");
						CompanyName.setText(data.getString("CompanyName"));
						CompanyContractName.setText(data.getString("CompanyContractName"));
						CompanyContractPhone.setText(data.getString("CompanyContractPhone"));
						CompantAddress.setText(data.getString("CompantAddress"));
						CompanyIndustry.setText(data.getString("CompanyIndustry"));
						CompanyNature.setText(data.getString("CompanyNature"));
						// Units are appended to the raw values: capital "50" shows as "50万元" and
						// scale "20" shows as "20人".
						CompanyMoney.setText(data.getString("CompanyMoney")+"万元");
						CompanyScale.setText(data.getString("CompanyScale")+"人");
						CompanyWebsite.setText(data.getString("CompanyWebsite"));
						CompanyProfile.setText(data.getString("CompanyProfile"));
					}
				} catch (Exception e) {
				}
			}
			
		});
	}
	
	/**
	 * The clicked row's view id picks the case. Each edit case updates the view before the server
	 * answers, so a failed save still leaves the new text on screen.
	 */
	public void onItem(View v){
		switch (v.getId()) {
		case R.id.rl_CompanyContractName:
			popEditDialog("负责人",CompanyContractName.getText().toString(), new HXValueResultListener(){

				@Override
				public void onResule(String content) {
					super.onResule(content);
					CompanyContractName.setText(content);
					updateData("manager", content);
				}
				
			});
			break;

		case R.id.rl_CompanyContractPhone:
			popEditDialog("联系电镐",CompanyContractPhone.getText().toString() ,new HXValueResultListener(){

				@Override
				public void onResule(String content) {
					super.onResule(content);
					CompanyContractPhone.setText(content);
					updateData("phone", content);
				}
				
			});
			break;
			
		case R.id.rl_CompantAddress:
			Intent intent1 = new Intent(this,HXAreaActivity.class);
			intent1.putExtra("address", CompantAddress.getText().toString());
			// Request code 300 must match the address branch in onActivityResult.
			startActivityForResult(intent1, 300);
			break;
			
		case R.id.rl_CompanyIndustry:
			Intent intent = new Intent(this,HXIndustryActivity.class);
			startActivityForResult(intent, 100);
			break;
			
		case R.id.rl_CompanyNature:
			popItemsSelect(CompanyNature, Util.natures, new HXItemSelectListener(){

				@Override
				public void onSelected(int index) {
					// Nature is sent as a one-based index: the first entry sends nature=1 and the
					// third sends nature=3.
					updateData("nature", ""+(index+1));
				}
				
			});
			break;
			
		case R.id.rl_CompanyMoney:
			
			popEditDialog("注册资金(万元)", "请输入数字", new HXValueResultListener(){

				@Override
				public void onResule(String content) {
					super.onResule(content);
					// Only whole numbers get through. "50" shows "50万元" and sends money=50, while
					// "5.5" or an empty string throws, shows a toast and sends nothing.
					try {
						int result = Integer.parseInt(content);
						CompanyMoney.setText(result+"万元");
						updateData("money", ""+result);
					} catch (Exception e) {
						showToast("请输入数字");
					}
				}
				
			});
			
			break;
			
		case R.id.rl_CompanyScale:
			
			popItemsSelect(CompanyScale, Util.scales, new HXItemSelectListener(){

				@Override
				public void onSelected(int index) {
					CompanyScale.setText(Util.scales[index]+"人");
					// Maps the selection to a numeric code: index 0 sends 1, and any other index
					// sends (index+1)*5. So index 1 sends 10 and index 3 sends 20.
					int kIndex = index == 0?1:(index+1)*5;
					updateData("scale", ""+kIndex);
				}
				
			});
			break;
			
		case R.id.rl_CompanyWebsite:
			popEditDialog("公司网址",CompanyWebsite.getText().toString(), new HXValueResultListener(){

				@Override
				public void onResule(String content) {
					super.onResule(content);
					CompanyWebsite.setText(content);
					updateData("website",content);
				}
				
			});
			break;
			
		case R.id.rl_CompanyProfile:
			// The profile is edited in a separate text screen, seeded with a title and the current
			// text. Request code 500 links the result back.
			Intent intent2 =new Intent(this,HXTextEditActivity.class);
			intent2.putExtra("title", "公司简介");
			intent2.putExtra("content", CompanyProfile.getText().toString());
			startActivityForResult(intent2, 500);
			break;
		}
	}
	
	/**
	 * Sends one field change as a GET with the company id and a single key. Success 1 shows a
	 * saved toast; any other value shows the server's errormsg. Because success is read before
	 * errormsg, a reply with success 1 and no errormsg still counts as saved.
	 */
	private void updateData(String key ,String word){
		showProgress("保存中...");
		// encode the value so user input cannot add or change query parameters
		String value = word;
		try {
			// If encoding throws, the unencoded word stays in value and is sent as is.
			value = URLEncoder.encode(word, "UTF-8");
		} catch (Exception e) {
		}
		String url = "http://app.hiring-platform.example/com/cominfo//baseinfoedit?companyid="+application.companyID()+
				"&"+key+"="+value;
		http.get(url, new HXHttpResultListener(){

			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				hideProgress();
				// success starts at 0, so a reply that cannot be parsed counts as a failure and
				// shows the default message.
				int success =0 ;
				String errormsg ="保存失败";
				try {
					JSONObject obj =new JSONObject(content);
					success = obj.getInt("success");
					errormsg =obj.getString("errormsg");
				} catch (Exception e) {
				}
				if(success == 1){
					showToast("已保存");
				}else{
					showToast(errormsg);
				}
			}
			
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch needs the request code used in onItem, a specific result code and non-null
		// data. Any other combination, such as a cancelled child screen, changes nothing and sends
		// nothing.
		if(requestCode == 100 && resultCode == 200 && data!= null){
			String code = data.getStringExtra("code");
			String name = data.getStringExtra("name");
			CompanyIndustry.setText(name);
			updateData("industry", code);
		}else if(requestCode == 300 && resultCode == 400 && data != null){
			String address = data.getStringExtra("address");
			CompantAddress.setText(address);
			updateData("address", address);
		}else if(requestCode == 500 && resultCode == 250 && data!= null){
			String ret = data.getStringExtra("content");
			CompanyProfile.setText(ret);
			updateData("profile", ret);
		}
	}
	
	
}
