/*
 * Shows a list of challenges in a RecyclerView, one card per challenge with title, subtitle, day
 * count, poster and a free label, and reports taps to an optional listener. The free label depends
 * on an adapter-wide access flag set through updateAccess, which is read each time a row is bound.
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

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemChallengeBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ViewHolder> {
    private final List<Challenge> challenges;
    private final ChallengeAdapter.OnChallengeSelected listener;
    /**
     * Package-private and false by default; it is only read during binding.
     */
    boolean hasAccess;

    public ChallengeAdapter(
            @NonNull List<Challenge> challenges,
            @Nullable ChallengeAdapter.OnChallengeSelected listener
    ) {
        this.challenges = challenges;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChallengeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChallengeBinding binding = ItemChallengeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChallengeAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Position indexes straight into the list passed to the constructor, which is stored as
        // given, so changes to that list show up here and in getItemCount.
        Challenge challenge = challenges.get(position);
        // Setup content
        holder.title.setText(challenge.getTitle());
        holder.subTitle.setText(challenge.getSubTitle());
        holder.days.setText(context.getString(R.string.days_format, challenge.getTotalDays()));
        // Setup poster
        holder.poster.setImageResource(UiUtil.getPosterImage(context, challenge.getImage()));
        // Free label
        holder.free.setVisibility(hasAccess || !challenge.isFree() ? View.GONE : View.VISIBLE);
        // Set onClick listener
        holder.itemView.setOnClickListener(v -> {
            // With no listener the tap is ignored; the challenge reported is the one bound at this
            // position.
            if (listener == null) return;
            listener.onSelected(challenge);
        });
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    /**
     * Only stores the flag. Rows already on screen keep their label until they are bound again, so
     * callers must trigger a rebind to refresh them.
     */
    public void updateAccess(boolean access) {
        this.hasAccess = access;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subTitle;
        private final TextView days;
        private final TextView free;
        private final ImageView poster;

        ViewHolder(@NonNull ItemChallengeBinding binding) {
            super(binding.getRoot());
            title = binding.itemChallengeTitle;
            subTitle = binding.itemChallengeSubtitle;
            days = binding.itemChallengeDays;
            free = binding.itemChallengeFreeLabel;
            poster = binding.itemChallengePoster;
        }
    }

    /**
     * Callback for user actions
     */
    public interface OnChallengeSelected {
        void onSelected(@NonNull Challenge challenge);
    }
}
