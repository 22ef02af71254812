/*
 * Pages through the company's questions with QuestionPresenter and feeds them to a load-more
 * adapter. At most one request runs at a time: loading marks a request in flight, and a reload
 * asked for meanwhile is only recorded in reloadPending. The answer to the outdated request is
 * then dropped, and page one is requested in its place. pageNo is shared by refresh, load-more and
 * the success handler, which advances it.
 */
package com.pelvirio.job91company.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.mine.activity.QustionDetailActivity;
import com.pelvirio.job91company.mine.adapter.QuestionListAdapter;
import com.pelvirio.job91company.mine.presenter.question.QuestionContract;
import com.pelvirio.job91company.mine.presenter.question.QuestionModel;
import com.pelvirio.job91company.mine.presenter.question.QuestionPresenter;

import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * Paged list of the questions asked about the company's positions (core/question/list, all types).
 * A tap hands the question to QustionDetailActivity as sticky Event 35; the list reloads from page
 * one on pull-to-refresh and when a question changes there (Event 38) or gets a reply (Event 39).
 */
public class QuestionListFragment extends BaseLazyFragment implements QuestionContract.View {
    /**
     * A page with fewer rows than this ends load-more.
     */
    int pageSize = 10;
    /**
     * The next page to request: reload sets it back to 1, and each successful page advances it.
     */
    int pageNo = 1;
    /**
     * True from getList until the matching success or error callback runs runPendingReload.
     */
    boolean loading;
    /**
     * Set when a reload arrives while a request is in flight; the reload runs once that request
     * answers.
     */
    boolean reloadPending;
    RecyclerView content;
    SwipeRefreshLayout swipeLayout;
    QuestionListAdapter mAdapter;
    QuestionPresenter questionPresenter;

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        content = view.findViewById(R.id.content);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        content.setLayoutManager(new LinearLayoutManager(mContext));
        questionPresenter = new QuestionPresenter(new QuestionModel(), this, this);
        mAdapter = new QuestionListAdapter(R.layout.question_list_item_layout);
        content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(position);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        });
        // The parent is passed only for layout params; false leaves the attaching to the adapter.
        View emptyView = getLayoutInflater().inflate(R.layout.hx_empty_layout, (ViewGroup) content.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The spinner shows during the first load started by initData, and a success or error
        // callback clears it.
        swipeLayout.setRefreshing(true);
    }

    private void openDetail(int position) {
        // Posted sticky before the activity starts, so the detail screen can still receive the row
        // after it registers.
        EventBusUtil.sendStickyEvent(new Event<>(35, mAdapter.getData().get(position)));
        startActivity(new Intent(mContext, QustionDetailActivity.class));
    }

    @Override
    protected void initData() {
        getList();
    }

    private void reload() {
        // Reset even when the reload is deferred, so the deferred getList asks for page one.
        pageNo = 1;
        if (loading) {
            reloadPending = true;
            return;
        }
        getList();
    }

    private void getList() {
        loading = true;
        questionPresenter.getQuestionList(0, pageNo, pageSize);
    }

    /**
     * Clears loading; if a reload was waiting, starts it and returns true so the caller discards
     * the answer it holds.
     */
    private boolean runPendingReload() {
        loading = false;
        if (!reloadPending) {
            return false;
        }
        reloadPending = false;
        getList();
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        if (event.getCode() == 38 || event.getCode() == 39) {
            reload();
        }
    }

    @Override
    public void onGetQuestionListSuccess(QuestionList data) {
        // Example: a refresh during the page 3 load sets pageNo to 1. When page 3 arrives it is
        // discarded and page 1 is requested, and the spinner keeps turning.
        if (runPendingReload()) {
            return;
        }
        swipeLayout.setRefreshing(false);
        List<QuestionList.RowsBean> rows = data.getRows();
        // A null rows list counts as zero rows.
        int size = rows == null ? 0 : rows.size();
        // Page one replaces the list, and a later page is appended only when it has rows.
        if (pageNo == 1) {
            mAdapter.setNewData(rows);
        } else if (size > 0) {
            mAdapter.addData(rows);
        }
        // With pageSize 10, a first page of 4 rows ends load-more with true, a later short page
        // with false, and a full page of 10 leaves load-more open.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(pageNo == 1);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Advanced after every page, short or full; on an error it stays, so the retry asks for
        // the same page.
        pageNo++;
    }

    @Override
    public void onError() {
        if (runPendingReload()) {
            return;
        }
        swipeLayout.setRefreshing(false);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onQuestionActionSuccess(int action, List<Long> questionIdList, String content) {
    }
}
