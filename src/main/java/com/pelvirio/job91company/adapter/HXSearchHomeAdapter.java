/*
 * Binds a list of HXResume records to list rows, one hx_search_rec_item layout per row. Each new
 * row view caches its child views in a ViewHolder stored as the view's tag. A recycled row reuses
 * that holder instead of calling findViewById again. getView then fills every field from the
 * resume at that position.
 */
package com.pelvirio.job91company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.util.HXResume;

import java.util.List;

public class HXSearchHomeAdapter extends BaseAdapter {
	
	private List<HXResume> resumes;
	private LayoutInflater lay;
	public HXSearchHomeAdapter(List<HXResume> aResumes, Context mContext) {
		resumes = aResumes;
		lay = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return resumes.size();
	}

	@Override
	public Object getItem(int position) {
		return resumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes if items are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// and its child lookups are done once here.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the layout_params on the root of hx_search_rec_item are not
			// applied.
			convertView = lay.inflate(R.layout.hx_search_rec_item, null);
			holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			holder.jobgelogintime = (TextView) convertView.findViewById(R.id.jobgelogintime);
			holder.jobgename = (TextView) convertView.findViewById(R.id.jobgename);
			holder.jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
			holder.tv_saw = (TextView) convertView.findViewById(R.id.tv_saw);
			holder.jobgethday = (TextView) convertView.findViewById(R.id.jobgethday);
			holder.jobgexueli = (TextView) convertView.findViewById(R.id.jobgexueli);
			holder.jobgezy = (TextView) convertView.findViewById(R.id.jobgezy);
			holder.jobgework = (TextView) convertView.findViewById(R.id.jobgework);
			holder.jobgesalary = (TextView) convertView.findViewById(R.id.jobgesalary);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is set on every call because a recycled row may still show another resume's
		// values.
		HXResume resume = resumes.get(position);
		// getHead is used as a drawable resource id, not as a URL or bitmap.
		holder.iv_head.setImageResource(resume.getHead());
		holder.jobgename.setText(resume.getJobgename());
		holder.jobgezy.setText(resume.getJobgezy());
		holder.jobgesex.setText(resume.getJobgesex());
		holder.jobgethday.setText(resume.getJobgethday());
		holder.jobgelogintime.setText(resume.getJobgelogintime());
		holder.jobgexueli.setText(resume.getJobgexueli());
		holder.jobgework.setText(resume.getJobgework());
		holder.jobgesalary.setText(resume.getJobgesalary());
		// Both branches are needed: a recycled row could otherwise keep the previous row's
		// visibility. GONE also removes the view's space from the layout.
		holder.tv_saw.setVisibility(resume.isSaw()?View.VISIBLE:View.GONE);
		return convertView;
	}
	
	private class ViewHolder {
		ImageView iv_head;//头像
		TextView jobgename;//姓名
		TextView jobgesex;//性别
		TextView jobgethday;//出生日期
		TextView jobgelogintime;//登陆时间
		TextView jobgexueli;//学历
		TextView jobgezy;//专业
		TextView jobgework;//工作年限
		TextView jobgesalary;//期望薪资
		TextView tv_saw;
	}
	

}
