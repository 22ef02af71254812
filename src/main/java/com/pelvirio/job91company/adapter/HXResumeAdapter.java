/*
 * Binds HXResume records into resume rows that add an interview block and a type marker to the
 * usual fields. The caller's list is held by reference. getView inflates a row only when no
 * recycled view is offered, caching its children in a ViewHolder tag. On every bind it resets text
 * and visibility from the current resume.
 */
package com.pelvirio.job91company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.HXResume;

import java.util.List;

public class HXResumeAdapter extends BaseAdapter {
	private List<HXResume> mResumes;
	private LayoutInflater lay;

	public HXResumeAdapter(Context aContext, List<HXResume> aResume) {
		lay = LayoutInflater.from(aContext);
		mResumes = aResume;
	}

	@Override
	public int getCount() {
		return mResumes.size();
	}

	@Override
	public Object getItem(int position) {
		return mResumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh inflate looks up child views; recycled rows reuse the holder from their
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = lay.inflate(R.layout.hx_resume_item, null);

			holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.jobgelogintime = (TextView) convertView
					.findViewById(R.id.jobgelogintime);
			holder.jobgename = (TextView) convertView
					.findViewById(R.id.jobgename);
			holder.jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
			holder.miantime = (TextView) convertView
					.findViewById(R.id.miantime);
			holder.companyaddess = (TextView) convertView
					.findViewById(R.id.companyaddess);

			holder.jobgethday = (TextView) convertView
					.findViewById(R.id.jobgethday);

			holder.jobgexueli = (TextView) convertView
					.findViewById(R.id.jobgexueli);

			holder.jobposname = (TextView) convertView
					.findViewById(R.id.jobposname);

			holder.jobgework = (TextView) convertView
					.findViewById(R.id.jobgework);

			holder.tv_saw = (TextView) convertView.findViewById(R.id.tv_saw);

			holder.jobgesalary = (TextView) convertView
					.findViewById(R.id.jobgesalary);

			holder.ll_mianshi = (LinearLayout) convertView
					.findViewById(R.id.ll_mianshi);

			// Kept as a plain View, since only its visibility is changed.
			holder.rtypes = (View) convertView.findViewById(R.id.rtypes);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HXResume resume = mResumes.get(position);
		holder.iv_head.setImageResource(resume.getHead());
		holder.jobgename.setText(resume.getJobgename());
		holder.jobposname.setText(resume.getJobposname());

		holder.jobgesex.setText(resume.getJobgesex());
		holder.jobgethday.setText(resume.getJobgethday());

		// Always shows raddtime here, unlike HXCommonAdapter, which can switch between time
		// fields.
		holder.jobgelogintime.setText(resume.getRaddtime());

		holder.jobgexueli.setText(resume.getJobgexueli());
		holder.jobgework.setText(resume.getJobgework());
		holder.jobgesalary.setText(resume.getJobgesalary());

		String time = resume.getMiantime();
		String address = resume.getCompanyaddess();
		// getMiantime and getCompanyaddess must not return null, since equals is called on them;
		// the interview block shows only when both are non-empty.
		if (time.equals("") || address.equals("")) {
			holder.ll_mianshi.setVisibility(View.GONE);
		} else {
			// Visibility is restored explicitly because a recycled row may have been hidden for an
			// earlier resume.
			holder.ll_mianshi.setVisibility(View.VISIBLE);
			holder.miantime.setText(time);
			holder.companyaddess.setText(address);
		}

		// Shows the marker only when rtypes is 0; any other value hides it.
		holder.rtypes
				.setVisibility(resume.getRtypes() == 0 ? View.VISIBLE
						: View.GONE);

		// GONE rather than INVISIBLE, so a resume without the seen flag takes up no space for the
		// label.
		holder.tv_saw.setVisibility(resume.isSaw() ? View.VISIBLE : View.GONE);

		return convertView;
	}

	/**
	 * Caches one inflated row's child views, including the interview block container and the
	 * marker view.
	 */
	private class ViewHolder {
		ImageView iv_head;
		TextView jobgename;
		TextView jobposname;
		TextView jobgesex;
		TextView jobgethday;
		TextView jobgelogintime;
		TextView jobgexueli;
		TextView jobgework;
		TextView tv_saw;
		TextView jobgesalary;
		LinearLayout ll_mianshi;
		TextView miantime;
		TextView companyaddess;

		View rtypes;
	}
}
