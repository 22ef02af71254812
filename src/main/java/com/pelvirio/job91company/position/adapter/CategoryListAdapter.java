/*
 * Lists top-level JobCategory items and marks the selected one in the primary colour. The
 * selection lives in each item's ishover flag, which clearHover resets for all items before
 * redrawing; getHoverItem scans for the first flagged item.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.JobCategory;

public class CategoryListAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    private Context context;

    public CategoryListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set a colour, so a reused row that showed a selected item does not keep
        // the primary colour.
        if (item.isIshover()) {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.black_666));
        }
    }

    //清除选中状态
    public void clearHover() {
        for (JobCategory jobCategory : getData()) {
            jobCategory.setIshover(false);
        }
        // Full redraw is required because the flags changed outside the adapter's knowledge.
        notifyDataSetChanged();
    }

    //获取选中项
    public JobCategory getHoverItem() {
        // If more than one item is flagged, the earliest in the list wins; with none flagged the
        // method returns null.
        for (JobCategory jobCategory : getData()) {
            if (jobCategory.isIshover()) {
                return jobCategory;
            }
        }
        return null;
    }
}
