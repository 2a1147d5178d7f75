/*
 * Binds the sessions of one Daily into a RecyclerView, one card per Session. For each row,
 * onBindViewHolder works out some flags from the session: whether it is today, in the past or in
 * the future; whether it is locked, by looking up a key from ConfigApi in a set read once in the
 * constructor; and whether it is free. Those flags then pick every colour, icon, alpha value,
 * label and the visibility of the start button. provideConfig supplies the pace and pause used for
 * the minute count, and until it is called both values stay null. Neither provideConfig nor
 * updateAccess notifies the adapter, so the caller must trigger a rebind to show changes.
 */
package uk.co.telnetro.fiveMinYoga.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.databinding.ItemSessionBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.ui.shape.DividerView;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class DailySessionAdapter extends RecyclerView.Adapter<DailySessionAdapter.ViewHolder> {
    private final Daily daily;
    private final List<Session> sessions;
    /**
     * Package-private and false by default; set through updateAccess. When true, every session
     * counts as free, whatever its weekday or lock.
     */
    boolean hasAccess;
    private final ConfigApi configApi;
    /**
     * Taken from configApi once, at construction; each bind looks up the key from
     * getDailyLockedKey in it.
     */
    private final Set<String> dailyLockedSet;

    private final Locale locale;
    /**
     * Compared with Calendar.DAY_OF_WEEK, so it uses Calendar's numbering, where SUNDAY is 1 and
     * SATURDAY is 7.
     */
    private final int freeWeekday;

    private final OnDailySessionSelected listener;
    /**
     * This and pauseType stay null until provideConfig is called, and both are passed to
     * calcTimeMin on every bind.
     */
    private PaceType paceType;
    private PauseType pauseType;

    /**
     * Holds the views from the binding once, so binding a row does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final DividerView topIndicator;
        private final DividerView bottomIndicator;
        private final ImageView arrowIndicator;

        private final TextView dayLabel;
        private final ImageView dayIcon;
        private final TextView dayNumber;
        private final TextView dayMonth;
        private final TextView minLabel;
        private final TextView minNumber;
        private final TextView posesLabel;
        private final TextView posesNumber;
        private final ImageView icon;

        private final MaterialCardView card;
        private final ImageView background;
        private final Button start;

        private final TextView proLabel;

        ViewHolder(ItemSessionBinding binding) {
            super(binding.getRoot());

            topIndicator = binding.itemSessionTopIndicator;
            bottomIndicator = binding.itemSessionBottomIndicator;
            arrowIndicator = binding.itemSessionArrowIndicator;
            dayLabel = binding.itemSessionDayLabel;
            dayIcon = binding.itemSessionDayIcon;
            dayNumber = binding.itemSessionDayNumber;
            dayMonth = binding.itemSessionMonth;
            minLabel = binding.itemSessionMinLabel;
            minNumber = binding.itemSessionMinNumber;
            posesLabel = binding.itemSessionPosesLabel;
            posesNumber = binding.itemSessionPosesNumber;
            icon = binding.itemSessionIcon;
            card = binding.itemSessionCard;
            background = binding.itemSessionBackground;
            start = binding.itemSessionStart;
            proLabel = binding.itemSessionProLabel;
        }
    }

    public DailySessionAdapter(
            Daily daily,
            List<Session> sessions,
            Locale locale,
            int freeWeekday,
            ConfigApi configApi,
            OnDailySessionSelected listener
    ) {
        this.daily = daily;
        this.sessions = sessions;
        this.locale = locale;
        this.freeWeekday = freeWeekday;
        this.configApi = configApi;
        this.listener = listener;
        // Only the lock set is read from configApi here; pace and pause arrive later through
        // provideConfig.
        this.dailyLockedSet = configApi.getDailyLockedSet();
    }

    /**
     * Reads pace and pause from the given ConfigApi, which need not be the one held in the field.
     * Rows already on screen keep their old minute values until they are bound again.
     */
    public void provideConfig(ConfigApi configApi) {
        this.paceType = configApi.getPace();
        this.pauseType = configApi.getPause();
    }

    @NonNull
    @Override
    public DailySessionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSessionBinding binding = ItemSessionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DailySessionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DailySessionAdapter.ViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();

        Session session = sessions.get(position);
        boolean isCompleted = session.isCompleted();
        boolean isToday = session.isToday();
        boolean isBefore = session.isBefore();
        // Any session that is neither before today nor today is treated as upcoming.
        boolean isAfter = !isBefore && !isToday;

        // The session time is read in the default time zone of Calendar.getInstance, so weekday
        // and day of month follow the device zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(session.getDailyTime());
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
        boolean isLocked;
        {
            String key = configApi.getDailyLockedKey(daily, session);
            isLocked = dailyLockedSet.contains(key);
        }
        // && binds tighter than ||, so this is hasAccess || (weekDay == freeWeekday && !isLocked).
        // Example with freeWeekday 2 (Monday) on a Monday row: unlocked gives free, locked gives
        // not free, and if hasAccess is true the row is free even when locked.
        boolean isFree = hasAccess || weekDay == freeWeekday && !isLocked;

        // Today's text is white. A future row, or a past row that is neither completed nor free,
        // is greyed out. Example: a past row that is not completed but is free keeps the normal
        // text colour.
        int textColor = ContextCompat.getColor(
                context,
                isToday ? R.color.whiteTextColor
                        : isAfter || !(isCompleted || isFree) ? R.color.unavailableTextColor : R.color.textColor
        );
        // Labels get the light accent only on today's row when it is free; today's locked row uses
        // white.
        int labelColor = ContextCompat.getColor(
                context,
                isToday ? isFree ? R.color.accentLightTextColor : R.color.whiteTextColor
                        : R.color.labelTextColor
        );
        int dayTextColor = ContextCompat.getColor(
                context,
                isToday ? R.color.textColor : R.color.whiteTextColor
        );
        int dayLabelColor = ContextCompat.getColor(
                context,
                isToday ? R.color.whiteTextColor
                        : isAfter ? R.color.labelTextColor : R.color.textColor
        );
        viewHolder.dayLabel.setText(UiUtil.formatWeekday(calendar, locale));
        viewHolder.dayLabel.setTextColor(dayLabelColor);
        viewHolder.dayNumber.setText(String.valueOf(monthDay));
        viewHolder.dayNumber.setTextColor(dayTextColor);
        viewHolder.dayMonth.setVisibility(View.VISIBLE);
        viewHolder.dayMonth.setText(UiUtil.formatMonth(calendar, locale));
        viewHolder.dayMonth.setTextColor(dayLabelColor);
        // Today gets the white icon. A future row, or a past row that is neither completed nor
        // free, gets the unavailable icon. Only completed or free past rows get the blue icon.
        viewHolder.dayIcon.setImageResource(
                isAfter || isToday || !(isCompleted || isFree) ? isToday ? R.drawable.ic_day_white : R.drawable.ic_day_unavailable
                        : R.drawable.ic_day_blue
        );
        viewHolder.minNumber.setText(String.valueOf(UiUtil.calcTimeMin(paceType, pauseType, session.getExercises())));
        viewHolder.minNumber.setTextColor(textColor);
        viewHolder.minLabel.setTextColor(labelColor);
        viewHolder.posesNumber.setText(String.valueOf(session.getExercises().size()));
        viewHolder.posesNumber.setTextColor(textColor);
        viewHolder.posesLabel.setTextColor(labelColor);
        viewHolder.icon.setImageResource(UiUtil.getExerciseResource(context, UiUtil.getExerciseImage(session)));
        // Dimmed to 0.4 for future rows, and for past rows that are neither completed nor free;
        // today's row is never dimmed by the second case.
        viewHolder.icon.setAlpha(isAfter || (!isCompleted && !(isToday || isFree)) ? 0.4f : 1f);
        // Shown only when the row is neither free nor locked, which means no access, not locked,
        // and not on the free weekday.
        viewHolder.proLabel.setVisibility(isFree || isLocked ? View.GONE : View.VISIBLE);
        viewHolder.proLabel.setBackground(
                ContextCompat.getDrawable(
                        context,
                        isToday ? R.drawable.shape_pro_label_white
                                : isAfter ? R.drawable.shape_pro_label_unavailable : R.drawable.shape_pro_label_accent
                )
        );
        viewHolder.proLabel.setTextColor(
                ContextCompat.getColor(
                        context,
                        isToday ? R.color.textColor : R.color.whiteTextColor
                )
        );

        // The accent stroke needs a row that is not in the future and is either free, or completed
        // and not today. So today's completed row that is not free gets the unavailable stroke.
        viewHolder.card.setStrokeColor(ContextCompat.getColor(
                context,
                !isAfter && ((isCompleted && !isToday) || isFree) ? R.color.accent : R.color.unavailable
        ));
        // The gradient is visible only on today's row; the drawable is still chosen for other rows
        // so that a recycled holder is always reset.
        viewHolder.background.setVisibility(isToday ? View.VISIBLE : View.GONE);
        viewHolder.background.setBackground(
                ContextCompat.getDrawable(
                        context,
                        isFree ? R.drawable.gradient_session_available : R.drawable.gradient_session_unavailable
                )
        );
        viewHolder.start.setText(R.string.start_today_session);
        viewHolder.start.setVisibility(isToday ? View.VISIBLE : View.GONE);

        // The top line is accent up to and including today. The bottom line below is accent only
        // for past rows, so the connector turns grey after today's card.
        viewHolder.topIndicator.setColor(ContextCompat.getColor(context, isAfter ? R.color.unavailable : R.color.accent));
        viewHolder.bottomIndicator.setColor(ContextCompat.getColor(context, isAfter || isToday ? R.color.unavailable : R.color.accent));
        // Checked in order: completed wins, then today and free, then a past free row shown as
        // skipped, and anything else is unavailable. Example: a past row, not completed, with
        // hasAccess true gives ic_next_skipped.
        viewHolder.arrowIndicator.setImageResource(
                isCompleted ? R.drawable.ic_next_completed
                        : isToday && isFree ? R.drawable.ic_next_available
                        : !isAfter && isFree ? R.drawable.ic_next_skipped : R.drawable.ic_next_unavailable
        );

        // Both the button and the whole card fire the same callback, whatever the lock or free
        // state, so the listener decides what a locked session does. Each bind replaces the
        // lambdas, so they always hold the current row's session.
        viewHolder.start.setOnClickListener(view -> {
            if (listener != null)
                listener.onSelected(daily, session);
        });
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null)
                listener.onSelected(daily, session);
        });
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * Only stores the flag; rows keep their look until they are bound again.
     */
    public void updateAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    /**
     * Receives the adapter's Daily together with the tapped Session.
     */
    public interface OnDailySessionSelected {
        void onSelected(Daily daily, Session session);
    }
}
