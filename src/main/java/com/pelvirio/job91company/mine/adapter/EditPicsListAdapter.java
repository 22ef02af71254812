/*
 * Shows a list of image paths or URLs as thumbnails loaded through Glide, with clickable image and
 * delete views. getPics joins the current list back into one comma-separated string, for example
 * for saving after edits.
 */
package com.pelvirio.job91company.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class EditPicsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public EditPicsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item).into(imageView);
        helper.addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_img);
    }

    /**
     * The body is empty and skips super, so none of the base adapter's own attach handling runs
     * for this list.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Joins every item with a comma between items and none at the end, e.g. ["a","b","c"] gives
     * "a,b,c". An empty list gives an empty string.
     */
    public String getPics(){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            if (i<getData().size()-1){
                builder.append(getData().get(i));
                builder.append(",");
            }else {
                builder.append(getData().get(i));
            }
        }
        return builder.toString();
    }
}
