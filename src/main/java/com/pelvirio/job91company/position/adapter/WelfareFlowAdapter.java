/*
 * Renders Welfare tags as checkable text views in a flow layout and keeps the checked state on the
 * Welfare objects, so the views and every query method read the same flags. Tapping a deletable
 * tag asks for confirmation and then removes it from the adapter's list. Tapping any other tag
 * toggles it, but a new check is refused once six are already checked. After each change,
 * notifyDataChanged redraws the views from the flags.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Welfare;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.view.flowlayout.FlowAdapter;

public class WelfareFlowAdapter extends FlowAdapter<Welfare> {
    /**
     * Called only when an unchecked, non-deletable tag is about to become checked and the cap
     * allows it.
     */
    public interface OnClick {
        void onClickl(Welfare welfare);
    }

    Context mContext;

    OnClick onClick;

    public WelfareFlowAdapter(Context context, List<Welfare> list, OnClick onClick) {
        super(context, list);
        this.onClick = onClick;
        mContext = context;
    }

    @Override
    protected void getView(Welfare data, View holder) {
        CheckedTextView checkBox = holder.findViewById(R.id.btn_tag);
        // Kept so the nested listeners can reach the adapter, since inside an anonymous class this
        // refers to the listener.
        final WelfareFlowAdapter adapter = this;
        // The view's state is always set from the data, so a recycled view never shows a stale
        // check.
        if (data.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setText(data.getText());
        checkBox.setOnClickListener(v -> {
            // Deletable tags are never toggled; a tap on one only offers deletion.
            if (data.isDelable()) {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("是否删除自定义标签")
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // remove matches by equals and drops the first equal element; the
                                // redraw is needed for the tag to disappear.
                                adapter.list.remove(data);
                                adapter.notifyDataChanged();
                                dialog.dismiss();
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
            } else {
                if (data.isChecked()) {
                    checkBox.setChecked(!data.isChecked());
                    data.setChecked(!data.isChecked());
                    adapter.notifyDataChanged();
                } else {
                    // Only new checks are capped. With 5 checked, 5 < 6 lets a sixth through; with
                    // 6 checked, only the toast appears and nothing changes.
                    if (adapter.getChecked().size() < 6) {
                        // The callback runs before the flag flips, so the listener still sees the
                        // tag as unchecked.
                        adapter.onClick.onClickl(data);
                        checkBox.setChecked(!data.isChecked());
                        data.setChecked(!data.isChecked());
                        adapter.notifyDataChanged();
                    } else {
                        ToastUtils.show("最多选择6个福利标签");
                    }

                }
            }


        });
    }

    @Override
    protected int generateLayout(int type) {
        return R.layout.welfare_item;
    }

    /**
     * 清除checked状态
     */
    public void clearCheck() {
        for (Welfare v : list) {
            v.setChecked(false);
        }
    }


    /**
     * 清除checked状态 第一个默认为选中状态
     */
    public void clearCheckCheckDefault() {
        for (Welfare v : list) {
            v.setChecked(false);
        }
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException.
        list.get(0).setChecked(true);
        notifyDataChanged();

    }

    /**
     * 获取被选中的标签
     */
    public List<Welfare> getChecked() {
        // Returns a new list on each call, but its elements are the adapter's own objects, so
        // changing them changes the adapter.
        List<Welfare> list = new ArrayList<>();
        for (Welfare v : this.list) {
            if (v.isChecked()) {
                list.add(v);
            }
        }
        return list;
    }

    /**
     * 获取被选中的标签 字符串形式 以逗号分隔
     */

    public String getCheckedStr() {
        StringBuilder stringBuilder = new StringBuilder();
        List<Welfare> welfareList = new ArrayList<>();
        for (Welfare v : this.list) {
            if (v.isChecked()) {
                welfareList.add(v);
            }
        }
        // The comma goes only between items: checked texts A, B and C give "A,B,C", one gives "A",
        // and none give an empty string.
        for (int i = 0; i < welfareList.size(); i++) {
            if (i < welfareList.size() - 1) {
                stringBuilder.append(welfareList.get(i).getText()).append(",");
            } else {
                stringBuilder.append(welfareList.get(i).getText());
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 取消选择
     */
    public void cancelChoose(Welfare welfare) {
        for (Welfare v : this.list) {
            // Every element equal to the argument is unchecked, not only the first.
            if (v.equals(welfare)) {
                v.setChecked(false);
            }
        }
        this.notifyDataChanged();
    }


}
