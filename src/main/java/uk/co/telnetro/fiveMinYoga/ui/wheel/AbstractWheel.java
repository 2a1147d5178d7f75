/*
 * Turns touch gestures into a pixel offset, and steps the current item each time the offset passes
 * a whole item size. Drags feed doScroll directly through the GestureDetector. Flings and snaps
 * run a Scroller, and a main-looper Runnable feeds the difference for each frame into the same
 * doScroll. When a fling ends, justify starts a second, short scroll to the nearest item, and the
 * justifying flag stops that snap from starting another. Subclasses supply the item and view sizes
 * along the axis and do the drawing, reading currentItem, scrollingOffset and itemsDirty.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.wheel.adapters.WheelViewAdapter;

/**
 * A wheel of adapter items scrolled along one axis. The current item sits in the middle; the
 * scrolling offset is how far, in pixels, the items are moved from that rest position (positive
 * brings earlier items in). Drags and flings move the offset, and when they end the wheel snaps to
 * the nearest item. Subclasses measure, lay out and draw the items along their axis.
 */
public abstract class AbstractWheel extends View {

    /**
     * A snap or an animated selection lasts 300 ms, and animation frames are posted every 16 ms.
     */
    private static final int SNAP_DURATION = 300;
    private static final int FRAME_DELAY = 16;

