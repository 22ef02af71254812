/*
 * Runs the second registration step. It collects HR name, company name, a province/city/district
 * picked from a three-level wheel and a street address, then submits them with the username,
 * password and code passed from the previous step. initView reads the extras, builds three
 * presenters and requests the full city tree. getAllCitiesSuccess turns that tree into three
 * index-aligned lists and builds the picker, which stays null until the data arrives. A picker
 * selection fills the province, cityName and district fields that the register click sends. When
 * the code has expired, the phone/code row is shown so a new code can be sent.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.WebActivity;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.city.CityContract;
import com.pelvirio.job91company.candidate.presenter.city.CityModel;
import com.pelvirio.job91company.candidate.presenter.city.CityPresenter;
import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.common.bean.WebEntity;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterContract;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterModel;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterPresenter;
import com.pelvirio.job91company.util.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.view.mdedit.MaterialEditText;

/**
 * 注册公司信息
 */
public class RegCompanyInfoActivity extends MBaseActivity implements CityContract.View, RegisterContract.View, CodeContract.View {

    @BindView(R.id.ed_hr_name)
    MaterialEditText edHrName;
    @BindView(R.id.ed_company_name)
    MaterialEditText edCompanyName;
    @BindView(R.id.tv_address_province_city_area)
    TextView tvAddressProvinceCityArea;
    /**
     * Free-text street address, sent separately from the picked region.
     */
    @BindView(R.id.ed_address)
    MaterialEditText edAddress;//公司街道地址
    @BindView(R.id.ll_code_phone)
    LinearLayout llCodePhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.ct_choose_city)
    ConstraintLayout ctChooseCity;

    RegisterPresenter registerPresenter;
    CityPresenter cityPresenter;
    CodePresenter codePresenter;

    OptionsPickerView citiesPicker;
    /**
     * Parallel lists for the picker. options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the districts of city c in that province, so all three
     * must stay index-aligned.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//三级地址

    /**
     * Stay empty strings only when the intent has no extras. If a bundle exists but a key is
     * missing, getString returns null.
     */
    String mobileNum = "";
    String username = "";
    String password = "";
    String code = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_reg_company_info;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobileNum = bundle.getString("mobileNum");
            username = bundle.getString("username");
            password = bundle.getString("password");
            // RegBaseInfoActivity puts no "code" extra, so code is null when this screen is
            // started from there.
            code = bundle.getString("code");
            tvPhone.setText(mobileNum);
        }


        registerPresenter = new RegisterPresenter(new RegisterModel(), this, this);
        // The city presenter answers through getAllCitiesSuccess, which is where the picker gets
        // built.
        cityPresenter = new CityPresenter(new CityModel(), this, this);
        codePresenter = new CodePresenter(new CodeModel(), this, this);

        //获取全部城市
        cityPresenter.getAllCities();

        initClick();
    }

    /**
     * province, cityName and district are written only by the picker callback. street is not
     * assigned in this class, so it is sent as an empty string.
     */
    String province = "";
    String cityName = "";
    String district = "";
    String street = "";
    String address = "";

    private void initClick() {
        //注册基本信息
        RxView.clicks(btnRegister).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object symbol) {
                // An empty code field falls back to the code from the intent; otherwise the
                // freshly typed code is sent. For example, an empty field with extra "1234" sends
                // "1234", while a typed "5678" sends "5678".
                if (TextUtils.isEmpty(edCode.getText().toString())) {
                    registerPresenter.registerCompanyInfo(edHrName.getText().toString(), edCompanyName.getText().toString(),
                            province, cityName, district, street, edAddress.getText().toString(),
                            username, password, code);
                } else {
                    registerPresenter.registerCompanyInfo(edHrName.getText().toString(), edCompanyName.getText().toString(),
                            province, cityName, district, street, edAddress.getText().toString(),
                            username, password, edCode.getText().toString());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        //发送验证
        RxView.clicks(tvCode).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object symbol) {
                // The number comes from tvPhone, which holds the mobileNum extra, not from an
                // editable field.
                codePresenter.sendCode(tvPhone.getText().toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.txt_register);

    }

    @Override
    public void getAllCitiesSuccess(List<DressBean> beans) {
        // The first level is the province names, in the order the beans arrived.
        List<String> newCities = new ArrayList<>();
        for (DressBean bean : beans
                ) {
            newCities.add(bean.getName());
        }
        options1Items = newCities;
        for (int i = 0; i < beans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // A province with no cities gets one empty city holding one empty district. The picker
            // then still has an entry at every level, and the indexes stay aligned.
            if (beans.get(i).getChildren() == null || beans.get(i).getChildren().size() == 0) {
                cityList.add("");//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.add("");
                province_AreaList.add(city_AreaList);
            } else {
                for (int c = 0; c < beans.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                    String cityName = beans.get(i).getChildren().get(c).getName();
                    cityList.add(cityName);//添加城市
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // A city with no districts likewise gets a single empty district.
                    if (beans.get(i).getChildren().get(c).getChildren() == null || beans.get(i).getChildren().get(c).getChildren().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        city_AreaList.addAll(beans.get(i).getChildren().get(c).getChildrenString());
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }

            }
            // One entry is appended per province, so index i here matches province i in
            // options1Items.
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        //条件选择器
        citiesPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);
                // The selected positions index the aligned lists directly. For example, positions
                // 2, 0, 3 give city 0 of province 2 and district 3 of that city.
                cityName = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                // The three names are joined with no separator. When a province has no cities, the
                // empty placeholders leave only the province name.
                tvAddressProvinceCityArea.setText(province + cityName + district);
            }
        }).setTitleText("选择所在地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();

        // The three aligned lists are handed over together so the second and third wheels follow
        // the selection in the first.
        citiesPicker.setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    public void getOpenCitiesSuccess(List<OpenCity> beans) {

    }

    @OnClick({R.id.ct_choose_city, R.id.ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_choose_city:
                // The picker is null until getAllCitiesSuccess has run, so a tap before the city
                // data arrives does nothing.
                if (citiesPicker != null) {
                    citiesPicker.show();
                }
                break;
            case R.id.ll_protocol:
                //注册协议
                EventBusUtil.sendStickyEvent(new Event(4, new WebEntity("file:///android_asset/userProtocol_v1.0_190307.html", "云帆招聘用户协议")));
                // The sticky event stays available after posting, so the started WebActivity can
                // still read the protocol URL and title.
                startActivity(new Intent(mContext, WebActivity.class));
                break;
        }
    }

    /**
     * Presenter errors are shown as a toast on this screen.
     */
    @Override
    public void onDateError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onRegisterSuccess(String username, String password) {
    }


    @Override
    public void onRegisteBaseInfoSuccess(String mobile, String username, String password, String code) {

    }

    @Override
    public void onCodeOutofTime() {
        ToastUtils.show("验证码过期，请重新获取验证码");
        // Reveals the phone/code row so a new code can be requested and typed. The next register
        // click then sends the typed code instead of the intent one.
        llCodePhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidateMobileSuccess() {

    }

    @Override
    public void onRegisteCompanyInfoSuccess(String username, String password, String code) {
        ToastUtils.show("注册成功,请登录");
        // Closing this screen also ends the flow, because the base-info screen already finished
        // itself.
        finish();
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("发送验证成功");
        // The send-code countdown starts only after a successful send.
        clockButton(60, tvCode);
    }

}
