/*
 * Shows a bottom-sheet fragment for entering a remark against an integer id. newInstance stores
 * the id in the fragment arguments, onCreateView inflates the layout, reads the id back and binds
 * the views, and onDestroyView releases those bindings.
 */
package com.pelvirio.job91company.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import valvilix.pelvirio.com.framelib.base.BaseFullBottomSheetFragment;

/**
 *
 * 添加备注窗口
 */
public class AddRemarkDialog  extends BaseFullBottomSheetFragment {
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    Unbinder unbinder;
    @Override
    protected boolean isShowSoftInput() {
        return true;
    }

    /**
     * This is read from the arguments in onCreateView rather than set directly, so the value comes
     * back when the system recreates the fragment from its saved arguments.
     */
    int id;

    public static AddRemarkDialog newInstance(int id) {
        AddRemarkDialog fragment   = new AddRemarkDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_remark_layout, container, false);
        // Requires the fragment to be created through newInstance, since otherwise getArguments()
        // returns null here.
        id = getArguments().getInt("id");
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and the button listener set up by bind in onCreateView; a second
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_sure)
    public void onViewClicked() {

    }
}
