/*
 * Shows third-level job categories in a plain list, writing each item's name into tv_text of the
 * row layout passed to the constructor; unlike the level-one and level-two adapters, no selection
 * colour is applied.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.JobCategory;

public class CategoryLevelThreeChooseListAdapter extends BaseQuickAdapter<JobCategory.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    private Context context;

    public CategoryLevelThreeChooseListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
