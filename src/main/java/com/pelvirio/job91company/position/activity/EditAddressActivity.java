/*
 * Lets the user edit a work address and returns it to the caller. initView loads the caller's
 * values from the extras and wires the taps, and initData requests the region tree. When the tree
 * arrives, getAllCitiesSuccess keeps it in regions and builds the linked three-level area picker.
 * The street picker is rebuilt on every tap from the area selected at that moment. province,
 * cityName, district and street are the state shared by both pickers and submit; submit checks
 * them and finishes.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.city.CityContract;
import com.pelvirio.job91company.candidate.presenter.city.CityModel;
import com.pelvirio.job91company.candidate.presenter.city.CityPresenter;
import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a work address: province, city and district from the region tree (metadata/city/list),
 * the street among that district's streets, and the detailed address typed in. It opens with the
 * caller's values and hands them all back, coordinates unchanged, under the same INTENT_WORK_*
 * keys with RESULT_OK.
 */
public class EditAddressActivity extends MBaseActivity implements CityContract.View {
    TextView tvArea;
    TextView tvStreet;
    EditText edAddress;

    CityPresenter cityPresenter;
    OptionsPickerView citiesPicker;
    OptionsPickerView streetPicker;
    /**
     * Null until the tree arrives; before then a street tap does nothing.
     */
    List<DressBean> regions;
    /**
     * Replaced each time the street picker opens; its listener reads the field, so it indexes the
     * current list.
     */
    List<String> streets = new ArrayList<>();

    /**
     * Empty-string defaults keep the name comparisons and the area text from ever meeting null.
     */
    String workAddress = "";
    String province = "";
    String cityName = "";
    String district = "";
    String street = "";
    /**
     * Never edited here; passed back exactly as received, 0 if absent.
     */
    double longitude = 0;
    double latitude = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_work_address, 0);
    }

    @Override
    protected void initView() {
        tvArea = findViewById(R.id.tv_area);
        tvStreet = findViewById(R.id.tv_street);
        edAddress = findViewById(R.id.ed_address);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString gives null for an absent key, so each text value goes through nonNull.
            workAddress = nonNull(bundle.getString(Const.INTENT_WORK_ADDRESS));
            province = nonNull(bundle.getString(Const.INTENT_WORK_PROVINCE));
            cityName = nonNull(bundle.getString(Const.INTENT_WORK_CITY));
            district = nonNull(bundle.getString(Const.INTENT_WORK_DISTRICT));
            street = nonNull(bundle.getString(Const.INTENT_WORK_STREET));
            longitude = bundle.getDouble(Const.INTENT_WORK_LONG, 0);
            latitude = bundle.getDouble(Const.INTENT_WORK_LAT, 0);
        }
        // The parts are joined with no separator.
        tvArea.setText(province + cityName + district);
        tvStreet.setText(street);
        edAddress.setText(workAddress);

        findViewById(R.id.ct_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built only once the region tree has arrived.
                if (citiesPicker != null) {
                    citiesPicker.show();
                }
            }
        });
        findViewById(R.id.ct_street).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regions != null) {
                    showStreetPicker();
                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        cityPresenter = new CityPresenter(new CityModel(), this, this);
        cityPresenter.getAllCities();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void submit() {
        // Trimmed, so an address of spaces alone counts as empty.
        workAddress = edAddress.getText().toString().trim();
        // Only the province is required; city, district and street may still be empty.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(workAddress)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(Const.INTENT_WORK_ADDRESS, workAddress);
        intent.putExtra(Const.INTENT_WORK_PROVINCE, province);
        intent.putExtra(Const.INTENT_WORK_CITY, cityName);
        intent.putExtra(Const.INTENT_WORK_DISTRICT, district);
        intent.putExtra(Const.INTENT_WORK_STREET, street);
        intent.putExtra(Const.INTENT_WORK_LONG, longitude);
        intent.putExtra(Const.INTENT_WORK_LAT, latitude);
        setResult(RESULT_OK, intent);
        // The keyboard is hidden before the screen closes.
        hideSoft();
        finish();
    }

    /**
     * Lists the streets of the chosen district; a district with none leaves the street empty.
     */
    private void showStreetPicker() {
        streets = new ArrayList<>();
        for (DressBean p : regions) {
            // The tree is matched by name, not index, so values that came in through the intent
            // also find their district's streets.
            if (!p.getName().equals(province) || p.getChildren() == null) {
                continue;
            }
            for (DressBean.ChildrenBeanXX c : p.getChildren()) {
                if (!c.getName().equals(cityName) || c.getChildren() == null) {
                    continue;
                }
                for (DressBean.ChildrenBeanXX.ChildrenBeanX d : c.getChildren()) {
                    if (d.getName().equals(district) && d.getChildren() != null) {
                        for (DressBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean s : d.getChildren()) {
                            streets.add(s.getName());
                        }
                    }
                }
            }
        }
        // Also reached when the saved names match nothing in the tree.
        if (streets.size() == 0) {
            ToastUtils.show("请先选择所在地区");
            return;
        }
        // Rebuilt each time, so the list always reflects the current district.
        streetPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A single-level picker, so only options1 is meaningful.
                street = streets.get(options1);
                tvStreet.setText(street);
            }
        }).setTitleText("选择街道")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        streetPicker.setPicker(streets);
        streetPicker.show();
    }

    @Override
    public void getAllCitiesSuccess(List<DressBean> beans) {
        regions = beans;
        // Three parallel lists for the linked picker: index i of provinces pairs with
        // cities.get(i) and districts.get(i), and index j of cities.get(i) pairs with
        // districts.get(i).get(j).
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> districts = new ArrayList<>();
        for (DressBean p : beans) {
            provinces.add(p.getName());
            List<String> cityList = new ArrayList<>();
            List<List<String>> areaList = new ArrayList<>();
            // A province with no cities gets one "" city holding one "" district, so the picker
            // always has all three columns to index; choosing it sets cityName and district to "".
            if (p.getChildren() == null || p.getChildren().size() == 0) {
                cityList.add("");
                List<String> empty = new ArrayList<>();
                empty.add("");
                areaList.add(empty);
            } else {
                for (DressBean.ChildrenBeanXX c : p.getChildren()) {
                    cityList.add(c.getName());
                    // Copied so the "" placeholder for a city with no districts goes into a
                    // separate list.
                    List<String> areas = new ArrayList<>(c.getChildrenString());
                    if (areas.size() == 0) {
                        areas.add("");
                    }
                    areaList.add(areas);
                }
            }
            cities.add(cityList);
            districts.add(areaList);
        }
        citiesPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Read before the fields change, so the comparison below sees the previous area.
                String newDistrict = districts.get(options1).get(option2).get(options3);
                // A new area makes the old street meaningless.
                if (!provinces.get(options1).equals(province) || !cities.get(options1).get(option2).equals(cityName)
                        || !newDistrict.equals(district)) {
                    street = "";
                    tvStreet.setText("");
                }
                // Assigned only after the comparison, which needs the old values.
                province = provinces.get(options1);
                cityName = cities.get(options1).get(option2);
                district = newDistrict;
                tvArea.setText(province + cityName + district);
            }
        }).setTitleText("选择所在地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        // Linked data: the city and district columns follow the chosen province and city.
        citiesPicker.setPicker(provinces, cities, districts);
    }

    @Override
    public void getOpenCitiesSuccess(List<OpenCity> beans) {

    }
}
