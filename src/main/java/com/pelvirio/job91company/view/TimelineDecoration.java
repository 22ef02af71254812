/*
 * Draws a vertical timeline in a RecyclerView's left gutter. getItemOffsets reserves the gutter on
 * every row. onDraw runs before the rows are drawn: it draws one line from the first attached
 * row's point down to the last attached row's bottom, then a point on each attached row, so the
 * line spans only what is currently laid out.
 */
package com.pelvirio.job91company.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 时间轴：每行左边留出 timelineWidth 像素，在 lineX 处画一条竖线贯穿整列，并在每行顶部下方
 * pointTop 像素处把圆点画在线上。
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {

    private final int timelineWidth;
    private final int lineX;
    private final Drawable point;
    private final int pointTop;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineDecoration(int timelineWidth, int lineX, Drawable point, int pointTop, int lineWidth) {
        this.timelineWidth = timelineWidth;
        this.lineX = lineX;
        this.point = point;
        this.pointTop = pointTop;
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left inset is set, so each row's content starts timelineWidth pixels in; the
        // line and points at lineX land in this gutter when lineX is smaller than timelineWidth.
        outRect.set(timelineWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        if (count == 0) {
            return;
        }
        // Adding the parent's left padding puts lineX in the same coordinates as the children's
        // left edges.
        int left = parent.getPaddingLeft() + lineX;
        View first = parent.getChildAt(0);
        View last = parent.getChildAt(count - 1);
        // Starting at the first row's point keeps the line from running above the first dot.
        c.drawLine(left, first.getTop() + pointTop, left, last.getBottom(), linePaint);
        // With no point drawable only the line is drawn.
        if (point == null) {
            return;
        }
        int w = point.getIntrinsicWidth();
        int h = point.getIntrinsicHeight();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int cy = child.getTop() + pointTop;
            // Centres the drawable on (left, cy); a 10x10 point at left 30 and cy 50 gets bounds
            // 25,45 to 35,55. The one Drawable is reused, with its bounds reset before each draw.
            point.setBounds(left - w / 2, cy - h / 2, left - w / 2 + w, cy - h / 2 + h);
            point.draw(c);
        }
    }
}
