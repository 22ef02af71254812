/*
 * An Android screen for editing an existing job posting. initView creates the presenter and, when
 * the launching intent has extras, asks it to load the posting by id. getPositionDetailSuccess
 * then fills the form and the state fields. Clicking a row either opens a sub-editor with
 * startActivityForResult or shows one of three option pickers, and onActivityResult writes each
 * editor's result back into the fields and views. The submit button sends those fields, plus the
 * current texts of several views, to the presenter's update; onPublishSuccess posts an event and
 * closes the screen.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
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

/**
 * Implements PositionContract.View so the presenter can report results back here. Of its
 * callbacks, only the detail, publish and error ones do any work on this screen.
 */
public class EditPositionActivity extends MBaseActivity implements PositionContract.View {


    @BindView(R.id.btn_contact)
    QMUIRoundButton btnContact;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_work_require)
    TextView tvWorkRequire;
    @BindView(R.id.tv_edit_tip)
    TextView tvEditTip;
    @BindView(R.id.ct_position_trade)
    ConstraintLayout ctPositionTrade;
    @BindView(R.id.ct_position_salary)
    ConstraintLayout ctPositionSalary;
    @BindView(R.id.ct_work_address)
    QMUIPriorityLinearLayout ctWorkAddress;
    @BindView(R.id.ct_work_content)
    ConstraintLayout ctWorkContent;
    @BindView(R.id.ct_work_require)
    ConstraintLayout ctWorkRequire;

    /**
     * Created in initView, so it exists before any click handler or presenter callback can use it.
     */
    PositionPresenter positionPresenter;

    @BindView(R.id.tv_position_type)
    TextView tvPositionType;
    @BindView(R.id.ct_position_type)
    ConstraintLayout ctPositionType;
    @BindView(R.id.ed_work_count)
    LastInputEditText edWorkCount;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.ct_exp)
    ConstraintLayout ctExp;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ct_edu)
    ConstraintLayout ctEdu;
    @BindView(R.id.tv_company_welfare)
    TextView tvCompanyWelfare;
    @BindView(R.id.floatlayout_welfare)
    QMUIFloatLayout floatlayoutWelfare;
    @BindView(R.id.ct_company_welfare)
    QMUIPriorityLinearLayout ctCompanyWelfare;

    /**
     * A value of -1 means no base-plus-commission part. The salary display code below checks
     * minSalary > 0 to choose between the plain and the combined label.
     */
    int minSalary = -1;
    /**
     * Salary code that is turned into display text by MDectionary.getSmallSalaryFromCode and sent
     * as-is to update.
     */
    int salary = 0;
    private String categoryName = "";
    private String welfareStr = "";
    /**
     * Set by the detail load, the position-name editor or the trade editor, whichever ran last; it
     * stays 0 if none has supplied a value.
     */
    private Long categoryId = 0L;

    //工作地址相关信息
    String province = "";
    /**
     * The address parts are joined for display, sent separately to update, and passed back to the
     * address editor so that it opens with the current values.
     */
    String cityName = "";
    String district = "";
    String street = "";
    String workAddress = "";

    //岗位类别相关信息
    String grandparentCategoryName = "";
    /**
     * Only the position-name editor result sets these. getPositionDetailSuccess leaves them alone,
     * so update receives the empty defaults unless that editor has returned.
     */
    String parentCategoryName = "";

    /**
     * These stay at 0.0 until the detail load or the address editor supplies coordinates.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Sent to update as the posting to change. It stays 0 when the intent has no extras, and
     * Bundle.getLong also returns 0 when the key is missing.
     */
    Long id = 0L;
    @BindView(R.id.ct_position_name)
    QMUIPriorityLinearLayout ctPositionName;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView24)
    TextView textView24;

    @Override
    protected void initView() {
        // The presenter gets the model, this screen as its callback view, and this screen again as
        // its context.
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the form keeps its empty defaults.
        if (bundle != null) {
            id = bundle.getLong(Const.INTENT_KEY_ID);
            positionPresenter.getPositionDetail(id);
        }

        // The pickers must be built here because onViewClicked calls show() on them with no null
        // check.
        initPicker();

    }

    private OptionsPickerView postTypePicker;
    private OptionsPickerView expPicker;
    private OptionsPickerView eduPicker;

    private void initPicker() {
        // Each picker lists one MDectionary list and writes the chosen entry's text into its
        // TextView. That displayed text, not the index, is what update later sends.
        // setSelectOptions(0) preselects the first entry.
        postTypePicker = new OptionsPickerBuilder(EditPositionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPositionType.setText(MDectionary.getWorkTyoe().get(options1));
            }
        }).setTitleText("选择岗位性质").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0).build();
        // This is the same list the listener indexes with options1, so the selected index always
        // falls within it.
        postTypePicker.setPicker(MDectionary.getWorkTyoe());//添加数据


        expPicker = new OptionsPickerBuilder(EditPositionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvExp.setText(MDectionary.getExp().get(options1));
            }
        }).setTitleText("选择工作经验").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0).build();
        expPicker.setPicker(MDectionary.getExp());//添加数据


        eduPicker = new OptionsPickerBuilder(EditPositionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvEdu.setText(MDectionary.getEduEX().get(options1));
            }
        }).setTitleText("选择学历要求").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0).build();
        eduPicker.setPicker(MDectionary.getEduEX());//添加数据

    }

    /**
     * These codes let onActivityResult tell which sub-editor returned. Each code is passed to
     * exactly one startActivityForResult call in onViewClicked.
     */
    static final int REQUEST_CODE_SALARY = 200;
    static final int REQUEST_CODE_POSITION_NAME = 201;
    static final int REQUEST_CODE_TRADE = 202;

    static final int REQUEST_CODE_CONTENT = 203;
    static final int REQUEST_CODE_REQUIRE = 204;
    static final int REQUEST_CODE_WELFARE = 205;
    static final int REQUEST_CODE_ADDRESS = 206;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled, so a cancelled editor leaves every field and view unchanged.
        // In the handled cases, data is read without a null check.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_SALARY:
                        // The fallback values -1 and 0 match the fields' initial values.
                        minSalary = data.getIntExtra(Const.INTENT_KEY_MINSALARY, -1);
                        salary = data.getIntExtra(Const.INTENT_KEY_SALARY, 0);

                        StringBuilder builder = new StringBuilder();

                        // For example, with minSalary 0 or -1 the view shows only the salary
                        // label. With a positive minSalary it shows the salary label, followed in
                        // parentheses by the base label and a commission suffix.
                        if (minSalary > 0) {
                            builder.append(MDectionary.getSmallSalaryFromCode(salary)).append("(")
                                    .append(MDectionary.getSmallSalaryFromCodeBase(minSalary))
                                    .append("+提成").append(")");
                            tvSalary.setText(builder.toString());

                        } else {
                            tvSalary.setText(MDectionary.getSmallSalaryFromCode(salary));
                        }

                        break;
                    case REQUEST_CODE_POSITION_NAME:
                        // The position-name editor returns the name together with the full
                        // category information, so picking a name also replaces the category id,
                        // the category names and the trade label.
                        String positionName = data.getStringExtra(Const.INTENT_KEY_POSITION_NAME);
                        categoryId = data.getLongExtra(Const.INTENT_KET_CATEGORY_ID, 0L);

                        categoryName = data.getStringExtra(Const.INTENT_KET_CATEGORY_NAME);

                        //设置岗位类别选项
                        grandparentCategoryName = data.getStringExtra(Const.INTENT_KET_GRANDPARENT_CATEGORY_NAME);
                        parentCategoryName = data.getStringExtra(Const.INTENT_KET_PARENT_CATEGORY_NAME);

                        tvPosition.setText(positionName);

                        String cateName = data.getStringExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME);
                        // An empty or missing display name clears the trade label instead of
                        // keeping the old one.
                        if (!TextUtils.isEmpty(cateName)) {
                            tvTrade.setText(cateName);
                        } else {
                            tvTrade.setText("");
                        }

                        break;

                    case REQUEST_CODE_TRADE:
                        // The trade editor changes only the category id, the category name and the
                        // label. The grandparent and parent names keep whatever the name editor
                        // last set.
                        categoryId = data.getLongExtra(Const.INTENT_KET_CATEGORY_ID, 0L);
                        categoryName = data.getStringExtra(Const.INTENT_KET_CATEGORY_NAME);
                        String cateName1 = data.getStringExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME);
                        if (!TextUtils.isEmpty(cateName1)) {
                            tvTrade.setText(cateName1);
                        } else {
                            tvTrade.setText("");
                        }

                        break;
                    case REQUEST_CODE_CONTENT:
                        String workcontent = data.getStringExtra(Const.INTENT_WORK_STRING);

                        // An empty result is ignored and the previous text is kept. The welfare
                        // case differs: there an empty result clears the tags.
                        if (!TextUtils.isEmpty(workcontent)) {
                            tvWorkContent.setText(workcontent);
                        }
                        break;

                    case REQUEST_CODE_REQUIRE:
                        String workRequire = data.getStringExtra(Const.INTENT_WORK_STRING);
                        if (!TextUtils.isEmpty(workRequire)) {
                            tvWorkRequire.setText(workRequire);
                        }
                        break;
                    case REQUEST_CODE_WELFARE:

                        String tvWelfare = data.getStringExtra(Const.INTENT_WELFARE_STRING);
                        welfareStr = tvWelfare;

                        // welfareStr takes the returned value even when it is empty, and that
                        // value is what gets submitted. The old tags are always cleared, and new
                        // ones are built only when the value is non-empty.
                        // Clearing first means that returning from the editor again replaces
                        // the tags instead of adding to them.
                        floatlayoutWelfare.removeAllViews();
                        if (!TextUtils.isEmpty(tvWelfare)) {


                            // Each comma-separated piece becomes one tag, so "A,B" gives two tags.
                            // The styling is the same as in getPositionDetailSuccess.
                            String[] strings = tvWelfare.split(",");
                            for (String s : strings) {

                                TagView tagView = new TagView(mContext, s);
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
                        break;
                    case REQUEST_CODE_ADDRESS:
                        // The display text joins the region parts directly, followed by the detail
                        // address in parentheses. For example, parts P, C, D and S with address A
                        // show as PCDS(A).
                        workAddress = data.getStringExtra(Const.INTENT_WORK_ADDRESS);

                        province = data.getStringExtra(Const.INTENT_WORK_PROVINCE);
                        cityName = data.getStringExtra(Const.INTENT_WORK_CITY);
                        district = data.getStringExtra(Const.INTENT_WORK_DISTRICT);
                        street = data.getStringExtra(Const.INTENT_WORK_STREET);

                        tvWorkAddress.setText(province + cityName + district + street + "(" + workAddress + ")");

                        // Missing coordinate extras fall back to 0.0.
                        longitude = data.getDoubleExtra(Const.INTENT_WORK_LONG, 0.0);
                        latitude = data.getDoubleExtra(Const.INTENT_WORK_LAT, 0.0);
                        break;

                }
                break;


        }
    }

    @Override
    protected void initTitle() {
        // The toolbar title uses the add-position string resource.
        setToolbarView(R.string.txt_add_position, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_position;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_contact, R.id.ct_position_name, R.id.ct_position_trade, R.id.ct_position_salary,
            R.id.ct_work_address, R.id.ct_work_content, R.id.ct_work_require, R.id.ct_company_welfare,
            R.id.ct_position_type, R.id.ct_exp, R.id.ct_edu})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_contact:
                // Submits everything in one call. Position type, experience and education are sent
                // as their displayed label texts, and work content, requirement and position name
                // come straight from their views. An empty head count is sent as 0; otherwise the
                // text is parsed with Integer.parseInt.
                positionPresenter.update(id, workAddress, categoryId, categoryName, cityName, tvWorkContent.getText().toString(), district, tvEdu.getText().toString(), tvExp.getText().toString(), TextUtils.isEmpty(edWorkCount.getText().toString()) ? 0 : Integer.parseInt(edWorkCount.getText().toString()), latitude, longitude, minSalary, tvPosition.getText().toString(), grandparentCategoryName, province, tvWorkRequire.getText().toString(), salary, "", parentCategoryName, welfareStr, tvPositionType.getText().toString(), street);
                break;
            case R.id.ct_position_name:
                intent = new Intent(mContext, EditPositionNameActivity.class);
                startActivityForResult(intent, REQUEST_CODE_POSITION_NAME);
                break;
            case R.id.ct_position_trade:
                intent = new Intent(mContext, EditTradeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TRADE);
                break;
            case R.id.ct_position_salary:

                // The current salary values are passed in so that the editor opens with them
                // preset.
                intent = new Intent(mContext, EditSalaryActivity.class);
                intent.putExtra(Const.INTENT_KEY_MINSALARY, minSalary);
                intent.putExtra(Const.INTENT_KEY_SALARY, salary);
                startActivityForResult(intent, REQUEST_CODE_SALARY);
                break;
            case R.id.ct_work_address:
                // All current address parts and coordinates are passed in, so the editor starts
                // from the loaded or last-chosen location.
                intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra(Const.INTENT_WORK_ADDRESS, workAddress);
                intent.putExtra(Const.INTENT_WORK_PROVINCE, province);
                intent.putExtra(Const.INTENT_WORK_CITY, cityName);
                intent.putExtra(Const.INTENT_WORK_DISTRICT, district);
                intent.putExtra(Const.INTENT_WORK_STREET, street);
                intent.putExtra(Const.INTENT_WORK_LONG, longitude);
                intent.putExtra(Const.INTENT_WORK_LAT, latitude);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ct_work_content:
                // One editor activity handles both long texts. Edit type 0 with the work-content
                // key opens it for content, and type 1 with the requirement key opens it for
                // requirements. Both results come back under INTENT_WORK_STRING and are told apart
                // only by request code.
                intent = new Intent(mContext, EditLongTextActivity.class);
                intent.putExtra(Const.INTENT_KEY_WORK_CONTENT, tvWorkContent.getText().toString());
                intent.putExtra(Const.INTENT_KEY_WORK_EDIT_TYPE, 0);
                startActivityForResult(intent, REQUEST_CODE_CONTENT);
                break;
            case R.id.ct_work_require:
                intent = new Intent(mContext, EditLongTextActivity.class);
                intent.putExtra(Const.INTENT_KEY_WORK_REQUIRE, tvWorkRequire.getText().toString());
                intent.putExtra(Const.INTENT_KEY_WORK_EDIT_TYPE, 1);

                startActivityForResult(intent, REQUEST_CODE_REQUIRE);
                break;
            case R.id.ct_company_welfare:

                // The current comma-separated welfare string is passed in so that the editor
                // starts from the existing tags.
                intent = new Intent(mContext, EditWelfareActivity.class);
                intent.putExtra(Const.INTENT_KEY_EDIT_WELFARE_TITLE, getResources().getString(R.string.text_edit_welfare));
                intent.putExtra(Const.INTENT_WELFARE_STRING, welfareStr);

                startActivityForResult(intent, REQUEST_CODE_WELFARE);
                break;
            case R.id.ct_position_type:
                // Shows the picker built in initPicker. A selection updates the label directly,
                // without going through onActivityResult.
                postTypePicker.show();
                break;
            case R.id.ct_exp:
                expPicker.show();
                break;
            case R.id.ct_edu:
                eduPicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * The interface requires this callback; it does nothing on this screen.
     */
    @Override
    public void getPositioListSuccess(PositionList positionList) {

    }


    @Override
    public void getHotPositionsSuccess(HostPosition positions) {

    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> categories) {

    }

    @Override
    public void onPublishSuccess() {
        // On success the screen shows a toast, posts an Event carrying 21 through EventBusUtil,
        // and then finishes. The event is sent before finish() is called.
        ToastUtils.show("编辑成功");

        Event<Integer> event = new Event(21);
        EventBusUtil.sendEvent(event);

        finish();
    }


    @Override
    public void onChangeSuccess(String shuxing) {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onRefreshSuccess(Long vipResult) {

    }

    @Override
    public void onDateError(String msg) {
        // The presenter's message is shown as a toast, and the form stays open with its values
        // unchanged.
        ToastUtils.show(msg);
    }

    /**
     * Left empty, so a failure reported this way gives the user no feedback and keeps the form as
     * it is.
     */
    @Override
    public void onFail() {

    }


    @Override
    public void getPositionDetailSuccess(PositionDetail positionDetail) {
        // Fills every form field from the loaded posting and sets the state fields that update
        // sends, so that submitting without edits resends the loaded values.
        tvPosition.setText(positionDetail.getName());
        categoryName = positionDetail.getCategoryName();


        // Here the trade label is the raw category name, whereas the editors set it from a
        // separate display-name extra.
        tvTrade.setText(categoryName);


        //经纬度
        latitude = positionDetail.getLatitude();
        longitude = positionDetail.getLongitude();
//分类id
        categoryId = positionDetail.getCategoryId();

        //工作性质
        tvPositionType.setText(MDectionary.getWorkTypeFromCode(positionDetail.getWorkType()));
        //薪酬
        minSalary = positionDetail.getMinSalary();
        salary = positionDetail.getSalary();

        StringBuilder builder = new StringBuilder();

        // Uses the same minSalary > 0 rule and format as the salary case in onActivityResult.
        if (minSalary > 0) {
            builder.append(MDectionary.getSmallSalaryFromCode(salary)).append("(")
                    .append(MDectionary.getSmallSalaryFromCodeBase(minSalary))
                    .append("+提成").append(")");
            tvSalary.setText(builder.toString());

        } else {
            tvSalary.setText(MDectionary.getSmallSalaryFromCode(salary));
        }
//地址

        workAddress = positionDetail.getAddress();

        province = positionDetail.getProvince();
        cityName = positionDetail.getCityName();
        district = positionDetail.getDistrict();
        street = positionDetail.getStreet();

        // Same display format as the address case in onActivityResult.
        tvWorkAddress.setText(province + cityName + district + street + "(" + workAddress + ")");

        // Appending an empty string turns the numeric head count into text for the field.
        edWorkCount.setText(positionDetail.getHireNum() + "");

        tvExp.setText(MDectionary.getWorkYearWorkCode(positionDetail.getExp()));

        tvEdu.setText(MDectionary.getRecordFromCode(positionDetail.getEducation()));
//岗位内容

        tvWorkContent.setText(positionDetail.getContent());
        tvWorkRequire.setText(positionDetail.getRequirement());

        //福利待遇
        welfareStr = positionDetail.getWelfareTags();
        // Here old tags are cleared only when the loaded string is non-empty. An empty value
        // leaves the layout as it is, which on the first load is still empty.
        if (!TextUtils.isEmpty(welfareStr)) {

            floatlayoutWelfare.removeAllViews();

            String[] strings = welfareStr.split(",");
            for (String s : strings) {

                TagView tagView = new TagView(mContext, s);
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

    /**
     * The interface requires this callback; this screen ignores it.
     */
    @Override
    public void getWelfareTagSuceess(List<NetWelfare> welfareList) {

    }
}
