/*
 * Shows seven checkboxes, Monday to Sunday, in a horizontal row and keeps them in step with a
 * comma-separated string of "1"/"0" flags. setWeekdays loads the flags and registers this view as
 * the change listener on each box; every later tick rebuilds the whole string and hands it to the
 * caller's callback.
 */
package uk.co.telnetro.fiveMinYoga.ui.weekday;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import uk.co.telnetro.fiveMinYoga.databinding.LayoutWeekdayBinding;
import uk.co.telnetro.fiveMinYoga.utils.Constants;

public class WeekdayView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public WeekdayView(Context context) {
        super(context);
        attachView();
    }

    public WeekdayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public WeekdayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    public interface OnWeekdayChanged {
        void onChanged(String weekdays);
    }

    private OnWeekdayChanged listener;
    /**
     * Slot i matches WeekDay index i, so attachView must keep filling it Monday-first.
     */
    private final CheckBox[] weekdaysCheckbox = new CheckBox[7];

    private void attachView() {
        setOrientation(HORIZONTAL);
        LayoutWeekdayBinding binding = LayoutWeekdayBinding.inflate(LayoutInflater.from(getContext()), this);
        weekdaysCheckbox[0] = binding.weekdayMonday;
        weekdaysCheckbox[1] = binding.weekdayTuesday;
        weekdaysCheckbox[2] = binding.weekdayWednesday;
        weekdaysCheckbox[3] = binding.weekdayThursday;
        weekdaysCheckbox[4] = binding.weekdayFriday;
        weekdaysCheckbox[5] = binding.weekdaySaturday;
        weekdaysCheckbox[6] = binding.weekdaySunday;
    }

    public void setWeekdays(String data, OnWeekdayChanged listener) {
        this.listener = listener;
        String[] flags = data.split(",");
        // A string with fewer than seven entries falls back to the default flags instead of
        // indexing past the end; split also drops trailing empty parts, so "1,0,,,,," counts as
        // two entries.
        if(flags.length < 7) {
            flags = Constants.DEFAULT_WEEKDAYS;
        }
        for(int i = 0; i < 7; i++) {
            CheckBox checkBox = weekdaysCheckbox[i];
            checkBox.setChecked(flags[i].equalsIgnoreCase("1"));
            // On a repeat call the boxes already carry this listener, so setChecked above can
            // report changes to the listener stored first.
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        String[] flags = new String[7];
        boolean anyWeekdayIsOn = false;
        for(int i = 0; i < 7; i++) {
            CheckBox checkBox = weekdaysCheckbox[i];
            flags[i] = checkBox.isChecked() ? "1" : "0";
            if(checkBox.isChecked()) {
                anyWeekdayIsOn = true;
            }
        }
        if(listener != null) {
            // With no box ticked the callback gets null, which WeekDay.allowed treats as every day
            // allowed; with only Monday ticked it gets "1,0,0,0,0,0,0".
            listener.onChanged(anyWeekdayIsOn ? TextUtils.join(",", flags) : null);
        }
    }
}
