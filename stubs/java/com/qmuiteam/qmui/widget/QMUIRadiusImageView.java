// Stand-in for QMUI 1.x's QMUIRadiusImageView (not served): an ImageView clipped to rounded
// corners, with a border drawn over the image (a wider one while selected).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {

    private int mCornerRadius;
    private int mBorderWidth = 1;
    private int mSelectedBorderWidth = 1;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border colour is fixed light grey with no setter, unlike QMUIRadiusImageView, which
        // can set border and selected border colours and can also draw as a circle.
        mBorderPaint.setColor(Color.LTGRAY);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mCornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateOutline();
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    public void setSelectedBorderWidth(int selectedBorderWidth) {
        mSelectedBorderWidth = selectedBorderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = isSelected() ? mSelectedBorderWidth : mBorderWidth;
        if (width > 0) {
            mBorderPaint.setStrokeWidth(width);
            float half = width / 2f;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half,
                    mCornerRadius, mCornerRadius, mBorderPaint);
        }
    }
}
