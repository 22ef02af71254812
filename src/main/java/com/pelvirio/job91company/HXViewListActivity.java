/*
 * Shows two fragment pages for one position in a ViewPager, switched by a radio group. onCreate
 * builds the visit fragment at index 0 and the apply fragment at index 1, both given the posid
 * from the intent, and onCheckedChanged maps rb_visit and rb_apply to those indexes. Only the
 * radio group drives the pager; the page-change callbacks here do nothing.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.pelvirio.job91company.adapter.FragmentAdapter;
import com.pelvirio.job91company.post.HXViewApplyFragment;
import com.pelvirio.job91company.post.HXViewVisitFragment;

import java.util.ArrayList;
import java.util.List;

public class HXViewListActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private RadioGroup main_radiogroup;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_visit:
			viewPager.setCurrentItem(0);
			break;
		case R.id.rb_apply:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hx_view_list_activity);
		Intent intent = getIntent();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		main_radiogroup = (RadioGroup) findViewById(R.id.main_radiogroup);
		// One Bundle is the argument set of both fragments, so both read the same posid.
		Bundle bundle=new Bundle();
		bundle.putString("posid", intent.getStringExtra("posid"));
		List<Fragment> fragmentList = new ArrayList<Fragment>();
		HXViewVisitFragment fr1=new HXViewVisitFragment();
		fr1.setArguments(bundle);
		fragmentList.add(fr1);
		HXViewApplyFragment fr2=new HXViewApplyFragment();
		fr2.setArguments(bundle);
		fragmentList.add(fr2);	
		FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
		viewPager.setAdapter(adapter);
		main_radiogroup.setOnCheckedChangeListener(this);
	}
	/**
	 * Invoked from the layout to close the screen.
	 */
	public void onBack(View v){
		finish();
	}
	
	
}
