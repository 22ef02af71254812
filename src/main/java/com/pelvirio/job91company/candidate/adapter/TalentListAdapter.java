/*
 * Binds TabEntity rows by loading one fixed remote image into each row's iv_Head through Glide;
 * the item is not read, so every row shows the same picture.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.TabEntity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TalentListAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {
    private Context context;
    public TalentListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_Head);
        // Glide fetches the image asynchronously with the context given to the constructor and
        // places it into the view once loaded.
        Glide.with(context).load("http://images.example/sha4DG_1544598585016.png").into(ivHead);
    }
}
