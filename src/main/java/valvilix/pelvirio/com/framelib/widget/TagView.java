/*
 * A centred text label on a rounded background that is rebuilt as a new GradientDrawable each time
 * a style setter runs, so the setters can be called in any order and the latest values win.
 * Paddings are kept in two fields seeded from the view's left and top padding, and each padding
 * setter reapplies both of them evenly on all four sides.
 */
package valvilix.pelvirio.com.framelib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * A short label on a rounded background. Tag mode 0 draws the fill and, when a border width is
 * set, a border; tag mode 1 draws the fill only. Radius and border width are in dp, paddings in
 * pixels.
 */
public class TagView extends AppCompatTextView {
    public static final int MODE_FILL_STROKE = 0;
    public static final int MODE_FILL = 1;

    private int bgColor = 0;
    private int borderColor = 0;
    private float borderWidth = 0f;
    private float radius = 0f;
    private int tagMode = MODE_FILL_STROKE;
    private int horizontalPadding;
    private int verticalPadding;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        // Only left and top are read here, so a different right or bottom padding from XML is
        // replaced by the first call to a padding setter.
        horizontalPadding = getPaddingLeft();
        verticalPadding = getPaddingTop();
    }

    public void setBgColor(int color) {
        bgColor = color;
        updateBackground();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        updateBackground();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        updateBackground();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        updateBackground();
    }

    public void setTagMode(int mode) {
        tagMode = mode;
        updateBackground();
    }

    public void setHorizontalPadding(int padding) {
        horizontalPadding = padding;
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public void setVerticalPadding(int padding) {
        verticalPadding = padding;
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Converts dp to pixels with the display density; for example, 4 dp at density 2.0 gives 8 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dp(radius));
        drawable.setColor(bgColor);
        // Any mode other than 1 counts as fill-and-border. The border width is truncated after
        // conversion and never drops below 1 px, so 0.3 dp at density 1.0 still draws a 1 px
        // border.
        if (tagMode != MODE_FILL && borderWidth > 0) {
            drawable.setStroke(Math.max(1, (int) dp(borderWidth)), borderColor);
        }
        setBackground(drawable);
    }
}
