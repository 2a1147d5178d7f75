/*
 * Adds one flag to ViewPager. When the flag is cleared, the pager ignores touch entirely, while
 * page changes made through the inherited API still work.
 */
package uk.co.telnetro.fiveMinYoga.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping can be turned off, so that only code moves between the pages.
 */
public class StyledViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public StyledViewPager(@NonNull Context context) {
        super(context);
    }

    public StyledViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The order of the && matters: with paging off the superclass never sees the event, so no
        // drag starts and child views keep receiving their touches.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
