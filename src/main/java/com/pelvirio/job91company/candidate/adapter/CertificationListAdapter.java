/*
 * Fills one row per resume certificate: the name, the date reformatted from "yyyy-MM" to
 * "yyyy.MM", and an optional picture loaded with Glide. BaseQuickAdapter calls convert each time a
 * row is bound, and rows are reused, so both branches of each check write the view.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.util.DateUtil;

public class CertificationListAdapter extends BaseQuickAdapter<ResumeDetail.ResumeBean.CertificatesBean, BaseViewHolder> {

    private Context context;

    public CertificationListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetail.ResumeBean.CertificatesBean item) {
        helper.setText(R.id.tv_certification_name,item.getName());
        // An item with no date clears tv_time.
        if (!TextUtils.isEmpty(item.getDate())) {
            // For example "2019-06" is parsed with the "yyyy-MM" pattern and shown as "2019.06".
            helper.setText(R.id.tv_time, DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getDate(), "yyyy-MM"),"yyyy.MM"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        ImageView imageView = helper.getView(R.id.iv_certification);
        // With no picture URL the image view is hidden and nothing is loaded; a reused row's old
        // image stays set but invisible.
        if (TextUtils.isEmpty(item.getPicUrl())) {
            helper.setVisible(R.id.iv_certification,false);
        }else {
            // Glide is given the base adapter's mContext, and the view is made visible once the
            // load is queued.
            Glide.with(mContext).load(item.getPicUrl()).into(imageView);
            helper.setVisible(R.id.iv_certification,true);
        }
    }
}
