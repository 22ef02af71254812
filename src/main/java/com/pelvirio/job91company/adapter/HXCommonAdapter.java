/*
 * Renders HXResume records into resume rows for a ListView. The constructor keeps the caller's
 * list by reference, so callers change its contents and then notify the adapter. getView recycles
 * row views through a ViewHolder stored as each view's tag. The isSearch flag chooses which time
 * field fills the time column.
 */
package com.pelvirio.job91company.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.HXResume;

import java.util.List;

public class HXCommonAdapter extends BaseAdapter {
	private List<HXResume> mResumes;
	private LayoutInflater lay;

	/**
	 * Fixed at construction; the two-argument constructor leaves it false.
	 */
	private boolean mIsSearch = false;

	public HXCommonAdapter(List<HXResume> aResumes, Context mContext) {
		this.mResumes = aResumes;
		lay = LayoutInflater.from(mContext);
	}

	public HXCommonAdapter(List<HXResume> aResumes, Context mContext,
			boolean isSearch) {
		this.mResumes = aResumes;
		lay = LayoutInflater.from(mContext);
		mIsSearch = isSearch;
	}

	public void searchMode() {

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
		// Uses the position as the id, so ids follow list order rather than identifying a resume.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are looked up only for a freshly inflated row; recycled rows take the cached
		// holder from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = lay.inflate(R.layout.hx_comon_resume_item, null);

			holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.jobgelogintime = (TextView) convertView
					.findViewById(R.id.jobgelogintime);
			holder.jobgename = (TextView) convertView
					.findViewById(R.id.jobgename);
			holder.jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
			holder.tv_saw = (TextView) convertView.findViewById(R.id.tv_saw);

			holder.jobgethday = (TextView) convertView
					.findViewById(R.id.jobgethday);

			holder.jobgexueli = (TextView) convertView
					.findViewById(R.id.jobgexueli);

			holder.jobposname = (TextView) convertView
					.findViewById(R.id.jobposname);

			holder.jobgework = (TextView) convertView
					.findViewById(R.id.jobgework);
			holder.jobgesalary = (TextView) convertView
					.findViewById(R.id.jobgesalary);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HXResume resume = mResumes.get(position);
		holder.iv_head.setImageResource(resume.getHead());
		holder.jobgename.setText(resume.getJobgename());
		String jobposname = resume.getJobposname();
		// Falls back to getJobgezy when the position name is null or empty.
		if (TextUtils.isEmpty(jobposname))
			jobposname = resume.getJobgezy();

		holder.jobposname.setText(jobposname);
		holder.jobgesex.setText(resume.getJobgesex());
		holder.jobgethday.setText(resume.getJobgethday());

		String addTime = resume.getAddtime();
		// Search rows show the login time; otherwise addtime is used, falling back to raddtime
		// when empty, e.g. addtime "" and raddtime "x" shows "x".
		if (mIsSearch) {
			addTime = resume.getJobgelogintime();
		} else {
			if (TextUtils.isEmpty(addTime))
				addTime = resume.getRaddtime();
		}
		holder.jobgelogintime.setText(addTime);
		holder.jobgexueli.setText(resume.getJobgexueli());
		holder.jobgework.setText(resume.getJobgework());
		holder.jobgesalary.setText(resume.getJobgesalary());

		// Set on every bind because a recycled row may still carry the previous resume's
		// visibility; GONE also frees the space.
		holder.tv_saw.setVisibility(resume.isSaw() ? View.VISIBLE : View.GONE);

		return convertView;
	}

	/**
	 * Caches one inflated row's child views and lives in that row's tag.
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
		TextView jobgesalary;
		TextView tv_saw;
	}
}
