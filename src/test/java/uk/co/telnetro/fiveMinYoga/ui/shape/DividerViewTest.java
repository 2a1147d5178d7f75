/*
 * Checks that the divider view draws one straight line through the middle of its box, along its
 * orientation. The vertical connector inflated from the session item and a view built in code with
 * no attributes are each laid out at 10 x 30, and the test compares the bounds of the path each
 * one draws.
 */
package uk.co.telnetro.fiveMinYoga.ui.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemSessionBinding;

@RunWith(RobolectricTestRunner.class)
public class DividerViewTest {

    @Test
    public void drawsItsLineAlongTheOrientationItIsGiven() {
        final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FiveMinYoga);
        // The session list's connector, declared vertical in its layout.
        final DividerView vertical = ItemSessionBinding.inflate(LayoutInflater.from(context)).itemSessionTopIndicator;
        // In a 10 x 30 frame, the vertical line sits at x = 5 (half of 10) and runs from y 0 to
        // 30. The default horizontal one sits at y = 15 and runs from x 0 to 10.
        assertEquals(new RectF(5, 0, 5, 30), line(vertical));
        assertEquals(new RectF(0, 15, 10, 15), line(new DividerView(context, null)));
    }

    /** The bounds of the path the view draws when laid out 10 x 30 pixels. */
    private static RectF line(final View view) {
        // Exact specs force the measured size to 10 x 30, whatever the view would ask for. The
        // layout call then gives it that frame before it draws.
        view.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 10, 30);
        final RectF bounds = new RectF();
        view.draw(new Canvas(Bitmap.createBitmap(10, 30, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(final Path path, final Paint paint) {
                // Each drawPath call overwrites bounds, so only the last path drawn is returned.
                // The assertions therefore expect the view to draw a single path.
                path.computeBounds(bounds, true);
            }
        });
        return bounds;
    }
}
