/*
 * Supplies TextViews for a run of integers, where item index i shows minValue + i through the
 * format. The style fields apply to every view it creates or rebinds, and observers are kept in a
 * DataSetObservable.
 */
package uk.co.telnetro.fiveMinYoga.ui.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * Numbers from min to max, each as a centred text formatted with the given format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private final DataSetObservable observable = new DataSetObservable();
    private int textColor = 0xFF101010;
    private int textSize = 24;
    private Typeface typeface;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * Style setters affect only views bound afterwards; views already shown keep their old style
     * until they are rebound.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** In pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0 to 59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // Locale.US keeps the digits ASCII whatever the device locale. With format "%02d" and min
        // 0, index 5 shows "05".
        view.setText(String.format(Locale.US, format, minValue + index));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // A blank filler keeps the row's height and style for positions past the ends.
        view.setText("");
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    private TextView textView(View convertView) {
        // Reuses the recycled view only when it is a TextView, and restyles it every time.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setTypeface(typeface);
        return view;
    }
}
