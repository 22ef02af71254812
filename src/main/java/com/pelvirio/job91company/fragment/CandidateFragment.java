/*
 * Shows the candidate tab: a search bar that opens SearchActivity, a position filter, and two
 * pages of talent lists ("最新" then "推荐") switched by a sliding tab strip. initView builds the
 * pages and the presenter, then initData and event codes 20 and 22 ask the presenter for the
 * company's positions. When positions arrive, the first becomes the selection, its name fills the
 * filter label, and it is posted as a sticky event with code 1. Later picks in the position drawer
 * post the same event, so subscribers receive each change of position.
 */
package com.pelvirio.job91company.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.SearchActivity;
import com.pelvirio.job91company.candidate.fragment.RecommendNewTalentListFragment;
import com.pelvirio.job91company.candidate.fragment.RecommendTalentListFragment;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.view.PositionDrawer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.widget.PopupDrawerLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class CandidateFragment extends BaseLazyFragment implements CompanyContract.View {

    @BindView(R.id.ll_search)
    QMUILinearLayout llSearch;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tabl)
    SlidingTabLayout tabl;
    @BindView(R.id.contentViewPager)
    ViewPager contentViewPager;
    @BindView(R.id.tv_position_filter)
    TextView tvPositionFilter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Tab titles by page index; must match mFragments in count and order, since getPageTitle
     * indexes this array with the adapter position.
     */
    private final String[] mTitles = {
            "最新", "推荐"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    CompanyPresenter companyPresenter;
    /**
     * Stays null until the first non-empty position list arrives, so a filter click before that
     * opens nothing.
     */
    PositionDrawer mPositionDrawer;

    public static CandidateFragment getInstance() {
        CandidateFragment sf = new CandidateFragment();
        return sf;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // 设置圆角
        llSearch.setRadius(6);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 这里通过setPadding方式，防止StatusBar和ToolBar有交叉重叠
            if (null != root) {

                // The bar grows by the status bar height and gains the same top padding, so its
                // content keeps its size below the status bar; a fixed 48px bar with a 24px status
                // bar becomes 72px tall with 24px extra padding at the top.
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(getActivity());
                layoutParams.height += statusBarHeight;

                root.setLayoutParams(layoutParams);

                root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + getStatusBarHeight(getActivity()), root.getPaddingRight(), root.getPaddingBottom());
            }
        }

        mFragments.add(RecommendNewTalentListFragment.getInstance());
        mFragments.add(RecommendTalentListFragment.getInstance());

        contentViewPager.setOffscreenPageLimit(3);
        // With only two pages, a limit of 3 keeps both pages alive while switching tabs; the child
        // fragment manager owns them because they live inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        contentViewPager.setAdapter(mAdapter);

        tabl.setViewPager(contentViewPager, mTitles);

        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
    }

    @Override
    protected void initData() {
        companyPresenter.getCompanyPositionsNoCache();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_candidate;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @OnClick({R.id.ll_search, R.id.tv_position_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position_filter:

                if (mPositionDrawer != null) {
                    XPopup.get(getActivity()).asCustom(mPositionDrawer).show();
                }

                break;
            case R.id.ll_search: {
                Intent intentSearch = new Intent(mContext, SearchActivity.class);
                // 判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 共享元素转场动画
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(mContext, Pair.create(tvSearch, "search"));
                    // The name "search" must match the transitionName of the receiving view in
                    // SearchActivity for the shared element to animate.
                    startActivity(intentSearch, options.toBundle());
                } else {
                    startActivity(intentSearch);
                }
            }
            break;
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {

            // Codes 20 and 22 both reload the positions, which rebuilds the drawer through
            // getCompanyPositionsSuccess.
            case 20:
                companyPresenter.getCompanyPositionsNoCache();
                break;
            case 22:
                companyPresenter.getCompanyPositionsNoCache();
                break;
            default:

                break;
        }
    }

    /**
     * Errors from the presenter are ignored, leaving the filter as it was.
     */
    @Override
    public void onDataError(String errorMsg) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> companyPositions) {
        // An empty list hides the filter; a drawer built earlier stays assigned, but its button
        // can no longer be tapped.
        if (companyPositions.size() > 0) {
            tvPositionFilter.setVisibility(View.VISIBLE);
            companyPositions.get(0).setChecked(true);
            tvPositionFilter.setText(companyPositions.get(0).getName());
            EventBusUtil.sendStickyEvent(new Event(1, companyPositions.get(0)));
            // A new drawer replaces any previous one on each successful load; its listener
            // relabels the filter and posts the chosen position as event code 1.
            mPositionDrawer = new PositionDrawer(mContext, companyPositions, new PositionDrawer.OnSelectedListner() {
                @Override
                public void onChecked(CompanyPosition selectedPosition) {
                    tvPositionFilter.setText(selectedPosition.getName());
                    EventBusUtil.sendStickyEvent(new Event(1, selectedPosition));
                }
            });
            mPositionDrawer.setDrawerPosition(PopupDrawerLayout.Position.Right);
        } else {
            tvPositionFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> list) {

    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    /**
     * FragmentPagerAdapter calls getItem only for positions its manager does not already hold, so
     * pages are taken from mFragments once and reused afterwards.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
