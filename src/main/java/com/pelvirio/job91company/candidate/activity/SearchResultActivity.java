/*
 * Shows a paged list of talent search results for a keyword passed in the intent, narrowed by
 * salary, education and experience popups and a side drawer for city, district, street, sex and
 * age. Every filter lives in a string field, and any change to one sets pageNo back to 1 and calls
 * search, which sends all of the fields to TalentPresenter. The results come back through
 * getSearchTalentListSuccess or getSearchTalentListFail, which use pageNo to decide whether to
 * replace the list, append to it, or mark load-more as failed. The drawer is built only when
 * CityPresenter returns the open cities, so the filter button does nothing before then. An event
 * bus message with code 19 marks a listed row as read.
 */
package com.pelvirio.job91company.candidate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.adapter.SearchTalentListAdapter;
import com.pelvirio.job91company.candidate.presenter.city.CityContract;
import com.pelvirio.job91company.candidate.presenter.city.CityModel;
import com.pelvirio.job91company.candidate.presenter.city.CityPresenter;
import com.pelvirio.job91company.candidate.presenter.talent.TalentContract;
import com.pelvirio.job91company.candidate.presenter.talent.TalentModel;
import com.pelvirio.job91company.candidate.presenter.talent.TalentPresenter;
import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.view.CommonmFilter;
import com.pelvirio.job91company.view.SearchFilterDrawer;
import com.jakewharton.rxbinding3.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.widget.PopupDrawerLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.bean.MTagEntity;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * Implements two presenter view contracts; only the search-list and open-cities callbacks have
 * bodies.
 */
