/*
 * Lets the user edit a position's pay and returns it as result extras. The incoming minSalary and
 * salary codes decide the mode: a positive minSalary selects base-plus-total, and anything else
 * shows a single range value. Three option pickers write the chosen salary text into the text
 * views. On submit that text is turned back into codes through MDectionary, so the displayed text
 * is the value that is returned. initView builds the pickers, and onViewClicked ignores picker
 * clicks until that has happened.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.ToastUtils;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

/**
 * 介绍:编辑工资
 */
public class EditSalaryActivity extends MBaseActivity {
   @BindView(R.id.tv_salary_type)
    TextView tvSalaryType;
    @BindView(R.id.ct_salary_type)
    ConstraintLayout ctSalaryType;
    @BindView(R.id.tv_label_min_salary)
    TextView tvLabelMinSalary;
    @BindView(R.id.tv_min_salary)
    TextView tvMinSalary;
    @BindView(R.id.ct_salary)
    ConstraintLayout ctSalary;
    @BindView(R.id.tv_total_salary)
    TextView tvTotalSalary;
    @BindView(R.id.ct_total_salary)
    ConstraintLayout ctTotalSalary;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private OptionsPickerView salaryTypePicker;
    private OptionsPickerView salaryPicker;
    private OptionsPickerView totalSalaryPicker;


    /**
     * -1 marks no base pay; submit also sends it in range mode.
     */
    int minSalary = -1;
    int salary = 0;
    /**
     * salaryType is an index into MDectionary.getSalaryType(): 0 is range mode, and any larger
     * value shows the total-salary row and turns on the base-versus-total check.
     */
    int salaryType = 0;

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt yields 0 for a missing key, so an absent or zero minSalary falls into
            // the range branch.
            minSalary = bundle.getInt(Const.INTENT_KEY_MINSALARY);
            salary = bundle.getInt(Const.INTENT_KEY_SALARY);
            // Example: minSalary 3 and salary 5 select mode 1, with the base text in tvMinSalary
            // and the total text in tvTotalSalary. minSalary -1 and salary 5 put salary's text in
            // tvMinSalary and leave the total row hidden.
            if (minSalary > 0) {
                tvMinSalary.setText(MDectionary.getSmallSalaryFromCodeBase(minSalary));
                tvTotalSalary.setText(MDectionary.getSmallSalaryFromCodeBase(salary));
                salaryType = 1;
                tvSalaryType.setText(MDectionary.getSalaryType().get(salaryType));
            } else {
                tvMinSalary.setText(MDectionary.getSmallSalaryFromCodeBase(salary));
                salaryType = 0;
                tvSalaryType.setText(MDectionary.getSalaryType().get(salaryType));
            }
            tvLabelMinSalary.setText(salaryType == 0 ? R.string.text_salary_range : R.string.text_min_salary);
            initTotalSalaryLayout();

        }
        // Runs even without extras, so the total row starts hidden in the default range mode.
        initTotalSalaryLayout();

        // The pickers are built after the mode is read, so salaryPicker's initial title matches
        // the incoming salaryType.
        initPicker();

    }

    private void initPicker() {
        // This listener uses salaryPicker, which is assigned further down; it only runs after a
        // selection, by which time initPicker has finished.
        salaryTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSalaryType.setText(MDectionary.getSalaryType().get(options1));
                // Switching mode updates the label, the stored type, the salary picker's title and
                // the total row's visibility together, but keeps the salary text already shown.
                tvLabelMinSalary.setText(options1 == 0 ? R.string.text_salary_range : R.string.text_min_salary);
                salaryType = options1;
                salaryPicker.setTitleText(salaryType > 0 ? "选择底薪" : "选择月薪范围");
                initTotalSalaryLayout();
            }
        }).setTitleText("选择岗位月薪")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        salaryTypePicker.setPicker(MDectionary.getSalaryType());

        // The title is set from salaryType at build time. Changing the type later retitles this
        // picker.
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvMinSalary.setText(MDectionary.getSmallSalaryAll().get(options1));
            }
        }).setTitleText(salaryType > 0 ? "选择底薪" : "选择月薪范围")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();

        // Both salary pickers list MDectionary.getSmallSalaryAll(), and each starts on the first
        // entry because of setSelectOptions(0), not on the value currently shown.
        salaryPicker.setPicker(MDectionary.getSmallSalaryAll());

        totalSalaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                tvTotalSalary.setText(MDectionary.getSmallSalaryAll().get(options1));
            }
        }).setTitleText("选择岗位月薪")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();

        totalSalaryPicker.setPicker(MDectionary.getSmallSalaryAll());

    }

    private void initTotalSalaryLayout() {
        // The total row is needed only in base-plus-total mode; GONE removes it from the layout in
        // range mode.
        ctTotalSalary.setVisibility(salaryType > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_position_salary);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_salary;
    }


    @OnClick({R.id.btn_submit, R.id.ct_salary_type, R.id.ct_salary, R.id.ct_total_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                Intent intent2 = new Intent();
                // Range mode sends -1 as minSalary and the code of the single shown value as
                // salary.
                if (salaryType == 0) {
                    intent2.putExtra(Const.INTENT_KEY_MINSALARY, -1);
                    intent2.putExtra(Const.INTENT_KEY_SALARY, MDectionary.getCodeFromSmallSalaryAll(tvMinSalary.getText().toString()));
                } else {
                    // Both texts are coded with getCodeFromSmallSalary. Equal codes are refused as
                    // well, so base 4 and total 4 shows the toast and returns with no result and
                    // the screen still open.
                    if (MDectionary.getCodeFromSmallSalary(tvMinSalary.getText().toString()) >= MDectionary.getCodeFromSmallSalary(tvTotalSalary.getText().toString())) {
                        ToastUtils.show("平均收入不能小于底薪");
                        return;
                    }

                    intent2.putExtra(Const.INTENT_KEY_MINSALARY, MDectionary.getCodeFromSmallSalaryAll(tvMinSalary.getText().toString()));
                    intent2.putExtra(Const.INTENT_KEY_SALARY, MDectionary.getCodeFromSmallSalaryAll(tvTotalSalary.getText().toString()));
                }
                // The caller reads the codes from intent2 under the same keys this screen read
                // them from.
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.ct_salary_type:
                // Pickers are null until initPicker has run, so a click before that is ignored.
                if (null != salaryTypePicker) {
                    salaryTypePicker.show();
                }
                break;
            case R.id.ct_salary:
                if (null != salaryPicker) {
                    salaryPicker.show();
                }
                break;
            case R.id.ct_total_salary:
                if (null != totalSalaryPicker) {
                    totalSalaryPicker.show();
                }
                break;
        }
    }


}
