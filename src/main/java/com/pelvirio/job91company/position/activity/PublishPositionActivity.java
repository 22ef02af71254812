/*
 * Screen for drafting and publishing a job position, with each field edited through a picker or a
 * child screen and sent to PositionPresenter.publish when the contact button is tapped. initView
 * builds the presenters and pickers, asks CompanyPresenter for the current company, and loads a
 * PositionBean draft from SPUtil. It restores the draft's fields if it was saved before. Picker
 * callbacks and onActivityResult write chosen values both to the labels and, for work type,
 * experience, education, headcount, work content, welfare and address, to the draft, and then call
 * save(). Position name, trade, salary and requirement live only in fields and labels, so they are
 * not restored from the draft. onPublishSuccess replaces the stored draft with a fresh bean and
 * closes the screen.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionBean;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.pelvirio.job91company.view.LastInputEditText;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class PublishPositionActivity extends MBaseActivity implements PositionContract.View, CompanyContract.View {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_position_type)
    TextView tvPositionType;
    @BindView(R.id.ct_position_name)
    QMUIPriorityLinearLayout ctPositionName;
    @BindView(R.id.ct_position_trade)
    ConstraintLayout ctPositionTrade;
    @BindView(R.id.ct_position_salary)
    ConstraintLayout ctPositionSalary;
    @BindView(R.id.ct_position_type)
    ConstraintLayout ctPositionType;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.ct_work_address)
    QMUIPriorityLinearLayout ctWorkAddress;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.ct_exp)
    ConstraintLayout ctExp;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ct_edu)
    ConstraintLayout ctEdu;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.ct_work_content)
    ConstraintLayout ctWorkContent;
    @BindView(R.id.tv_work_require)
    TextView tvWorkRequire;
    @BindView(R.id.ct_work_require)
    ConstraintLayout ctWorkRequire;
    @BindView(R.id.btn_contact)
    QMUIRoundButton btnContact;
    @BindView(R.id.ed_work_count)
    LastInputEditText edWorkCount;
    @BindView(R.id.floatlayout_welfare)
    QMUIFloatLayout floatlayoutWelfare;
    @BindView(R.id.tv_company_welfare)
    TextView tvCompanyWelfare;
    @BindView(R.id.ct_company_welfare)
    QMUIPriorityLinearLayout ctCompanyWelfare;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView24)
    TextView textView24;
    @BindView(R.id.tv_edit_tip)
    TextView tvEditTip;

    /**
     * Draft mirrored into SPUtil under KEY_SAVE_POSITION_STEP_BY_SETP; every save() writes the
     * whole bean, so it must be assigned before any listener or picker callback fires.
     */
    PositionBean positionBean;
    /**
     * The three pickers are built once in initPicker and only shown on click; their callbacks
     * write into both a label and positionBean.
     */
    private OptionsPickerView postTypePicker;
    private OptionsPickerView expPicker;
    private OptionsPickerView eduPicker;
    /**
     * Category name from the name or trade screen, passed to publish; stays empty until one of
     * those screens returns.
     */
    private String categoryName = "";
    /**
     * Comma-separated welfare tags as returned by the welfare screen; it is split on "," to build
     * tag views and is sent to publish as is.
     */
    private String welfareStr = "";

    /**
     * Distinct request codes that onActivityResult uses to route each returned Intent to the field
     * it updates.
     */
    static final int REQUEST_CODE_POSITION_NAME = 201;
    static final int REQUEST_CODE_TRADE = 202;
    static final int REQUEST_CODE_SALARY = 200;
    static final int REQUEST_CODE_CONTENT = 203;
    static final int REQUEST_CODE_REQUIRE = 204;
    static final int REQUEST_CODE_WELFARE = 205;
    static final int REQUEST_CODE_ADDRESS = 206;
    /**
     * 0L is what publish receives when no position name or trade has been chosen; it is also the
     * default read from the result Intent.
     */
    private Long categoryId = 0L;
    PositionPresenter positionPresenter;
    /**
     * Address parts shown as province+city+district+street(address) and sent to publish; an empty
     * province also tells getCurrentCompanyInfoSuccess that no address is set yet.
     */
    String province = "";
    String cityName = "";
    String district = "";
    String workAddress = "";
    String grandparentCategoryName = "";
    String parentCategoryName = "";
    String street = "";
    /**
     * Coordinates stay 0 until the draft, the company info or the address screen supplies them.
     */
    double latitude = 0;
    double longitude = 0;

    @Override
    protected void initView() {
        // Both presenters get this activity as their view, so their results come back through the
        // callbacks below.
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
        initPicker();
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // The company fetch starts before the draft is read; its callback fills the address only
        // if province is still empty at that moment.
        companyPresenter.getCurrentCompanyInfo();
        // A new PositionBean is the fallback when nothing has been stored yet.
        positionBean = (PositionBean) SPUtil.getData(Const.KEY_SAVE_POSITION_STEP_BY_SETP, new PositionBean());
        edWorkCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text maps to 0, so clearing the field stores a headcount of 0 rather than
                // the previous number.
                positionBean.setHirNum(TextUtils.isEmpty(editable.toString()) ? 0 : Integer.parseInt(editable.toString()));
                // Every keystroke persists the draft, so a typed headcount survives leaving the
                // screen.
                save();
            }
        });
        // The cache flag is set only by save(), so a draft reset after publishing is not restored
        // here.
        if (positionBean.isCache()) {
            tvPositionType.setText(positionBean.getWorkType());
            province = positionBean.getProvince();
            cityName = positionBean.getCityName();
            district = positionBean.getDistrict();
            workAddress = positionBean.getWorkAddress();
            street = positionBean.getStreet();
            latitude = positionBean.getLatitude();
            longitude = positionBean.getLongitude();
            // The same format is built in onActivityResult and getCurrentCompanyInfoSuccess; for
            // example, parts "A","B","C","D" and address "E" show as ABCD(E).
            tvWorkAddress.setText(province + cityName + district + street + "(" + workAddress + ")");
            // setText fires the watcher above, which parses the number back and calls save()
            // again; positionBean is already assigned here, so that write is harmless.
            edWorkCount.setText(positionBean.getHirNum() + "");
            tvExp.setText(positionBean.getExp());
            tvEdu.setText(positionBean.getEdu());
            welfareStr = positionBean.getWelfareStr();
            tvWorkContent.setText(positionBean.getWorkContent());
//                编辑福利标签
            if (!TextUtils.isEmpty(welfareStr)) {
                floatlayoutWelfare.removeAllViews();
                // split(",") drops trailing empty strings, so "x,y," gives two tags, while "x,,y"
                // gives three with an empty middle one.
                String[] welfareList = welfareStr.split(",");
                for (String string : welfareList) {
                    // Each tag is a selected-style chip: tag mode 1, radius 10, single line
                    // ellipsized after 12 ems, 6dp by 2dp padding, primary-colored 11sp text; the
                    // welfare case of onActivityResult builds identical chips.
                    TagView tagView = new TagView(mContext, string);
                    tagView.setBgColor(mContext.getResources().getColor(R.color.tag_selected_bg));
                    tagView.setTagMode(1);
                    tagView.setRadius(10);
                    tagView.setMaxLines(1);
                    tagView.setMaxEms(12);
                    tagView.setEllipsize(TextUtils.TruncateAt.END);
                    tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                    tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                    tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    tagView.setTextSize(11);
                    floatlayoutWelfare.addView(tagView);
                }
            }
        }

    }

    /**
     * 初始化各个picker
     */
    private void initPicker() {

        // Only options1 is used because each list is one level deep; the chosen string goes to the
        // label and the draft, then save() persists it.
        postTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvPositionType.setText(MDectionary.getWorkTyoe().get(options1));
                positionBean.setWorkType(MDectionary.getWorkTyoe().get(options1));
                save();
            }
        })
                .setTitleText("选择岗位性质")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        // The list given to setPicker must be the one indexed in the callback, or the label would
        // show a different entry than was picked.
        postTypePicker.setPicker(MDectionary.getWorkTyoe());

        expPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvExp.setText(MDectionary.getExp().get(options1));
                positionBean.setExp(MDectionary.getExp().get(options1));
                save();
            }
        })
                .setTitleText("选择工作经验")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        expPicker.setPicker(MDectionary.getExp());

        eduPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEdu.setText(MDectionary.getEduEX().get(options1));
                positionBean.setEdu(MDectionary.getEduEX().get(options1));
                save();
            }
        })
                .setTitleText("选择学历要求")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        // getEduEX is used both for the options and for the lookup by index, keeping the shown
        // entry and the stored one the same.
        eduPicker.setPicker(MDectionary.getEduEX());
    }

    /**
     * -1 means no base salary part; any value above 0 switches the salary label to the
     * "salary(base+提成)" form.
     */
    int minSalary = -1;
    /**
     * Salary code from the salary screen, turned into text by MDectionary and sent as is to
     * publish.
     */
    int salary = 0;

    /**
     * 处理页面跳转回传的信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results are ignored; on RESULT_OK every case reads extras from data, so the
        // child screen must return an Intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Choosing a position name also sets the whole category chain (id, name, parent,
                // grandparent) and the trade label in one step.
                case REQUEST_CODE_POSITION_NAME:
                    String positionName = data.getStringExtra(Const.INTENT_KEY_POSITION_NAME);
                    categoryId = data.getLongExtra(Const.INTENT_KET_CATEGORY_ID, 0L);
                    categoryName = data.getStringExtra(Const.INTENT_KET_CATEGORY_NAME);
                    grandparentCategoryName = data.getStringExtra(Const.INTENT_KET_GRANDPARENT_CATEGORY_NAME);
                    parentCategoryName = data.getStringExtra(Const.INTENT_KET_PARENT_CATEGORY_NAME);
                    tvPosition.setText(positionName);
                    String showName = data.getStringExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME);
                    if (!TextUtils.isEmpty(showName)) {
                        tvTrade.setText(showName);
                    } else {
                        tvTrade.setText("");
                    }
                    break;
                // Unlike the name case, picking a trade updates only id and name; the parent and
                // grandparent names keep their earlier values.
                case REQUEST_CODE_TRADE:
                    categoryId = data.getLongExtra(Const.INTENT_KET_CATEGORY_ID, 0L);
                    categoryName = data.getStringExtra(Const.INTENT_KET_CATEGORY_NAME);
                    String showCategoryName = data.getStringExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME);
                    if (!TextUtils.isEmpty(showCategoryName)) {
                        tvTrade.setText(showCategoryName);
                    } else {
                        tvTrade.setText("");
                    }
                    break;

                case REQUEST_CODE_SALARY:
                    minSalary = data.getIntExtra(Const.INTENT_KEY_MINSALARY, -1);
                    salary = data.getIntExtra(Const.INTENT_KEY_SALARY, 0);
                    StringBuilder sb = new StringBuilder();
                    // Example: minSalary 0 or the default -1 shows only the salary text; a
                    // positive minSalary appends its base text in parentheses followed by "+提成".
                    if (minSalary > 0) {
                        sb.append(MDectionary.getSmallSalaryFromCode(salary)).append("(").append(MDectionary.getSmallSalaryFromCodeBase(minSalary)).append("+提成").append(")");
                        tvSalary.setText(sb.toString());
                    } else {
                        tvSalary.setText(MDectionary.getSmallSalaryFromCode(salary));
                    }
                    break;
                case REQUEST_CODE_CONTENT:
                    String content = data.getStringExtra(Const.INTENT_WORK_STRING);
                    // An empty result keeps the old label text, yet the draft still takes the
                    // returned value, so label and draft can differ until the next change.
                    if (!TextUtils.isEmpty(content)) {
                        tvWorkContent.setText(content);
                    }
                    positionBean.setWorkContent(content);
                    save();
                    break;
                // The requirement text is kept only in the label, which onViewClicked reads when
                // publishing; it is not written to the draft.
                case REQUEST_CODE_REQUIRE:
                    String require = data.getStringExtra(Const.INTENT_WORK_STRING);
                    if (!TextUtils.isEmpty(require)) {
                        tvWorkRequire.setText(require);
                    }
                    break;
                case REQUEST_CODE_WELFARE:
                    welfareStr = data.getStringExtra(Const.INTENT_WELFARE_STRING);
                    // An empty result leaves the old tags on screen while the draft and welfareStr
                    // become empty.
                    if (!TextUtils.isEmpty(welfareStr)) {
                        floatlayoutWelfare.removeAllViews();
                        String[] welfareList = welfareStr.split(",");
                        for (String string : welfareList) {
                            TagView tagView = new TagView(mContext, string);
                            tagView.setBgColor(mContext.getResources().getColor(R.color.tag_selected_bg));
                            tagView.setTagMode(1);
                            tagView.setRadius(10);
                            tagView.setMaxLines(1);
                            tagView.setMaxEms(12);
                            tagView.setEllipsize(TextUtils.TruncateAt.END);
                            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                            tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                            tagView.setTextSize(11);
                            floatlayoutWelfare.addView(tagView);
                        }
                    }
                    // welfareStr is stored even when empty, so a restored draft then shows no
                    // welfare tags.
                    positionBean.setWelfareStr(welfareStr);
                    save();
                    break;
                case REQUEST_CODE_ADDRESS:
                    workAddress = data.getStringExtra(Const.INTENT_WORK_ADDRESS);
                    province = data.getStringExtra(Const.INTENT_WORK_PROVINCE);
                    cityName = data.getStringExtra(Const.INTENT_WORK_CITY);
                    district = data.getStringExtra(Const.INTENT_WORK_DISTRICT);
                    street = data.getStringExtra(Const.INTENT_WORK_STREET);
                    // Unlike the other cases this one has no break and runs on into default, which
                    // does nothing.
                    tvWorkAddress.setText(province + cityName + district + street + "(" + workAddress + ")");
                    longitude = data.getDoubleExtra((Const.INTENT_WORK_LONG), 0);
                    latitude = data.getDoubleExtra(Const.INTENT_WORK_LAT, 0);
                    // All address parts and coordinates are copied to the draft together so a
                    // restored draft rebuilds the same label and map point.
                    positionBean.setWorkAddress(workAddress);
                    positionBean.setProvince(province);
                    positionBean.setCityName(cityName);
                    positionBean.setDistrict(district);
                    positionBean.setStreet(street);
                    positionBean.setLatitude(latitude);
                    positionBean.setLongitude(longitude);
                    save();
                default://do nothing
            }

        }
    }

    CompanyPresenter companyPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_position;
    }

    @Override
    protected void initTitle() {
        // Toolbar title comes from txt_add_position; the 0 is passed straight to the base class's
        // setToolbarView.
        setToolbarView(R.string.txt_add_position, 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves every editable row and the publish button, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.ct_position_salary, R.id.ct_position_type, R.id.ct_work_address, R.id.ct_edu, R.id.ct_exp, R.id.ct_company_welfare,
            R.id.ct_work_content, R.id.ct_position_trade, R.id.ct_work_require, R.id.btn_contact, R.id.ct_position_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_position_name:
                Intent intent = new Intent(mContext, EditPositionNameActivity.class);
                // The current label is passed in so the name screen opens with the existing text.
                intent.putExtra(Const.INTENT_KEY_POSITION_NAME, tvPosition.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_POSITION_NAME);
                break;
            case R.id.ct_position_trade:
                Intent tradeIntent = new Intent(mContext, EditTradeActivity.class);
                startActivityForResult(tradeIntent, REQUEST_CODE_TRADE);
                break;
            case R.id.ct_position_salary:
                Intent salaryIntent = new Intent(mContext, EditSalaryActivity.class);
                // Current salary values are sent so the salary screen can open on the previous
                // choice.
                salaryIntent.putExtra(Const.INTENT_KEY_MINSALARY, minSalary);
                salaryIntent.putExtra(Const.INTENT_KEY_SALARY, salary);
                startActivityForResult(salaryIntent, REQUEST_CODE_SALARY);
                break;
            case R.id.ct_position_type:
                postTypePicker.show();
                break;
            case R.id.ct_work_address:
                // The address screen receives all parts and coordinates, whether they came from
                // the draft, the company info or an earlier pick.
                Intent addressIntent = new Intent(mContext, EditAddressActivity.class);
                addressIntent.putExtra(Const.INTENT_WORK_ADDRESS, workAddress);
                addressIntent.putExtra(Const.INTENT_WORK_PROVINCE, province);
                addressIntent.putExtra(Const.INTENT_WORK_CITY, cityName);
                addressIntent.putExtra(Const.INTENT_WORK_DISTRICT, district);
                addressIntent.putExtra(Const.INTENT_WORK_STREET, street);
                addressIntent.putExtra(Const.INTENT_WORK_LONG, longitude);
                addressIntent.putExtra(Const.INTENT_WORK_LAT, latitude);
                startActivityForResult(addressIntent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ct_edu:
                eduPicker.show();
                break;
            case R.id.ct_exp:
                expPicker.show();
                break;
            case R.id.ct_work_content:
                // Work content and requirement share EditLongTextActivity: edit type 0 or 1 picks
                // the mode, both return text under INTENT_WORK_STRING, and the request code tells
                // them apart.
                Intent workIntent = new Intent(mContext, EditLongTextActivity.class);
                workIntent.putExtra(Const.INTENT_KEY_WORK_CONTENT, tvWorkContent.getText().toString());
                workIntent.putExtra(Const.INTENT_KEY_WORK_EDIT_TYPE, 0);
                startActivityForResult(workIntent, REQUEST_CODE_CONTENT);
                break;
            case R.id.ct_work_require:
                Intent requireIntent = new Intent(mContext, EditLongTextActivity.class);
                requireIntent.putExtra(Const.INTENT_KEY_WORK_REQUIRE, tvWorkRequire.getText().toString());
                requireIntent.putExtra(Const.INTENT_KEY_WORK_EDIT_TYPE, 1);
                startActivityForResult(requireIntent, REQUEST_CODE_REQUIRE);
                break;
            case R.id.ct_company_welfare:
                Intent welfareIntent = new Intent(mContext, EditWelfareActivity.class);
                // The screen title is passed in as a string resource, along with the current
                // comma-separated tags.
                welfareIntent.putExtra(Const.INTENT_KEY_EDIT_WELFARE_TITLE, getResources().getString(R.string.text_edit_welfare));
                welfareIntent.putExtra(Const.INTENT_WELFARE_STRING, welfareStr);
                startActivityForResult(welfareIntent, REQUEST_CODE_WELFARE);
                break;
            case R.id.btn_contact:
                // Publish reads most text fields straight from the labels, so it sends whatever
                // they show, including text restored from the draft; the empty string argument is
                // passed as is, and an empty headcount is sent as 0 as in the watcher.
                positionPresenter.publish(workAddress, categoryId, categoryName, cityName, tvWorkContent.getText().toString(),
                        district, tvEdu.getText().toString(), tvExp.getText().toString(), TextUtils.isEmpty(edWorkCount.getText().toString()) ? 0 : Integer.parseInt(edWorkCount.getText().toString())
                        , latitude, longitude, minSalary, tvPosition.getText().toString(), grandparentCategoryName, province, tvWorkRequire.getText().toString(), salary, "", parentCategoryName, welfareStr, tvPositionType.getText().toString(), street);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the draft as cached so the next initView restores it, then stores the whole bean;
     * called after each change to a persisted field.
     */
    public void save() {
        positionBean.setCache(true);
        SPUtil.putData(Const.KEY_SAVE_POSITION_STEP_BY_SETP, positionBean);
    }

    /**
     * The PositionContract.View and CompanyContract.View callbacks with empty bodies are part of
     * the interfaces but are not acted on by this screen.
     */
    @Override
    public void onDelSuccess() {

    }

    @Override
    public void getPositionDetailSuccess(PositionDetail position) {

    }

    @Override
    public void getPositioListSuccess(PositionList positionList) {

    }

    @Override
    public void getHotPositionsSuccess(HostPosition hostPosition) {

    }

    @Override
    public void onRefreshSuccess(Long time) {

    }

    @Override
    public void onChangeSuccess(String status) {

    }

    /**
     * Success shows a toast, drops the stored draft by storing a bean whose cache flag save()
     * never set, posts an event with code 22, and closes the screen.
     */
    @Override
    public void onPublishSuccess() {
        ToastUtils.show("发布成功");
        // Without this reset the next visit would restore the published position as a draft.
        SPUtil.putData(Const.KEY_SAVE_POSITION_STEP_BY_SETP, new PositionBean());
        EventBusUtil.sendEvent(new Event<>(22));
        finish();
    }

    @Override
    public void onDateError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onDataError(String des) {

    }

    @Override
    public void onFail() {

    }


    /**
     * Fills the company's address as the default work address only when no province is set yet, so
     * an address restored from the draft or picked by the user is not overwritten.
     */
    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        if (TextUtils.isEmpty(province)) {
            workAddress = companyInfo.getAddress();
            province = companyInfo.getProvince();
            cityName = companyInfo.getCityName();
            district = companyInfo.getDistrict();
            street = companyInfo.getStreet();
            latitude = companyInfo.getLatitude();
            longitude = companyInfo.getLongitude();
            // The label uses the same province+city+district+street(address) format as the other
            // two places that build it.
            tvWorkAddress.setText(province + cityName + district + street + "(" + companyInfo.getAddress() + ")");
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> array) {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> welfareTag) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positionList) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrList) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr curHrInfo) {

    }
}
