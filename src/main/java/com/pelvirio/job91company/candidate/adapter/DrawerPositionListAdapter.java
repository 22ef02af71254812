/*
 * Shows company positions as checkable text rows, each reflecting its CompanyPosition's checked
 * flag at bind time. clearChecked and setChecked change the flags in the data list and then
 * refresh the whole list so every row redraws. setChecked only adds to the selection, so for a
 * single choice clearChecked has to run first.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.CompanyPosition;

public class DrawerPositionListAdapter extends BaseQuickAdapter<CompanyPosition, BaseViewHolder> {

    private Context context;

    public DrawerPositionListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CompanyPosition item) {
        helper.setText(R.id.tv_position, item.getName());

        // Both states are written because rows are reused and would otherwise keep a previous
        // item's check.
        if (item.isChecked()) {
            helper.setChecked(R.id.tv_position, true);
        } else {
            helper.setChecked(R.id.tv_position, false);
        }
    }

    /**
     * 清空选择
     */
    public void clearChecked() {
        for (CompanyPosition p : getData()) {
            p.setChecked(false);
        }
        // A full refresh is needed because any number of rows may have changed.
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        // An index at or past the end of the data is ignored, yet the list is still refreshed.
        if (position < getData().size()) {
            getData().get(position).setChecked(true);
        }
        notifyDataSetChanged();
    }

}
