/*
 * Renders a challenge as a vertical ladder of two row kinds, session cards and level headers,
 * chosen per position from each LadderItem's ladder type. Session rows take one of three states
 * (completed, next or unavailable) from the session's flags. They also show a minute count
 * computed from the pace and pause settings taken by provideConfig, and report taps with the
 * owning challenge, level and session. Level rows show a title and offer reset and share actions
 * that only fire once the level is completed. All actions go to an optional listener.
 */
package uk.co.telnetro.fiveMinYoga.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.databinding.ItemChallengeLevelBinding;
import uk.co.telnetro.fiveMinYoga.databinding.ItemSessionBinding;
import uk.co.telnetro.fiveMinYoga.home.model.LadderItem;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LevelLine;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.ui.shape.DividerView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ChallengeLadderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Challenge challenge;
    private final List<LadderItem> ladderItems;
    private final ChallengeLadderAdapter.OnActionListener listener;
    /**
     * Null until provideConfig is called; whatever value is held at bind time is what
     * UiUtil.calcTimeMin receives.
     */
    private PaceType paceType;
    private PauseType pauseType;

    public ChallengeLadderAdapter(
            @NonNull Challenge challenge,
            @NonNull List<LadderItem> ladderItems,
            @Nullable final ChallengeLadderAdapter.OnActionListener listener
    ) {
        this.challenge = challenge;
        this.ladderItems = ladderItems;
        this.listener = listener;
    }

    /**
     * Reads pace and pause once, so call it before rows are bound if minute counts should use the
     * current settings. Later config changes are not picked up until this is called again and the
     * rows are rebound.
     */
    public void provideConfig(@NonNull final ConfigApi configApi) {
        paceType = configApi.getPace();
        pauseType = configApi.getPause();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, which returns the item's ladder type. Only SESSION
        // and LEVEL have layouts, and any other value throws.
        switch (viewType) {
            case LadderItem.SESSION:
                holder = new SessionViewHolder(ItemSessionBinding.inflate(inflater, parent, false));
                break;
            case LadderItem.LEVEL:
                holder = new LevelViewHolder(ItemChallengeLevelBinding.inflate(inflater, parent, false));
                break;
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final LadderItem item = ladderItems.get(position);

        // Dispatch is by holder class rather than by the item's type. It relies on getItemViewType
        // and onCreateViewHolder to pair each item with the matching holder.
        if (holder instanceof SessionViewHolder) {
            final SessionViewHolder sessionHolder = (SessionViewHolder) holder;
            final Session session = item.getSession();
            final Level level = item.getLevel();
            // A session row needs both its session and its level, since the level is passed to the
            // listener. If either is missing, binding stops and the row's views are left as they
            // were.
            if (session == null || level == null) return;

            final boolean isNext = session.isNext();
            final boolean isCompleted = session.isCompleted();
            // Completed takes priority over next. A completed session uses textColor and
            // labelTextColor, a next one uses whiteTextColor and accentLightTextColor, and any
            // other session uses unavailableTextColor with labelTextColor.
            final int textColor = ContextCompat.getColor(
                    context,
                    isCompleted ? R.color.textColor : isNext ? R.color.whiteTextColor : R.color.unavailableTextColor
            );
            final int labelColor = ContextCompat.getColor(
                    context,
                    isCompleted ? R.color.labelTextColor : isNext ? R.color.accentLightTextColor : R.color.labelTextColor
            );
            sessionHolder.dayNumber.setText(String.valueOf(session.getDay()));
            // The day number uses textColor only for the next, not yet completed session;
            // completed and unavailable sessions both get whiteTextColor.
            sessionHolder.dayNumber.setTextColor(ContextCompat.getColor(
                    context,
                    isCompleted || !isNext ? R.color.whiteTextColor : R.color.textColor
            ));
            sessionHolder.dayLabel.setTextColor(textColor);
            sessionHolder.dayIcon.setImageResource(
                    isCompleted ? R.drawable.ic_day_blue : isNext ? R.drawable.ic_day_white : R.drawable.ic_day_unavailable
            );
            // Minutes come from the session's exercises and the pace and pause types, while the
            // poses count below is simply the number of exercises.
            sessionHolder.minNumber.setText(String.valueOf(UiUtil.calcTimeMin(
                    paceType,
                    pauseType,
                    session.getExercises()
            )));
            sessionHolder.minNumber.setTextColor(textColor);
            sessionHolder.minLabel.setTextColor(labelColor);
            sessionHolder.posesNumber.setText(String.valueOf(session.getExercises().size()));
            sessionHolder.posesNumber.setTextColor(textColor);
            sessionHolder.posesLabel.setTextColor(labelColor);
            // Load session icon
            sessionHolder.icon.setImageResource(UiUtil.getExerciseResource(
                    context,
                    UiUtil.getExerciseImage(session)
            ));
            // Unavailable sessions draw their icon at 40% opacity; completed or next ones are
            // fully opaque.
            sessionHolder.icon.setAlpha((isCompleted || isNext) ? 1f : 0.4f);
            // Setup card border color
            sessionHolder.card.setStrokeColor(ContextCompat.getColor(
                    context,
                    isCompleted || isNext ? R.color.accent : R.color.unavailable
            ));
            // The highlight background and the start button appear only for a session that is next
            // and not completed, so a completed session that is also flagged as next shows
            // neither.
            sessionHolder.background.setVisibility(isNext && !isCompleted ? View.VISIBLE : View.GONE);
            sessionHolder.start.setVisibility(isNext && !isCompleted ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the connector's space on the first session while
            // hiding it.
            sessionHolder.topIndicator.setVisibility(session.isFirst() ? View.INVISIBLE : View.VISIBLE);
            // The connector above is accented when the previous step is active, and the one below
            // when the next step is; both colors are set on every bind.
            sessionHolder.topIndicator.setColor(ContextCompat.getColor(
                    context,
                    session.isPreviousActive() ? R.color.accent : R.color.unavailable
            ));
            sessionHolder.bottomIndicator.setColor(ContextCompat.getColor(
                    context,
                    session.isNextActive() ? R.color.accent : R.color.unavailable
            ));
            sessionHolder.arrowIndicator.setImageResource(
                    isCompleted ? R.drawable.ic_next_completed : isNext ? R.drawable.ic_next_available : R.drawable.ic_next_unavailable
            );
            // Set actions
            sessionHolder.start.setOnClickListener(v -> {
                if (listener != null) listener.onSelected(challenge, level, session);
            });
            sessionHolder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onSelected(challenge, level, session);
            });
        } else if (holder instanceof LevelViewHolder) {
            final LevelViewHolder levelHolder = (LevelViewHolder) holder;
            final LevelLine levelLine = item.getLevelLine();
            // Level rows without a level line are left unbound.
            if (levelLine == null) return;

            final Level level = levelLine.level();
            final String title = levelLine.title();
            final boolean isCompleted = level.isCompleted();
            // Set level content
            levelHolder.background.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
            // The last level shows the line's own title, and every other level shows level_index
            // formatted with its number. For example, a non-last level 2 gets the level_index
            // string filled with 2.
            levelHolder.title.setText(level.isLast() ? title : context.getString(
                    R.string.level_index,
                    level.getLevel()
            ));
            // Set actions
            levelHolder.reset.setOnClickListener(v -> {
                // isCompleted is captured when the row is bound. A tap on a level that was
                // incomplete at bind time does nothing, even if it is completed later, until the
                // row is bound again.
                if (listener == null || !isCompleted) return;
                listener.onReset(level.getLevel());
            });
            levelHolder.share.setOnClickListener(v -> {
                if (listener == null || !isCompleted) return;
                listener.onShare(level.getLevel());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's ladder type unchanged, so the LadderItem constants must match the
        // cases handled in onCreateViewHolder.
        return ladderItems.get(position).getLadderType();
    }

    @Override
    public int getItemCount() {
        return ladderItems.size();
    }

    /**
     * Caches the session card's views from the binding so onBindViewHolder can restyle them
     * without lookups.
     */
    protected static class SessionViewHolder extends RecyclerView.ViewHolder {
        private final DividerView topIndicator;
        private final DividerView bottomIndicator;
        private final ImageView arrowIndicator;
        private final TextView dayLabel;
        private final ImageView dayIcon;
        private final TextView dayNumber;
        private final TextView minLabel;
        private final TextView minNumber;
        private final TextView posesLabel;
        private final TextView posesNumber;
        private final ImageView icon;
        private final MaterialCardView card;
        private final ImageView background;
        private final StyledButton start;

        SessionViewHolder(@NonNull ItemSessionBinding binding) {
            super(binding.getRoot());
            topIndicator = binding.itemSessionTopIndicator;
            bottomIndicator = binding.itemSessionBottomIndicator;
            arrowIndicator = binding.itemSessionArrowIndicator;
            dayLabel = binding.itemSessionDayLabel;
            dayIcon = binding.itemSessionDayIcon;
            dayNumber = binding.itemSessionDayNumber;
            minLabel = binding.itemSessionMinLabel;
            minNumber = binding.itemSessionMinNumber;
            posesLabel = binding.itemSessionPosesLabel;
            posesNumber = binding.itemSessionPosesNumber;
            icon = binding.itemSessionIcon;
            card = binding.itemSessionCard;
            background = binding.itemSessionBackground;
            start = binding.itemSessionStart;
        }
    }

    protected static class LevelViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView background;
        private final TextView share;
        private final TextView reset;

        LevelViewHolder(@NonNull ItemChallengeLevelBinding binding) {
            super(binding.getRoot());
            title = binding.itemChallengeLevelTitle;
            background = binding.itemChallengeLevelBackground;
            share = binding.itemChallengeLevelShare;
            reset = binding.itemChallengeLevelReset;
        }
    }

    /**
     * Callbacks for user actions
     */
    public interface OnActionListener {
        /**
         * Receives the level number from Level.getLevel and is called only for a level that was
         * completed when bound.
         */
        void onReset(int level);

        void onShare(int level);

        /**
         * Called with the ladder's challenge plus the session row's level and session.
         */
        void onSelected(@NonNull final Challenge challenge, @NonNull final Level level, @NonNull final Session session);
    }
}
