/*
 * Shows a paged, pull-to-refresh list of interviews and lets each row be rescheduled. `initData`
 * first fetches the current HR through `CompanyPresenter`; `getCurrentHrInfoSuccess` stores its id
 * and only then loads the first page through `InterviewPresenter`. Paging works as in the other
 * list: `pageNo` advances in `setData` and is reset by `refresh`. Row buttons open the resume
 * detail, pick a new date that keeps the row's time, or pick a new hour and minute that keep the
 * row's date. Each pick goes to `editTime`, and `onEditTimeSuccess` writes the new start back into
 * the row.
 */
package com.pelvirio.job91company.message.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.pelvirio.job91company.message.adapter.InterviewUnAcceptListAdapter;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 面试管理列表
 */
public class InterviewListFragment extends BaseLazyFragment implements InterviewContract.View, CompanyContract.View {
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Taken from the fragment arguments and sent with every interview list request.
     */
    private int action = 0;
    int pageSize = 10;
    int pageNo = 1;
    InterviewUnAcceptListAdapter mAdapter;
    InterviewPresenter interviewPresenter;
    CompanyPresenter companyPresenter;
    /**
     * Stays 0 until `getCurrentHrInfoSuccess` sets it; every list request sends it.
     */
    Long hrId = 0L;//当前登录招聘者hrId
    /**
     * Option columns for the time picker. The picker's selected indexes map straight back into
     * these lists, so their order must match what the picker shows.
     */
    ArrayList<String> hour = new ArrayList<>();
    ArrayList<String> min = new ArrayList<>();

