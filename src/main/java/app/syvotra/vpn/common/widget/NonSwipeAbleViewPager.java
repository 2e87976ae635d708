/*
 * ViewPager that ignores user swipes while swipeLocked is true, which it is by default. In that
 * state it neither intercepts nor consumes touch events, and it reports that it cannot scroll
 * horizontally. Setting the flag to false restores the normal ViewPager behaviour.
 */
package app.syvotra.vpn.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NonSwipeAbleViewPager extends ViewPager {
    public boolean swipeLocked = true;

    public NonSwipeAbleViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Reporting no horizontal scroll tells callers that ask about scrolling that this pager cannot
     * move sideways while it is locked.
     */
    @Override
    public boolean canScrollHorizontally(int i) {
        if (swipeLocked) {
            return false;
        }
        return super.canScrollHorizontally(i);
    }

    public final boolean getSwipeLocked() {
        return swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Not intercepting leaves the touches to the child views while locked.
        if (swipeLocked) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so it goes back up to the parent.
        if (swipeLocked) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setSwipeLocked(boolean z) {
        swipeLocked = z;
    }
}
