/*
 * Shows one HR user's upcoming interviews as a paged list grouped under day headers, with
 * pull-to-refresh and load-more. Loading is chained: initData asks the company presenter for the
 * current HR, getCurrentHrInfoSuccess stores hrId and requests the first page, and
 * getInterviewListSuccess sorts rows into day sections before setData appends or replaces them and
 * decides whether paging has ended. pageNo and lastRowCount are state shared by these callbacks,
 * refresh, onFail and the load-more listener. Each row's buttons open a time or date picker whose
 * choice goes to editTime, and onEditTimeSuccess writes the new start date back into that row.
 */
package com.pelvirio.job91company.message.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pelvirio.job91company.common.bean.InterViewSection;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.adapter.UnInterviewListAdapter;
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
 * 未面试列表界面
 */

public class UnInterviewListFragment extends BaseLazyFragment implements InterviewContract.View, CompanyContract.View {
    @BindView(R.id.content)
    RecyclerView content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    InterviewPresenter interviewPresenter;
    UnInterviewListAdapter mAdapter;
    /**
     * pageNo is the next page to request: it starts at 1, is advanced by setData after every
     * successful response, and is reset to 1 by refresh.
     */
    int pageSize = 10, pageNo = 1;
    /**
     * Written by getInterviewListSuccess just before it calls setData, which reads it.
     */
    private int lastRowCount = 0;
    CompanyPresenter companyPresenter;
    /**
     * Stays 0 until getCurrentHrInfoSuccess runs, so a refresh or load-more before then requests
     * with hrId 0.
     */
    Long hrId = 0L;
    /**
     * Read from the "action" argument (0 when there are no arguments) and passed unchanged to
     * every getInterviewList call.
     */
    private int action = 0;