    protected WheelViewAdapter viewAdapter;
    protected int currentItem;
    protected int visibleItems;
    protected boolean isCyclic;
    protected Drawable selectionDivider;
    /**
     * doScroll keeps its magnitude below one item size and pins it to zero at the ends of a
     * non-cyclic wheel.
     */
    protected int scrollingOffset;
    /** Set when the current item or the adapter's data changed, so the item views are rebuilt. */
    protected boolean itemsDirty = true;

    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Handler animationHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the scroller position already applied, so each frame applies only the difference. It
     * is reset to 0 before each new scroll, because every scroll starts at 0.
     */
    private int lastScrollPosition;
    /**
     * True while the running animation is a snap or an animated selection, so that its end does
     * not start another justify.
     */
    private boolean justifying;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItems();
        }

        @Override
        public void onInvalidated() {
            invalidateItems();
        }
    };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset advances the scroller to the current time. Flings and snaps run
            // only along y, whatever the wheel's axis, so getCurrY carries the position.
            boolean running = scroller.computeScrollOffset();
            int position = scroller.getCurrY();
            doScroll(position - lastScrollPosition);
            lastScrollPosition = position;
            // Once the animation is over, a fling goes on to snap to the nearest item, while a
            // finished snap only clears the flag.
            if (running && !scroller.isFinished()) {
                animationHandler.postDelayed(this, FRAME_DELAY);
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
            }
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractWheelView, defStyle, 0);
        visibleItems = a.getInt(R.styleable.AbstractWheelView_visibleItems, 5);
        isCyclic = a.getBoolean(R.styleable.AbstractWheelView_isCyclic, false);
        selectionDivider = a.getDrawable(R.styleable.AbstractWheelView_selectionDivider);
        a.recycle();
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Any touch halts a running fling or snap at once, so the finger takes over from
                // the current offset.
                stopScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports the previous point minus the new one, so the value is
                // negated. Dragging down by 10 px gives distanceY -10 and adds 10 to the offset,
                // which brings earlier items in.
                doScroll(-Math.round(getAxis(distanceX, distanceY)));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollPosition = 0;
                // The fling starts at 0 with bounds of half the int range either way, so it is
                // limited only by its own deceleration.
                scroller.fling(0, 0, 0, Math.round(getAxis(velocityX, velocityY)),
                        0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                startAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int itemSize = getItemDimension();
                if (itemSize <= 0 || viewAdapter == null) return false;
                // Distance of the tap from the middle item's centre. Example: itemSize 100, view
                // height 500, offset 0, tap at y 380 gives fromCenter 130; floor((130 + 50) / 100)
                // = 1, so the item after the current one is reported.
                float fromCenter = getAxis(e.getX(), e.getY()) - getAxisSize() / 2f - scrollingOffset;
                int index = currentItem + (int) Math.floor((fromCenter + itemSize / 2f) / itemSize);
                int count = viewAdapter.getItemsCount();
                // A cyclic wheel wraps the index. On a plain wheel, a tap beyond the first or last
                // item is consumed without notifying listeners.
                if (isCyclic && count > 0) {
                    index = Math.floorMod(index, count);
                } else if (index < 0 || index >= count) {
                    return true;
                }
                for (OnWheelClickedListener listener : clickingListeners) {
                    listener.onItemClicked(AbstractWheel.this, index);
                }
                return true;
            }
        });
    }

    /** Size of one item along the axis, or 0 before the wheel is measured. */
    protected abstract int getItemDimension();

    /** Size of the view along the axis. */
    protected abstract int getAxisSize();

    /** Picks the value along the wheel's axis out of an (x, y) pair. */
    protected abstract float getAxis(float x, float y);

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves with the adapter, so data changes in a replaced adapter no longer
        // mark this wheel dirty.
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        invalidateItems();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indices wrap on a cyclic wheel and are ignored otherwise. Animated, the wheel
     * scrolls there (the short way round when cyclic); before it is measured it jumps.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) return;
            index = Math.floorMod(index, count);
        }
        // Returns early when the wheel already rests exactly on that item.
        if (index == currentItem && scrollingOffset == 0) return;
        if (animated && getItemDimension() > 0) {
            int items = index - currentItem;
            if (isCyclic) {
                // Takes the shorter way round. With count 10, going from 1 to 9 is 8 steps forward
                // or -2 by wrapping, so -2 is used.
                int other = items > 0 ? items - count : items + count;
                if (Math.abs(other) < Math.abs(items)) items = other;
            }
            stopScrolling();
            justifying = true;
            // A positive offset brings earlier items in, so moving forward by items needs -items *
            // size. The current offset is subtracted so the wheel comes to rest at exactly 0.
            scroller.startScroll(0, 0, 0, -items * getItemDimension() - scrollingOffset, SNAP_DURATION);
            startAnimation();
        } else {
            // When not animated, or when the item size is not yet measured, the jump is immediate
            // and the item views are rebuilt.
            stopScrolling();
            scrollingOffset = 0;
            currentItem = index;
            invalidateItems();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or without an adapter, so the touches are swallowed and
        // do not reach views below.
        if (!isEnabled() || viewAdapter == null) return true;
        ViewParent parent = getParent();
        if (event.getAction() == MotionEvent.ACTION_DOWN && parent != null) {
            // Keeps a scrolling container (e.g. the bottom sheet) from taking the drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // On finger lift the wheel snaps, unless a fling has just started; a fling keeps the
        // scroller running and snaps by itself when it ends.
        if ((!gestureDetector.onTouchEvent(event) || scroller.isFinished())
                && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending frames so the handler stops animating a detached view.
        stopScrolling();
    }

    protected void invalidateItems() {
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the items by delta pixels. Every whole item passed changes the current item; a
     * non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int itemSize = getItemDimension();
        if (itemSize <= 0 || viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        int count = viewAdapter.getItemsCount();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so passed keeps the offset's sign. Example:
        // itemSize 100, current 5, offset 40 plus delta 130 gives offset 170, passed 1, position
        // 4, and the offset becomes 70.
        int passed = scrollingOffset / itemSize;
        int position = currentItem - passed;
        if (isCyclic) {
            position = Math.floorMod(position, count);
        } else if (position < 0) {
            passed = currentItem;
            position = 0;
        } else if (position >= count) {
            passed = currentItem - count + 1;
            position = count - 1;
        }
        scrollingOffset -= passed * itemSize;
        if (!isCyclic && ((position == 0 && scrollingOffset > 0) || (position == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        // Only a real change of item rebuilds the item views; a move within one item only redraws.
        if (position != currentItem) {
            currentItem = position;
            itemsDirty = true;
        }
        invalidate();
    }

    /** Snaps to the nearest item once a drag or fling is over. */
    private void justify() {
        int itemSize = getItemDimension();
        if (scrollingOffset == 0 || itemSize <= 0) return;
        // Rounds to the nearer item. With itemSize 100, offset 70 gives delta -70 + 100 = 30, so
        // doScroll reaches 100, moves one item earlier and rests at 0. Offset 40 gives -40 and
        // returns to the current item.
        int delta = -scrollingOffset;
        if (Math.abs(scrollingOffset) > itemSize / 2) {
            delta += scrollingOffset > 0 ? itemSize : -itemSize;
        }
        lastScrollPosition = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, delta, SNAP_DURATION);
        startAnimation();
    }

    private void startAnimation() {
        // Removing first keeps a single chain of frames alive, so restarting never doubles the
        // scroll speed.
        animationHandler.removeCallbacks(animationStep);
        animationHandler.post(animationStep);
    }

    private void stopScrolling() {
        // Freezes the offset wherever the animation had reached; the next touch-up or selection
        // decides where the wheel rests.
        scroller.forceFinished(true);
        animationHandler.removeCallbacks(animationStep);
        lastScrollPosition = 0;
        justifying = false;
    }
}