    public static InterviewListFragment newInstance(int action) {

        Bundle args = new Bundle();
        args.putInt("action", action);
        InterviewListFragment fragment = new InterviewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            action = arguments.getInt("action");
        }
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        initAdapter();
        initRefresh();
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        swipeLayout.setRefreshing(true);
        interviewPresenter = new InterviewPresenter(new InterviewModel(), this, this);
        initMultiStatusView();
        // Fills `hour` with zero-padded values for 7 through 23: 7 becomes "07" and 12 stays "12",
        // giving 17 entries. `min` gets the four quarter hours.
        for (int i = 7; i < 24; i ++) {//初始化时间选择器
            StringBuilder sb = new StringBuilder();
            if (i < 10) {
                sb.append("0");
                sb.append(i);
            } else {
                sb.append(i);
            }
            hour.add(sb.toString());
        }
        min.add("00");
        min.add("15");
        min.add("30");
        min.add("45");
    }

    private void initMultiStatusView() {
        // This empty view also carries a button that opens the search screen.
        View view = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        TextView statusTv = view.findViewById(R.id.tv_error_message);
        statusTv.setText("暂无待接受面试，还有一堆人才等着你呢");
        QMUIRoundButton button = view.findViewById(R.id.btn_search);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        mAdapter.setEmptyView(view);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        mAdapter = new InterviewUnAcceptListAdapter(R.layout.interview_list_item_layout, mContext);
        /**
         * 设置加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the `hrId` and `pageNo` current at the time of the request.
                interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
            }
        });
        content.setAdapter(mAdapter);
        /**
         * 子控件点击：查看详情、修改面试日期或具体时间
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_detail:
                        List<SearchTalentList.RowsBean> rowsBeans = new ArrayList<>();
                        // Only the row's resume id goes into the list; it is posted as a sticky
                        // code-5 event before the activity starts, so the detail screen can read
                        // it after launch.
                        rowsBeans.add(new SearchTalentList.RowsBean(mAdapter.getData().get(position).getResumeId()));
                        EventBusUtil.sendStickyEvent(new Event(5, new ResumeListForActivity(rowsBeans, position, 0)));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;
                    case R.id.btn_edit_time:
                        // Captured as final so the date callback edits the row that was tapped.
                        final Interview.RowsBean interviewBean = mAdapter.getData().get(position);
                        Calendar selectedDate = Calendar.getInstance();//系统当前时间
                        Calendar startDate = Calendar.getInstance();
                        Calendar endDate = Calendar.getInstance();
                        int year = startDate.get(Calendar.YEAR);
                        // `Calendar` months are 0-based, so adding 2 targets two months after the
                        // current one. An index above 11 rolls into the next year under
                        // `Calendar`'s default lenient mode. The selectable range runs from now to
                        // the day `DateUtil.getMonthLastDay` returns for that month.
                        int month = startDate.get(Calendar.MONTH) + 2;
                        endDate.set(year, month, DateUtil.getMonthLastDay(year, month));
                        //时间选择器
                        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                // Joins the picked date with the row's existing detail time and
                                // appends ":00" seconds, giving "yyyy-MM-dd HH:mm:00"; `position`
                                // is passed so the success callback can find the row.
                                String dateStr = DateUtil.parseDateToStr(date, "yyyy-MM-dd");
                                String timeStr = interviewBean.getDetailTime();
                                interviewPresenter.editTime(interviewBean.getId(), dateStr + " " + timeStr + ":00", position);
                            }
                        })
                                .setDate(selectedDate)
                                .setTitleText("请选择面试日期")
                                .setRangDate(startDate, endDate)
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .isDialog(true)
                                .build();
                        Dialog mDialog = pvTime.getDialog();
                        if (mDialog != null) {
                            // Stretches the picker dialog's container to full width at the bottom
                            // of the screen with no side margins.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Gravity.BOTTOM);

                            params.leftMargin = 0;
                            params.rightMargin = 0;
                            pvTime.getDialogContainerLayout().setLayoutParams(params);
                            Window dialogWindow = mDialog.getWindow();
                            if (dialogWindow != null) {
                                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                            }
                        }
                        pvTime.show();
                        break;

                    case R.id.btn_edit_detail_time:
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The row is read when the user confirms, using the position
                                // captured at the click.
                                Interview.RowsBean interviewBean = mAdapter.getData().get(position);
                                String datePart = interviewBean.getFirstDate();
                                // Indexes map back into the option lists: options1 = 2 and option2
                                // = 1 give "09" and "15", so the time becomes "09:15" on the row's
                                // first date.
                                String hours = hour.get(options1);
                                String mins = min.get(option2);
                                String timeStr = hours + ":" + mins;
                                interviewPresenter.editTime(interviewBean.getId(), datePart + " " + timeStr + ":00", position);

                            }
                        })
                                .setTitleText("请选择具体时间")
                                .setContentTextSize(20)
                                .setDividerColor(Color.LTGRAY)
                                .build();
                        // Two independent columns, hours and minutes; the null third list leaves
                        // no third column.
                        pvOptions.setNPicker(hour, min, null);
                        pvOptions.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the HR lookup starts here; the first page is requested from
        // `getCurrentHrInfoSuccess` once `hrId` is known.
        companyPresenter.getCurrentHrInfo();
    }

    @Override
    public void onDataError(String msg) {

    }

    @Override
    public void onFail() {
        // Restores load-more and stops the spinner; only failures past the first page mark the
        // load-more footer as failed.
        mAdapter.setEnableLoadMore(true);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void addInterviewSuccess(Long id, String resumeName, String jobName, String date, String detailTime) {

    }

    @Override
    public void onEditTimeSuccess(int position, String startTime) {
        // Stores the new start time in the edited row and redraws the list so the row shows it.
        Interview.RowsBean rowsBean = mAdapter.getData().get(position);
        rowsBean.setStartDate(startTime);
        mAdapter.notifyDataSetChanged();
        ToastUtils.show("修改面试时间成功");
    }

    @Override
    public void onUpdateInterviewSuccess(int position, String state) {

    }

    @Override
    public void onDateError(String msg) {

    }

    /**
     * Advances `pageNo` before looking at the rows, so an empty page still moves it on. A first
     * page replaces the data, later pages append non-empty results, and fewer than `pageSize` rows
     * end load-more; the end footer is hidden on the first page.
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
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getInterviewListSuccess(Interview interviewList) {
        // Read before `setData` increments `pageNo`; a value of 1 means this response replaces the
        // list.
        boolean isRefresh = pageNo == 1;
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        // Copies the rows into a typed list before handing them to `setData`; the loop requires
        // `getRows()` to be non-null.
        List<Interview.RowsBean> rowsBeans = new ArrayList<>();
        for (Interview.RowsBean m : interviewList.getRows()) {
            rowsBeans.add(m);
        }
        setData(isRefresh, rowsBeans);
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // Stores the HR id before the first list request, so that request and all later paging use
        // it.
        hrId = hr.getId();
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> companyPositions) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrList) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }
}
