/*
 * Shows a paged, pull-to-refresh list of the resumes a company has received, filtered by HR,
 * position, education and experience. Every query goes through getList, which sends action,
 * pageSize, pageNo and the four filter fields to ResumePresenter. Its success callback feeds
 * setData, which advances pageNo and drives the adapter's load-more state. CompanyPresenter loads
 * the HR and position lists, and their callbacks build those two drop-downs, while the education
 * and experience drop-downs are built up front from fixed arrays. Choosing a filter, pulling to
 * refresh, or an event with code 9 resets pageNo to 1 before asking again.
 */
package com.pelvirio.job91company.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.InterviewInvicationActivity;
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
import com.pelvirio.job91company.message.adapter.ReceiveResumeListAdapter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.pelvirio.job91company.view.CommonmFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;

/**
 * Serves as the view for both presenters: ResumeContract callbacks deliver list pages and status
 * changes, and CompanyContract callbacks deliver the HR and position lists. Callbacks this list
 * has no use for are left empty.
 */
public class ReceiveResumeListFragment extends BaseLazyFragment implements ResumeContract.View, CompanyContract.View {

    /**
     * Read from the arguments in initView and sent unchanged with every list request; stays 0 when
     * no arguments were set.
     */
    private int                action = 0;
    ReceiveResumeListAdapter   mAdapter;
    @BindView(R.id.content)
    RecyclerView               content;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout         swipeLayout;
    ResumePresenter            resumePresenter;
    //头部数据view
    TextView                   tvResumePercent;
    /**
     * setData compares each page's row count with this value to decide whether more pages exist.
     */
    int                        pageSize   = 10;
    /**
     * Number of the next page to request. It is reset to 1 before a fresh query and raised by
     * setData only after a page succeeds, so a failed request is retried with the same number.
     */
    int                        pageNo     = 1;
    @BindView(R.id.tv_hr)
    CheckedTextView            tvHr;
    @BindView(R.id.ql_hr)
    QMUIPriorityLinearLayout   qlHr;
    @BindView(R.id.tv_position)
    CheckedTextView            tvPosition;
    @BindView(R.id.ql_position)
    QMUIPriorityLinearLayout   qlPosition;
    @BindView(R.id.tv_edu)
    CheckedTextView            tvEdu;
    @BindView(R.id.ql_edu)
    QMUIPriorityLinearLayout   qlEdu;
    @BindView(R.id.tv_exp)
    CheckedTextView            tvExp;
    @BindView(R.id.ql_exp)
    QMUIPriorityLinearLayout   qlExp;
    @BindView(R.id.ql_filter_all)
    QMUIPriorityLinearLayout   qlFilterAll;
    @BindView(R.id.menu_line)
    View                       menuLine;
    /**
     * Sent with every request. It is 0 until getCompanyHrsSuccess sets it to the first HR's id,
     * and later it holds the id of whichever HR is chosen.
     */
    Long                       hrId       = 0L;
    /**
     * Set when the default HR arrives while the very first page is still in flight.
     * getResumeListSuccess then drops that page and asks again under the new hrId.
     */
    boolean                    hrReloadPending;
    /**
     * Starts at 0, becomes -1 when 不限 is picked, and otherwise holds the chosen position's id.
     */
    Long                       positionId = 0L;
    /**
     * exp and edu hold the drop-down text exactly as chosen and stay empty until one is picked.
     */
    String                     exp        = "";
    String                     edu        = "";
    /**
     * The HR and position drop-downs stay null until their lists arrive, which is why
     * onViewClicked checks them. The education and experience ones exist once initView has run.
     */
    CommonmFilter              hrFilterView;
    CommonmFilter              positionFilterView;
    CommonmFilter              eduFilterView;
    CommonmFilter              expFilterView;
    CompanyPresenter           companyPresenter;
    /**
     * Used to turn a chosen name back into an id. mPositions also holds the 不限 entry at index 0.
     */
    List<CompanyPosition>      mPositions;
    List<Hr>                   currentCompanyHrs;


