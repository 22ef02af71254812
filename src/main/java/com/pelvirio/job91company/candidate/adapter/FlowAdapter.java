/*
 * Displays MTagEntity tags in a flow layout, each as a checkable CheckedTextView, and makes a tap
 * select just one tag. Tapping "全部" clears every tag and checks the first entry of the list;
 * tapping any other tag clears all and checks that one. getChecked and getCheckedStr read the
 * selection back from the entities' flags, so the list is the only state. clearCheck changes flags
 * without redrawing, while the other mutators call notifyDataChanged.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.MTagEntity;

public class FlowAdapter extends valvilix.pelvirio.com.framelib.view.flowlayout.FlowAdapter<MTagEntity> {
    public FlowAdapter(Context context, List<MTagEntity> list) {
        super(context, list);
    }

    @Override
    protected void getView(final MTagEntity tagEntity, final View view) {

        // btn_tag is the checkable view inside the require_item layout returned by generateLayout.
        final CheckedTextView cv_require = view.findViewById(R.id.btn_tag);
        boolean checked = tagEntity.isChecked();
        if (checked) {
            cv_require.setChecked(true);
        } else {
            cv_require.setChecked(false);
        }
        cv_require.setText(tagEntity.getText());
        cv_require.setOnClickListener(v -> {
            // Matched by the tag's text; it is the first entry in the list that gets checked, not
            // necessarily the tapped one.
            if ("全部".equals(tagEntity.getText())) {
                FlowAdapter.this.clearCheck();
                list.get(0).setChecked(true);
            } else { //选择其他按钮
                // clearCheck has just set this tag to false, so both negations give true: the
                // tapped tag always ends up checked, and a second tap on it keeps it checked.
                FlowAdapter.this.clearCheck();
                cv_require.setChecked(!tagEntity.isChecked());
                tagEntity.setChecked(!tagEntity.isChecked());
            }
            // Redraws every tag so the ones cleared above appear unchecked.
            notifyDataChanged();
        });
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.require_item;
    }


    /**
     * 全部置为false；
     */
    public void clearCheck() {
        // Does not redraw, so on its own the screen keeps showing the old checks until a refresh.
        for (MTagEntity tagEntity : list) {
            tagEntity.setChecked(false);
        }
    }

    public void clearCheckCheckDefault() {
        for (MTagEntity tagEntity : list) {
            tagEntity.setChecked(false);
        }
        // Needs a non-empty list; get(0) on an empty one throws.
        list.get(0).setChecked(true);
        notifyDataChanged();
    }


    /**
     * 获取选中的标签
     *
     * @return
     */
    public List<MTagEntity> getChecked() {

        List<MTagEntity> list1 = new ArrayList<>();

        for (MTagEntity tag : list) {
            if (tag.isChecked()) {
                list1.add(tag);
            }
        }
        return list1;
    }

    /**
     * 获取选中的字符串,组装成以,间隔的
     *
     * @return
     */
    public String getCheckedStr() {
        StringBuilder stringBuilder = new StringBuilder();
        List<MTagEntity> list1 = new ArrayList<>();

        for (MTagEntity tag : list) {
            if (tag.isChecked()) {
                list1.add(tag);
            }
        }
        // Joins with commas and no trailing comma, e.g. checked "A" and "B" give "A,B"; with
        // nothing checked the result is "".
        for (int i = 0; i < list1.size(); i++) {
            if (i < list1.size() - 1) {
                stringBuilder.append(list1.get(i).getText()).append(",");
            } else {
                stringBuilder.append(list1.get(i).getText());
            }
        }
        return stringBuilder.toString();

    }

    /**
     * 让选中的标签取消
     */
    public void cancelChoose(MTagEntity tagEntity) {
        for (MTagEntity tag : list) {
            // Matched with equals, so every entry equal to the argument is unchecked, not only the
            // same instance.
            if (tag.equals(tagEntity)) {
                tag.setChecked(false);
            }
        }
        notifyDataChanged();
    }

}
