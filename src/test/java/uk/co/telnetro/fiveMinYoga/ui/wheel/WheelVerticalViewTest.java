/*
 * Drives the vertical wheel with synthetic touch events under Robolectric and checks where it
 * comes to rest. drag() sends a down, two moves to the same point and an up, then runs the main
 * looper for a second so any scroll animation finishes. Both tests measure and lay out the wheel
 * at 100 x 250 pixels themselves before sending touches.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import uk.co.telnetro.fiveMinYoga.ui.wheel.adapters.NumericWheelAdapter;

@RunWith(RobolectricTestRunner.class)
public class WheelVerticalViewTest {

    /** Drags a finger by dy pixels, holds it still and lifts it (no fling), then lets the wheel settle. */
    public static void drag(final View view, final int dy) {
        // All four events share the down time t, which ties them into one gesture. Their event
        // times step forward from t.
        final long t = SystemClock.uptimeMillis();
        final float x = view.getWidth() / 2f;
        final float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        // The finger stays at the same position 350 ms later, so at the lift it has no recent
        // motion. The wheel then settles on a row instead of flinging.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
        // idleFor advances Robolectric's clock by a second and runs the messages posted to the
        // main looper in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void scrollingSettlesOnTheNearestItemAndStopsAtTheLast() {
        final WheelVerticalView wheel = new WheelVerticalView(RuntimeEnvironment.getApplication(), null);
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 0, 23, "%02d"));
        wheel.setCurrentItem(7);
        // Five rows of 50 pixels.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 100, 250);
        // Dragging up 130 px is 2.6 rows of 50, so the wheel settles three rows on, from 7 to 10.
        drag(wheel, -130);
        assertEquals(10, wheel.getCurrentItem());
        // Dragging down 70 px is 1.4 rows, which gives one row back, from 10 to 9.
        drag(wheel, 70);
        assertEquals(9, wheel.getCurrentItem());
        // 2000 px is 40 rows, far past the end of 0..23. The wheel stops on the last item instead
        // of wrapping round.
        drag(wheel, -2000);
        assertEquals(23, wheel.getCurrentItem());
        // 24 is one past the last index, and the current item stays at 23.
        wheel.setCurrentItem(24);
        assertEquals(23, wheel.getCurrentItem());
    }
    /** A tap that stops a fling leaves the wheel on an item, not between two. */
    @Test
    public void aTapThatStopsAFlingSettlesOnAnItem() {
        final WheelVerticalView wheel = new WheelVerticalView(RuntimeEnvironment.getApplication(), null);
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 0, 59, "%02d"));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 100, 250);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 150, 0));
        // The finger moves 100 px upward in 20 ms and lifts, so this swipe is fast enough to leave
        // the wheel moving.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100, 0));
        // Only 97 ms of the clock run here, so the next touch arrives while the wheel is still
        // scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(97));
        t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 125, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 125, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A zero scrollingOffset after the tap and the settle means the wheel rests on an item, as
        // the javadoc requires.
        assertEquals(0, wheel.scrollingOffset);
    }
}
