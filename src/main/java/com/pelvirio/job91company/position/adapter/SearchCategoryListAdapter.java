/*
 * Shows category search results with the first occurrence of the current keyword coloured blue
 * through Html.fromHtml. The keyword is set with setKeyStr and shared by every row; when it does
 * not occur, the plain name is shown.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Category;

public class SearchCategoryListAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    private Context context;

    /**
     * One keyword for all rows, read on every bind; it starts empty.
     */
    private String keyStr = "";

    public SearchCategoryListAdapter(int layoutResId, Context context) {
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
            // Only the first match is coloured. For "Java Developer" with key "Dev", startPoint is
            // 5, giving "Java " + coloured "Dev" + "eloper". With no match, indexOf gives -1,
            // substring(0, -1) throws, and the catch below shows the plain name.
            int startPoint = value.indexOf(keyword);
            String firstText = value.substring(0, startPoint);
            String keyText = "<font color='#4C8DEB'>" + value.substring(startPoint, startPoint + keyLength) + "</font>";
            String lastText = value.substring(startPoint + keyLength, length);
            // The three parts are joined into HTML so that only the match takes the font colour.
            helper.setText(R.id.tv_text, Html.fromHtml(firstText + keyText + lastText));
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.setText(R.id.tv_text, value);
        }
    }

    /**
     * Does not redraw; rows already shown keep the old highlight until the list is refreshed.
     */
    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }
}
