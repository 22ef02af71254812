/*
 * Fills rows for closed positions with the name, the district, and education and experience text
 * that MDectionary looks up from the item's codes. The close-time label is hidden on each row.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.PositionList;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class ClosePositionAdapter extends BaseQuickAdapter<PositionList.RowsBean.PositionsBean, BaseViewHolder> {

    private Context context;
    public ClosePositionAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionList.RowsBean.PositionsBean item) {
        helper.setText(R.id.tv_position_name,item.getName());
        // The item holds codes rather than display text; MDectionary turns the education and
        // experience codes into the shown strings.
        helper.setText(R.id.tv_edu, MDectionary.getRecordFromCode(item.getEducation()));
        helper.setText(R.id.tv_exp,MDectionary.getWorkYearWorkCode(item.getExp()));
        helper.setText(R.id.tv_city,item.getDistrict());
        // Hidden on every bind, so this adapter never shows a close time even if the layout has a
        // place for it.
        helper.setVisible(R.id.tv_close_time,false);

    }
}
