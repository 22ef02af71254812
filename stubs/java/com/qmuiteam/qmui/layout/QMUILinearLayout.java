// Stand-in for QMUI 1.x's QMUILinearLayout (not served): a LinearLayout whose corners are
// rounded by an outline clip, with an elevation shadow of the given size, alpha and colour.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A radius above zero turns the outline clip on; unlike QMUI's layout, this stub draws no borders
 * or dividers.
 */
public class QMUILinearLayout extends LinearLayout {

    private int mRadius;
    private float mShadowAlpha = 1f;

    public QMUILinearLayout(Context context) {
        super(context);
        init();
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
                outline.setAlpha(mShadowAlpha);
            }
        });
    }

    public void setRadius(int radius) {
        mRadius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        mShadowAlpha = shadowAlpha;
        setElevation(shadowElevation);
        setRadius(radius);
    }

    public void setShadowColor(int shadowColor) {
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(shadowColor);
            setOutlineSpotShadowColor(shadowColor);
        }
    }
}
