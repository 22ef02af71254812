/*
 * Collects the views tagged sticky by walking the single content child's tree after each layout.
 * After each layout and scroll, updateSticky picks the one to pin: the sticky view with the
 * greatest top at or above scrollY. The nearest sticky view below it can push the pinned one up.
 * dispatchDraw draws the pinned view again over the content at the top of the visible area, and
 * dispatchTouchEvent moves touches that land on that copy to the real view's position.
 * currentSticky and stickyOffset carry the choice from updateSticky to drawing and touch handling.
 */
package valvilix.pelvirio.com.framelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView whose descendants tagged "sticky" (android:tag="sticky") stay pinned to its top
 * once scrolled past, each until the next sticky view pushes it away. A touch that starts on the
 * pinned copy goes to the real view.
 */
public class StickyScrollView extends ScrollView {
    private static final String STICKY_TAG = "sticky";

    /**
     * Rebuilt in tree order on every layout.
     */
    private final List<View> stickyViews = new ArrayList<>();
    private View currentSticky;
    /**
     * How far the pinned copy is shifted up from the visible top; 0 or negative.
     */
    private int stickyOffset;
    /**
     * True from a DOWN on the pinned copy until that gesture's UP or CANCEL.
     */
    private boolean redirectTouch;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cleared first so views removed or untagged since the last layout drop out.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /** The top of a descendant in the coordinates of the scrolled content. */
    private int topInContent(View view) {
        int top = view.getTop();
        // Sums getTop of each ancestor below this ScrollView, giving the offset inside the
        // scrolled content; a view at top 40 in a container at 300 gives 340.
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return top;
    }

    private void updateSticky() {
        View sticky = null;
        View next = null;
        int scrollY = getScrollY();
        for (View view : stickyViews) {
            // Views not VISIBLE are neither pinned nor counted as the next view.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            int top = topInContent(view);
            if (top <= scrollY) {
                if (sticky == null || top > topInContent(sticky)) {
                    sticky = view;
                }
            } else if (next == null || top < topInContent(next)) {
                next = view;
            }
        }
        int offset = 0;
        if (sticky != null && next != null) {
            // With scrollY 500, a sticky height of 60 and the next sticky top at 530, the offset
            // is 530 - 500 - 60 = -30, so the copy is drawn 30 px higher; with the next top at 560
            // or below, min keeps the offset at 0.
            offset = Math.min(0, topInContent(next) - scrollY - sticky.getHeight());
        }
        // Redraws only when the pinned view or its offset changes, since every layout and every
        // scroll step calls this.
        if (sticky != currentSticky || offset != stickyOffset) {
            currentSticky = sticky;
            stickyOffset = offset;
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky != null) {
            canvas.save();
            // The canvas here is in content coordinates, so adding scrollY places the copy at the
            // visible top, plus the push offset.
            canvas.translate(leftInContent(currentSticky), getScrollY() + stickyOffset);
            // Clipping to the view's size keeps anything it draws outside its bounds off the
            // content.
            canvas.clipRect(0, 0, currentSticky.getWidth(), currentSticky.getHeight());
            currentSticky.draw(canvas);
            canvas.restore();
        }
    }

    private int leftInContent(View view) {
        int left = view.getLeft();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            left += parent.getLeft();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return left;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Decided once per gesture, on DOWN; ev.getY is relative to the visible top, the same
        // frame in which the copy occupies stickyOffset to stickyOffset plus its height.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            redirectTouch = currentSticky != null
                    && ev.getY() >= stickyOffset
                    && ev.getY() <= stickyOffset + currentSticky.getHeight();
        }
        if (redirectTouch && currentSticky != null) {
            // Shifts the touch from the copy to the real view: with a real top of 340, scrollY 500
            // and offset 0, dy is -160, so y 20 becomes -140, which the ScrollView maps to content
            // y 360, inside the real view.
            float dy = topInContent(currentSticky) - getScrollY() - stickyOffset;
            ev.offsetLocation(0, dy);
            boolean handled = super.dispatchTouchEvent(ev);
            // The event is shifted back before returning, so it reaches the caller with its
            // original location.
            ev.offsetLocation(0, -dy);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Redirection ends with the gesture.
                redirectTouch = false;
            }
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
