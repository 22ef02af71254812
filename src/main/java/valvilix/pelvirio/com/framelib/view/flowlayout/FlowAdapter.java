package valvilix.pelvirio.com.framelib.view.flowlayout;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Supplies a {@link FlowLayout} with one view per item: the item's layout from
 * {@link #generateLayout(int)}, bound in {@link #getView(Object, View)}. After changing the items
 * or their state, call {@link #notifyDataChanged()} to rebuild the views.
 */
public abstract class FlowAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    protected Context context;
    protected List<T> list;
    private OnDataChangedListener onDataChangedListener;

    public FlowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The layout resource for the item at this position.
     */
    protected abstract int generateLayout(int position);

    /**
     * Binds an item to the view inflated from its layout.
     */
    protected abstract void getView(T data, View view);

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void add(T item) {
        list.add(item);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
