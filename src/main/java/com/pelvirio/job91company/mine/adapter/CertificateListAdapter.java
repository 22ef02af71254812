/*
 * Binds each CertificationTab to one list row, filling a title, a content text, a menu icon and a
 * status icon from the item. Both icon getters supply drawable resource ids for setImageResource,
 * not URLs.
 */
package com.pelvirio.job91company.mine.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.CertificationTab;

/**
 * 证书列表adapter
 */

public class CertificateListAdapter extends BaseQuickAdapter<CertificationTab, BaseViewHolder> {
    /**
     * The layout passed in must contain all four view ids that convert writes to, or the holder
     * lookups fail.
     */
    public CertificateListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }
    @Override
    protected void convert(BaseViewHolder helper, CertificationTab item) {

        helper.setText(R.id.tv_menu_title,item.getTabTitle());
        helper.setText(R.id.tv_menu_content,item.getTabContent());
        helper.setImageResource(R.id.iv_menu_icon,item.getTabIcon());
        helper.setImageResource(R.id.iv_status,item.getStatusIcom());

    }
}
