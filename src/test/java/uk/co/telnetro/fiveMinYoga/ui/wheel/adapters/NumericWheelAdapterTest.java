/*
 * Checks the numeric adapter's item count, its formatted item text and its reuse of a passed-in
 * view.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumericWheelAdapterTest {

    @Test
    public void itemsAreTheFormattedNumbersFromMinToMax() {
        final NumericWheelAdapter adapter = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 5, 59, "%02d");
        // 5 to 59 inclusive gives 59 - 5 + 1 = 55 items.
        assertEquals(55, adapter.getItemsCount());
        final TextView first = (TextView) adapter.getItem(0, null, null);
        assertEquals("05", first.getText().toString());
        // Passing first back as the view to reuse returns that same TextView. It now shows index
        // 54, the number 59.
        assertSame(first, adapter.getItem(54, first, null));
        assertEquals("59", first.getText().toString());
        // Given the same view, the empty item shows no text.
        assertEquals("", ((TextView) adapter.getEmptyItem(first, null)).getText().toString());
    }
}
