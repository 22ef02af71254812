/*
 * Shows a paged, pull-to-refresh list of resumes for the `action` passed to `newInstance`, loaded
 * through `ResumePresenter` in pages of 10. `initData` requests the first page. The adapter's
 * load-more listener requests `pageNo`, which `setData` advances after each successful response.
 * `refresh` resets `pageNo` to 1 and blocks load-more until the reply arrives. Tapping a row posts
 * a sticky event with that resume id and opens the detail screen. A code-19 event flags the
 * matching rows as read.
 */
package com.pelvirio.job91company.message.fragment;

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
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeContract;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeModel;
import com.pelvirio.job91company.candidate.presenter.resume.ResumePresenter;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.adapter.InterestedMeListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 对我感兴趣的人列表
 */
public class InterestedMeListFragment extends BaseLazyFragment implements ResumeContract.View {
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Page size sent to the presenter, and also the threshold in `setData`: a response with fewer
     * rows than this ends load-more.
     */
    int pageSize = 10;
    /**
     * Next page to request. It starts at 1, `setData` advances it after each successful response,
     * and `refresh` resets it; a success arriving while it is 1 is treated as a fresh first page.
     */
    int pageNo = 1;

    ResumePresenter resumePresenter;
    InterestedMeListAdapter mAdapter;
    /**
     * Read from the fragment arguments and passed unchanged to every list request; stays 0 if no
     * arguments were set.
     */
    private int action;

    /**
     * Stores `action` under the "action" key, which `initView` reads back.
     */
    public static InterestedMeListFragment newInstance(int action) {

        Bundle args = new Bundle();
        args.putInt("action", action);
        InterestedMeListFragment fragment = new InterestedMeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            action = arguments.getInt("action");
        }
        // The presenter must exist before `initAdapter` and `initData`, because the load-more
        // listener and the first request both call it.
        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);
        initAdapter();
        initRefresh();
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        // The spinner stays on until `getResumeListSuccess` or `onFail` turns it off.
        swipeLayout.setRefreshing(true);
        initMultiStatusView();
    }

    private void initMultiStatusView() {
        // Inflated against the list's parent for layout params without attaching it; the adapter
        // shows it only when it has no rows.
        View view = getLayoutInflater().inflate(R.layout.hx_empty_layout, (ViewGroup) content.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        mAdapter = new InterestedMeListAdapter(R.layout.interestedme_list_item_layout, mContext);
        /**
         * 设置加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever `pageNo` the last `setData` left: after the first page loads
                // this asks for page 2.
                resumePresenter.getResumeListAction(action, pageSize, pageNo);
            }
        });
        content.setAdapter(mAdapter);
        /**
         * 点击进入详情界面
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SearchTalentList.RowsBean> rowsBeans = new ArrayList<>();
                // Only the tapped row's resume id goes into the list; it is sent as a sticky
                // code-5 event before starting the activity, so the detail screen can still
                // receive it after it is created.
                rowsBeans.add(new SearchTalentList.RowsBean(mAdapter.getData().get(position).getResumeId()));
                EventBusUtil.sendStickyEvent(new Event(5, new ResumeListForActivity(rowsBeans, position, 0)));
                startActivity(new Intent(mContext, ResumeDetailListActivity.class));
            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        // Code 19 carries a `Long` resume id. Every row whose id equals it, compared null-safely
        // by `Objects.equals`, is flagged read, and the list is redrawn once per match.
        if (event.getCode() == 19) {
            Long id = (Long) event.getData();
            List<ResumeList.RowsBean> rowsBeanList = mAdapter.getData();
            for (ResumeList.RowsBean m : rowsBeanList) {
                if (Objects.equals(m.getResumeId(), id)) {
                    m.setRead(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    protected void initData() {
        resumePresenter.getResumeListAction(action, pageSize, pageNo);
    }

    @Override
    public void setRemarkSuccess() {

    }

    @Override
    public void getResumeListSuccess(ResumeList resumeList) {
        // Computed before `setData` increments `pageNo`, so page 1 replaces the data and later
        // pages append.
        boolean isRefresh = pageNo == 1;
        // Re-enables load-more, which `refresh` turned off while the refresh was in flight.
        mAdapter.setEnableLoadMore(true);
        setData(isRefresh, resumeList.getRows());
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onCountSuccess(Long aLong) {

    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onUnSuiteSuccess(int position) {

    }

    @Override
    public void onListFollowChange(int position) {

    }

    @Override
    public void onFollowChange() {

    }

    @Override
    public void onFail() {
        // Load-more is re-enabled and the spinner stopped on any failure; only pages past the
        // first mark the load-more footer as failed.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDataError(String msg) {

    }

    /**
     * Increments `pageNo` before inspecting the rows, so even an empty page advances it; null data
     * counts as 0 rows. Example: page 1 returns 10 rows, so `pageNo` becomes 2 and
     * `loadMoreComplete` is called; page 2 returns 4 rows, which are appended, `pageNo` becomes 3
     * and `loadMoreEnd(false)` is called.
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
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void refresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        resumePresenter.getResumeListAction(action, pageSize, pageNo);
    }
}
