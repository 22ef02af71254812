/*
 * Shows a paged list of positions filtered by the type argument, with pull-to-refresh and
 * load-more, using RecruitingPositionAdapter. PositionPresenter fetches pages,
 * getPositioListSuccess flattens the rows, and setData replaces or appends them according to
 * whether page 1 was requested. pageNo is the cursor shared by refresh, events, load-more and the
 * callbacks. A success advances it, and a failure leaves it so the next load-more retries the same
 * page. A row's refresh button asks the presenter to refresh that position, and onRefreshSuccess
 * lowers that row's remaining refresh count locally instead of reloading the list.
 */
package com.pelvirio.job91company.position.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;
import com.pelvirio.job91company.position.adapter.RecruitingPositionAdapter;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;

public class PositionListFragment extends BaseLazyFragment implements PositionContract.View, CompanyContract.View {
    /**
     * Comes from the arguments and goes with every list request.
     */
    int type = 0;
    int pageSize = 10;
    /**
     * The next page to request, counting from 1; a response for page 1 replaces the list.
     */
    int pageNo = 1;
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    RecruitingPositionAdapter mAdapter;
    PositionPresenter positionPresenter;
    CompanyPresenter companyPresenter;
    View emptyView;
    String hrName = "";

    /**
     * Keeping type in the arguments lets it survive when the system recreates the fragment.
     */
    public static PositionListFragment getInstance(int type) {
        PositionListFragment fragment = new PositionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        content.setLayoutManager(new LinearLayoutManager(mContext));
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
        // Creates mAdapter, which initMultiStatusView below needs, so the order matters.
        initAdapter();
        initRefresh();
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // The spinner shows until the first response or failure.
        swipeLayout.setRefreshing(true);
        initMultiStatusView();

    }

    private void initAdapter() {
        mAdapter = new RecruitingPositionAdapter(R.layout.position_list_item_layout, mContext);
        content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PositionDetailActivity.class);
                // Passes both the id and the oldId of the tapped row to the detail screen.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("oldId", mAdapter.getData().get(position).getOldId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_refresh:
//                    刷新
                    positionPresenter.refreshPosition(mAdapter.getData().get(position).getId());
                    break;

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for pageNo as it stands, already moved past the last page loaded.
                getList();
            }
        });
    }

    public void getList() {
        positionPresenter.getPositionList(pageSize, pageNo, type);
    }

    private void initMultiStatusView() {
        emptyView = getLayoutInflater().inflate(
                R.layout.hx_empty_layout, (ViewGroup) content.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }


    @Override
    protected void initData() {
        getList();
    }

    @Override
    protected void receiveEvent(Event event) {
        // Codes 20 to 22 always restart at page 1; code 23 does only when type is 1.
        switch (event.getCode()) {
            case 20:
                pageNo = 1;
                getList();
                break;
            case 21:
                pageNo = 1;
                getList();
                break;
            case 22:
                pageNo = 1;
                getList();
                break;
            case 23:
                switch (type) {
                    case 1:
                        pageNo = 1;
                        getList();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for receiveEvent to be called.
        return true;
    }

    @Override
    public void getPositioListSuccess(PositionList list) {
        // Captured before setData increments pageNo.
        boolean isRefresh = pageNo == 1;
        // Undoes the load-more disabling done by refresh.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        List<List<PositionList.RowsBean.PositionsBean>> lists = new ArrayList<>();
        List<PositionList.RowsBean.PositionsBean> lists2 = new ArrayList<>();
        List<PositionList.RowsBean.PositionsBean> lists3 = new ArrayList<>();

        // Flattens the rows in order: rows with 2 and 5 positions yield 7 items.
        for (PositionList.RowsBean rowsBean : list.getRows()) {
            lists2.addAll(rowsBean.getPositions());
        }

        setData(isRefresh, lists2);

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo info) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        hrName = hr.getName();
        // Uses the current pageNo, so this may fetch a later page rather than reload the first.
        getList();
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> list) {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> list) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onDelSuccess() {

    }




    @Override
    public void getPositionDetailSuccess(PositionDetail detail) {

    }

    @Override
    public void onChangeSuccess(String status) {

    }

    @Override
    public void onRefreshSuccess(Long positionId) {
//单列表刷新
        for (PositionList.RowsBean.PositionsBean positionsBean : mAdapter.getData()) {
            // Long.equals compares values, so boxed ids match even when they are different
            // objects; only the first match is updated.
            if (positionsBean.getId().equals(positionId)) {
                int refreshCount = positionsBean.getRefreshCount();
                // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                positionsBean.setRefreshCount(refreshCount > 0 ? --refreshCount : refreshCount);
                break;
            }
        }
        // Redraws every row, even when no id matched.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> list) {

    }

    @Override
    public void getHotPositionsSuccess(HostPosition hostPosition) {

    }

    /**
     * Each success increments pageNo, even when the page is empty. With pageSize 10, a first page
     * of 4 replaces the data, sets pageNo to 2 and calls loadMoreEnd(true), so no end footer
     * appears. A later page of exactly 10 is appended and calls loadMoreComplete.
     */
    private void setData(boolean isRefresh, List data) {
        pageNo++;
        // A null list counts as empty and ends load-more.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Even an empty first page replaces the data, which lets the empty view appear.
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

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(PositionListFragment.this::refresh);
    }

    @Override
    public void onFail() {
        // Stops the spinner and turns load-more back on; pageNo is unchanged.
        swipeLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // Only once a page has loaded can the failure belong to load-more, which then shows its
        // failed footer.
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDateError(String msg) {

    }

    @Override
    public void onDataError(String msg) {

    }

    private void refresh() {
        pageNo = 1;
        // Stops load-more from firing a request while the reset first page is loading.
        mAdapter.setEnableLoadMore(false);
        getList();
    }
}