    /**
     * @param action 传给简历列表接口的类型
     */
    public static ReceiveResumeListFragment newInstance(int action) {
        ReceiveResumeListFragment fragment = new ReceiveResumeListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the value survives the fragment being recreated; initView reads
        // it back under the same key.
        args.putInt("action", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.receive_resume_recyclerview_layout;
    }

    @Override
    protected void initView(View view, Bundle paramBundle) {
        // action is read first because the getList call below already sends it.
        Bundle args = getArguments();
        if (args != null) {
            action = args.getInt("action");
        }
        //首次进入显示引导
        if ((Boolean) SPUtil.getData(Const.RECEIVE_RESUME_GUIDE, true)) {
            showGuideDialog();
            // Writing false here means every later visit skips the dialog.
            SPUtil.putData(Const.RECEIVE_RESUME_GUIDE, false);
        }

        // The adapter must exist before initMultiStatusView sets its empty view and before any
        // list reply arrives.
        initAdapter();
        initRefresh();
        content.setLayoutManager(new LinearLayoutManager(mContext));
        content.setAdapter(mAdapter);
        // Starts the spinner for the first load. getCompanyHrsSuccess reads isRefreshing to tell
        // whether page 1 is still pending.
        swipeLayout.setRefreshing(true);
        //初始化缺省页
        initMultiStatusView();
        //获取简历列表
        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);
        // This first request is sent before the HR and position lists arrive, so it uses hrId 0,
        // positionId 0 and empty edu and exp. getCompanyHrsSuccess asks again under the first HR.
        getList();

        //初始化筛选下拉菜单
        initFilterMenu();
        //得到所有的hr数据
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // Its reply may come before or after the first list page; getCompanyHrsSuccess handles
        // both orders.
        companyPresenter.getCompanyHrsForFragment();
        //得到招聘职位列表
        companyPresenter.getCompanyPositions();

    }

    private void showGuideDialog() {
        // Full-screen dialog showing one guide image; tapping the image closes it.
        AlertDialog dialog = new AlertDialog.Builder(mContext).fullHeight().setContentView(R.layout.guild_full_img_layout)
                .setShowSoftInput(false)
                .fullWidth()
                .show();
        ImageView ivGuide = (ImageView) dialog.getView(R.id.iv_guide);
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
        Glide.with(ReceiveResumeListFragment.this).load(R.drawable.hx_img_guidance02).into(ivGuide);
    }

