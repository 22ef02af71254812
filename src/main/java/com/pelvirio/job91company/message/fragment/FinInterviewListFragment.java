/*
 * Shows a paged, pull-to-refresh list of interviews for the action passed to newInstance, and lets
 * each row's outcome be changed from a menu dialog. initView does not request the first page.
 * Instead initData asks for the current HR, and getCurrentHrInfoSuccess stores its id in hrId and
 * then requests the page, so every later refresh and load-more reuses that id. Paging state is
 * pageNo and pageSize, reset by refresh and advanced by setData; getInterviewListSuccess reads
 * pageNo first to choose between replacing and appending. Dialog choices go to the presenter, and
 * onUpdateInterviewSuccess writes the new tag into the matching row.
 */
package com.pelvirio.job91company.message.fragment;

import android.content.DialogInterface;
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
import com.pelvirio.job91company.candidate.presenter.interview.InterviewContract;
import com.pelvirio.job91company.candidate.presenter.interview.InterviewModel;
import com.pelvirio.job91company.candidate.presenter.interview.InterviewPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.adapter.FinInterviewListAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class FinInterviewListFragment extends BaseLazyFragment implements InterviewContract.View, CompanyContract.View {
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private int action = 0;
    FinInterviewListAdapter mAdapter;
    int pageSize = 10;
    int pageNo = 1;
    InterviewPresenter interviewPresenter;
    /**
     * Stays 0 until getCurrentHrInfoSuccess stores the current HR's id; every list request passes
     * it.
     */
    Long hrId = 0L;
    CompanyPresenter companyPresenter;

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initData() {
        // Uses companyPresenter, which initView creates, so this must run after initView.
        companyPresenter.getCurrentHrInfo();
    }

    public static FinInterviewListFragment newInstance(int action) {
        FinInterviewListFragment fragment = new FinInterviewListFragment();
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
        // Created before the rest of initView's setup because initData depends on it.
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        initAdapter();
        initRefresh();

        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        // The spinner stays on until the first list reply, which only comes after the HR lookup
        // started in initData.
        swipeLayout.setRefreshing(true);
        interviewPresenter = new InterviewPresenter(new InterviewModel(), this, this);
        initMultiStatusView();
    }

    private void initMultiStatusView() {
        View emptyView = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        //设置内容
        ((TextView) (emptyView.findViewById(R.id.tv_error_message)))
                .setText("暂无完成面试，还有一堆人才等着你呢");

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
        mAdapter = new FinInterviewListAdapter(R.layout.interview_list_item_layout, mContext);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current pageNo, already advanced by setData past the last page shown,
                // and the stored hrId.
                interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // btn_tag opens the outcome dialog, while btn_detail opens the detail screen
                    // with a one-item list built only from the row's resume id and the tapped
                    // position.
                    case R.id.btn_tag:
                        showResumeResultDialog(position);
                        break;
                    case R.id.btn_detail:
                        List<SearchTalentList.RowsBean> searchList = new ArrayList<>();
                        Interview.RowsBean interviewItem = mAdapter.getData().get(position);
                        SearchTalentList.RowsBean talentItem = new SearchTalentList.RowsBean(interviewItem.getResumeId());
                        searchList.add(talentItem);
                        EventBusUtil.sendStickyEvent(new Event(5, new ResumeListForActivity(searchList, position, 0)));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;
                }

            }
        });
        content.setAdapter(mAdapter);
    }

    /**
     * Offers six fixed labels. The chosen label text itself, not its index, goes to
     * updateInterview with the row's id and position, and the row changes only later, in
     * onUpdateInterviewSuccess.
     */
    private void showResumeResultDialog(int position) {
        String[] items = new String[]{"未面试", "已面试", "面试未过", "待入职", "对方拒绝入职", "已入职"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                interviewPresenter.updateInterview(mAdapter.getData().get(position).getId(), items[which], position);
                dialog.dismiss();
            }
        };
        builder.addItems(items, listener).create(R.style.QMUI_Dialog).show();
    }

    @Override
    public void addInterviewSuccess(Long id, String interviewDate, String interviewTime, String interviewAddr, String contactInfo) {

    }

    @Override
    public void onDateError(String errorInfo) {

    }

    @Override
    public void onUpdateInterviewSuccess(int position, String tag) {
        // Updates the row object in place with the tag the presenter reports back, then redraws
        // the whole list.
        Interview.RowsBean item = mAdapter.getData().get(position);
        item.setTag(tag);
        mAdapter.setData(position, item);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataError(String errorInfo) {

    }

    @Override
    public void onFail() {
        // Re-enables load-more, which refresh may have disabled. loadMoreFail runs only when
        // pageNo is past 1, that is, after a page has loaded, so a failed first load or refresh
        // shows no load-more error.
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onEditTimeSuccess(int position, String contactInfo) {

    }

    /**
     * Advances pageNo first, then replaces data on a refresh or appends a non-empty page, and a
     * null list counts as size 0. A page shorter than pageSize ends paging. With pageSize 10, a
     * first page of 10 and a load-more of 3 rows leave pageNo at 3 and end with
     * loadMoreEnd(false). An empty non-refresh page calls loadMoreComplete and then
     * loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List data) {
        this.pageNo++;

        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            } else {
                mAdapter.loadMoreComplete();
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
        // Resetting to 1 makes getInterviewListSuccess treat the reply as a refresh and replace
        // the list.
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getInterviewListSuccess(Interview data) {
        // Read before setData, because setData increments pageNo.
        boolean isRefresh = this.pageNo == 1;
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Rows are copied into an untyped list for setData; the loop needs data.getRows() to be
        // non-null.
        List list = new ArrayList();
        for (Interview.RowsBean item : data.getRows()) {
            list.add(item);

        }
        setData(isRefresh, list);
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr data) {
        // The id is stored before the request, so later refresh and load-more calls query the same
        // HR; this callback is where the first page gets requested.
        this.hrId = data.getId();
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo data) {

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
