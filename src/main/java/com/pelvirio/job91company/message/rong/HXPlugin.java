/*
 * Adds a panel entry that opens a pick list of saved text items. onClick reads the stored
 * CommondLanguageBean list from SPUtil, and when it is empty seeds and saves it from MDectionary.
 * It then shows a bottom dialog listing the items. Tapping an item posts an Event with code 7
 * carrying its text through EventBusUtil, closes the dialog and collapses the extension panel. The
 * setting link opens CommonLanguageSettingActivity instead.
 */
package com.pelvirio.job91company.message.rong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.CommondLanguageBean;
import com.pelvirio.job91company.message.adapter.CommonStringListAdapter;
import com.pelvirio.job91company.mine.activity.CommonLanguageSettingActivity;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;
import valvilix.pelvirio.com.framelib.widget.DividerDecoration;

public class HXPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        // The icon and the title below come from app resources and are what the extension panel
        // shows for this entry.
        return context.getResources().getDrawable(R.drawable.ic_hx_icon_language);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.text_usual_laguage);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        Context mContext = fragment.getActivity();
        // This same list object is later given to the adapter and read by the item listener, so
        // adapter positions index straight into it.
        List<CommondLanguageBean> commondLanguageBeans = SPUtil.getListData(Const.KEY_COMMOND_LANGUAGE, CommondLanguageBean.class);
        // Seeding happens only when nothing is stored; any non-empty saved list is used as it is.
        if (commondLanguageBeans.size() == 0) {
            for (int i = 0; i < MDectionary.getCommondLanguage().size(); i++) {
                // Only the first dictionary entry gets the true flag. With three entries A, B and
                // C, the list becomes (A, true), (B, false), (C, false).
                if (i == 0) {
                    commondLanguageBeans.add(new CommondLanguageBean(MDectionary.getCommondLanguage().get(i), true));
                } else {
                    commondLanguageBeans.add(new CommondLanguageBean(MDectionary.getCommondLanguage().get(i), false));
                }
            }
            // Saving here means later clicks find a non-empty list and skip seeding.
            SPUtil.putListData(Const.KEY_COMMOND_LANGUAGE,commondLanguageBeans);
        }

        // The dialog must be created first, because content and tv_setting are looked up from it.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setGrivity(Gravity.BOTTOM)
                .setContentView(R.layout.commond_language_layout)
                .setShowSoftInput(false)
                .formButtom(true)
                .fullWidth()
                .create();

        RecyclerView recyclerView = (RecyclerView) dialog.getView(R.id.content);
        TextView settingView = (TextView) dialog.getView(R.id.tv_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerDecoration(mContext));

        CommonStringListAdapter adapter = new CommonStringListAdapter(R.layout.common_language_list_item_layout, mContext);
        recyclerView.setAdapter(adapter);
        adapter.addData(commondLanguageBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event carries code 7 and the tapped item's text; subscribers to that code
                // receive it.
                EventBusUtil.sendEvent(new Event<String>(7, commondLanguageBeans.get(position).getText()));
                dialog.dismiss();
                // Collapsing closes the extension panel as well as the dialog; the settings click
                // only dismisses the dialog.
                rongExtension.collapseExtension();
            }
        });
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CommonLanguageSettingActivity.class));
                dialog.dismiss();
            }
        });

        // Shown only after the adapter data and both listeners are in place.
        dialog.show();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
