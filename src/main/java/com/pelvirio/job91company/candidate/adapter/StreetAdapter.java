/*
 * Drives a flow layout of checkable street options, one CheckedTextView per OpenCity.ChildrenBean,
 * all from the same layout. The entry at index 0 serves as the "不限" option. Tapping "不限" checks it
 * alone. Tapping any other option unchecks index 0 and toggles the tapped one. Checked state lives
 * in the beans, and the query methods read it back from the shared list.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.OpenCity;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.view.flowlayout.FlowAdapter;

public class StreetAdapter extends FlowAdapter<OpenCity.ChildrenBean> {

    public StreetAdapter(Context context, List<OpenCity.ChildrenBean> list) {
        super(context, list);
    }

    @Override
    protected int generateLayout(final int position) {
        return R.layout.require_item;
    }

    @Override
    protected void getView(final OpenCity.ChildrenBean bean, final View view) {
        final CheckedTextView checkedView = (CheckedTextView) view.findViewById(R.id.btn_tag);
        if (bean.isChecked()) {
            checkedView.setChecked(true);
        } else {
            checkedView.setChecked(false);
        }
        checkedView.setText(bean.getName());
        checkedView.setOnClickListener(v -> {
            // A tap is matched to "不限" by its text, while both branches touch index 0 of the list,
            // so the list must be non-empty and hold that option first.
            if ("不限".equals(checkedView.getText())){
                clearCheckCheckDefault();
            }else{
                list.get(0).setChecked(false);
                // The view takes the negated flag before the bean flips, so both end up with the
                // same new state; the redraw then shows index 0 unchecked.
                checkedView.setChecked(!bean.isChecked());
                bean.setChecked(!bean.isChecked());
                notifyDataChanged();
            }
        });
    }

    /***
     * 取消全部选中
     */
    public void clearCheck() {
        // Unlike the other mutators, this does not call notifyDataChanged, so the views keep their
        // old checks until the adapter is refreshed.
        for (OpenCity.ChildrenBean item : list) {
            item.setChecked(false);
        }
    }
    public void clearCheckCheckDefault() {
        for (OpenCity.ChildrenBean item : list) {
            item.setChecked(false);
        }
        list.get(0).setChecked(true);
        notifyDataChanged();
    }

    /***
     * 获取选中的项
     */
    public List<OpenCity.ChildrenBean> getChecked() {
        // Returns a new list holding the checked beans themselves, in list order; it is empty when
        // nothing is checked.
        List<OpenCity.ChildrenBean> itemList = new ArrayList<OpenCity.ChildrenBean>();
        for (OpenCity.ChildrenBean bean : list) {
            if (bean.isChecked()) {
                itemList.add(bean);
            }
        }
        return itemList;
    }

    /***
     * 更新数据
     * @param items 更新内容
     */
    public void updateList(List<OpenCity.ChildrenBean> items) {
        list.clear();
        list.addAll(items);
        notifyDataChanged();
    }

    /***
     * 获取被选中的内容
     * @return 返回被选中内容A，B形式
     */
    public String getCheckedStr() {
        StringBuilder str = new StringBuilder();
        List<OpenCity.ChildrenBean> itemLish = new ArrayList<>();
        //将被选中的加入集合
        for (OpenCity.ChildrenBean tagItem : list) {
            if (tagItem.isChecked()) {
                itemLish.add(tagItem);
            }
        }
        //组合字符串
        for (int i = 0; i < itemLish.size(); i++) {
            OpenCity.ChildrenBean item = itemLish.get(i);
            if (i < itemLish.size() - 1) {
                str.append(item.getName());
                str.append(",");
            } else {
                str.append(item.getName());
            }
        }
        return str.toString();
    }

    public void cancelChoose(OpenCity.ChildrenBean tagItem) {
        for (OpenCity.ChildrenBean item : list) {
            // Matches by equals, so every entry equal to the argument is unchecked before the
            // single redraw.
            if (item.equals(tagItem)) {
                item.setChecked(false);
            }
        }
        notifyDataChanged();
    }
}
