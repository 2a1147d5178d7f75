/*
 * Lists daily sessions in a RecyclerView, alternating the poster between a left and a right layout
 * by position parity, and reports taps on a row to an optional listener. A free-day label is shown
 * unless the user has access, set through updateAccess, or the daily has no free days. Its text is
 * built from the daily's free-days value and the locale given to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemDailyBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ViewHolder> {
    private final List<Daily> dailies;
    private final Locale locale;
    private final DailyAdapter.OnDailySelected listener;
    /**
     * False by default and only read while binding rows.
     */
    private boolean hasAccess;

    public DailyAdapter(
            @NonNull List<Daily> dailies,
            @NonNull final Locale locale,
            @Nullable DailyAdapter.OnDailySelected listener
    ) {
        this.dailies = dailies;
        this.locale = locale;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DailyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDailyBinding binding = ItemDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DailyAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyAdapter.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final Daily daily = dailies.get(position);
        // Even positions use the left layout and odd ones the right: position 0 is left, 1 is
        // right and 4 is left.
        final boolean isLeftContent = position % 2 == 0;
        // Setup content
        holder.title.setText(daily.getTitle());
        holder.description.setText(daily.getDescription());
        // Setup visibility
        if (isLeftContent) {
            holder.leftContent.setVisibility(View.VISIBLE);
            holder.posterLeft.setImageResource(UiUtil.getPosterImage(context, daily.getImage()));
            holder.rightContent.setVisibility(View.GONE);
        } else {
            holder.leftContent.setVisibility(View.GONE);
            holder.posterRight.setImageResource(UiUtil.getPosterImage(context, daily.getImage()));
            holder.rightContent.setVisibility(View.VISIBLE);
        }
        // Show/hide free labels
        if (hasAccess || daily.getFreeDays() <= 0) {
            holder.freeRight.setVisibility(View.GONE);
            holder.freeLeft.setVisibility(View.GONE);
        } else {
            // UiUtil.getDayOfWeek turns the free-days value into text for the given locale, which
            // is then inserted into the free_every string.
            final String label = context.getString(
                    R.string.free_every,
                    UiUtil.getDayOfWeek(daily.getFreeDays(), locale)
            );
            holder.freeRight.setVisibility(View.VISIBLE);
            holder.freeRight.setText(label);
            holder.freeLeft.setVisibility(View.VISIBLE);
            holder.freeLeft.setText(label);
        }
        // Set onClick listener
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored without a listener; the daily reported is the one bound at this
            // position.
            if (listener == null) return;
            listener.onSelected(daily);
        });
    }

    @Override
    public int getItemCount() {
        return dailies.size();
    }

    /**
     * Only stores the flag; rows already bound keep their labels until they are rebound.
     */
    public void updateAccess(boolean access) {
        this.hasAccess = access;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView description;
        private final View leftContent;
        private final View rightContent;
        private final TextView freeLeft;
        private final TextView freeRight;
        private final ImageView posterLeft;
        private final ImageView posterRight;

        ViewHolder(@NonNull ItemDailyBinding binding) {
            super(binding.getRoot());
            title = binding.itemDailyTitle;
            description = binding.itemDailyDescription;
            leftContent = binding.itemDailyLeftContent;
            rightContent = binding.itemDailyRightContent;
            freeLeft = binding.itemDailyFreeLabelLeft;
            freeRight = binding.itemDailyFreeLabelRight;
            posterLeft = binding.itemDailyPosterLeft;
            posterRight = binding.itemDailyPosterRight;
        }
    }

    /**
     * Callback for user actions
     */
    public interface OnDailySelected {
        void onSelected(@NonNull Daily daily);
    }
}
