/*
 * Adds a header card to the IM chat page that shows the résumé of the person being chatted with.
 * The SDK passes in its chat business service through onInitFinished, and this class keeps it in a
 * field. When the SDK asks for the custom view, a card layout is inflated, and loadInfo posts the
 * contact's user id and the company id to the server. A successful reply goes to setData, which
 * fills the texts and head image, makes a tap open the full résumé screen, and only then shows the
 * card.
 */
package com.pelvirio.job91company.im;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91company.HXApplication;
import com.pelvirio.job91company.HXResumeDetailActivity;
import com.pelvirio.job91company.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChattingHelper extends IMChattingPageUI {

    /**
     * Set in onInitFinished. loadInfo reads the current conversation from it, so it must be set
     * before the custom view is requested.
     */
    private IMChattingBizService chattingBizService;

    public ChattingHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.drawable.ic_defualt;
    }

    /**
     * Returns the card at once, while its fields are still empty. loadInfo fills it later, when
     * the request answers.
     */
    @Override
    public View getChattingFragmentCustomViewAdvice(Fragment fragment, Intent intent) {
        View convertView = View.inflate(HXApplication.getContext(), R.layout.im_custom_view, null);
        loadInfo(fragment,convertView);
        return convertView;
    }

    @Override
    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
        // Always true, so every chat page gets the header card.
        return true;
    }

    @Override
    public void onInitFinished(IMChattingBizService bizService) {
        super.onInitFinished(bizService);
        chattingBizService = bizService;
    }

    /**
     * The request carries three values: resumeid is the chat partner's user id, companyid comes
     * from the application, and os is fixed to android.
     */
    private void loadInfo(final Fragment fragment,final View view){
        HXApplication application = (HXApplication) fragment.getActivity().getApplication();
        YWConversation con = chattingBizService.getConversation();
        // The cast expects a one-to-one conversation; the body's contact is the other side of the
        // chat.
        YWP2PConversationBody p2pBody = (YWP2PConversationBody)con.getConversationBody();
        Map<String, String> param = new HashMap<String, String>();
        param.put("resumeid",p2pBody.getContact().getUserId());
        param.put("companyid",application.companyID());
        param.put("os","android");
        HXHttp.instance(HXApplication.getContext()).post("https://api.jobsite.example/com/message/resumeinfoim", param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    // Only a reply whose success field is 1 fills the card. Any other value, or an
                    // exception from parsing or from setData, returns quietly and leaves the card
                    // as it was inflated.
                    if(obj.getInt("success") == 1){
                        JSONObject data = obj.getJSONObject("data");
                        setData(view,data,fragment);
                    }
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    /**
     * Each key is read with getString, which throws when the key is missing. The exception reaches
     * the catch in loadInfo, so fields set before the missing key stay filled and the steps after
     * it, including visibility, are skipped.
     */
    private void setData(View convertView,final JSONObject data,final Fragment fragment) throws Exception {
        TextView jobgename = (TextView) convertView.findViewById(R.id.jobgename);
        TextView jobgesex = (TextView) convertView.findViewById(R.id.jobgesex);
        TextView jobgethday = (TextView) convertView.findViewById(R.id.jobgethday);
        TextView jobgexueli = (TextView) convertView.findViewById(R.id.jobgexueli);
        TextView jobgesalary = (TextView) convertView.findViewById(R.id.jobgesalary);
        TextView jobposname = (TextView) convertView.findViewById(R.id.jobposname);
        ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        jobgename.setText(data.getString("Name"));
        String sex = data.getString("Sex");
        jobgesex.setText(sex);
        jobgethday.setText(data.getString("Age"));
        jobgexueli.setText(data.getString("Edu"));
        jobgesalary.setText(data.getString("Salary"));
        jobposname.setText(data.getString("SearchJob"));
        String headurl = data.getString("Head");
        // A null or empty head url, or one containing "app_none", falls back to the default
        // drawable. Any other url is loaded by Picasso, with the same drawable shown as a
        // placeholder.
        if(headurl != null && !headurl.equals("") && !headurl.contains("app_none")){
            Picasso.with(fragment.getContext()).load(headurl).placeholder(R.drawable.ic_defualt).into(iv_head);
        }else{

            iv_head.setImageResource(R.drawable.ic_defualt);
        }
        // UserID is read from the reply only when the card is tapped. If that key is missing, the
        // stack trace is printed and no screen opens.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(fragment.getActivity(),HXResumeDetailActivity.class);
                    intent.putExtra("resumeid",data.getString("UserID"));
                    fragment.getActivity().startActivity(intent);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
        // Reached only after every field was set without an exception.
        convertView.setVisibility(View.VISIBLE);
    }
}
