/*
 * A ViewPager whose swipe paging can be turned off at runtime. When the flag is set, both touch
 * hooks report every event as unhandled. The pager then neither takes gestures from its pages nor
 * scrolls, while setCurrentItem still moves between pages.
 */
package app.android.qluework.polisi110.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CameraViewPager extends ViewPager {
    /**
     * This boxed flag is unboxed on every touch event, so it should never be set to null.
     */
    private Boolean swipeDisabled = false;

    public CameraViewPager(Context context) {
        super(context);
    }

    public CameraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeDisabled(Boolean swipe) {
        this.swipeDisabled = swipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture with the child views instead of letting the pager
        // take it over for a drag.
        return swipeDisabled ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeDisabled ? false : super.onTouchEvent(event);
    }
}
