/*
 * Shows category search results with the first occurrence of the current keyword in each name
 * coloured blue through Html.fromHtml, and a second line with the grandparent and parent category
 * names. The keyword is shared by all rows and set with setKeyStr; when it cannot be found, the
 * name is shown without colour.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Category;

public class SearchAllCategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    private Context context;

    /**
     * One keyword for all rows; it starts empty and is read on every bind, so a change only shows
     * after the rows are redrawn.
     */
    private String keyStr = "";

    public SearchAllCategoryListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        String value = item.getCategoryName();
        String keyword = this.keyStr;
        int length = value.length();
        int keyLength = keyword.length();
        try {
            // Only the first match is coloured. For "Senior Java" with key "Java", startPoint is
            // 7, giving "Senior " + coloured "Java" + "". An absent key gives -1, substring
            // throws, and the name is shown without colouring.
            int startPoint = value.indexOf(keyword);
            // Any substring failure jumps to the catch below, which shows the plain name; so a
            // name without the keyword still appears, only without colour.
            String firstText = value.substring(0, startPoint);
            String keyText = "<font color='#4C8DEB'>" + value.substring(startPoint, startPoint + keyLength) + "</font>";
            String lastText = value.substring(startPoint + keyLength, length);
            // The name is rebuilt as HTML so that only the matched part is wrapped in the font
            // colour tag.
            helper.setText(R.id.tv_category_name, Html.fromHtml(firstText + keyText + lastText));
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.setText(R.id.tv_category_name, value);
        }
        // Grandparent and parent names are joined with three spaces into one line under the name.
        helper.setText(R.id.parent_category_name, item.getGrandparentCategoryName() + "   " + item.getParentCategoryName());
    }

    /**
     * Only stores the keyword; the caller has to refresh the list for rows already on screen to
     * pick it up.
     */
    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }
}
