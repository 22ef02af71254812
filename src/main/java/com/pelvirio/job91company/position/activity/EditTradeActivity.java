/*
 * Lets the user pick a third-level job category by browsing or by searching. initView wires the
 * two lists and the search field; initData asks PositionPresenter for the category tree.
 * getCategoryListSuccess fills the top-level list and, on first use, seeds the local Category
 * table that the search queries. Typing switches between the tree (rvTrade) and the results
 * (rvSearch); a leaf picked in the drawer or a search row goes through back, which returns the id,
 * name and a hyphen-joined display name and finishes. Of the presenter callbacks, only
 * getCategoryListSuccess acts; the rest are empty.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.com.sky.downloader.greendao.CategoryDao;
import com.lxj.xpopup.XPopup;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.Category;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.adapter.CategoryListAdapter;
import com.pelvirio.job91company.position.adapter.SearchAllCategoryListAdapter;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.view.CategoryDrawer;

import java.util.List;

import valvilix.pelvirio.com.framelib.widget.DividerDecoration;

/**
 * Picks the position's category (shown as its trade): a top-level category in rvTrade opens the
 * CategoryDrawer with its second and third levels, or text typed in edPositionName searches the
 * local category table. Either way the chosen third-level category goes back with RESULT_OK under
 * the same keys EditPositionNameActivity uses.
 */
public class EditTradeActivity extends MBaseActivity implements PositionContract.View {
    @BindView(R.id.tv_edit_tip)
    TextView tvEditTip;
    @BindView(R.id.ed_position_name)
    EditText edPositionName;
    @BindView(R.id.rv_trade)
    RecyclerView rvTrade;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Its on-screen y position, read at click time, is what places the CategoryDrawer.
     */
    @BindView(R.id.line)
    View line;

    /**
     * Created in initView with this activity as both view and context; initData calls it, so it
     * must exist by then.
     */
    PositionPresenter positionPresenter;
    CategoryListAdapter tradeAdapter;
    SearchAllCategoryListAdapter searchAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_trade;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_position_trade, 0);
    }

    @Override
    protected void initView() {
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);

        tradeAdapter = new CategoryListAdapter(R.layout.search_position_list_item_layout, mContext);
        rvTrade.setLayoutManager(new LinearLayoutManager(mContext));
        rvTrade.addItemDecoration(new DividerDecoration(mContext));
        rvTrade.setAdapter(tradeAdapter);
        tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final JobCategory top = tradeAdapter.getData().get(position);
                // A top-level category with no children ignores the click: no highlight and no
                // drawer.
                if (top.getChildren() == null || top.getChildren().size() == 0) {
                    return;
                }
                // Clearing every hover before setting this one leaves one highlighted row; the
                // full refresh is needed because the previously hovered row must redraw too.
                tradeAdapter.clearHover();
                top.setIshover(true);
                tradeAdapter.notifyDataSetChanged();
                // getLocationOnScreen fills {x, y}; only y is passed on, so only the drawer's
                // vertical placement depends on the divider.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                XPopup.get(mContext).asCustom(new CategoryDrawer(mContext, top.getChildren(), location[1], new CategoryDrawer.OnItemClick() {
                    @Override
                    public void onClick(Long levelThreeId, String levelThreeName, Long levelTwoId, String levelTwoName) {
                        // The display name joins the three levels with hyphens, e.g. "A-B-C" for
                        // top A, second B, third C; the level-two id is not returned.
                        back(levelThreeId, levelThreeName, top.getName() + "-" + levelTwoName + "-" + levelThreeName);
                    }
                })).show();
            }
        });

        searchAdapter = new SearchAllCategoryListAdapter(R.layout.search_all_category_list_item_layout, mContext);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.addItemDecoration(new DividerDecoration(mContext));
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Search rows carry their parent and grandparent names, so the display name is
                // built the same way as from the drawer.
                Category item = searchAdapter.getData().get(position);
                back(item.getCategoryId(), item.getCategoryName(),
                        item.getGrandparentCategoryName() + "-" + item.getParentCategoryName() + "-" + item.getCategoryName());
            }
        });

        edPositionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the search with trimmed text, so typing only spaces behaves
                // like clearing the field.
                search(s.toString().trim());
            }
        });
        // The tree shows first; the result list appears only once there is search text.
        rvSearch.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The reply arrives in getCategoryListSuccess; onFail and onDateError are empty, so on
        // failure the lists simply stay empty.
        positionPresenter.getCategoryList();
    }

    /**
     * Empty text shows the category tree again; any other text lists the matching third-level
     * categories from the local table.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            rvSearch.setVisibility(View.GONE);
            rvTrade.setVisibility(View.VISIBLE);
            return;
        }
        searchAdapter.setKeyStr(key);
        // LIKE with % on both sides matches the key anywhere in the name, and % or _ typed by the
        // user act as wildcards. The table holds only third-level rows, written in
        // getCategoryListSuccess, so a search before that first fill finds nothing.
        List<Category> result = CompanyApplication.getInstance().getmDaoSession()
                .queryBuilder(Category.class).where(CategoryDao.Properties.CategoryName.like("%" + key + "%")).list();
        searchAdapter.setNewData(result);
        rvSearch.setVisibility(View.VISIBLE);
        rvTrade.setVisibility(View.GONE);
    }

    /**
     * The single exit for both pick paths; the keyboard is hidden before finishing because the
     * search field may still hold focus.
     */
    private void back(Long categoryId, String categoryName, String showName) {
        Intent intent = new Intent();
        intent.putExtra(Const.INTENT_KET_CATEGORY_ID, categoryId);
        intent.putExtra(Const.INTENT_KET_CATEGORY_NAME, categoryName);
        intent.putExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME, showName);
        setResult(RESULT_OK, intent);
        hideSoft();
        finish();
    }

    /**
     * Lists the top-level categories and, when the local table is still empty, fills it with one
     * row per third-level category for the search.
     */
    @Override
    public void getCategoryListSuccess(List<JobCategory> list) {
        tradeAdapter.setNewData(list);
        // Seeding only when the table has no rows keeps an existing table as it is, even if a
        // later server tree differs.
        if (CompanyApplication.getInstance().getmDaoSession().loadAll(Category.class).size() == 0) {
            for (JobCategory jobCategory : list) {
                // Null child lists are skipped at both levels; an empty list just loops zero
                // times.
                if (jobCategory.getChildren() == null) {
                    continue;
                }
                for (JobCategory.ChildrenBeanX childBean : jobCategory.getChildren()) {
                    if (childBean.getChildren() == null) {
                        continue;
                    }
                    for (JobCategory.ChildrenBeanX.ChildrenBean threeBean : childBean.getChildren()) {
                        // Each row stores the third-level name and id with its parent's and
                        // grandparent's names and ids, the fields the search click reads back.
                        CompanyApplication.getInstance().getmDaoSession().insert(new Category(threeBean.getName(), threeBean.getId(),
                                childBean.getName(), childBean.getId(), jobCategory.getName(), jobCategory.getId()));
                    }
                }
            }
        }
    }

    @Override
    public void getPositioListSuccess(PositionList data) {

    }

    @Override
    public void getPositionDetailSuccess(PositionDetail data) {

    }

    @Override
    public void onRefreshSuccess(Long id) {

    }

    @Override
    public void onChangeSuccess(String string) {

    }

    @Override
    public void getHotPositionsSuccess(HostPosition data) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> list) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onDateError(String mes) {

    }
}
