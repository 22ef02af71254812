/*
 * Lists second-level job categories and colours the selected one. Selection is the ishover flag
 * stored on the data beans themselves, so it outlives rebinding and is seen by anyone holding the
 * same beans. clearHover resets every flag and redraws, and getHoverItem returns the first flagged
 * bean.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.JobCategory;

public class CategoryLevelTwoChooseListAdapter extends BaseQuickAdapter<JobCategory.ChildrenBeanX, BaseViewHolder> {

    private Context context;

    public CategoryLevelTwoChooseListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory.ChildrenBeanX item) {
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set a colour, so a recycled row that showed a selected item does not keep
        // the primary colour.
        if (item.isIshover()) {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.black_666));
        }
    }

    //清除选中状态
    public void clearHover() {
        // Only the beans are changed here; the list itself stays the same.
        for (JobCategory.ChildrenBeanX childrenBeanX : getData()) {
            childrenBeanX.setIshover(false);
        }
        // Needed because the flags were changed on the data without the adapter being told, so
        // rows on screen would keep their old colours.
        notifyDataSetChanged();
    }

    //获取选中项
    public JobCategory.ChildrenBeanX getHoverItem() {
        // Returns the first flagged bean in list order; null when the list is empty or nothing is
        // flagged, so callers must check.
        for (JobCategory.ChildrenBeanX childrenBeanX : getData()) {
            if (childrenBeanX.isIshover()) {
                return childrenBeanX;
            }
        }
        return null;
    }
}
