/*
 * Lets the user edit, delete, pin and add common phrases shown in a RecyclerView. Each change is
 * applied twice: once to the adapter's list, and once to a list freshly read through SPUtil under
 * Const.KEY_COMMOND_LANGUAGE, which is then written back. Because both lists are addressed by the
 * same adapter position, they must stay in the same order. When nothing is stored yet, the list is
 * seeded from MDectionary with its first entry pinned. The handlers enforce at least 1 and at most
 * 10 entries, and they keep the pinned entry at index 0.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.CommondLanguageBean;
import com.pelvirio.job91company.mine.adapter.CommondLanguageListAdapter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;

public class CommonLanguageSettingActivity extends MBaseActivity {

    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.ql_add)
    QMUILinearLayout qlAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Assigned alongside setNewData in initAdapter and initListDate; onViewClicked checks this
     * list's size against the limit of 10.
     */
    List<CommondLanguageBean> commondLanguageBeans;
    CommondLanguageListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_commond_launguage_setting;
    }

    @Override
    protected void initView() {
        content.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new CommondLanguageListAdapter(R.layout.commond_language_list_item_layout,
                mContext);
        // One listener serves the edit, delete and pin buttons of every row and dispatches on the
        // id of the clicked child.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_edit:
                        AlertDialog editDialog =
                                new AlertDialog.Builder(mContext).setGrivity(Gravity.BOTTOM)
                                        .setContentView(R.layout.edit_hailt_layout)
                                        .setShowSoftInput(true).formButtom(true).fullWidth().show();
                        EditText editText = (EditText) editDialog.getView(R.id.ed_text);
                        editText.setText(mAdapter.getData().get(position).getText());
                        // Places the cursor after the existing text so the user can append to it
                        // straight away.
                        editText.setSelection(editText.getText().toString().length());
                        QMUIRoundButton button = (QMUIRoundButton) editDialog.getView(R.id.btn_sure);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a completely empty field is rejected here, and the text is
                                // saved untrimmed; the add path trims instead.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    ToastUtils.show("常用语内容不能为空");
                                } else {
                                    // The row's bean is changed in place and set back at the same
                                    // position; the stored copy at that same index is then
                                    // replaced with this bean.
                                    CommondLanguageBean commondLanguageBean =
                                            mAdapter.getData().get(position);
                                    commondLanguageBean.setText(editText.getText().toString());
                                    mAdapter.setData(position, commondLanguageBean);
                                    // The stored list is read again for every change rather than
                                    // cached, so the position taken from the adapter must match
                                    // the stored order.
                                    List<CommondLanguageBean> commondLanguageBeans =
                                            SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE,
                                                    CommondLanguageBean.class);
                                    commondLanguageBeans.set(position, commondLanguageBean);
                                    SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE,
                                            commondLanguageBeans);
                                    editDialog.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.btn_del:
                        // Refusing to delete the last remaining entry keeps the list non-empty,
                        // which the re-pinning below relies on.
                        if (mAdapter.getData().size() == 1) {
                            ToastUtils.show("打招呼语数至少为1");
                        } else {
                            mAdapter.remove(position);
                            List<CommondLanguageBean> commondLanguageBeans =
                                    SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE,
                                            CommondLanguageBean.class);
                            // Removes the same index from the stored list so that the two lists
                            // stay aligned.
                            commondLanguageBeans.remove(position);
                            SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE, commondLanguageBeans);
                            initBottomCount();
                            // Counts pinned entries that are left in the adapter after the
                            // removal.
                            int count = 0;
                            for (CommondLanguageBean b : mAdapter.getData()) {
                                if (b.isTop()) {
                                    count++;
                                }
                            }
                            // the removed item was the pinned one: pin the new first item
                            if (count == 0) {
                                // Index 0 exists because at least one entry remains; for example,
                                // deleting the pinned A from [A*, B, C] leaves [B, C], and B
                                // becomes pinned.
                                mAdapter.getData().get(0).setTop(true);
                                List<CommondLanguageBean> commondLanguageBeans2 =
                                        SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE,
                                                CommondLanguageBean.class);
                                commondLanguageBeans2.get(0).setTop(true);
                                SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE, commondLanguageBeans2);
                                // A full refresh is needed because the pin flag changed on an item
                                // that was not otherwise notified.
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.tv_top:
                        // Pinning first clears every flag and then moves the chosen row to the
                        // top; for example, pinning C in [A*, B, C] gives [C*, A, B].
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            CommondLanguageBean commondLanguageBean = mAdapter.getData().get(i);
                            commondLanguageBean.setTop(false);
                            mAdapter.getData().set(i, commondLanguageBean);
                            mAdapter.notifyItemChanged(i);
                        }
                        CommondLanguageBean bean = mAdapter.getData().get(position);
                        bean.setTop(true);
                        mAdapter.remove(position);
                        mAdapter.addData(0, bean);

                        List<CommondLanguageBean> commondLanguageBeans =
                                SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE,
                                        CommondLanguageBean.class);
                        // The same reordering is applied to the stored list, and the adapter's
                        // bean replaces the stored copy at that position.
                        for (CommondLanguageBean b : commondLanguageBeans) {
                            b.setTop(false);
                        }
                        commondLanguageBeans.remove(position);
                        commondLanguageBeans.add(0, bean);
                        SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE, commondLanguageBeans);
                        break;
                }
            }
        });
        // An empty stored list means no phrases have been saved yet, so the defaults are seeded
        // and saved instead.
        List<CommondLanguageBean> commondLanguageBeans =
                SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE, CommondLanguageBean.class);
        if (commondLanguageBeans.size() < 1) {
            initListDate();
        } else {
            this.commondLanguageBeans = commondLanguageBeans;
            mAdapter.setNewData(commondLanguageBeans);
            initBottomCount();
        }
        content.setAdapter(mAdapter);
    }

    private void initBottomCount() {
        // Shows the entry count against the limit of 10; with three entries the label reads
        // 新增常用语（3/10）.
        tvCount.setText("新增常用语（" + mAdapter.getData().size() + "/10）");
    }


    private void initListDate() {
        List<CommondLanguageBean> list = new ArrayList<>();
        // Only dictionary entry 0 is created pinned, which puts the pinned phrase at index 0 from
        // the start.
        for (int i = 0; i < MDectionary.getCommondLanguage().size(); i++) {
            if (i == 0) {
                list.add(new CommondLanguageBean((String) MDectionary.getCommondLanguage().get(i), true));
            } else {
                list.add(new CommondLanguageBean((String) MDectionary.getCommondLanguage().get(i), false));
            }
        }
        SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE, list);
        this.commondLanguageBeans = list;
        mAdapter.setNewData(list);
        initBottomCount();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.nav_commond_language_setting, 0);
    }

    @OnClick(R.id.ql_add)
    public void onViewClicked() {
        AlertDialog editDialog =
                new AlertDialog.Builder(mContext).setGrivity(Gravity.BOTTOM)
                        .setContentView(R.layout.edit_hailt_layout)
                        .setShowSoftInput(true).formButtom(true).fullWidth().show();
        EditText editText = (EditText) editDialog.getView(R.id.ed_text);
        QMUIRoundButton button = (QMUIRoundButton) editDialog.getView(R.id.btn_sure);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked against the commondLanguageBeans field, while the new entry
                // goes into the adapter and the stored list.
                if (commondLanguageBeans.size() < 10) {
                    // The text is trimmed before the check, so input made only of spaces is
                    // rejected and saved phrases carry no outer whitespace.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ToastUtils.show("常用语内容不能为空");
                    } else {
                        // Inserting at index 1 leaves the pinned entry first; the adapter and the
                        // stored list each receive their own new bean built from the same text.
                        mAdapter.addData(1,
                                new CommondLanguageBean(editText.getText().toString().trim()));
                        // Scrolls to the top, where the new entry now sits just below the pinned
                        // one.
                        content.scrollToPosition(0);
                        editDialog.dismiss();
                        List<CommondLanguageBean> commondLanguageBeans =
                                SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE,
                                        CommondLanguageBean.class);
                        commondLanguageBeans.add(1,
                                new CommondLanguageBean(editText.getText().toString().trim()));
                        SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE, commondLanguageBeans);
                        initBottomCount();
                    }
                } else {
                    ToastUtils.show("最多添加10个常用语");
                }
            }
        });
    }
}