    /// 初始化筛选下拉菜单
    private void initFilterMenu() {
        //初始化学历下拉筛选框
        eduFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String item) {
                tvEdu.setText(item);
                // The chosen text itself becomes the filter value, and paging restarts so the
                // reply replaces the list instead of extending it.
                edu = item;
                pageNo = 1;
                getList();
            }
        }, MDectionary.edu_ex);
        //初始化经验下拉筛选框
        expFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String item) {
                tvExp.setText(item);
                // Same as the education filter: the text is sent as is, from page 1.
                exp = item;
                pageNo = 1;
                getList();
            }
        }, MDectionary.exp_array);
    }

    /**
     * 初始化hr筛选下拉框
     */
    private void initHrFilter(String[] array) {
        hrFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String item) {
                tvHr.setText(item);
                // Names are matched back to ids through currentCompanyHrs. If names repeat, the
                // last match wins; a name with no match leaves hrId unchanged.
                for (Hr _hr : currentCompanyHrs) {
                    if (_hr.getName().equals(item)) {
                        hrId = _hr.getId();
                    }
                }
                // Back to page 1 so that setData replaces the rows rather than appending them.
                pageNo = 1;
                getList();
            }
        }, array);
    }

    /**
     * 初始化职位筛选下拉框
     */
    private void initPositionFilter(String[] CPs) {
        positionFilterView = new CommonmFilter(mContext, new CommonmFilter.onSelectedListner() {
            @Override
            public void onChecked(String item) {
                tvPosition.setText(item);
                // 不限 is handled before the lookup and sends -1, even though it also sits in
                // mPositions.
                if (item.equals("不限")) {
                    positionId = -1l;
                } else {
                    // If several positions share the chosen name, the last one's id is kept.
                    for (CompanyPosition position : mPositions) {
                        if (position.getName().equals(item)) {
                            positionId = position.getId();
                        }
                    }
                }
                // Back to page 1 so that setData replaces the rows rather than appending them.
                pageNo = 1;
                getList();
            }
        }, CPs);
    }


    /**
     * 获取头部view
     */
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent only to get layout params, without attaching
        // it. The percentage TextView is kept in tvResumePercent.
        View view = getLayoutInflater().inflate(R.layout.receive_resume_header_layout, (ViewGroup) content.getParent(), false);
        tvResumePercent = view.findViewById(R.id.tv_resume_percent);
        return view;
    }

    /**
     * 初始化缺省页
     */
    private void initMultiStatusView() {
        // Also inflated against the list's parent without attaching; its button opens
        // SearchActivity.
        View view = getLayoutInflater().inflate(R.layout.hx_empty_button_layout, (ViewGroup) content.getParent(), false);
        ((TextView) view.findViewById(R.id.tv_error_message)).setText("暂未收到简历，还有一堆人才等着你呢");
        QMUIRoundButton btnTosearch = view.findViewById(R.id.btn_search);
        btnTosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });
        // The adapter shows this view whenever it has no rows.
        mAdapter.setEmptyView(view);
    }

    private void initRefresh() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark);
        // Pull-to-refresh runs refresh, which resets paging and turns load-more off until the
        // reply arrives.
        swipeLayout.setOnRefreshListener(this::refresh);


    }

    /**
     * 初始化收到的简历列表
     */

    private void initAdapter() {
        mAdapter = new ReceiveResumeListAdapter(R.layout.receive_interview_list_item_layout, mContext);
        // Load-more requests pageNo, which setData has already moved past the last page received.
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
                        //进入简历详情页面，可以左右滑动
                        List<SearchTalentList.RowsBean> list = new ArrayList<>();
                        ResumeList.RowsBean rowsBean = mAdapter.getData().get(position);
                        list.add(new SearchTalentList.RowsBean(rowsBean.getResumeId(), rowsBean.getPositionName(), rowsBean.getPositionId()));
                        EventBusUtil.sendStickyEvent(new Event(33, new ResumeListForActivity(list, position, 0)));
                        startActivity(new Intent(mContext, ResumeDetailListActivity.class));
                        break;
                    case R.id.tv_un_suite:
                        //不合适，通知服务器
                        ResumeList.RowsBean bean = mAdapter.getData().get(position);
                        // The adapter position goes along with the request, so onUnSuiteSuccess
                        // can mark the same row.
                        resumePresenter.unSuite(bean.getPositionId(), bean.getResumeId(), position);
                        break;
                    case R.id.tv_interview:
                        //合适，进入面试邀请页面
                        Intent intent = new Intent(mContext, InterviewInvicationActivity.class);
                        // The invitation screen receives the resume id and the row position.
                        intent.putExtra(Const.INTENT_KEY_RESUMEID, mAdapter.getData().get(position).getResumeId());
                        intent.putExtra(Const.INTENT_KEY_POSITION, position);
                        startActivity(intent);

                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 9://状态改变了，重新加载第一页
                pageNo = 1;
                getList();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the filters and pageNo at call time, so callers must set them first. Whether the reply
     * replaces the list or extends it is decided later from pageNo.
     */
    public void getList() {
        resumePresenter.getResumeListFilter(action, pageSize, pageNo, positionId, edu, exp, hrId);
    }

    /**
     * Advances pageNo for the next load, then replaces the rows on refresh or appends them
     * otherwise. Null data counts as zero rows. Example with pageSize 10: page 1 returns 7 rows,
     * so the list is replaced, pageNo becomes 2 and loadMoreEnd(true) hides the end footer. If
     * page 1 had 10 rows, a second page of 3 rows would be appended and loadMoreEnd(false) would
     * show the footer.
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
        pageNo = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Load-more is switched back on in getResumeListSuccess or onFail.
        getList();
    }


    @Override
    public void getResumeListSuccess(ResumeList resumeList) {
        // A page 1 sent before the default HR was known is dropped and asked for again.
        if (hrReloadPending) { hrReloadPending = false; getList(); return; }
        // pageNo still names the page just received, because setData raises it only afterwards, so
        // a value of 1 means replace.
        boolean isFirstPage = pageNo == 1;
        // Turns load-more back on after refresh switched it off.
        mAdapter.setEnableLoadMore(true);
        setData(isFirstPage, resumeList.getRows());
        swipeLayout.setRefreshing(false);

    }

    /**
     * 点击了不合适
     */
    @Override
    public void onUnSuiteSuccess(int position) {
        // Marks only the local row with -1 and redraws the whole list, without reloading from the
        // server.
        mAdapter.getData().get(position).setInterviewStatus(-1);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * The follow, remark, count, report and error callbacks do nothing in this list.
     */
    @Override
    public void onFollowChange() {

    }

    @Override
    public void onListFollowChange(int positon) {

    }

    @Override
    public void setRemarkSuccess() {

    }

    @OnClick({R.id.ql_hr, R.id.ql_position, R.id.ql_edu, R.id.ql_exp})
    public void onViewClicked(View view) {
        // Each header opens its drop-down under menuLine. The text view's checked state marks the
        // open menu: it is toggled on click, then forced true on show and false on dismiss. The HR
        // and position headers do nothing until their lists have loaded.
        switch (view.getId()) {
            case R.id.ql_hr:
                if (hrFilterView != null) {
                    tvHr.setChecked(!tvHr.isChecked());
                    XPopup.get(mContext).asCustom(hrFilterView)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {
                                    tvHr.setChecked(true);
                                }

                                @Override
                                public void onDismiss() {
                                    tvHr.setChecked(false);

                                }
                            })
                            .atView(menuLine)
                            .show();
                }
                break;
            case R.id.ql_position:
                if (positionFilterView != null) {
                    tvPosition.setChecked(!tvPosition.isChecked());
                    XPopup.get(mContext).asCustom(positionFilterView)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {
                                    tvPosition.setChecked(true);
                                }

                                @Override
                                public void onDismiss() {
                                    tvPosition.setChecked(false);

                                }
                            })
                            .atView(menuLine)
                            .show();
                }
                break;
            case R.id.ql_edu:
                tvEdu.setChecked(!tvEdu.isChecked());
                XPopup.get(mContext).asCustom(eduFilterView)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvEdu.setChecked(true);
                            }

                            @Override
                            public void onDismiss() {
                                tvEdu.setChecked(false);

                            }
                        })
                        .atView(menuLine)
                        .show();
                break;
            case R.id.ql_exp:
                tvExp.setChecked(!tvExp.isChecked());
                XPopup.get(mContext).asCustom(expFilterView)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvExp.setChecked(true);
                            }

                            @Override
                            public void onDismiss() {
                                tvExp.setChecked(false);

                            }
                        })
                        .atView(menuLine)
                        .show();
                break;
        }
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
    }

    // 获取当前公司下的所有hr
    @Override
    public void getCompanyHrsSuccess(List<Hr> companyHrs) {
        // Kept so the HR drop-down can map a chosen name back to an id.
        currentCompanyHrs = companyHrs;
        // The first HR becomes the default filter, and page 1 is asked for again under it: at
        // once if the first page is in, else when it arrives. An empty list leaves hrId at 0 and
        // builds an empty drop-down.
        if (companyHrs.size() > 0) {
            hrId = companyHrs.get(0).getId();
            tvHr.setText(companyHrs.get(0).getName());
            // pageNo 1 with the spinner still on means the first page has not come back yet.
            if (pageNo == 1 && swipeLayout.isRefreshing()) { hrReloadPending = true; } else { refresh(); }
        }
        // Names are copied in list order, so the first name matches the default HR shown above.
        String[] array = new String[companyHrs.size()];
        for (int i = 0; i < companyHrs.size(); i++) {
            array[i] = companyHrs.get(i).getName();
        }
        initHrFilter(array);
    }

    @Override
    public void editCompanyInfoSuccess() {
    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {
        //增加不限
        positions.add(0, new CompanyPosition("不限"));
        // The 不限 entry is inserted into the received list itself, so mPositions and the drop-down
        // names line up index by index.
        this.mPositions = positions;
        String[] CPs = new String[positions.size()];
        for (int i = 0; i < CPs.length; i++) {
            CPs[i] = positions.get(i).getName();
        }
        initPositionFilter(CPs);
    }

    @Override
    public void onCountSuccess(Long count) {

    }

    @Override
    public void onReportSuccess() {

    }

    @Override
    public void onDataError(String errorMessage) {

    }

    @Override
    public void onFail() {
        // Stops the spinner and turns load-more back on. pageNo is left unchanged, so the next
        // attempt asks for the same page. Only a failed load-more, where pageNo is past 1, shows
        // the adapter's fail footer.
        swipeLayout.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
        if (pageNo > 1) {
            mAdapter.loadMoreFail();
        }
    }
}
