/*
 * Lets a company fill in and publish a job posting. On start it checks the company's paid package.
 * If the reply shows no membership, or cannot be read, a dialog closes this screen. Each row tap
 * in onItem either opens a picker that turns the chosen index into a numeric code stored in a
 * field, or starts a child screen whose reply onActivityResult writes back. onPublish then posts
 * those fields, plus the visible text of the name, content and demand rows, to the position-create
 * endpoint.
 */
package com.pelvirio.job91company;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvirio.job91.http.HXHttp;
import com.pelvirio.job91.listener.HXDialogListener;
import com.pelvirio.job91.listener.HXHttpResultListener;
import com.pelvirio.job91.listener.HXItemSelectListener;
import com.pelvirio.job91.listener.HXValueResultListener;
import com.pelvirio.job91.util.HXUtil;
import com.pelvirio.job91company.mine.HXCategoryActivity;
import com.pelvirio.job91company.mine.HXPosAreaActivity;
import com.pelvirio.job91company.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HXPostPublishActivity extends BaseActivity{

    private TextView tvPosName;
    private TextView tvCategoryName;
    private TextView tvSalary;
    private TextView tvExp;
    private TextView tvEdu;
    private TextView tvAreaName;
    private TextView tvSex;
    private TextView tvManNum;
    private TextView tvValidTime;
    private TextView tvType;
    private TextView tvContent;
    private TextView tvDemand;

    /**
     * These fields are what onPublish sends. A row never picked goes out with its starting value.
     * posname mirrors tvPosName, but onPublish reads the TextView itself.
     */
    private String posname = "";
    private String category = "";
    private int salary = -1;
    private int edu = -1;
    private int exp = -1;
    private String area = "";
    private int sex = -1;
    /**
     * Kept as the raw string from Util.mannums, starting at "1".
     */
    private String mannum = "1";
    /**
     * Starts at 0, a value no picker choice produces, since the choices give -1, 30, 185 or 365.
     */
    private int validtime = 0;
    private int type = 0;

    private HXHttp http;
    private HXApplication application;

    @Override
    public int setLayout() {
        return R.layout.hx_post_publish;
    }

    @Override
    public void initViews() {
        setMTitle("发布岗位");
        enbaleBack();

        application = (HXApplication) getApplication();
        http = HXHttp.instance(this);
        tvPosName = (TextView) findViewById(R.id.tvPosName);
        tvCategoryName = (TextView) findViewById(R.id.tvCategoryName);
        tvSalary = (TextView) findViewById(R.id.tvSalary);
        tvExp = (TextView) findViewById(R.id.tvExp);
        tvEdu = (TextView) findViewById(R.id.tvEdu);
        tvAreaName = (TextView) findViewById(R.id.tvAreaName);
        tvSex = (TextView) findViewById(R.id.tvSex);
        tvManNum = (TextView) findViewById(R.id.tvManNum);
        tvValidTime = (TextView) findViewById(R.id.tvValidTime);
        tvType = (TextView) findViewById(R.id.tvType);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvDemand = (TextView) findViewById(R.id.tvDemand);
        loadData();
    }

    // 是否是收费会员
    private void loadData() {
        // Asks the package endpoint whether this company has a paid membership, and the answer
        // decides whether the form stays open.
        showProgress("加载中...");
        Map<String, String> param = new HashMap<String, String>();
        param.put("companyid", application.companyID());
        http.post("http://api.example/com/pay//mypackage", param, new HXHttpResultListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                // success starts at 0, so a body that is not JSON falls to the network-error
                // branch. If success is read as 1 but data or MemberType is missing, the exception
                // leaves MemberType empty, and the non-member dialog is shown instead.
                int success = 0;
                String MemberType = "";
                try {
                    JSONObject obj = new JSONObject(content);
                    success = obj.getInt("success");
                    if (success == 1) {
                        MemberType = obj.getJSONObject("data").getString("MemberType");
                    }
                } catch (Exception e) {
                }
                // Only an empty MemberType blocks publishing. Any non-empty value leaves the form
                // open with no dialog at all.
                if (success == 1) {
                    if (MemberType == null || MemberType.equals("")) {
                        // Both buttons close this screen: the left one first opens HXVipActivity,
                        // and the right one just finishes.
                        popTwoText("您不是收费会员，不能发布职位", "去开通", "取消", new HXDialogListener(){
                            @Override
                            public void onLeftClick() {
                                super.onLeftClick();
                                Intent intent = new Intent(HXPostPublishActivity.this, HXVipActivity.class);
                                startActivity(intent);
                                HXPostPublishActivity.this.finish();
                            }

                            @Override
                            public void onRightClick() {
                                super.onRightClick();
                                HXPostPublishActivity.this.finish();
                            }
                        });
                    }
                } else {
                    // Any reply whose success is not 1 closes the screen once this dialog's button
                    // is pressed.
                    popSingle("网络异常", "确定", new HXDialogListener(){
                        @Override
                        public void onClick() {
                            super.onClick();
                            HXPostPublishActivity.this.finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child reply is matched by its request code together with the result code it
        // returns: 100/200 for category, 300/400 for area, 500/250 for content and 700/250 for
        // demand. Any other pair, or a null Intent, changes nothing.
        if (requestCode == 100 && resultCode == 200 && data != null){
            String code = data.getStringExtra("code");
            String name = data.getStringExtra("name");
            tvCategoryName.setText(name);
            // For category and area the row shows the name while the field keeps the code, and
            // only the code is sent.
            category = code;
        }else if (requestCode == 300 && resultCode == 400 && data != null){
            String code = data.getStringExtra("code");
            String name = data.getStringExtra("name");
            tvAreaName.setText(name);
            area = code;
        }else if (requestCode == 500 && resultCode ==250 && data != null){
            // Content and demand are held only in their TextViews, and onPublish reads them back
            // from there.
            String ret = data.getStringExtra("content");
            tvContent.setText(ret);
        }else if (requestCode == 700 && resultCode ==250 && data != null){
            String ret = data.getStringExtra("content");
            tvDemand.setText(ret);
        }
    }

    /**
     * Sends every field as it stands, with no checks. An unpicked row goes out with its starting
     * value, e.g. salary -1, validtime 0 and an empty category.
     */
    public void onPublish(View v){
        showProgress("保存中...");
        Map<String,String> param = new HashMap<String, String>();
        param.put("companyid",application.companyID());
        param.put("posname",tvPosName.getText().toString());
        param.put("category",category);
        param.put("salary",salary + "");
        param.put("edu",edu + "");
        param.put("exp",exp + "");
        param.put("area",area + "");
        param.put("sex",sex + "");
        param.put("mannum",mannum);
        param.put("validtime",validtime + "");
        param.put("type",type + "");
        param.put("content",tvContent.getText().toString());
        param.put("demand",tvDemand.getText().toString());

        http.post("http://api.example/com/position//poscreate",param,new HXHttpResultListener(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                hideProgress();
                try {
                    JSONObject obj = new JSONObject(content);
                    // On success 1 the dialog's button closes the screen. Otherwise the server's
                    // errormsg is shown with no listener, and the form stays open for another try.
                    if (obj.getInt("success") == 1){
                        popSingle("岗位发布成功", "确定", new HXDialogListener(){
                                    @Override
                                    public void onClick() {
                                        super.onClick();
                                        HXPostPublishActivity.this.finish();
                                    }
                                });

                    }else{
                        String errormsg = obj.getString("errormsg");
                        popSingle(errormsg, "确定",null);
                    }
                }catch (Exception e){
                    popSingle("网络异常", "确定", null);
                }
            }
        });
    }

    /**
     * Dispatches on the clicked row's id. Pickers set their field inside the callback, while child
     * screens answer through onActivityResult using the request code passed here.
     */
    public void onItem(View v){
        switch (v.getId()){
            case R.id.rl_categoryname:
                // This row edits the position name in a text dialog. The result is written to both
                // posname and tvPosName.
                popEditDialog("岗位名称", tvPosName.getText().toString(), new HXValueResultListener(){
                    @Override
                    public void onResule(String content) {
                        super.onResule(content);
                        posname = content;
                        tvPosName.setText(posname);
                    }
                });
                break;
            case R.id.rl_category:
                Intent intent = new Intent(this,HXCategoryActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_salary:
                // Indexes 0 to 9 become the index minus one, so 0 gives -1 and 5 gives 4. Indexes
                // 10 to 14 jump to 10, 12, 14, 16 and 24, so the sent code is not the list
                // position.
                popItemsSelect(tvSalary, HXUtil.xinshui_small, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        switch (index){
                            case 10:
                                salary = 10;
                                break;
                            case 11:
                                salary = 12;
                                break;
                            case 12:
                                salary = 14;
                                break;
                            case 13:
                                salary = 16;
                                break;
                            case 14:
                                salary = 24;
                                break;
                            default:salary = index - 1;

                        }
                    }
                });
                break;
            case R.id.rl_work:
                // The code is the index minus one, except 11 and 12, which become 90 and 95. For
                // example, 0 gives -1 and 10 gives 9.
                popItemsSelect(tvExp, HXUtil.jinyang, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        switch (index){
                            case 11:
                                exp = 90;
                                break;
                            case 12:
                                exp = 95;
                                break;
                            default:
                                exp = index - 1;
                        }
                    }
                });
                break;
            case R.id.rl_edu:
                // Index 0 gives -1, and any other index adds one: index 1 gives 2 and index 3
                // gives 4.
                popItemsSelect(tvEdu, HXUtil.xueli, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        if (index == 0){
                            edu = index - 1;
                        }else {
                            edu = index + 1;
                        }
                    }
                });
                break;
            case R.id.rl_area:
                Intent area = new Intent(this, HXPosAreaActivity.class);
                startActivityForResult(area, 300);
                break;
            case R.id.rl_sex:
                // Index 0 gives -1, and any other index is sent unchanged.
                popItemsSelect(tvSex, Util.sexs, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        if (index == 0){
                            sex = index -1;
                        }else {
                            sex = index;
                        }
                    }
                });
                break;
            case R.id.rl_mannum:
                popItemsSelect(tvManNum, Util.mannums, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        // The row shows the entry with a suffix, but the field keeps the bare
                        // entry for sending.
                        tvManNum.setText(Util.mannums[index] + "人");
                        mannum = Util.mannums[index];
                    }
                });
                break;
            case R.id.rl_validtime:
                popItemsSelect(tvValidTime, Util.validtimes, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        // Only indexes 0 to 3 are handled. Any other index leaves validtime as it
                        // was.
                        switch (index) {
                            case 0:
                                validtime = -1;
                                break;
                            case 1:
                                validtime = 30;
                                break;
                            case 2:
                                validtime = 185;
                                break;
                            case 3:
                                validtime = 365;
                                break;
                        }
                    }
                });
                break;
            case R.id.rl_type:
                popItemsSelect(tvType, Util.type, new HXItemSelectListener(){
                    @Override
                    public void onSelected(int index) {
                        // Same mapping as sex: 0 becomes -1 and any other index stays as is.
                        if (index == 0){
                            type = index - 1;
                        }else{
                            type = index;
                        }
                    }
                });
                break;
            case R.id.rl_content:
                // Passes a title and the current text so the editor opens with what is already
                // shown. Request 500 routes the reply to tvContent.
                Intent content = new Intent(this, HXTextEditActivity.class);
                content.putExtra("title","工作内容");
                content.putExtra("content",tvContent.getText().toString());
                startActivityForResult(content, 500);
                break;
            case R.id.rl_demand:
                // Same as the content row, but request 700 routes the edited text to tvDemand.
                Intent demand = new Intent(this, HXTextEditActivity.class);
                demand.putExtra("title","任职要求");
                demand.putExtra("content",tvDemand.getText().toString());
                startActivityForResult(demand, 700);
                break;
        }
    }
}
