/*
 * Fills rows for open positions: the name, the district, education and experience text from
 * MDectionary codes, and the refresh count. It also exposes a refresh button whose taps are
 * reported through the adapter's child-click listener. The button is hidden for positions flagged
 * as closed.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.PositionList;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class RecruitingPositionAdapter extends BaseQuickAdapter<PositionList.RowsBean.PositionsBean, BaseViewHolder> {

    private Context context;

    public RecruitingPositionAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionList.RowsBean.PositionsBean item) {
        helper.setText(R.id.tv_position_name, item.getName());
        helper.setText(R.id.tv_edu, MDectionary.getRecordFromCode(item.getEducation()));
        helper.setText(R.id.tv_exp, MDectionary.getWorkYearWorkCode(item.getExp()));
        helper.setText(R.id.tv_city, item.getDistrict());
        // Registers btn_refresh for item-child clicks, so the owner's OnItemChildClickListener,
        // not a listener set here, handles the tap.
        helper.addOnClickListener(R.id.btn_refresh);
        // Concatenating with an empty string turns the count into a String before it is shown.
        helper.setText(R.id.tv_leave_count, "" + item.getRefreshCount());
        // Visibility is set in both branches, so a recycled row from a closed position does not
        // leave the button hidden for an open one.
        if (item.isClose()) {
            helper.setVisible(R.id.btn_refresh, false);
        } else {
            helper.setVisible(R.id.btn_refresh, true);
        }
    }
}
