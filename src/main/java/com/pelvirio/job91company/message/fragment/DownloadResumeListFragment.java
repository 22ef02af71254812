/*
 * Shows a paged, pull-to-refresh list of resumes for the action passed to newInstance, plus two
 * counters filled from the user's package. initView reads the action and builds the adapter. It
 * then starts the refresh spinner and fires the first resume page request, together with company
 * and package requests, whose results come back through the contract callbacks. Paging state lives
 * in pageNo and pageSize: refresh resets pageNo to 1, and every successful page advances it.
 * getResumeListSuccess checks pageNo before setData runs to decide between replacing and
 * appending. Tapping a row's content view sends that row's resume id by sticky event and opens the
 * detail screen.
 */
package com.pelvirio.job91company.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.activity.SearchActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeContract;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeModel;
import com.pelvirio.job91company.candidate.presenter.resume.ResumePresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.message.adapter.DownloadResumeListAdapter;
import com.pelvirio.job91company.mine.presenter.order.OrderContract;
import com.pelvirio.job91company.mine.presenter.order.OrderModel;
import com.pelvirio.job91company.mine.presenter.order.OrderPresenter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class DownloadResumeListFragment extends BaseLazyFragment implements ResumeContract.View, CompanyContract.View, OrderContract.View {
    DownloadResumeListAdapter mAdapter;
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_resume_total)
    TextView tvResumeTotal;
    @BindView(R.id.tv_resume_remaining)
    TextView tvResumeRemaining;
    /**
     * Selects which resume list the presenter fetches; stays 0 unless the arguments bundle carries
     * an "action" int.
     */
    private int action = 0;
    ResumePresenter resumePresenter;
    CompanyPresenter companyPresenter;
    /**
     * Page size and next page number to request. pageNo is 1 before the first success and after
     * each refresh, which is how the callbacks tell a first page from a load-more.
     */
    int pageSize = 10;
    int pageNo = 1;
    OrderPresenter orderPresenter;

    @Override
    protected int getLayout() {
        return R.layout.download_resume_recyclerview_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * The action goes into the arguments bundle rather than a field, so initView can read it back
     * with getArguments.
     */
    public static DownloadResumeListFragment newInstance(int action) {
        DownloadResumeListFragment fragment = new DownloadResumeListFragment();
        Bundle args = new Bundle();
        args.putInt("action", action);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            action = arguments.getInt("action");
        }

        // The adapter must exist before initMultiStatusView attaches the empty view to it, and
        // resumePresenter must be created before getList uses it.
        initAdapter();
        initRefresh();

        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        swipeLayout.setRefreshing(true);
        //请求数据
        initMultiStatusView();
        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);
        getList();

        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        companyPresenter.getCompanyHrsForFragment();
        companyPresenter.getCompanyPositions();

        orderPresenter = new OrderPresenter(new OrderModel(), this, this);
        orderPresenter.getUserPackageForFragment();

    }

    private void initMultiStatusView() {
        // Inflated against the RecyclerView's parent for layout params but not attached, since the
        // adapter shows it itself when its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        //设置内容
        ((TextView) (emptyView.findViewById(R.id.tv_error_message)))
                .setText("暂未下载简历，还有一堆人才等着你呢");

        //设置按钮点击事件
        QMUIRoundButton button = emptyView.findViewById(R.id.btn_search);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));

            }
        });
        mAdapter.setEmptyView(emptyView);
    }

    private void initRefresh() {
        // refresh
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        mAdapter = new DownloadResumeListAdapter(R.layout.download_resume_list_item_layout, mContext);
        // Load-more asks for pageNo as it stands, which setData has already advanced past the last
        // page shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        });
        content.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        List<SearchTalentList.RowsBean> searchList = new ArrayList<>();
                        // Only the tapped row's resume id is copied, so the detail screen gets a
                        // one-item list, while position is the row's index in this adapter; the
                        // sticky event is posted before the activity is started.
                        SearchTalentList.RowsBean talentItem = new SearchTalentList.RowsBean(mAdapter.getData().get(position).getResumeId());
                        searchList.add(talentItem);
                        ResumeListForActivity resumeList = new ResumeListForActivity(searchList, position, 0);
                        resumeList.setDownload(true);
                        EventBusUtil.sendStickyEvent(new Event(5, resumeList));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;

                }

            }
        });
    }

    public void getList() {
        resumePresenter.getResumeListAction(action, pageSize, pageNo);
    }

    /**
     * Advances pageNo first, then replaces the list on a refresh or appends a non-empty page
     * otherwise, and a null list counts as size 0. A page shorter than pageSize ends paging. With
     * pageSize 10, pages of 10 and then 4 rows leave pageNo at 3, calling loadMoreComplete and
     * then loadMoreEnd(false). A first page of 4 rows calls loadMoreEnd(true).
     */
    private void setData(boolean isRefresh, List data) {
        this.pageNo++;

        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < this.pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Back to page 1 so getResumeListSuccess treats the reply as a refresh and replaces the
        // data.
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getList();
    }

    @Override
    public void onDataError(String errorInfo) {

    }

    /**
     * Stops the spinner and re-enables load-more, which refresh may have disabled. loadMoreFail
     * runs only when pageNo is past 1, meaning a page has already loaded and this failure came
     * from a load-more, not a first load or a refresh.
     */
    @Override
    public void onFail() {
        swipeLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFollowChange() {

    }

    @Override
    public void onListFollowChange(int position) {

    }

    @Override
    public void getResumeListSuccess(ResumeList data) {
        // Read before setData, because setData increments pageNo.
        boolean isRefresh = this.pageNo == 1;
        mAdapter.setEnableLoadMore(true);
        setData(isRefresh, data.getRows());
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onReportSuccess() {

    }


    @Override
    public void onUnSuiteSuccess(int position) {

    }

    @Override
    public void onCountSuccess(Long countResponse) {

    }

    @Override
    public void setRemarkSuccess() {

    }

    @Override
    public void getUserPackageSuccess(UserPackage userPackage) {
        // String concatenation turns each count into text before it is shown.
        tvResumeTotal.setText(userPackage.getResumeCount() + "");
        tvResumeRemaining.setText(userPackage.getLeaveResumeNo() + "");
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo data) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr data) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hr) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> data) {

    }


    @Override
    public void editCompanyInfoSuccess() {

    }
}