public class SearchResultActivity extends MBaseActivity implements TalentContract.View,
        CityContract.View {

    @BindView(R.id.toolbar)
    QMUILinearLayout toolbar;

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_search)
    QMUILinearLayout llSearch;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.ql_filter)
    QMUILinearLayout qlFilter;

    @BindView(R.id.ql_filter_all)
    QMUILinearLayout qlFilterAll;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.content)
    RecyclerView content;

    @BindView(R.id.menu_line)
    View menuLine;

    XPopup salaryPop;

    XPopup expPop;

    XPopup eduPop;

    /**
     * Built in initFilterMenu, which initView runs before initClick wires up the buttons that show
     * these popups.
     */
    CommonmFilter salaryFilterView;

    CommonmFilter expFilterView;

    CommonmFilter eduFilterView;

    @BindView(R.id.tv_salary)
    CheckedTextView tvSalary;

    @BindView(R.id.tv_exp)
    CheckedTextView tvExp;

    @BindView(R.id.tv_edu)
    CheckedTextView tvEdu;

    @BindView(R.id.ql_salary)
    QMUILinearLayout qlSalary;

    @BindView(R.id.ql_exp)
    QMUILinearLayout qlExp;

    @BindView(R.id.ql_edu)
    QMUILinearLayout qlEdu;

    /**
     * All filter values start as empty strings and are sent unchanged with every search; the popup
     * and drawer callbacks overwrite them.
     */
    String arrival = ""; // 到岗时间
    String education = ""; // 学历
    String exp = ""; // 工作经历
    String hopeCity = ""; // 所在城市
    String hopeDistrict = ""; // 所在区县
    String hopeSalary = ""; // 期望薪资
    String hopeTrade = ""; // 期望行业
    String keyword = ""; // 搜索关键字
    String hopeStreet = "";
    String mSex = "";
    String mAge = "";

    /**
     * pageNo is the next page to request: setData adds one after each successful load, so after
     * the first page arrives it is 2. pageSize also sets the end-of-list test, since fewer than 10
     * rows means no more pages.
     */
    int pageNo = 1;
    int pageSize = 10;

    TalentPresenter talentPresenter;
    CityPresenter cityPresenter;

    /**
     * Stays null until getOpenCitiesSuccess builds it; the filter click checks for this.
     */
    SearchFilterDrawer searchFilterDrawer = null;

    SearchTalentListAdapter mAdapter;
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String k = bundle.getString(Const.INTENT_KEY_SEARCH);
            // If a bundle exists but lacks the key, getString returns null and keyword becomes
            // null rather than the empty default.
            keyword = k;
            if (!TextUtils.isEmpty(k)) {
                tvSearch.setText(k);
            }
        }
        // The adapter is created before the first search so that mAdapter exists when the result
        // callbacks use it; initMultiStatusView also needs mAdapter, so it has to run after
        // initAdapter.
        talentPresenter = new TalentPresenter(new TalentModel(), SearchResultActivity.this, this);
        cityPresenter = new CityPresenter(new CityModel(), SearchResultActivity.this, this);
        cityPresenter.getOpenCities();
        initFilterMenu();
        initAdapter();
        initRefresh();
        // Shows the spinner for the first load; the success and fail callbacks turn it off.
        swipeLayout.setRefreshing(true);
        search();
        initMultiStatusView();
        initClick();
    }

    private void initClick() {
        // throttleFirst lets the first click through and drops any others within the next second,
        // so quick taps cannot stack several popups.
        RxView.clicks(qlSalary).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Toggles the tab for instant feedback; the popup callback then sets it
                        // checked on show and unchecked on dismiss, so in the end the tab follows
                        // whether the popup is visible.
                        tvSalary.setChecked(!tvSalary.isChecked());
                        // The popup is positioned relative to menuLine, the same anchor the
                        // education and experience popups use.
                        XPopup.get(mContext).asCustom(salaryFilterView).setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvSalary.setChecked(true);
                            }

                            @Override
                            public void onDismiss() {
                                tvSalary.setChecked(false);
                            }
                        })
                                .atView(menuLine)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(qlEdu).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        tvEdu.setChecked(!tvEdu.isChecked());
                        XPopup.get(mContext).asCustom(eduFilterView).setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvEdu.setChecked(true);
                            }

                            @Override
                            public void onDismiss() {
                                tvEdu.setChecked(false);
                            }
                        })
                                .atView(menuLine)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(qlExp).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        tvExp.setChecked(!tvExp.isChecked());
                        XPopup.get(mContext).asCustom(expFilterView).setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvExp.setChecked(true);
                            }

                            @Override
                            public void onDismiss() {
                                tvExp.setChecked(false);
                            }
                        })
                                .atView(menuLine)
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(qlFilter).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Taps made before the open cities have loaded find no drawer and are
                        // ignored.
                        if (searchFilterDrawer != null) {
                            XPopup.get(mContext).asCustom(searchFilterDrawer).show();
                        }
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
    protected boolean isRegisterEventBus() {
        // Returning true makes the base activity deliver bus events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Code 19 carries a Long row id; the cast fails for any other data type. Objects.equals
        // matches null ids safely, and notifyDataSetChanged runs once for each matching row.
        if (event.getCode() == 19) {
            Long id = (Long) event.getData();
            for (SearchTalentList.RowsBean o : mAdapter.getData()) {
                if (Objects.equals(o.getId(), id)) {
                    o.setRead(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initMultiStatusView() {
        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it when the list is empty.
        View view = getLayoutInflater().inflate(R.layout.hx_empty_layout,
                (ViewGroup) content.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark);
        // Pull-to-refresh goes through refresh, which starts again from page 1.
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        mAdapter = new SearchTalentListAdapter(R.layout.talent_list_item_layout, mContext);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page in pageNo, which setData has already advanced past the last
                // loaded page.
                search();
            }
        });
        content.setAdapter(mAdapter);
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A sticky event with code 5 carries the whole current list and the tapped
                // position, so ResumeDetailListActivity can still receive it after it starts and
                // registers.
                EventBusUtil.sendStickyEvent(new Event<>(5,
                        new ResumeListForActivity(mAdapter.getData(), position, 0)));
                startActivity(new Intent(mContext, ResumeDetailListActivity.class));
            }
        });
    }

    /**
     * 初始化筛选菜单
     */
    private void initFilterMenu() {
        // Each of the three popups follows the same steps: show the choice on its tab, store it in
        // its filter field, reset to page 1 and search again. They differ only in the dictionary
        // array that lists the options.
        salaryFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String checkedItem) {
                tvSalary.setText(checkedItem);
                hopeSalary = checkedItem;
                pageNo = 1;
                search();
            }
        }, MDectionary.salary_small_base);

        eduFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String checkedItem) {
                tvEdu.setText(checkedItem);
                education = checkedItem;
                pageNo = 1;
                search();
            }
        }, MDectionary.edu_ex);

        expFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String checkedItem) {
                tvExp.setText(checkedItem);
                exp = checkedItem;
                pageNo = 1;
                search();
            }
        }, MDectionary.exp_array);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // Grows the toolbar by the status bar height and moves its content down by the same
        // amount, so the bar sits under a translucent status bar. For example, a 48px toolbar with
        // a 24px status bar becomes 72px tall, with 24px more top padding.
        if (toolbar != null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }

    public void search() {
        // The arguments must stay in this order to match the presenter's parameters; pageNo
        // decides whether the response replaces or extends the list.
        talentPresenter.getSearchTalentList(
                keyword,
                hopeCity,
                hopeDistrict,
                hopeStreet,
                education,
                hopeTrade,
                exp,
                hopeSalary,
                arrival, pageNo, pageSize, mSex, mAge
        );
    }

    @OnClick({R.id.ll_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Passes the current query back to the search screen, then finishes so that a new
                // result screen replaces this one instead of stacking on top of it.
                intent.putExtra(Const.INTENT_KEY_SEARCH, tvSearch.getText().toString());
                startActivity(intent);
                finish();
                break;
        }
    }

    private void setData(boolean isRefresh, List data) {
        // pageNo goes up on every successful load, even an empty one. For example, a refresh that
        // returns 10 rows leaves pageNo at 2 and calls loadMoreComplete. A next page of 4 rows is
        // appended, leaves pageNo at 3 and calls loadMoreEnd(false), which shows the no-more-data
        // footer.
        pageNo ++;
        // A null list counts as 0 rows; on refresh it is still passed to setNewData, which clears
        // the list.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void refresh() {
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        search();
    }

    @Override
    public void getSearchTalentListSuccess(SearchTalentList searchTalentList) {
        // Relies on pageNo still holding the page that was requested, since setData only advances
        // it after this check.
        boolean isRefresh = pageNo == 1;
        // Turns load-more back on after refresh switched it off.
        mAdapter.setEnableLoadMore(true);
        setData(isRefresh, searchTalentList.getRows());
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getSearchTalentListFail() {
        swipeLayout.setRefreshing(false);
        // pageNo is not advanced on failure, so a retry asks for the same page again. A failed
        // later page shows the adapter's load-more failure state, while a failed first page only
        // turns load-more back on after refresh switched it off.
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void getRecommendTalentListSuccess(RecommenTalentList recommenTalentList) {

    }

    @Override
    public void getRecommendTalentListFail(DefaultObserver.ExceptionReason reason) {

    }

    @Override
    public void onNoVip() {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetail data) {

    }

    @Override
    public void downloadResumeSuccess(String id) {

    }

    @Override
    public void downloadFail() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getOpenCitiesSuccess(List<OpenCity> openCities) {
        // The drawer needs the city list, which is why it can only be built here.
        initSearchFilter(openCities);
    }

    private void initSearchFilter(List<OpenCity> openCities) {
        List<MTagEntity> sexs = new ArrayList<>();
        // Both the sex and age lists start with a preselected "不限" entry, followed by the
        // dictionary values unselected.
        sexs.add(new MTagEntity("不限", true));
        for (String item : MDectionary.getSex()) {
            sexs.add(new MTagEntity(item, false));
        }
        List<MTagEntity> ages = new ArrayList<>();
        ages.add(new MTagEntity("不限", true));
        for (String item : MDectionary.age) {
            ages.add(new MTagEntity(item, false));
        }
        searchFilterDrawer = new SearchFilterDrawer(mContext, openCities, sexs, ages,
                new SearchFilterDrawer.OnButtonClick() {
            @Override
            public void onSureButtonClick(String hopeCity, String hopeDistrict, String hopeStreet, String gender, String minAge) {
                // Confirming the drawer copies its five values into the filter fields and restarts
                // from page 1 with the spinner showing.
                swipeLayout.setRefreshing(true);
                SearchResultActivity.this.hopeCity = hopeCity;
                SearchResultActivity.this.hopeDistrict = hopeDistrict;
                SearchResultActivity.this.hopeStreet = hopeStreet;
                SearchResultActivity.this.mSex = gender;
                SearchResultActivity.this.mAge = minAge;
                pageNo = 1;
                search();
            }

            @Override
            public void onResetButtonClick() {

            }
        });
        // The drawer slides in from the right edge.
        searchFilterDrawer.setDrawerPosition(PopupDrawerLayout.Position.Right);
    }

    @Override
    public void getAllCitiesSuccess(List<DressBean> dressBeans) {

    }
}
