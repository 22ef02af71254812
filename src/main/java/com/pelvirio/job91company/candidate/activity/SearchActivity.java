/*
 * Search entry screen for talent. The user types a keyword, picks a suggestion, or taps a history
 * or hot-position tag, and every path ends in search(), which records the keyword and hands it to
 * SearchResultActivity before closing this screen. History is loaded from SPUtil in initView and
 * written back after each change, so it survives restarts. Hot positions come from
 * PositionPresenter.getHotPositions in initData and fill both the guess tags and the guesses used
 * for suggestions. showMatches rebuilds the suggestion list from those two lists on every text
 * change.
 */
package com.pelvirio.job91company.candidate.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.position.presenter.PositionContract;
import com.pelvirio.job91company.position.presenter.PositionModel;
import com.pelvirio.job91company.position.presenter.PositionPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SPUtil;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * 搜索人才：搜索框、搜索历史（存于 SPUtil 的 Const.KEY_SEARCH）和猜你想搜（热门职位）。
 * 输入时 rv_search 列出历史和热门中含有所输文字的词。搜索后打开 SearchResultActivity。
 */
public class SearchActivity extends MBaseActivity implements PositionContract.View {

    /**
     * History cap: with 10 kept, an eleventh new keyword pushes out the oldest, which is the last
     * entry.
     */
    private static final int MAX_HISTORY = 10;

    LinearLayout llBack;
    QMUILinearLayout llSearch;
    TextView tvActionSearch;
    QMUILinearLayout toolbar;
    TextView textView;
    TextView tvDel;
    QMUIFloatLayout floatlayoutHistory;
    QMUIFloatLayout floatlayoutGuess;
    EditText edSearch;
    RecyclerView rvSearch;

    PositionPresenter positionPresenter;
    /**
     * Most recent first; replaced by the stored list in initView and persisted after every change.
     */
    List<String> histories = new ArrayList<>();
    /**
     * Hot position names, replaced wholesale on each getHotPositionsSuccess. The list is empty
     * until that call returns, so early suggestions come from history alone.
     */
    List<String> guesses = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // The prefilled keyword is set before the text watcher is added below, so it does not open
        // the suggestion list on entry.
        String keyword = getIntent().getStringExtra(Const.INTENT_KEY_SEARCH);
        if (!TextUtils.isEmpty(keyword)) {
            edSearch.setText(keyword);
            edSearch.setSelection(keyword.length());
        }
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; other actions fall through
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(edSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.simple_string_layout) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked word from the adapter's current data, which showMatches
                // replaced with the matches for the text typed at that moment.
                search(mAdapter.getData().get(position));
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatches(s.toString().trim());
            }
        });

        histories = SPUtil.getListData(Const.KEY_SEARCH, String.class);
        showHistory();
        positionPresenter = new PositionPresenter(new PositionModel(), this, this);
    }

    @Override
    protected void initData() {
        positionPresenter.getHotPositions();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hideSoft();
                finish();
                break;
            case R.id.ll_search:
                edSearch.requestFocus();
                break;
            case R.id.tv_action_search:
                search(edSearch.getText().toString());
                break;
            // Clearing also writes the empty list to SPUtil so the history stays cleared next
            // time, then hides the history title and the delete button.
            case R.id.tv_del:
                histories.clear();
                SPUtil.putListData(Const.KEY_SEARCH, histories);
                showHistory();
                break;
        }
    }

    /**
     * Keeps a non-empty keyword at the head of the history (once, at most MAX_HISTORY kept), then
     * opens the results. An empty keyword lists every resume.
     */
    private void search(String text) {
        String keyword = text == null ? "" : text.trim();
        // Trace: with history [a, b, c], searching b gives [b, a, c], since the old copy is
        // removed before the insert at the head; a new keyword d gives [d, a, b, c]. The trim loop
        // only runs once the list passes MAX_HISTORY.
        if (!TextUtils.isEmpty(keyword)) {
            histories.remove(keyword);
            histories.add(0, keyword);
            while (histories.size() > MAX_HISTORY) {
                histories.remove(histories.size() - 1);
            }
            SPUtil.putListData(Const.KEY_SEARCH, histories);
            showHistory();
        }
        // Closing after starting the results means going back from them does not return here.
        hideSoft();
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra(Const.INTENT_KEY_SEARCH, keyword);
        startActivity(intent);
        finish();
    }

    private void showMatches(String text) {
        if (TextUtils.isEmpty(text)) {
            rvSearch.setVisibility(View.GONE);
            return;
        }
        // History matches come before hot ones, and each word appears once. Matching is a
        // case-sensitive substring test: for text java, history [Java dev, java] and guesses
        // [java, javascript] give [java, javascript].
        List<String> matches = new ArrayList<>();
        for (String word : histories) {
            if (word.contains(text) && !matches.contains(word)) {
                matches.add(word);
            }
        }
        for (String word : guesses) {
            if (word.contains(text) && !matches.contains(word)) {
                matches.add(word);
            }
        }
        mAdapter.setNewData(matches);
        // An empty result hides the list instead of showing an empty panel.
        rvSearch.setVisibility(matches.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showHistory() {
        fillTags(floatlayoutHistory, histories);
        // The history title and the clear button show only while there is history.
        int visibility = histories.size() > 0 ? View.VISIBLE : View.GONE;
        textView.setVisibility(visibility);
        tvDel.setVisibility(visibility);
    }

    private void fillTags(QMUIFloatLayout layout, List<String> words) {
        // Clearing first makes repeated calls replace the tags rather than add to them.
        layout.removeAllViews();
        for (final String word : words) {
            TagView tagView = new TagView(mContext, word);
            tagView.setBgColor(getResources().getColor(R.color.common_bg));
            tagView.setTagMode(1);
            tagView.setRadius(10);
            tagView.setMaxLines(1);
            // Long words stay on one line, cut with an ellipsis after about 12 ems; padding is
            // converted from dp so tags keep their size across screen densities.
            tagView.setMaxEms(12);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 8));
            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 6));
            tagView.setTextColor(getResources().getColor(R.color.txt_normal));
            tagView.setTextSize(12);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tag captures its own word, so tapping it searches exactly that text.
                    search(word);
                }
            });
            layout.addView(tagView);
        }
    }

    @Override
    public void getHotPositionsSuccess(HostPosition data) {
        guesses = new ArrayList<>();
        // Missing data or rows leave guesses empty, and fillTags then removes any guess tags shown
        // before.
        if (data != null && data.getRows() != null) {
            for (HostPosition.RowsBean row : data.getRows()) {
                guesses.add(row.getName());
            }
        }
        fillTags(floatlayoutGuess, guesses);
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
    public void getCategoryListSuccess(List<JobCategory> list) {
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
