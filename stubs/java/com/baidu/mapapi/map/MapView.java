// Stand-in for Baidu Map SDK's MapView (not served): a plain FrameLayout with no map tiles. A tap
// becomes a map click at the point under the finger; an info window is shown as a child view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private float tapX = -1;
    private float tapY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapX = event.getX();
            tapY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** A click without a touch (e.g. from code) taps the middle of the map. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        float dx = tapX < 0 ? 0 : tapX - getWidth() / 2f;
        float dy = tapY < 0 ? 0 : tapY - getHeight() / 2f;
        tapX = -1;
        tapY = -1;
        map.onTap(dx, dy);
        return handled;
    }
}
