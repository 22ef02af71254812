/*
 * Lets the user manage a list of greeting messages and a switch that turns their automatic sending
 * on or off. The list lives in shared preferences under Const.KEY_HAILED and is shown through
 * HailedListAdapter. Every add, edit, delete or default change updates the adapter's list, then
 * rereads, changes and rewrites the stored list at the same index, so both lists must stay in the
 * same order. Delete refuses to go below one entry, add refuses at ten, and the checkbox and
 * delete paths keep one entry marked default. The switch state is stored under
 * Const.KEY_BOOLEAN_AUTO_SEND.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.HailedBean;
import com.pelvirio.job91company.mine.adapter.HailedListAdapter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;

//打招呼设置
public class HailedSettingActivity extends MBaseActivity {


    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.sc_button)
    Switch scButton;

    @BindView(R.id.content)
    RecyclerView content;

    @BindView(R.id.ql_add)
    QMUILinearLayout qlAdd;


    HailedListAdapter mAdapter;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * The list last handed to the adapter with setNewData; the add dialog checks its size against
     * the limit of ten.
     */
    List<HailedBean> hailedBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_hailed_setting;
    }

    @Override
    protected void initView() {
        content.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener is attached before the stored state is restored, so the restore below also
        // writes the value back through it.
        scButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    content.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the list's space in the layout.
                    content.setVisibility(View.INVISIBLE);
                }
                SPUtil.putData(Const.KEY_BOOLEAN_AUTO_SEND, isChecked);
            }
        });
        // Defaults to on when nothing has been stored. setChecked notifies the listener only when
        // the state changes, so the next line sets visibility directly for the case where the
        // switch already matched.
        scButton.setChecked((Boolean) SPUtil.getData(Const.KEY_BOOLEAN_AUTO_SEND, true));
        content.setVisibility(scButton.isChecked() ? View.VISIBLE : View.INVISIBLE);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new HailedListAdapter(R.layout.hailed_list_item_layout, mContext);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkBox://默认选择打招呼

                        // Clears the default flag on every shown item, so that only the tapped one
                        // ends up marked.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            HailedBean bean = mAdapter.getData().get(i);
                            bean.setDefault(false);
                            mAdapter.getData().set(i, bean);
                            mAdapter.notifyItemChanged(i);
                        }
                        HailedBean bean = mAdapter.getData().get(position);
                        bean.setDefault(true);
                        // The stored list is reread and rewritten here rather than the adapter's,
                        // so its index must match the adapter position; for example, tapping
                        // position 2 of [A*,B,C] stores [A,B,C*].
                        List<HailedBean> list = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
                        for (HailedBean bean1 : list) {
                            bean1.setDefault(false);
                        }
                        list.set(position, bean);
                        mAdapter.getData().set(position, bean);
                        SPUtil.putListData(Const.KEY_HAILED, list);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btn_edit://编辑

                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setGrivity(Gravity.BOTTOM)
                                .setContentView(R.layout.edit_hailt_layout)
                                .setShowSoftInput(true)
                                .formButtom(true)
                                .fullWidth()
                                .show();
                        EditText editText = dialog.getView(R.id.ed_text);
                        // Prefills the current text and puts the cursor at its end.
                        editText.setText(mAdapter.getData().get(position).getText());
                        editText.setSelection(editText.getText().toString().length());
                        QMUIRoundButton btn = dialog.getView(R.id.btn_sure);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty text is rejected and the dialog stays open.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    ToastUtils.show("打招呼内容不能为空");
                                } else {
                                    HailedBean bean = mAdapter.getData().get(position);
                                    bean.setText(editText.getText().toString());

                                    // position is the value captured when the edit button was
                                    // tapped.
                                    mAdapter.setData(position,bean);
                                    List<HailedBean> list = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
                                    list.set(position, bean);

                                    SPUtil.putListData(Const.KEY_HAILED, list);
                                    dialog.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.btn_del://删除

                        // Deleting the last remaining entry is refused, so the list never becomes
                        // empty.
                        if (mAdapter.getData().size() == 1) {
                            ToastUtils.show("打招呼语数至少为1");
                        } else {
                            mAdapter.remove(position);
                            List<HailedBean> listData = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
                            listData.remove(position);
                            SPUtil.putListData(Const.KEY_HAILED, listData);
                            // The count label is refreshed right after the removal.
                            initBottomCount();
                            //判断当前默认值是否存在
                            int defaultCount = 0;
                            for (HailedBean bean1 : mAdapter.getData()) {
                                if (bean1.isDefault()) {
                                    defaultCount += 1;
                                }
                            }
                            // If the removed entry was the default, the new first entry becomes
                            // default in both lists; for example, deleting position 0 from
                            // [A*,B,C] leaves [B*,C].
                            if (defaultCount == 0) {
                                HailedBean bean1 = mAdapter.getData().get(0);
                                bean1.setDefault(true);

                                List<HailedBean> list1 = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
                                // The stored copy is a separate object from the adapter's bean, so
                                // it is fetched and marked on its own.
                                bean1 = list1.get(0);
                                bean1.setDefault(true);

                                SPUtil.putListData(Const.KEY_HAILED, list1);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });


        List<HailedBean> list = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
        // An empty stored list means nothing has been saved yet, so the defaults are seeded.
        if (list.size() < 1) {
            initListDate();
            initBottomCount();
        } else {
            hailedBeans = list;
            mAdapter.setNewData(list);
            initBottomCount();
        }
        content.setAdapter(mAdapter);
    }

    private void initBottomCount() {
        // Shows the current size against the cap of ten; three entries give "（3/10）".
        tvCount.setText("新增打招呼语（" + mAdapter.getData().size() + "/10）");
    }

    /**
     * Builds entries from MDectionary.getHailed() in order, marking only the first as default,
     * then saves them and turns auto-send on.
     */
    private void initListDate() {

        List<HailedBean> list = new ArrayList<>();
        for (int i = 0; i < MDectionary.getHailed().size(); i++) {
            if (i == 0) {
                list.add(new HailedBean(MDectionary.getHailed().get(i), true));
            } else {
                list.add(new HailedBean(MDectionary.getHailed().get(i), false));
            }
        }
        SPUtil.putListData(Const.KEY_HAILED, list);
        SPUtil.putData(Const.KEY_BOOLEAN_AUTO_SEND, true);
        hailedBeans = list;
        mAdapter.setNewData(list);

    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.nav_hailed_setting,0);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ql_add)
    public void onViewClicked() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setGrivity(Gravity.BOTTOM)
                .setContentView(R.layout.edit_hailt_layout)
                .setShowSoftInput(true)
                .formButtom(true)
                .fullWidth()
                .show();
        EditText editText = dialog.getView(R.id.ed_text);
        QMUIRoundButton btn = dialog.getView(R.id.btn_sure);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked against hailedBeans, not against the adapter directly.
                if (hailedBeans.size() < 10) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        ToastUtils.show("打招呼内容不能为空");
                    } else {
                        // The new entry is inserted at the top of both the adapter and the stored
                        // list so their indices stay aligned, and the list scrolls to show it.
                        mAdapter.addData(0, new HailedBean(editText.getText().toString()));
                        content.scrollToPosition(0);
                        dialog.dismiss();
                        List<HailedBean> list = SPUtil.getListData(Const.KEY_HAILED, HailedBean.class);
                        list.add(0, new HailedBean(editText.getText().toString()));
                        SPUtil.putListData(Const.KEY_HAILED, list);

                        initBottomCount();
                    }

                } else {
                    ToastUtils.show("最多添加10个打招呼语");
                }
            }
        });
    }
}
