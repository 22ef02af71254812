/*
 * Shows a paged list of recommended candidates for one company position, fetched through
 * TalentPresenter and shown by RecommendTalentListAdapter. A sticky event carrying a
 * CompanyPosition sets positionId and loads the first page through getRecommendTalentList. Refresh
 * and load-more call getRecommendTalentListNoDialog. Results come back through
 * getRecommendTalentListSuccess or getRecommendTalentListFail. pageNo is the shared paging state:
 * setData advances it after each successful response, and refresh and the position event reset it
 * to 1. If the first page is refused for lack of access, the empty view is replaced by one whose
 * phone number can be dialled once CALL_PHONE is granted.
 */
package com.pelvirio.job91company.candidate.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.activity.SearchActivity;
import com.pelvirio.job91company.candidate.adapter.RecommendTalentListAdapter;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.talent.TalentContract;
import com.pelvirio.job91company.candidate.presenter.talent.TalentModel;
import com.pelvirio.job91company.candidate.presenter.talent.TalentPresenter;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeListForFragment;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 查看推荐的人才
 */

public class RecommendTalentListFragment extends BaseLazyFragment implements TalentContract.View {


    @BindView(R.id.content)
    RecyclerView content;
    /**
     * Must be created before initMultiStatusView runs, because that method attaches the empty view
     * to it.
     */
    RecommendTalentListAdapter mAdapter;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    //无数据试图
    View emptyView;
    //无会员试图
    View errorView;
    TalentPresenter talentPresenter;
    // R.layout.hx_empty_candidate_recomen_layout
    QMUIRoundButton btnSearch;

    /**
     * Used both as the rows requested per page and as the threshold in setData: a response with
     * fewer rows than this ends load-more.
     */
    int pageSize = 10;
    /**
     * One-based number of the page the next request will ask for; a response that arrives while it
     * is still 1 replaces the list instead of appending to it.
     */
    int pageNo = 1;
    /**
     * Stays null until receiveStickyEvent sets it, so a refresh before any position event requests
     * with a null id.
     */
    Long positionId;
    CompanyPresenter companyPresenter;
    CompanyPosition companyPosition;

