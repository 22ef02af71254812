/*
 * Shows a paged list of searched talents for one company position inside a pull-to-refresh
 * RecyclerView. A sticky event with code 1 supplies the position and starts the first page.
 * Scrolling to the end asks the presenter for the next page, and pull-to-refresh restarts at page
 * 1. The presenter answers through getSearchTalentListSuccess or getSearchTalentListFail. There,
 * loadingMore and refreshPending delay a refresh requested during an in-flight page load until
 * that response arrives, and the stale response is dropped. Tapping a row hands the loaded list
 * and row index to ResumeDetailListActivity through a sticky event.
 */
package com.pelvirio.job91company.candidate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.adapter.SearchTalentListAdapter;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.talent.TalentContract;
import com.pelvirio.job91company.candidate.presenter.talent.TalentModel;
import com.pelvirio.job91company.candidate.presenter.talent.TalentPresenter;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.observer.DefaultObserver;

import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class SearchTalentListFragment extends BaseLazyFragment implements TalentContract.View {
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    SearchTalentListAdapter mAdapter;
    CompanyPresenter companyPresenter;
    TalentPresenter talentPresenter;
    Long positionId = 0l;

    int pageSize = 10;
    /**
     * This is the 1-based page to request next. setData advances it after every successful
     * response, so after page 1 returns it is 2.
     */
    int pageNo = 1;
    /**
     * True while a load-more request is outstanding; refreshPending marks a refresh that had to
     * wait for it.
     */
    boolean loadingMore;
    boolean refreshPending;

    View emptyView;
    View errorView;

    CompanyPosition position;

    public static SearchTalentListFragment getInstance() {
        return new SearchTalentListFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_talent_list_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));

        talentPresenter = new TalentPresenter(new TalentModel(),this,this);
        initAdapter();
        initRefresh();

    }

    private void initMultiStatusView() {
        // positionId is 0 until a position arrives; that case gets the no-position empty layout,
        // and any other id gets the normal one.
        if (positionId==0){
            emptyView = getLayoutInflater().inflate(R.layout.hx_empty_position_layout,(ViewGroup)content.getParent(),false);

        } else {
            emptyView = getLayoutInflater().inflate(R.layout.hx_empty_layout,(ViewGroup)content.getParent(),false);
        }
        mAdapter.setEmptyView(emptyView);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(()->refresh());
    }

    private void initAdapter() {
        mAdapter = new SearchTalentListAdapter(R.layout.talent_list_item_layout,mContext);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                getList();
            }
        });
        content.setAdapter(mAdapter);
    }
    /**
     * Requires position to have been set by a code 1 event, since its name is the only search term
     * sent. Page and size come from the fields, and every other filter is passed empty.
     */
    public void getList(){
        talentPresenter.getSearchTalentListForFragment(
                position.getName(), "", "",
                "", "", "",
                "", "", "",
                pageNo, pageSize, ""
        );
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        if (event.getCode()==1){
            position = (CompanyPosition)event.getData();
            positionId = position.getId();
            if (pageNo>0){
                pageNo= 1;
            }
            swipeLayout.setRefreshing(true);
            initMultiStatusView();
            // A load-more still in flight must answer first. The new first page is then sent from
            // startPendingRefresh, and that old answer is dropped.
            if (loadingMore) { refreshPending = true; } else { getList(); }
        }
    }

    @Override
    protected void initData() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event carries the adapter's current rows and the tapped index. It is sticky
                // so the activity started next can still receive it after it registers.
                EventBusUtil.sendStickyEvent(new Event(2,new ResumeListForActivity(mAdapter.getData(),position,0)));
                startActivity(new Intent(mContext, ResumeDetailListActivity.class));
            }
        });
    }

    @Override
    public void getSearchTalentListSuccess(SearchTalentList talentList) {
        if (startPendingRefresh()) {
            return;
        }
        // pageNo is still the page just requested, because setData increments it afterwards; 1
        // means this answer replaces the list.
        boolean isRefresh = pageNo == 1;
        if (isRefresh) {
            // Restores the normal empty view, which a failed first page may have swapped for the
            // error layout.
            mAdapter.setEmptyView(emptyView);
        }
        mAdapter.setEnableLoadMore(true);
        List<SearchTalentList.RowsBean> data = talentList.getRows();
        setData(isRefresh,data);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getSearchTalentListFail() {
        if (startPendingRefresh()) {
            return;
        }
        mAdapter.loadMoreEnd();
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // pageNo above 1 means a later page failed, so the footer offers a retry. A failed first
        // page instead shows the error layout as the empty view.
        if (pageNo>1){
            mAdapter.loadMoreFail();
        } else {
            errorView = getLayoutInflater().inflate(R.layout.no_vip_layout,(ViewGroup)content.getParent(),false);
            mAdapter.setEmptyView(errorView);

        }
    }
    private void setData(boolean isRefresh, List data) {
        pageNo++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A short page ends paging. With pageSize 10, a first page of 7 rows sets pageNo to 2 and
        // calls loadMoreEnd(true), hiding the end footer. A full page of 10 rows keeps load-more
        // armed for page 2.
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }

    }
    private void refresh(){
        pageNo = 1;
        // Load-more stays off until a response handler re-enables it, so scrolling cannot request
        // page 2 during the refresh.
        mAdapter.setEnableLoadMore(false);
        if (loadingMore) { refreshPending = true; } else { getList(); }
    }

    private boolean startPendingRefresh() {
        // Called first in both result handlers, because any answer ends the outstanding load. If a
        // refresh was queued, it is sent now, and true tells the caller to skip this stale answer.
        loadingMore = false;
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        getList();
        return true;
    }

    /**
     * The remaining contract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getRecommendTalentListSuccess(RecommenTalentList recommenTalentList) {
    }

    @Override
    public void getRecommendTalentListFail(DefaultObserver.ExceptionReason reason) {
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onNoVip() {
    }

    @Override
    public void getResumeDetailSuccess(ResumeDetail resumeDetail) {
    }

    @Override
    public void downloadFail() {

    }

    @Override
    public void downloadResumeSuccess(String displayName) {

    }

}
