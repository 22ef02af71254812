/*
 * Shows a drawer for picking a third-level category under a second-level one, using two lists:
 * second-level entries, and the children of the highlighted entry. The caller's list is marked in
 * place. The first entry is highlighted on open, and tapping another second-level entry swaps the
 * child list and moves the highlight. Tapping a third-level entry reports both chosen ids and
 * names through OnItemClick, then closes the drawer. The top offset pushes the drawer content
 * down.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.position.adapter.CategoryLevelThreeChooseListAdapter;
import com.pelvirio.job91company.position.adapter.CategoryLevelTwoChooseListAdapter;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

import valvilix.pelvirio.com.framelib.widget.DividerDecoration;

/**
 *
 * 二级分类选择器
 */
public class CategoryDrawer extends DrawerPopupView {
    /**
     * Top margin in pixels for the drawer content, applied in onCreate.
     */
    int top =0;
    Context                              mContext;
    List<JobCategory.ChildrenBeanX>      categories;
    RecyclerView                         rvLevelTwo;
    RecyclerView                         rvLevelThree;
    CategoryLevelTwoChooseListAdapter    levelTwoAdapter;
    CategoryLevelThreeChooseListAdapter  levelThreeAdapter;
    OnItemClick onItemClick;

    public CategoryDrawer(@NonNull Context context, List<JobCategory.ChildrenBeanX> categories, int top,OnItemClick onItemClick) {
        super(context);
        this.categories = categories;
        mContext = context;
        this.top = top;
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast assumes the content view's parent gives it layout params that support margins.
        ViewGroup.MarginLayoutParams params      = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        params.topMargin = top;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        rvLevelTwo = findViewById(R.id.rv_level_two);
        rvLevelThree = findViewById(R.id.rv_level_three);

        rvLevelTwo.setLayoutManager(new LinearLayoutManager(mContext));
        rvLevelThree.setLayoutManager(new LinearLayoutManager(mContext));
        rvLevelTwo.addItemDecoration(new DividerDecoration(mContext));
        rvLevelThree.addItemDecoration(new DividerDecoration(mContext));

        levelTwoAdapter = new CategoryLevelTwoChooseListAdapter(R.layout.search_position_list_item_layout, mContext);
        levelThreeAdapter = new CategoryLevelThreeChooseListAdapter(R.layout.search_position_list_item_layout, mContext);

        rvLevelThree.setAdapter(levelThreeAdapter);
        // Assumes categories is non-empty. The first entry's children fill the third-level list
        // and that entry starts highlighted, so a third-level tap has a parent before any
        // second-level tap.
        levelThreeAdapter.setNewData(categories.get(0).getChildren());
        rvLevelTwo.setAdapter(levelTwoAdapter);
        categories.get(0).setIshover(true);
        levelTwoAdapter.setNewData(categories);

        levelTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the highlighted entry again leaves the child list as it is. For example,
                // tapping position 2 while 0 is highlighted clears 0, marks 2 and shows the
                // children of 2.
                if (!levelTwoAdapter.getData().get(position).isIshover()) {
                    levelThreeAdapter.setNewData(levelTwoAdapter.getData().get(position).getChildren());
                    levelTwoAdapter.clearHover();
                    levelTwoAdapter.getData().get(position).setIshover(true);
                }
                // Redraws in both cases so the shown highlight matches the flags in the data.
                levelTwoAdapter.notifyDataSetChanged();
            }
        });

        levelThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // With no highlighted second-level entry the choice is not reported, but the
                // drawer still closes below.
                if(levelTwoAdapter.getHoverItem() !=null){
                    onItemClick.onClick(levelThreeAdapter.getData().get(position).getId(),
                            levelThreeAdapter.getData().get(position).getName(),
                            levelTwoAdapter.getHoverItem().getId(),
                            levelTwoAdapter.getHoverItem().getName()
                    );
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.category_drawer_layout;
    }

    /**
     * Receives the chosen third-level id and name, followed by the id and name of its second-level
     * parent.
     */
    public interface  OnItemClick{
        void onClick(Long levelThreeId,String levelThreeName ,Long levelTwoId, String levelTwoName);
    }

}
