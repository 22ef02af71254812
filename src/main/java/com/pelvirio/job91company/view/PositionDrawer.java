/*
 * Shows a drawer listing company positions for single selection, plus a button that opens the
 * screen for publishing a new position. The adapter is filled once from the given list. Tapping an
 * unchecked row moves the check mark to it and reports that position to OnSelectedListner, and any
 * row tap closes the drawer.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.adapter.DrawerPositionListAdapter;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.position.activity.PublishPositionActivity;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

/**
 *
 * 选择职位的抽屉
 */
public class PositionDrawer extends DrawerPopupView {
    Context  mContext;
    Button   mButton;
    DrawerPositionListAdapter   mAdapter;
    RecyclerView mContent;
    List<CompanyPosition> mDatas;
    OnSelectedListner onSelectedListner;

    public PositionDrawer(@NonNull Context context, List<CompanyPosition> data, OnSelectedListner listner) {
        super(context);
        mContext = context;
        mDatas= data;
        onSelectedListner = listner;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mContent = findViewById(R.id.content);
        mButton = findViewById(R.id.btn_add_position);

        // Keeping the adapter across repeated content setup means addData runs once, so rows are
        // never added twice.
        if(mAdapter ==null){
            mAdapter = new DrawerPositionListAdapter(R.layout.menu_text_layout, mContext);
            mAdapter.addData(mDatas);
        }
        mContent.setLayoutManager(new LinearLayoutManager(mContext));
        mContent.setAdapter(mAdapter);
        // Set on every setup, replacing any earlier listener on the same adapter.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already checked reports nothing. For example, with row 1
                // checked, tapping row 3 clears 1, checks 3 and reports the position at row 3.
                if(!mAdapter.getData().get(position).isChecked()){
                    mAdapter.clearChecked();
                    mAdapter.setChecked(position);
                    onSelectedListner.onChecked(mAdapter.getData().get(position));
                }
                dismiss();
            }
        });


        mButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The drawer closes before the publish screen starts. mContext must be an
                        // Activity context, since the intent carries no new-task flag.
                        dismiss();
                        mContext.startActivity(new Intent(mContext,PublishPositionActivity.class));

                    }
                }
        );
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.position_drawer_layout;
    }

    public interface  OnSelectedListner{
        void onChecked( CompanyPosition value);
    }
}
