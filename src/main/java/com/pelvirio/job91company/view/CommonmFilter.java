/*
 * Shows a popup of tags built from a string array and reports the tapped tag's text to the caller,
 * then closes itself. Each string becomes an unselected tag entity shown in a flow layout.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.view.adapter.RequireAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.MTagEntity;
import valvilix.pelvirio.com.framelib.view.flowlayout.FlowLayout;

/**
 *
 * 显示进度跟踪tag
 */
public class CommonmFilter extends PartShadowPopupView {
    Context    mContext;
    FlowLayout mContentView;

    RequireAdapter   mAdapter;
    String[] mDates;
    onSelectedListner onSelectedListner;

    public CommonmFilter(@NonNull Context context, onSelectedListner listner, String[] data) {
        super(context);
        onSelectedListner = listner;
        mContext = context;
        mDates =data;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mContentView = findViewById(R.id.fl_tag);
        List<MTagEntity> list = new ArrayList<>();
        // Tags keep the order of mDates and all start unselected; a null array fails here.
        for(String s: mDates){
            list.add(new MTagEntity(s, false));
        }

        // The adapter is built only on the first content setup. If setup runs again, the first
        // adapter and its list are reattached and the newly built list is not used.
        if(mAdapter ==null){
            mAdapter = new RequireAdapter(mContext, list, new RequireAdapter.OnSelectedListner() {
                @Override
                public void onChecked(String value) {
                    // The caller is told first, then the popup closes.
                    onSelectedListner.onChecked(value);
                    dismiss();
                }
            });
        }


        mContentView.setAdapter(mAdapter);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.common_follow_tag_layout;
    }

    public interface onSelectedListner{
        void onChecked(String value) ;
    }

}
