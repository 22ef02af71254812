package valvilix.pelvirio.com.framelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvirio.job91company.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A frame that shows either its content (the children from the layout) or an error view over the
 * same area. The default error view is a TextView with id error_view_tv; a caller may supply its
 * own error layout instead.
 */
public class MultipleStatusView extends FrameLayout {
    private static final String DEFAULT_ERROR_TEXT = "加载失败，点击重试";

    /** Each content child's own visibility, kept while the error view covers it. */
    private final Map<View, Integer> contentVisibility = new HashMap<>();

    private View errorView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
        for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        contentVisibility.clear();
    }

    /**
     * Shows the default error text; a tap on it (id error_view_tv) is the caller's to handle.
     */
    public void showError() {
        TextView textView = new TextView(getContext());
        textView.setId(R.id.error_view_tv);
        textView.setText(DEFAULT_ERROR_TEXT);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(14);
        setErrorView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the given error layout in place of the content.
     */
    public void showError(int layoutId, ViewGroup.LayoutParams layoutParams) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        setErrorView(view, layoutParams);
    }

    private void setErrorView(View view, ViewGroup.LayoutParams layoutParams) {
        if (errorView != null) {
            removeView(errorView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!contentVisibility.containsKey(child)) {
                contentVisibility.put(child, child.getVisibility());
            }
            child.setVisibility(View.GONE);
        }
        errorView = view;
        addView(view, layoutParams);
    }
}
