/*
 * Shows the company's profile and usage counters and routes taps to the related screens. Two raw
 * responses, company info and counters, are cached in ShareManager under TAG_MINE_INFO and
 * TAG_COUNT_INFO. initLayout replays them at once, or shows a progress message when no info is
 * cached. Each onResume posts for company info and, only once that succeeds, requests the
 * counters. updateMineInfo and updateCountInfo parse cached and fresh bodies the same way and keep
 * imageUrl, accountStr and the SMS strings that onClick later passes on in intents.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.util.HXLog;
import com.pelvirio.job91company.mine.HXComonResumeActivity;
import com.pelvirio.job91company.mine.HXMineInfoActivity;
import com.pelvirio.job91company.mine.HXMineSettingActivity;
import com.pelvirio.job91company.mine.HXSmsListActivity;
import com.pelvirio.job91company.util.ShareManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HXFragmentMine extends BaseFragment implements View.OnClickListener{

    private TextView CompanyName;
    private TextView CompanyUserName;
    private TextView CompanyMember;
    private TextView CompanyMemberTime;
    private TextView AccountManager;
    private TextView AccountPhone;

    private TextView ResumeCount;
    private TextView SmsCount;
    private TextView PosCount;
    private TextView ViewedCount;
    private TextView SeenCount;
    private TextView CollectCount;
    private TextView ReceivedCount;

    private ImageView CompanyLogo;
    /**
     * Cast from getActivity() in initView, so the host must be a MainActivity; onClick relies on
     * that for switch2Post.
     */
    private MainActivity mActivity;
    /**
     * Filled by updateMineInfo and handed to HXMineInfoActivity as the img extra; it and
     * accountStr stay empty until company info has been parsed.
     */
    private String imageUrl ="";
    private String accountStr = "";
    private HXHttp http;
    private HXApplication application;

    // sms
    private String  SmsCountStr = "0";
    /**
     * SmsCountStr and SmsLimitCountStr hold the SMS remaining and limit values as the server sent
     * them and are "0" until counters are parsed; onClick passes them as the remain and total
     * extras.
     */
    private String  SmsLimitCountStr = "0";

    /**
     * Keys under which the raw JSON bodies of the info and counters requests are cached between
     * launches.
     */
    private static final String TAG_MINE_INFO ="tag_mine_info";
    private static final String TAG_COUNT_INFO ="tag_count_info";
    public static HXFragmentMine newInstance() {
        HXFragmentMine fragment = new HXFragmentMine();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hx_mine, null);
        mActivity = (MainActivity) getActivity();
        return view;
    }

    /**
     * Must follow initView, which sets mActivity; the HTTP client and application are taken from
     * it here.
     */
    @Override
    public void initLayout(View view) {
        super.initLayout(view);
        this.http  = HXHttp.instance(mActivity);
        this.application = (HXApplication) mActivity.getApplication();

        ((RelativeLayout)view.findViewById(R.id.rl_info)).setOnClickListener(this);
        ((RelativeLayout)view.findViewById(R.id.rl_setting)).setOnClickListener(this);
        ((RelativeLayout)view.findViewById(R.id.rl_vip)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_visit)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_viewed)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_collect)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_download)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_sms)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_post)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_receive)).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.ll_h5)).setOnClickListener(this);
        ((Button)view.findViewById(R.id.btn_call)).setOnClickListener(this);

        CompanyName = (TextView) view.findViewById(R.id.CompanyName);
        CompanyUserName = (TextView) view.findViewById(R.id.CompanyUserName);
        CompanyMember = (TextView) view.findViewById(R.id.CompanyMember);
        CompanyMemberTime = (TextView) view.findViewById(R.id.CompanyMemberTime);

        AccountManager = (TextView) view.findViewById(R.id.AccountManager);
        AccountPhone = (TextView) view.findViewById(R.id.AccountPhone);

        CompanyLogo = (ImageView) view.findViewById(R.id.CompanyLogo);

        ResumeCount = (TextView) view.findViewById(R.id.ResumeCount);
        SmsCount = (TextView) view.findViewById(R.id.SmsCount);
        PosCount = (TextView) view.findViewById(R.id.PosCount);
        ViewedCount = (TextView) view.findViewById(R.id.ViewedCount);
        SeenCount = (TextView) view.findViewById(R.id.SeenCount);
        CollectCount = (TextView) view.findViewById(R.id.CollectCount);
        ReceivedCount = (TextView) view.findViewById(R.id.ReceivedCount);

        // The counters cache is replayed only when an info cache exists. With no info cached, the
        // progress message stays up until the counters request returns.
        String cacheData = ShareManager.instance().getString(HXFragmentMine.TAG_MINE_INFO);
        if(TextUtils.isEmpty(cacheData)){
            showProgress("加载中...");
        }else{
            updateMineInfo(cacheData);

            cacheData = ShareManager.instance().getString(HXFragmentMine.TAG_COUNT_INFO);
            if (!TextUtils.isEmpty(cacheData)) {
                updateCountInfo(cacheData);
            }
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.rl_setting:
                intent = new Intent(mActivity, HXMineSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_info:
                intent = new Intent(mActivity, HXMineInfoActivity.class);
                intent.putExtra("img",imageUrl);
                intent.putExtra("account",accountStr);
                mActivity.startActivity(intent);
                break;
            case R.id.btn_call:
                // Reads the number from the account manager phone view, so it dials only after
                // info has filled that view; ACTION_DIAL opens the dialer with the number rather
                // than placing the call.
                String tel = AccountPhone.getText().toString();
                if(tel != null && !tel.equals("")){
                    Intent it = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    it.setData(data);
                    startActivity(it);
                }
                break;
            case R.id.rl_vip:
                Intent vi = new Intent(mActivity, HXVipActivity.class);
                mActivity.startActivity(vi);
                break;
            // The download, receive, visit, viewed and collect rows all open HXComonResumeActivity
            // and differ only in the title, url and tag extras they pass.
            case R.id.ll_download:
                Intent idl = new Intent(mActivity, HXComonResumeActivity.class);
                idl.putExtra("title", "下载的简历");
                idl.putExtra("url", "http://app.recruit.example/com/resume//downlist");
                idl.putExtra("tag", "downresumelist");
                mActivity.startActivity(idl);
                break;
            case R.id.ll_receive:
                Intent i_receive = new Intent(mActivity, HXComonResumeActivity.class);
                i_receive.putExtra("title", "收到的简历");
                i_receive.putExtra("url", "http://app.recruit.example/com/resume//receivedlist");
                i_receive.putExtra("tag", "receivedresumelist");
                mActivity.startActivity(i_receive);
                break;
            case R.id.ll_post:
                // Switches tabs within the host MainActivity instead of starting a new screen.
                mActivity.switch2Post();
                break;
            case R.id.ll_sms:
                Intent ids = new Intent(mActivity, HXSmsListActivity.class);
                ids.putExtra("remain", SmsCountStr);
                ids.putExtra("total", SmsLimitCountStr);
                mActivity.startActivity(ids);
                break;
            case R.id.ll_visit:
                Intent idv = new Intent(mActivity, HXComonResumeActivity.class);
                idv.putExtra("title", "访客");
                idv.putExtra("url", "http://app.recruit.example/com/resume//seenlist");
                idv.putExtra("tag", "seenresumelist");
                mActivity.startActivity(idv);
                break;
            case R.id.ll_viewed:
                Intent idiv = new Intent(mActivity, HXComonResumeActivity.class);
                idiv.putExtra("title", "浏览过的简历");
                idiv.putExtra("url", "http://app.recruit.example/com/resume//viewedlist");
                idiv.putExtra("tag", "viewedresumelist");
                mActivity.startActivity(idiv);
                break;
            case R.id.ll_collect:
                Intent ii = new Intent(mActivity, HXComonResumeActivity.class);
                ii.putExtra("title", "收藏简历");
                ii.putExtra("url", "http://app.recruit.example/com/resume//collectlist");
                ii.putExtra("tag", "collectresumelist");
                mActivity.startActivity(ii);
                break;
            case R.id.ll_h5:
                share(application);
                break;
        }
    }

    /**
     * Runs on every return to the fragment, so the cached values shown by initLayout are replaced
     * by fresh ones whenever both requests succeed.
     */
    public void onResume() {
        super.onResume();
        httpMineInfo();
    }

    /**
     * The counters request is started from this method's success callback, so counters are fetched
     * only after info succeeds. hideProgress runs only in the counters callback, so closing the
     * progress message depends on both requests succeeding.
     */
    private void httpMineInfo() {

        String url = "http://app.recruit.example/com/cominfo//comindex";
        Map<String, String> map = new HashMap<String, String>();
        map.put("companyid", application.companyID());

        http.post( url, map, new HXHttpResultListener(){

            public void onSuccess(String content) {
                super.onSuccess(content);
                httpCountInfo();

                // The raw body is cached before its success flag is checked. updateMineInfo then
                // applies the same check whether the body is fresh or replayed from the cache.
                ShareManager.instance().putString(HXFragmentMine.TAG_MINE_INFO, content);
                updateMineInfo(content);
            }
        });

    }

    private void httpCountInfo() {
        String url = "http://app.recruit.example/com/cominfo//comcount";
        Map<String, String> param = new HashMap<String, String>();
        param.put("companyid", application.companyID());

        http.post(url, param, new HXHttpResultListener() {

            public void onSuccess(String content) {
                // The only place the progress message shown by initLayout is hidden.
                hideProgress();
                super.onSuccess(content);
                HXLog.e("===>httpCount = " + content);
                ShareManager.instance().putString(HXFragmentMine.TAG_COUNT_INFO, content);
                updateCountInfo(content);
            }
        });
    }

    /**
     * success is read as a string and parsed, so both 1 and "1" count. Any other value shows the
     * server's errormsg through popTip. A parse error or missing key is swallowed silently, and
     * views set before the failing key keep their new text while later ones keep their old text.
     */
    private synchronized void updateMineInfo(String content){
        try {
            JSONObject json = new JSONObject(content);
            if(Integer.parseInt(json.getString("success"))==1){
                JSONObject info = json.getJSONObject("data");
                CompanyName.setText(info.getString("CompanyName"));
                accountStr = info.getString("CompanyUserName");
                CompanyUserName.setText(accountStr);
                CompanyMember.setText(info.getString("CompanyMember"));
                CompanyMemberTime.setText("到期："+info.getString("CompanyMemberTime"));
                AccountManager.setText(info.getString("AccountManager"));
                AccountPhone.setText(info.getString("AccountPhone"));
                imageUrl = info.getString("CompanyLogo");
                // Picasso shows ic_head_default until the logo loads and skips the fade-in;
                // imageUrl is kept so the info screen can show the same logo.
                Picasso.with(mActivity).load(imageUrl).noFade().placeholder(R.drawable.ic_head_default).into(CompanyLogo);
            }else {
                popTip(json.getString("errormsg"));
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Here success is read with getInt, and nothing is shown when it is not 1. Errors are
     * swallowed, so a malformed body leaves the counters as they were, apart from any set before
     * the failing key.
     */
    private synchronized void updateCountInfo(String content){
        try {
            JSONObject json = new JSONObject(content);
            int suc = json.getInt("success");
            if (suc == 1) {
                JSONObject info = json.getJSONObject("data");
                String recount = info.getString("ResumeCount");
                String relimitcount = info.getString("ResumeLimitCount");
                // An empty resume count or limit is shown as 不限. For ResumeCount "5" and
                // ResumeLimitCount "", the label reads 5/不限.
                if(recount.equals(""))
                {
                    recount = "不限";
                }
                if(relimitcount.equals(""))
                {
                    relimitcount = "不限";
                }
                ResumeCount.setText(recount+"/"+relimitcount);

                // SMS values are shown and stored unchanged, with no empty-string substitution,
                // and these same strings are what onClick sends to the SMS list.
                SmsCountStr = info.getString("SmsCount");
                SmsLimitCountStr = info.getString("SmsLimitCount");
                SmsCount.setText(SmsCountStr + "/" + SmsLimitCountStr);

                String posCount = info.getString("PosCount");
                String posLimintcount = info.getString("PosLimitCount");
                // Same rule as the resume counts: "" becomes 不限 on either side of the slash. For
                // PosCount "" and PosLimitCount "10", the label reads 不限/10.
                if(posCount.equals("")){
                    posCount = "不限";
                }
                if(posLimintcount.equals("")){
                    posLimintcount = "不限";
                }
                PosCount.setText(posCount + "/" + posLimintcount);

                // The remaining four counters are shown exactly as received, without the 不限
                // substitution.
                ViewedCount.setText(info.getString("ViewedCount"));
                SeenCount.setText(info.getString("SeenCount"));
                CollectCount.setText(info.getString("CollectCount"));
                ReceivedCount.setText(info.getString("ReceivedCount"));
            }
        } catch (Exception ex) {
        }
    }
}
