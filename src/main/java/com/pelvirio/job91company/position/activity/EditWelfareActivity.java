/*
 * Lets the user pick welfare tags for a position and returns the chosen ones as a result string.
 * The presenter fetches the preset tags. When they arrive, getWelfareTagSuceess merges them with
 * custom tags stored in SPUtil under KEY_WELFARE_LIST, checks those named in the incoming
 * INTENT_WELFARE_STRING extra, and hands the list to a WelfareFlowAdapter on the flow layout. The
 * add button opens a text dialog that stores a new custom tag and appends it to the adapter, but
 * only while fewer than six tags are checked.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.common.bean.Welfare;
import com.pelvirio.job91company.position.adapter.WelfareFlowAdapter;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.view.flowlayout.FlowLayout;

public class EditWelfareActivity extends MBaseActivity implements PositionContract.View {
    PositionPresenter positionPresenter;

    WelfareFlowAdapter mAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.all_tag)
    FlowLayout allTag;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ql_btn_add)
    QMUILinearLayout qlBtnAdd;

    @Override
    protected void initView() {

        // mAdapter is created only in getWelfareTagSuceess. The click handlers below do nothing
        // until that callback has run.
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
        positionPresenter.getWelfareTag();

        Bundle bundle = getIntent().getExtras();
        // The toolbar title comes from INTENT_KEY_EDIT_WELFARE_TITLE, with an empty title as
        // fallback. With no extras the toolbar is not set here at all, and initTitle sets nothing.
        if (null != bundle) {
            String s = bundle.getString(Const.INTENT_KEY_EDIT_WELFARE_TITLE);
            if (!TextUtils.isEmpty(s)) {
                setToolbarView(s, 0);
            } else {
                setToolbarView("", 0);
            }

        }
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_post_tag;
    }

    private void initWelfare() {


    }

    @OnClick({R.id.btn_submit,  R.id.ql_btn_add})
    public void onViewClicked(View view) {
        if (mAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent = new Intent();
                // The checked tags go back under INTENT_WELFARE_STRING, the same key
                // getWelfareTagSuceess reads the initial selection from.
                intent.putExtra(Const.INTENT_WELFARE_STRING, mAdapter.getCheckedStr());
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.ql_btn_add:
                // The cap counts checked tags: with 5 checked the dialog opens, and with 6 the
                // toast is shown instead.
                if (mAdapter.getChecked().size() < 6) {
                    final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
                    builder.setTitle("添加自定义亮点")
                            .setPlaceholder("添加自定义亮点")
                            .setInputType(InputType.TYPE_CLASS_TEXT)
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    CharSequence text = builder.getEditText().getText();
                                    // Empty text or a too-long entry shows a toast and leaves the
                                    // dialog open, since dismiss is called only after a successful
                                    // add.
                                    if (!TextUtils.isEmpty(text)) {

                                        // length counts chars, so a 7-character tag is refused and
                                        // a 6-character one is accepted.
                                        if (text.length() > 6) {
                                            ToastUtils.show("自定义标签的长度不能超过6");
                                        } else {

                                            // The tag is written to the stored list first, so
                                            // getWelfareTagSuceess loads it again with the preset
                                            // tags the next time this screen opens.
                                            List<String> list = SPUtil.getListData(Const.KEY_WELFARE_LIST, String.class);
                                            list.add(text.toString());
                                            SPUtil.putData(Const.KEY_WELFARE_LIST, list);
                                            // The new tag is added with both flags true, the same
                                            // form used below for unmatched incoming tags.
                                            // notifyDataChanged then redraws the flow layout.
                                            mAdapter.add(new Welfare(text.toString(), true, true));
                                            mAdapter.notifyDataChanged();
                                            dialog.dismiss();
                                        }


                                    } else {
                                        ToastUtils.show("请输入亮点内容");
                                    }
                                }
                            })
                            .create(mCurrentDialogStyle).show();

                } else {
                    ToastUtils.show("最多选择6个福利标签");
                }
                break;
        }
    }

    /**
     * Errors are not handled here: if the tag request fails, mAdapter stays null and both buttons
     * do nothing.
     */
    @Override
    public void onDateError(String msg) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> mData) {
        // The merged list holds the network preset tags first, each with both flags false, then
        // the stored custom tags with only the third flag set.
        List<String> customizedWelfare = SPUtil.getListData(Const.KEY_WELFARE_LIST, String.class);
        List<Welfare> mlist = new ArrayList<>();
        for (NetWelfare m : mData) {
            mlist.add(new Welfare(m.getName(), false, false));
        }
        for (String s : customizedWelfare) {
            mlist.add(new Welfare(s, false, true));
        }


        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String s = bundle.getString(Const.INTENT_WELFARE_STRING);
            if (!TextUtils.isEmpty(s)) {
                // The incoming selection is comma-separated: for "A,B", any tag whose text equals
                // A or B is checked.
                String[] split = s.split(",");
                List<String> addList = new ArrayList<>();
                for (Welfare w : mlist) {
                    for (String b : split) {
                        if (b.equals(w.getText())) {
                            w.setChecked(true);
                        } else {//添加不在预设福利标签中的亮点
                            // addList keeps each such string only once.
                            if (!addList.contains(b) && !mlist.contains(b)) {
                                addList.add(b);
                            }

                        }

                    }
                }

                // Each collected string becomes a Welfare with both flags set and is appended when
                // mlist.contains finds no equal element.
                for (String s1 : addList) {
                    Welfare welfare = new Welfare(s1, true, true);
                    if (!mlist.contains(welfare)) {
                        mlist.add(welfare);
                    }

                }
            }


        }

        // The item click callback is empty. Checked state lives in the adapter and is read back
        // through getChecked and getCheckedStr.
        mAdapter = new WelfareFlowAdapter(mContext, mlist, new WelfareFlowAdapter.OnClick() {
            @Override
            public void onClickl(Welfare tag) {

            }
        });

        allTag.setAdapter(mAdapter);


    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> mlist) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onChangeSuccess(String msg) {

    }

    @Override
    public void onRefreshSuccess(Long nextTime) {

    }

    @Override
    public void getPositioListSuccess(PositionList mlist) {

    }

    @Override
    public void getPositionDetailSuccess(PositionDetail mItem) {

    }

    @Override
    public void getHotPositionsSuccess(HostPosition mItem) {

    }
}