    /**
     * The value is stored under the same "action" key that initView reads back.
     */
    public static UnInterviewListFragment newInstance(int action) {
        UnInterviewListFragment fragment = new UnInterviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View contentView, Bundle mSavedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            action = bundle.getInt("action");
        }
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        initAdapter();
        initRefresh();
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        // The spinner is shown at once because initData starts the first load;
        // getInterviewListSuccess or onFail turns it off.
        swipeLayout.setRefreshing(true);
        // This is created after initAdapter, which is fine because the load-more listener only
        // reads this field when it fires.
        interviewPresenter = new InterviewPresenter(new InterviewModel(), this, this);
        initMultiStatusView();
        // Builds the hour column "07" to "23" (17 entries) so a picker index maps straight to a
        // label, e.g. i=7 gives "07" and i=15 gives "15".
        for (int i = 7; i < 24; i++) {
            StringBuilder h = new StringBuilder();
            if (i < 10) {
                h.append("0" + i);
            } else {
                h.append(i);
            }
            hour.add(h.toString());
        }
        // Minute column in 15-minute steps; its index is the picker's second option.
        min.add("00");
        min.add("15");
        min.add("30");
        min.add("45");
    }

    /**
     * These lists are filled in initView and read by the time picker callback through the picked
     * indexes.
     */
    ArrayList<String> hour = new ArrayList<>(), min = new ArrayList<>();

    /**
     * The adapter shows this view whenever its data list is empty; its button opens the talent
     * search screen.
     */
    private void initMultiStatusView() {
        View emptyView = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        TextView tvMessage = emptyView.findViewById(R.id.tv_error_message);
        tvMessage.setText("暂无待面试，还有一堆人才等着你呢");
        QMUIRoundButton btnSearch = emptyView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        mAdapter.setEmptyView(emptyView);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        // A pull resets paging to page 1 through refresh.
        swipeLayout.setOnRefreshListener(() -> refresh());
    }

    private void initAdapter() {
        // Takes an item layout and a section header layout, since the data mixes header rows and
        // interview rows; it starts empty.
        mAdapter = new UnInterviewListAdapter(R.layout.uninterview_list_item_layout, R.layout.interview_section_header_layout, new ArrayList<>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo already points past the last loaded page, because setData advances it
                // after each response.
                interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
            }
        });
        content.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, header rows included, so it is the same
                // index that the edit callbacks later pass to onEditTimeSuccess.
                switch (view.getId()) {
                    case R.id.btn_edit_detail_time:
                        //具体时间选择器
                        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int h, int m, int v, View v1) {
                                // Keeps the row's date and replaces only the time, e.g. h=2 and
                                // m=1 give "09:15", sent as firstDate + " 09:15:00"; the third
                                // index is unused because no third column is set.
                                InterViewSection item = mAdapter.getData().get(position);
                                String firstDate = item.t.getFirstDate();
                                String time = hour.get(h) + ":" + min.get(m);
                                interviewPresenter.editTime(item.t.getId(), firstDate + " " + time + ":00", position);
                            }
                        }).setTitleText("请选择具体时间")
                                .setContentTextSize(20)
                                .setDividerColor(Color.LTGRAY)
                                .build();
                        // Only two columns, hours and minutes; the null leaves out a third.
                        pvNoLinkOptions.setNPicker(hour, min, null);
                        pvNoLinkOptions.show();
                        break;
                    case R.id.btn_edit_time:
                        //时间选择器
                        InterViewSection interviewBean = mAdapter.getData().get(position);
                        Calendar selectedDate = Calendar.getInstance();
                        Calendar startDate = Calendar.getInstance();
                        Calendar endDate = Calendar.getInstance();
                        int year = startDate.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based and Calendar is lenient by default, so the
                        // end month index is two past the current one and rolls over the year,
                        // e.g. in November (10) the 12 becomes January of the next year.
                        int month = startDate.get(Calendar.MONTH) + 2;
                        endDate.set(year, month, DateUtil.getMonthLastDay(year, month));
                        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The result is the picked date, a space, the row's detail time
                                // and ":00", the same layout as the detail-time branch.
                                String time = DateUtil.parseDateToStr(date, "yyyy-MM-dd");
                                String detailTime = interviewBean.t.getDetailTime();
                                interviewPresenter.editTime(interviewBean.t.getId(), time + " " + detailTime +":00", position);
                            }
                        }).setDate(selectedDate)
                                .setTitleText("请选择面试日期")
                                .setRangDate(startDate, endDate)
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .isDialog(true)
                                .build();

                        // In dialog mode the container is stretched to full width and pinned to
                        // the bottom with a slide animation.
                        Dialog mDialog = pvTime.getDialog();
                        if (mDialog != null) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
                    case R.id.btn_detail://查看详情
                        // The sticky event carries a one-item list with this row's resume id and
                        // is sent before the activity starts, so the activity can read it when it
                        // subscribes.
                        List<SearchTalentList.RowsBean> list1 = new ArrayList<>();
                        list1.add(new SearchTalentList.RowsBean(mAdapter.getData().get(position).t.getResumeId()));
                        EventBusUtil.sendStickyEvent(new Event<>(5, new ResumeListForActivity(list1, position, 0)));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.commen_recyclerview_layout;
    }

    @Override
    protected void initData() {
        // Only the HR lookup starts here; the first list request waits for getCurrentHrInfoSuccess
        // because it needs hrId.
        companyPresenter.getCurrentHrInfo();
    }

    @Override
    public void onFail() {
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDataError(String errorMsg) {

    }

    @Override
    public void onDateError(String errorMsg) {

    }

    @Override
    public void onEditTimeSuccess(int position, String time) {
        mAdapter.getData().get(position).t.setStartDate(time);
        mAdapter.notifyDataSetChanged();
        ToastUtils.show("修改面试时间成功");
    }

    private void setData(boolean isRefresh, List data) {
        // The page counter advances even for an empty page.
        pageNo++;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, old header rows included.
            mAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing and only closes the loading footer.
            if (size > 0) mAdapter.addData(data);
            else mAdapter.loadMoreComplete();
        }
        // lastRowCount is the number of rows the server returned, before filtering. A result
        // smaller than pageSize marks the end, and on a refresh the end footer is hidden.
        if (lastRowCount < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void refresh() {
        // Load-more is turned off during a refresh so no page request runs alongside it; success
        // or onFail turns it back on.
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getInterviewListSuccess(Interview bean) {
        // This must be read before setData increments pageNo.
        boolean isRefresh = pageNo == 1;
        mAdapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
        List<Interview.RowsBean> todayList = new ArrayList<>(),
                tomorrowList = new ArrayList<>(),
                afterTomorrowList = new ArrayList<>(),
                laterList = new ArrayList<>();
        List<InterViewSection> sectionList = new ArrayList<>();
        if (bean.getRows().size() > 0) {
            for (Interview.RowsBean b : bean.getRows()) {
                // Rows with an empty start date are dropped.
                if (!TextUtils.isEmpty(b.getStartDate())) {
                    Date date = DateUtil.parseStrToDate(b.getStartDate(), "yyyy-MM-dd HH:mm:ss");
                    // A negative offset is skipped, and an offset of 0 is kept only if the time is
                    // still after now, so interviews that have passed never show.
                    int offset = DateUtil.getDayString(date);
                    if(offset < 0) {
                        continue;
                    }
                    switch (offset) {
                        case 0:
                            if(date.after(new Date())){
                                todayList.add(b);
                            }
                            break;
                        case 1:
                            tomorrowList.add(b);
                            break;
                        case 2:
                            afterTomorrowList.add(b);
                            break;
                        default:
                            laterList.add(b);
                            break;
                    }
                }
            }
            // Headers come in a fixed order (today, tomorrow, the day after), and each is added
            // only when its bucket has rows.
            if (todayList.size() > 0) {
                sectionList.add(new InterViewSection(true, "今天"));
                for (Interview.RowsBean rowsBean : todayList) {
                    sectionList.add(new InterViewSection(rowsBean));
                }
            }
            if (tomorrowList.size() > 0) {
                sectionList.add(new InterViewSection(true, "明天"));
                for (Interview.RowsBean rowsBean : tomorrowList) {
                    sectionList.add(new InterViewSection(rowsBean));
                }
            }
            if (afterTomorrowList.size() > 0) {
                sectionList.add(new InterViewSection(true, "后天"));
                for (Interview.RowsBean rowsBean : afterTomorrowList) {
                    sectionList.add(new InterViewSection(rowsBean));
                }
            }
            if (laterList.size() > 0) {
                // Each later row gets its own header holding its raw start date string, so two
                // later interviews on the same day produce two headers.
                for (Interview.RowsBean rowsBean : laterList) {
                    sectionList.add(new InterViewSection(true, rowsBean.getStartDate()));
                    sectionList.add(new InterViewSection(rowsBean));
                }
            }

        }
        // This is the raw server count: e.g. 10 rows with 3 in the past show 7 items, but 10
        // equals pageSize, so paging continues.
        lastRowCount = bean.getRows().size();
        setData(isRefresh, sectionList);
    }

    @Override
    public void onUpdateInterviewSuccess(int position, String time) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr bean) {
        // pageNo is still 1 here, so this request loads as a refresh.
        hrId = bean.getId();
        interviewPresenter.getInterviewList(hrId, action, pageNo, pageSize);
    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void addInterviewSuccess(Long hrId, String recTalId, String addrId, String startDate, String remark) {

    }

}
