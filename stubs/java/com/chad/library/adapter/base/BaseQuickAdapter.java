// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served): a RecyclerView
// adapter over a list that binds each row through convert(), shows an empty view while the list
// is empty, reports item and child clicks, and asks for more data when the last row is bound
// (once, until loadMoreComplete, loadMoreEnd or loadMoreFail).
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's adapter, this stub has no header, footer or load-more footer rows, so an
 * adapter position is always a data index or the single empty-view row, and loading more shows no
 * progress row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private FrameLayout mEmptyLayout;
    private View mEmptyView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoading;
    private boolean mLoadMoreEnd;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyInserted(mData.size() - 1, 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyInserted(position, 1);
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyInserted(start, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    private void notifyInserted(int position, int count) {
        if (mData.size() == count) {
            // The list was empty (maybe showing the empty view): redraw everything.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, count);
        }
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams emptyParams = emptyView.getLayoutParams();
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        if (emptyParams != null) {
            params.width = emptyParams.width;
            params.height = emptyParams.height;
        }
        mEmptyLayout.setLayoutParams(params);
        // mEmptyLayout only carries the size; the empty holder's own frame shows the view.
        if (mEmptyView != null && mEmptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        if (!enable) {
            mLoading = false;
        }
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * The gone flag is ignored here; in the library it decides whether the no-more-data footer is
     * hidden.
     */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /**
     * Here a failure only clears the loading flag, so the request fires again the next time the
     * last row is bound; the library instead shows a failure footer and retries only when it is
     * tapped.
     */
    public void loadMoreFail() {
        mLoading = false;
    }

    private void autoLoadMore() {
        if (!mLoadMoreEnable || mRequestLoadMoreListener == null || mLoading || mLoadMoreEnd) {
            return;
        }
        mLoading = true;
        // Asked after the bind pass, so the listener may change the data right away.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mLoadMoreEnable && mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return isEmptyViewShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyViewShown() ? EMPTY_VIEW : getDefItemViewType(position);
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == EMPTY_VIEW) {
            // Each holder gets its own frame; the empty view moves into the newest one, so a
            // frame still held by an older holder is never detached behind RecyclerView's back.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(mEmptyLayout.getLayoutParams());
            holder = createBaseViewHolder(frame);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.mAdapter = this;
        return holder;
    }

    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            View empty = mEmptyView;
            ViewGroup frame = (ViewGroup) holder.itemView;
            if (empty.getParent() != frame) {
                if (empty.getParent() instanceof ViewGroup) {
                    ((ViewGroup) empty.getParent()).removeView(empty);
                }
                frame.setLayoutParams(mEmptyLayout.getLayoutParams());
                frame.addView(empty);
            }
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        bindItem(holder, mData.get(position));
        if (position == mData.size() - 1) {
            autoLoadMore();
        }
    }

    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
