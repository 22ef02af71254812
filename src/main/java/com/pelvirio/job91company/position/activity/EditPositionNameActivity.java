/*
 * Lets the user choose a position name and hands it back to the calling screen through
 * setResult(RESULT_OK) and finish. There are three ways out: submitting the typed text, tapping a
 * hot-position tag, or picking a category row found in the local database. Typed-text and tag
 * results carry category id 0L and empty category strings, while a picked row carries its own
 * category ids and names. initView asks the presenter for hot positions and for the category tree.
 * If the local Category table is empty, the tree is flattened into it on an io thread, and
 * debounced keystrokes search that table with a substring match.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.com.sky.downloader.greendao.CategoryDao;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.Category;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.adapter.SearchCategoryListAdapter;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.DividerDecoration;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class EditPositionNameActivity extends MBaseActivity implements PositionContract.View {
    /**
     * Created in initView with this activity as its view, so its results come back through the
     * PositionContract callbacks below.
     */
    PositionPresenter positionPresenter;
    @BindView(R.id.ed_position_name)
    EditText edPositionName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_edit_tip)
    TextView tvEditTip;
    @BindView(R.id.all_tag)
    QMUIFloatLayout allTag;
    @BindView(R.id.ql_root)
    QMUILinearLayout qlRoot;
    /**
     * Holds the latest search results. Item clicks index into its data list, and setKeyStr
     * receives the current query.
     */
    SearchCategoryListAdapter mAdapter;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    /**
     * Static, so every instance of this activity shares it. It keeps one seeding's emptiness check
     * and its inserts together, so two seedings cannot both find the table empty and insert the
     * tree twice.
     */
    private static final Object SEED_LOCK = new Object();

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_position_name;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_position_name, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getIntent().getExtras();
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
        // Both requests complete asynchronously, into getHotPositionsSuccess and
        // getCategoryListSuccess.
        positionPresenter.getHotPositions();
        positionPresenter.getCategoryList();

        //初始化职位库列表
        mAdapter = new SearchCategoryListAdapter(R.layout.search_position_list_item_layout, mContext);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.addItemDecoration(new DividerDecoration(mContext));
        rvSearch.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list last passed to setNewData in search, so it matches the
                // rows the user sees.
                Category item = mAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra(Const.INTENT_KEY_POSITION_NAME, item.getCategoryName());
                intent.putExtra(Const.INTENT_KET_CATEGORY_ID, item.getCategoryId());
                intent.putExtra(Const.INTENT_KET_CATEGORY_NAME, item.getCategoryName());
                intent.putExtra(Const.INTENT_KET_GRANDPARENT_CATEGORY_NAME, item.getGrandparentCategoryName());
                intent.putExtra(Const.INTENT_KET_PARENT_CATEGORY_NAME, item.getParentCategoryName());
                // The display name joins the three levels with dashes. Grandparent IT, parent Dev
                // and name Android give "IT-Dev-Android".
                intent.putExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME, item.getGrandparentCategoryName() + "-" + item.getParentCategoryName() + "-" + item.getCategoryName());
                setResult(RESULT_OK, intent);
                // Hides the keyboard before the activity closes.
                hideSoft();
                finish();
            }
        });
        // The TextWatcher is attached only when this Flowable is subscribed, at the end of this
        // chain. There is no subscribeOn, so this happens on the main thread, where the EditText
        // may be touched. debounce passes on a value only after 500 ms with no newer edit, so
        // typing j, ja, jav, java quickly produces a single search for java. debounce emits on a
        // computation thread, which is why observeOn moves delivery to the main thread before
        // views are touched. bindToLifecycle ends the stream at the matching lifecycle event.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                edPositionName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The counter updates on every keystroke, outside the debounce. For
                        // example, "java" shows 4 in the accent color, and clearing the field
                        // shows 0 in the shadow color.
                        String s1 = edPositionName.getText().toString();
                        tvCount.setText("" + s1.length());
                        if (s1.length() > 0) {
                            tvCount.setTextColor(getResources().getColor(R.color.colorAccent));
                        } else {
                            tvCount.setTextColor(getResources().getColor(R.color.shadowColor));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Once the lifecycle binding has cancelled the stream, edits no longer
                        // emit. The watcher itself stays attached to the field.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(s.toString());
                        }
                    }
                });
            }
        }, BackpressureStrategy.DROP).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new FlowableSubscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE removes the backpressure limit. With no
                        // demand, the DROP strategy would discard every value and nothing would
                        // reach onNext.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty query hides the list without querying the database, so clearing
                        // the field removes stale results.
                        if (TextUtils.isEmpty(s)) {
                            rvSearch.setVisibility(View.GONE);
                        } else {
                            rvSearch.setVisibility(View.VISIBLE);
                            search(s);
                        }
                    }


                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Returns the typed text as it stands, with the same empty category extras that a tag tap
        // sends.
        Intent intent = new Intent();
        intent.putExtra(Const.INTENT_KEY_POSITION_NAME, edPositionName.getText().toString());
        intent.putExtra(Const.INTENT_KET_CATEGORY_ID, 0L);
        intent.putExtra(Const.INTENT_KET_CATEGORY_NAME, "");
        intent.putExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME, "");
        intent.putExtra(Const.INTENT_KET_GRANDPARENT_CATEGORY_NAME, "");
        intent.putExtra(Const.INTENT_KET_PARENT_CATEGORY_NAME, "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getHotPositionsSuccess(HostPosition hostPosition) {

        // Tags are appended without clearing first. Existing tags are removed only when the result
        // has no rows.
        if (hostPosition.getRows().size() > 0) {
            for (HostPosition.RowsBean rowsBean : hostPosition.getRows()) {
                TagView tagView = new TagView(mContext, rowsBean.getName());
                tagView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10.0F);
                tagView.setMaxLines(1);
                tagView.setMaxEms(12);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                // 8 dp of padding on each side is converted to pixels for the current screen
                // density.
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 8.0F));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 8.0F));
                tagView.setTextColor(mContext.getResources().getColor(R.color.txt_normal));
                tagView.setTextSize(12.0F);
                // rowsBean is read inside the listener, so each tag returns the name of its own
                // row.
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra(Const.INTENT_KEY_POSITION_NAME, rowsBean.getName());
                        intent.putExtra(Const.INTENT_KET_CATEGORY_ID, 0L);
                        intent.putExtra(Const.INTENT_KET_CATEGORY_NAME, "");
                        intent.putExtra(Const.INTENT_KEY_SHOW_CATEGORY_NAME, "");
                        intent.putExtra(Const.INTENT_KET_GRANDPARENT_CATEGORY_NAME, "");
                        intent.putExtra(Const.INTENT_KET_PARENT_CATEGORY_NAME, "");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                allTag.addView(tagView);
            }
        } else {
            allTag.removeAllViews();
        }
    }

    /**
     * The remaining PositionContract callbacks are not used by this screen and do nothing here.
     */
    @Override
    public void getPositioListSuccess(PositionList positionList) {

    }

    @Override
    public void getPositionDetailSuccess(PositionDetail positionDetail) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onRefreshSuccess(Long id) {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onDateError(String msg) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getWelfareTagSuceess(List<NetWelfare> result) {

    }

    private void search(String strSearch) {
        // Runs on the main thread, because it is called from onNext after observeOn.
        mAdapter.setKeyStr(strSearch);
        // The query text goes into a LIKE pattern as typed, wrapped in %. So "and" matches any
        // category name containing "and", and a % or _ typed by the user also acts as a wildcard.
        List<Category> positions = CompanyApplication.getInstance().mDaoSession.
                queryBuilder(Category.class).where(CategoryDao.Properties.CategoryName.like("%" + strSearch + "%")).list();
        // Both branches set the data, so an empty result clears the old rows. It also hides the
        // list that onNext had just made visible.
        if (positions.size() == 0) {
            mAdapter.setNewData(positions);
            rvSearch.setVisibility(View.GONE);
        } else {
            mAdapter.setNewData(positions);
            rvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCategoryListSuccess(List<JobCategory> categoryList) {
        // Each arrival of the category tree triggers a seeding attempt. initDb skips it once the
        // table has rows.
        initDb(categoryList);
    }

    /**
     * Seeds the Category table only when it is empty, flattening the three-level tree into one row
     * per leaf. Each row carries its parent's and grandparent's names and ids. The emptiness check
     * and the inserts run together on the io scheduler, one seeding at a time.
     */
    private void initDb(List<JobCategory> category) {
        Flowable.create(new FlowableOnSubscribe<Long>() {

            @Override
            public void subscribe(FlowableEmitter<Long> e) throws Exception {
                // The lock spans both loadAll and the inserts, so a seeding from another instance
                // waits until this one finishes.
                synchronized (SEED_LOCK) {
                //查询数据
                List<Category> dbHopeWorks = CompanyApplication.getInstance().getmDaoSession().loadAll(Category.class);
                // Cancellation is checked only once, before seeding. A seeding that has started
                // runs to its end.
                if (!e.isCancelled()) {
                    // Seeding happens only on an empty table, so a tree that changes on the server
                    // does not replace rows already stored.
                    if (dbHopeWorks.size() == 0) {

                        for (JobCategory jobCategory : category) {
                            for (JobCategory.ChildrenBeanX childBean : jobCategory.getChildren()) {
                                for (JobCategory.ChildrenBeanX.ChildrenBean threeBean : childBean.getChildren()) {
                                    // Each leaf becomes one row carrying its own, its parent's and
                                    // its grandparent's name and id. Two top levels with three
                                    // children of four leaves each give 24 rows.
                                    Category category = new Category(threeBean.getName(), threeBean.getId(), childBean.getName(), childBean.getId(),
                                            jobCategory.getName(), jobCategory.getId());
                                    try {
                                        // insert returns the new row id, which is emitted. A
                                        // failing row is printed and skipped, so the remaining
                                        // rows are still inserted.
                                        e.onNext(CompanyApplication.getInstance().getmDaoSession().insert(category));
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                }
            }
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Long>() {


                    // No request is made here, so the DROP strategy discards every emitted row id.
                    // The inserts still happen, because they run inside subscribe.
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }


                    @Override
                    public void onError(Throwable t) {
                        // Reached only by errors outside the per-row catch, such as loadAll
                        // failing. The emitter never completes, so onComplete does not run.
                        Log.e(EditPositionNameActivity.class.getSimpleName(), "插入数据错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onChangeSuccess(String msg) {

    }
}
