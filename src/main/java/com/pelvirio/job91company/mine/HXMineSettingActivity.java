/*
 * Settings screen whose buttons open the password and about screens. The clear action shows a
 * progress message and, five seconds later, hides it and shows a completion tip.
 */
package com.pelvirio.job91company.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pelvirio.job91company.BaseActivity;
import com.pelvirio.job91company.R;

/**
 * @ClassName: HXMineSettingActivity 
 * @Description: 设置页面
 */
public class HXMineSettingActivity extends BaseActivity {

	/**
	 * Created with the activity, so the delayed task posted by onClear runs on that thread's
	 * looper.
	 */
	private Handler mHandler = new Handler();
	
	@Override
	public int setLayout() {
		return R.layout.hx_mine_setting;
	}

	@Override
	public void initViews() {
		setMTitle("设置");
		enbaleBack();
	}

	public void onModifyPass(View v) {
		startActivity(new Intent(this, HXModifyPasswordActivity.class));
	}

	public void onAbout(View v) {
		startActivity(new Intent(this, HXAboutusActivity.class));
	}

	public void onClear(View v) {
		showProgress("清除中...");
		// The 5 * 1000 millisecond delay is the only work done before the tip appears.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				hideProgress();
				popTip("清除完成!");
			}

		}, 5 * 1000);
	}

}
