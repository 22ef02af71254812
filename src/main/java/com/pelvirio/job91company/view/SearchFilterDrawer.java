/*
 * Side drawer popup that collects search filters: a row of city tabs with a flow of the selected
 * city's sub-areas, plus flows of sex and age tags. The first initPopupContent call prepends a 不限
 * city, builds one tab per city, wires the tab listener, sizes the tab indicators and attaches the
 * sex and age adapters. Selecting a tab rebuilds streetAdapter and currentCityLevel from that
 * city's children. The sure button reads those values, mCurrentPosition and the checked tags to
 * decide which location arguments to fill, then dismisses. The reset button restores the sex and
 * age defaults and selects the first tab again.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.adapter.FlowAdapter;
import com.pelvirio.job91company.candidate.adapter.StreetAdapter;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.lxj.xpopup.core.DrawerPopupView;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.MTagEntity;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.view.flowlayout.FlowLayout;

public class SearchFilterDrawer extends DrawerPopupView {

    TabLayout mTablayout;

    FlowLayout mAddressFlow;

    FlowLayout mSexFlow;

    FlowLayout mAgeFlow;

    QMUIButton mResetButton;
    QMUIButton mSureButton;
    OnButtonClick onButtonClick;

    StreetAdapter streetAdapter=null;
    FlowAdapter sexAdapter;
    FlowAdapter ageAdapter;

    /**
     * Index of the selected tab, which is also the index into openCities because the 不限 entry sits
     * at index 0 of both.
     */
    int mCurrentPosition=0;
    int mOldPosition=0;
    /**
     * Makes initPopupContent do its setup only once; a second pass would prepend another 不限 city
     * and add a duplicate set of tabs and listeners.
     */
    boolean isFirstInit =true;

    String hopeCity="";
    String hopeDistrict="";
    String hopeStreet="";
    /**
     * Level of the last city whose children were loaded; the sure button treats levels 2 and 3
     * differently and reads this only while streetAdapter is non-null.
     */
    int currentCityLevel=0;

    Context mContext;

    List<OpenCity> openCities;
    List<MTagEntity> mSexList;
    List<MTagEntity> mAgeList;

    /**
     * The caller's openCities list is changed in place, since the first init inserts the 不限 entry
     * at its index 0.
     */
    public SearchFilterDrawer(@NonNull Context context, List<OpenCity> openCities, List<MTagEntity> sex, List<MTagEntity> age, OnButtonClick onButtonClick) {
        super(context);

        mContext=context;
        this.openCities=openCities;
        this.mSexList=sex;
        this.mAgeList=age;

        this.onButtonClick=onButtonClick;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        mTablayout=findViewById(R.id.tb_city);
        mAddressFlow=findViewById(R.id.filter_address);
        mSexFlow=findViewById(R.id.filter_sex);
        mAgeFlow=findViewById(R.id.filter_age);
        mResetButton=findViewById(R.id.btn_reset);
        mSureButton=findViewById(R.id.btn_sure);

        if(isFirstInit) {
            isFirstInit =false;
            // Inserted before the tabs are built so tab positions match list indices: tab 1 is the
            // caller's first city.
            openCities.add(0,new OpenCity(-1,"不限"));
            for (OpenCity p : openCities) {
                mTablayout.addTab(mTablayout.newTab().setText(p.getName()));
            }

            mTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    mCurrentPosition=position;

                    // Clears the previous city's checks before its adapter is replaced or the flow
                    // is hidden.
                    if(streetAdapter!=null){
                        streetAdapter.clearCheck();
                    }
                    // Tab 0 is the 不限 city, which shows no area flow.
                    if(position==0){
                        mAddressFlow.setVisibility(View.GONE);
                    }else{
                        mAddressFlow.setVisibility(View.VISIBLE);
                        try {
                            // A city with null children drops the streetAdapter and hides the
                            // street flow.
                            if (openCities.get(position).getChildren() != null) {

                                // The area list starts with a 不限 entry built with true, followed
                                // by the city's own children.
                                List<OpenCity.ChildrenBean> streets = new ArrayList<>();
                                streets.add(new OpenCity.ChildrenBean("不限",true));
                                streets.addAll(openCities.get(position).getChildren());

                                streetAdapter = new StreetAdapter(mContext, streets);
                                mAddressFlow.setAdapter(streetAdapter);

                                // Set only when children exist; otherwise streetAdapter is null
                                // and the level is not read.
                                currentCityLevel=openCities.get(position).getLevel();
                            } else {
                                streetAdapter = null;
                                mAddressFlow.setVisibility(View.GONE);
                            }
                        }catch (IndexOutOfBoundsException e) {
                            // An out-of-range position is only logged, which leaves the flow
                            // visible with its previous adapter.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });



            // Runs on a post, after the tabs added above have been laid out.
            setIndicatorWidth(mTablayout);

            sexAdapter = new FlowAdapter(mContext, mSexList);
            ageAdapter = new FlowAdapter(mContext, mAgeList);

            mSexFlow.setAdapter(sexAdapter);
            mAgeFlow.setAdapter(ageAdapter);

            initButtonClick();
        }
    }


    /**
     * Called once from the first initPopupContent, after the adapters that both listeners read
     * have been created.
     */
    private void initButtonClick() {

        mSureButton.setOnClickListener(v -> {

            // With no area adapter, for example before any city with children has been picked,
            // only sex and age are sent and all location fields are empty.
            if(streetAdapter!=null){
                // Level 2: picking 不限 sends the city's name as hopeCity, and any other pick is
                // sent as hopeDistrict.
                if(currentCityLevel==2){
                    if("不限".equals(streetAdapter.getCheckedStr())) {
                        onButtonClick.onSureButtonClick(openCities.get(mCurrentPosition).getName(),"",""
                                ,sexAdapter.getCheckedStr(), ageAdapter.getCheckedStr());
                    } else {
                        onButtonClick.onSureButtonClick("",streetAdapter.getCheckedStr(),"",
                                sexAdapter.getCheckedStr(), ageAdapter.getCheckedStr());
                    }
                }else if(currentCityLevel==3){
                    // Level 3: 不限 sends the city's name as hopeDistrict, and any other pick goes
                    // in hopeStreet, so picking area X gives ("", "", "X", sex, age).
                    if("不限".equals(streetAdapter.getCheckedStr())) {
                        onButtonClick.onSureButtonClick("",openCities.get(mCurrentPosition).getName(), "",
                                sexAdapter.getCheckedStr(), ageAdapter.getCheckedStr());
                    } else {
                        onButtonClick.onSureButtonClick("","",streetAdapter.getCheckedStr(),
                                sexAdapter.getCheckedStr(), ageAdapter.getCheckedStr());
                    }
                }
            }else{
                onButtonClick.onSureButtonClick("","","",
                        sexAdapter.getCheckedStr(), ageAdapter.getCheckedStr());
            }

            // Runs on every path, including a level other than 2 or 3, where no callback is made.
            dismiss();
        });

        mResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the sex and age flows to their first tag only; no callback is sent.
                sexAdapter.clearCheckCheckDefault();
                ageAdapter.clearCheckCheckDefault();

                // If tab 0 is already selected, TabLayout reports a reselect, which the listener
                // ignores, so the area checks stay as they are.
                mTablayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mTablayout.getTabAt(0).select();
                    }
                });
            }
        });

    }

    /**
     * 设置tabLayout下划线宽度
     */
    public void setIndicatorWidth(final TabLayout tabLayout) {
        // Posted so the tab views exist and have a layout by the time their widths are read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the TabLayout's first child being the strip with one view per tab,
                    // and on each tab view having a private field named textView; if that field is
                    // missing, the loop stops at NoSuchFieldException and the remaining tabs keep
                    // their default size.
                    LinearLayout slidingTabStrip =(LinearLayout) tabLayout.getChildAt(0);
                    int margin=DisplayUtil.dp2px(tabLayout.getContext(),10);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // 设置Tab的padding为0
                        tabView.setPadding(0, 0, 0, 0);

                        // Before layout the width is 0, so the text is measured unconstrained (a
                        // spec of 0 is UNSPECIFIED) and that width is used.
                        int width=mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        // 设置Tab宽度等于Text的宽度
                        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // With the padding removed, the gap between tabs comes only from these
                        // equal side margins.
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // DrawerPopupView inflates this layout, and it must contain every id looked up in
        // initPopupContent.
        return R.layout.filter_drawer_search_layout;
    }

    public interface OnSelectedListner{
        void onChecked(String checkedStr,int position);
    }

    public interface OnButtonClick{
        /**
         * Argument order is city, district, street, then the checked-tag strings of the sex and
         * age flows.
         */
        void onSureButtonClick(String hopeCity,String hopeDistrict,String hopeStreet,String sex,String age);
        void onResetButtonClick();
    }
}