    public static RecommendTalentListFragment getInstance() {
        return new RecommendTalentListFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The order below matters: initAdapter must run before initMultiStatusView, which calls
        // mAdapter.setEmptyView, and initMultiStatusView must run before the click listener is
        // set, because btnSearch is only assigned there.
        content.setLayoutManager(new LinearLayoutManager(mContext));
        talentPresenter = new TalentPresenter(new TalentModel(), this, this);
        /*初始化适配器*/
        initAdapter();
        /*刷新*/
        initRefresh();
        /*初始化多种View*/
        initMultiStatusView();
        /*搜索按钮*/
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                // From API 21 the search button is passed to SearchActivity as a shared element
                // under the name "search"; older versions start the activity without a transition.
                if (Build.VERSION.SDK_INT >= 21) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, Pair.create(btnSearch, "search"));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });


    }


    /**
     * 加载多状态刷新视图
     */
    private void initMultiStatusView() {
//        多状态试图，设置无内容时的视图
        emptyView = getLayoutInflater().inflate(R.layout.hx_empty_candidate_recomen_layout,
                (ViewGroup) content.getParent(), false);
        // The search button belongs to the empty-view layout, not the fragment layout, so it is
        // looked up here and is on screen only while the adapter shows that empty view.
        btnSearch = emptyView.findViewById(R.id.btn_search);
        mAdapter.setEmptyView(emptyView);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        // Swiping down restarts paging at page 1 through refresh.
        swipeLayout.setOnRefreshListener(() -> refresh());
    }


    /**
     * 初始化底部适配器
     */
    private void initAdapter() {
        mAdapter = new RecommendTalentListAdapter(R.layout.rec_talent_list_item_layout, mContext);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo was already advanced by the previous setData, so this fetches the next
                // page, e.g. page 2 after the first success; no request is made here until the
                // adapter reports the end of the list.
                talentPresenter.getRecommendTalentListNoDialog(positionId, pageSize, pageNo);
            }
        });
        content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the adapter's current list, the tapped index, the value 1 and positionId
                // as a sticky event with code 2 before starting ResumeDetailListActivity; being
                // sticky, the event remains available after the activity starts.
                EventBusUtil.sendStickyEvent(new Event<>(2, new ResumeListForFragment(mAdapter.getData(), position, 1, positionId)));
                startActivity(new Intent(mContext, ResumeDetailListActivity.class));
            }
        });
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Only code 1 is handled, and its data must be a CompanyPosition or the cast throws; a new
        // position restarts paging at page 1.
        if (event.getCode() == 1) {
            companyPosition = (CompanyPosition) event.getData();
            positionId = companyPosition.getId();
            if (pageNo > 0) {
                pageNo = 1;
            }
            // The spinner is shown only when swipeLayout is bound; the request below is made
            // either way.
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(true);
            }
            // The first page for a new position uses getRecommendTalentList, while refresh and
            // load-more use getRecommendTalentListNoDialog.
            talentPresenter.getRecommendTalentList(positionId, pageSize, pageNo);
        }
    }

    @Override
    public void getRecommendTalentListSuccess(RecommenTalentList recommenTalentList) {
        // setData has not yet advanced pageNo, so it is 1 only for a first-page response; after
        // one success it is 2 and later responses append.
        boolean isRefresh = pageNo == 1;
        // Turns load-more back on, since refresh disables it while a first page is pending.
        mAdapter.setEnableLoadMore(true);
        setData(isRefresh, recommenTalentList.getRows());
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getRecommendTalentListFail(DefaultObserver.ExceptionReason reason) {
        // Every failure stops the spinner and ends load-more first; what follows depends on
        // whether a page had already succeeded.
        mAdapter.loadMoreEnd();
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // pageNo above 1 means this was a load-more request: a used-up daily quota ends paging
        // with a toast, and any other reason puts the adapter into its load-more failure state.
        if (pageNo > 1) {
            if (reason == DefaultObserver.ExceptionReason.RECOMMEND_COUNT_USE_UP) {
                mAdapter.loadMoreEnd();
                ToastUtils.show("今日的推荐已用完");
            } else {
                mAdapter.loadMoreFail();
            }
        } else {
            // On the first page only RECOMMEND_NO_ROOT changes the screen; other first-page
            // failures leave the current list or empty view as they are.
            if (reason == DefaultObserver.ExceptionReason.RECOMMEND_NO_ROOT) {
                //没有权限访问
                errorView = getLayoutInflater().inflate(R.layout.no_vip_layout,
                        (ViewGroup) content.getParent(), false);
                TextView managerPhone = errorView.findViewById(R.id.tv_manager_phone);
                managerPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                managerPhone.getPaint().setAntiAlias(true);
                managerPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Permission is requested at tap time, and the number is read from the
                        // TextView when the result arrives; an empty number or a denied permission
                        // only shows a toast.
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) { // Always true pre-M
                                        if (TextUtils.isEmpty(managerPhone.getText().toString())) {
                                            ToastUtils.show("电话号码为空");
                                        } else {
                                            callPhone(managerPhone.getText().toString());
                                        }
                                    } else {
                                        ToastUtils.show("没有拨打电话权限");
                                    }
                                });
                    }
                });

                // From here the no-access layout is what the adapter shows when empty; nothing in
                // this class reattaches emptyView except initMultiStatusView during initView.
                mAdapter.setEmptyView(errorView);
            }
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getSearchTalentListSuccess(SearchTalentList recommenTalentList) {
    }


    @Override
    public void getSearchTalentListFail() {

    }

    @Override
    public void getResumeDetailSuccess(ResumeDetail recommenTalentList) {

    }

    @Override
    public void onNoVip() {

    }

    @Override
    public void downloadResumeSuccess(String url) {

    }

    @Override
    public void downloadFail() {

    }


    /**
     * 设置数据
     *
     * @param isRefresh 是否是刷新
     * @param list      数据
     */
    private void setData(boolean isRefresh, List list) {
        // Advanced first, even for an empty page, so the following request asks for the next page
        // number.
        pageNo++;
        // A null list is counted as zero rows.
        int size = list == null ? 0 : list.size();
        // A refresh replaces the adapter data, null included, while a later page is appended only
        // when it has rows.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // With pageSize 10, a page of 7 rows ends load-more, while exactly 10 keeps it open, so a
        // final full page is followed by one more request; on a first page loadMoreEnd(true) hides
        // BaseQuickAdapter's end footer.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


    private void refresh() {
        // Back to page 1 so the response replaces the list; load-more stays off until that
        // response re-enables it, so scrolling cannot request a later page in the meantime.
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);
        talentPresenter.getRecommendTalentListNoDialog(positionId, pageSize, pageNo);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_talent_list_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers this fragment with the event bus, which is how receiveStickyEvent gets its
        // position event.
        return true;
    }

    @Override
    protected void initData() {
    }

}
