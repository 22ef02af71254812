/*
 * Flow adapter that renders each MTagEntity as a CheckedTextView, with a 不限 tag expected at index
 * 0, and leaves exactly one tag checked after each tap. A tap updates the checked flags on the
 * shared list, redraws through notifyDataChanged, then passes the comma-joined checked texts to
 * the OnSelectedListner given at construction. The other public methods read or reset those same
 * flags.
 */
package com.pelvirio.job91company.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.pelvirio.job91company.R;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.MTagEntity;
import valvilix.pelvirio.com.framelib.view.flowlayout.FlowAdapter;

public class RequireAdapter extends FlowAdapter<MTagEntity> {

    OnSelectedListner onSelectedListner;

    public RequireAdapter(Context context, List<MTagEntity> list,OnSelectedListner onSelectedListner) {
        super(context, list);
        this.onSelectedListner=onSelectedListner;
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.require_item;
    }

    @Override
    protected void getView(MTagEntity itemData, View convertView) {
        // The checked state is taken from the entity, so each redraw after notifyDataChanged shows
        // the current flags.
        CheckedTextView checkedTextView=(CheckedTextView)convertView.findViewById(R.id.btn_tag);
        if(itemData.isChecked()){
            checkedTextView.setChecked(true);
        }else {
            checkedTextView.setChecked(false);
        }
        checkedTextView.setText(itemData.getText());
        checkedTextView.setOnClickListener(v -> {
            // Tapping 不限 checks index 0 on the assumption that this is where the 不限 tag sits.
            if("不限".equals(itemData.getText())){
                clearCheck();
                list.get(0).setChecked(true);
            }else{

                // clearCheck also unchecks itemData, so both negations below end checked; tapping
                // the selected tag keeps it selected.
                clearCheck();
                checkedTextView.setChecked(!itemData.isChecked());
                itemData.setChecked(!itemData.isChecked());

            }

            notifyDataChanged();

            // Called after the redraw with the joined text of the tags now checked.
            onSelectedListner.onChecked(getCheckedStr());
        });

    }

    public void clearCheck(){
        for (MTagEntity tag:list) {
            tag.setChecked(false);
        }
    }

    /**
     * Needs a non-empty list, because index 0 becomes the checked default.
     */
    public void clearCheckCheckDefault(){
        for (MTagEntity tag:list) {
            tag.setChecked(false);
        }
        list.get(0).setChecked(true);
        notifyDataChanged();
    }

    /**
     * Returns a new list of the checked entries, in list order.
     */
    public List<MTagEntity> getChecked(){
        List<MTagEntity>list1=new ArrayList<>();
        for (MTagEntity tag:list) {
            if(tag.isChecked())
                list1.add(tag);
        }
        return list1;
    }

    /**
     * If A and C of tags A, B, C are checked, this returns "A,C", with no trailing comma; if
     * nothing is checked it returns an empty string.
     */
    public String getCheckedStr(){
        StringBuilder stringBuilder=new StringBuilder();

        List<MTagEntity> list1=new ArrayList<>();
        for (MTagEntity tag:list) {
            if(tag.isChecked())
                list1.add(tag);
        }
        for(int i=0;i<list1.size();i++){
            if(i<list1.size()-1){
                stringBuilder.append(list1.get(i).getText()).append(",");
            }else{
                stringBuilder.append(list1.get(i).getText());
            }
        }
       return  stringBuilder.toString();
    }

    /**
     * Matches by equals, so every entry equal to data is unchecked before the redraw.
     */
    public void cancelChoose(MTagEntity data){

        for (MTagEntity tag:list) {
            if(tag.equals(data)){
                tag.setChecked(false);
            }
        }

        notifyDataChanged();
    }

    public interface OnSelectedListner{
        void onChecked(String checkedStr);
    }
}
