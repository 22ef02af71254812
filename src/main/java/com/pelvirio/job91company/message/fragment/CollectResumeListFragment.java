/*
 * Shows a paged, pull-to-refresh list of resumes fetched by ResumePresenter for the action code
 * given to newInstance, ten per page. pageNo holds the next page to ask for: refresh and event
 * code 16 reset it to 1, each successful response advances it, and pageNo == 1 when a response
 * arrives marks it as a refresh that replaces the list. Tapping a row opens the detail screen with
 * that resume's id; tapping cancel sends a follow request and removes the row once
 * onListFollowChange confirms it. The CompanyPresenter requests and most view callbacks have empty
 * handlers.
 */
package com.pelvirio.job91company.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.pelvirio.job91company.message.adapter.CollectResumeListAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class CollectResumeListFragment extends BaseLazyFragment implements ResumeContract.View, CompanyContract.View {
    private int action = 0;
    /**
     * The action code is kept in the arguments bundle so initView can read it back when the
     * fragment is recreated.
     */
    public static CollectResumeListFragment newInstance(int action) {
        CollectResumeListFragment fragment = new CollectResumeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.content)
    RecyclerView content;
    CollectResumeListAdapter mAdapter;
    int pageSize = 10;
    int pageNo = 1;
    ResumePresenter resumePresenter;
    CompanyPresenter companyPresenter;
    /**
     * Maps the adapter position at click time to the clicked row, so the confirmation can find the
     * row by object even if the list has shifted meanwhile.
     */
    private final SparseArray<ResumeList.RowsBean> pendingCancels = new SparseArray<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initView(View mRootView, Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            action = arg.getInt("action");
        }
        // The adapter must exist before it is attached and before initMultiStatusView sets its
        // empty view, and resumePresenter must exist before getList runs.
        initAdapter();
        initRefresh();
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        // The spinner stays until getResumeListSuccess or onFail turns it off.
        swipeLayout.setRefreshing(true);
        initMultiStatusView();
        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);
        getList();
        companyPresenter = new CompanyPresenter(new CompanyModel(), CollectResumeListFragment.this, CollectResumeListFragment.this);
        companyPresenter.getCompanyHrsForFragment();
        companyPresenter.getCompanyPositions();
    }

    private void initMultiStatusView() {
        // The parent supplies layout params only; the adapter shows this view itself when its data
        // is empty.
        View view1 = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        TextView tv_error_message = view1.findViewById(R.id.tv_error_message);
        tv_error_message.setText("暂未收藏简历，还有一堆人才等着你呢");
        QMUIRoundButton button = view1.findViewById(R.id.btn_search);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        mAdapter.setEmptyView(view1);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        mAdapter = new CollectResumeListAdapter(R.layout.collect_resume_list_item_layout, mContext);
        // Load-more requests whatever page pageNo currently points to.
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
                        // A one-entry list holding only the tapped resume id is posted as a sticky
                        // event with code 5 before the detail screen starts.
                        List<SearchTalentList.RowsBean> list = new ArrayList();
                        list.add(new SearchTalentList.RowsBean(mAdapter.getData().get(position).getResumeId()));
                        EventBusUtil.sendStickyEvent(new Event(5,
                                new ResumeListForActivity(list, position, 0)));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;
                    case R.id.tv_cancel:
                        //取消收藏列表
                        pendingCancels.put(position, mAdapter.getData().get(position));
                        resumePresenter.followResumeWithListPosition(mAdapter.getData().get(position).getResumeId(), position);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveEvent(Event event) {
        // Event 16 reloads from page 1, which replaces the list when the response arrives.
        if (event.getCode() == 16) {
            pageNo = 1;
            getList();
        }
    }

    public void getList() {
        resumePresenter.getResumeListAction(action, pageSize, pageNo);
    }

    /**
     * With pageSize 10, a full page of 10 keeps load-more open; 4 rows or a null list (counted as
     * 0) end it, and on a refresh loadMoreEnd(true) hides the footer. pageNo advances even when
     * the page is empty.
     */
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

        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void refresh() {
        pageNo = 1;
        // Load-more is off while page 1 is fetched so a second request cannot interleave;
        // getResumeListSuccess or onFail turns it back on.
        mAdapter.setEnableLoadMore(false);
        getList();
    }

    @Override
    public void onFail() {
        swipeLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        // pageNo above 1 means a later page failed, so the footer shows a retry; a first-page
        // failure only stops the spinner.
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onCountSuccess(Long aLong) {

    }

    @Override
    public void onDataError(String message) {

    }

    @Override
    public void getResumeListSuccess(ResumeList bean) {
        // Must be read before setData increments pageNo.
        boolean isRefresh = pageNo == 1;
        mAdapter.setEnableLoadMore(true);
        setData(isRefresh, bean.getRows());
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onFollowChange() {

    }

    @Override
    public void onListFollowChange(int position) {
        // For example, cancel tapped at position 3 and row 1 removed before the reply: the row now
        // sits at 2, and that index is removed. An unknown position yields null and index -1, so
        // nothing is removed.
        int current = mAdapter.getData().indexOf(pendingCancels.get(position));
        pendingCancels.remove(position);
        if (current >= 0) {
            mAdapter.remove(current);
        }
    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void setRemarkSuccess() {

    }

    @Override
    public void onUnSuiteSuccess(int position) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> result) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr companyInfo) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {

    }
}
