package com.pelvirio.job91company.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.InterViewSection;
import com.pelvirio.job91company.util.DateUtil;

import java.util.List;

import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * Sectioned list of pending interviews. Header rows show item.header, and content rows read fields
 * from item.t.
 */
public class UnInterviewListAdapter extends BaseSectionQuickAdapter<InterViewSection, BaseViewHolder> {
    public UnInterviewListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, InterViewSection item) {
        holder.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterViewSection item) {
        holder.setText(R.id.tv_position_name, item.t.getPositionName());
        TagView tagView = holder.getView(R.id.btn_tag);
        // The start time is parsed and reformatted with the same pattern to normalise it. When the
        // time is empty the text is cleared, so a recycled row does not keep its previous time.
        if(!TextUtils.isEmpty(item.t.getStartDate())) {
            holder.setText(R.id.tv_interview_time, DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.t.getStartDate(),"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_interview_time, "");
        }
        // These clicks reach the hosting screen's child-click listener by view id.
        holder.addOnClickListener(R.id.btn_edit_time).addOnClickListener(R.id.btn_detail)
                .addOnClickListener(R.id.btn_edit_detail_time);
        holder.setText(R.id.tv_candidate_name, item.t.getName());
    }
}
