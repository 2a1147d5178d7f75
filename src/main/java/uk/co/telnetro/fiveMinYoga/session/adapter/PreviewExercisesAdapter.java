/*
 * Shows a numbered list of exercises in a RecyclerView, one inflated preview row per list entry,
 * each showing its 1-based position, title and image. The caller supplies the list and an optional
 * selection callback. The adapter reads the list on each bind and count query and keeps no other
 * state, so the list must not change without the usual adapter notifications.
 */
package uk.co.telnetro.fiveMinYoga.session.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.databinding.ItemPreviewExerciseBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class PreviewExercisesAdapter extends RecyclerView.Adapter<PreviewExercisesAdapter.ViewHolder> {

    @NonNull
    private final List<Exercise> exercises;
    /**
     * May be null; taps on a row are then ignored.
     */
    private final OnExerciseSelected listener;

    public PreviewExercisesAdapter(@NonNull List<Exercise> exercises, OnExerciseSelected listener) {
        this.exercises = exercises;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPreviewExerciseBinding binding = ItemPreviewExerciseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PreviewExercisesAdapter.ViewHolder holder, int position) {

        Exercise exercise = exercises.get(position);

        // The shown index is 1-based: position 0 displays "1".
        holder.index.setText(String.valueOf(position + 1));
        holder.title.setText(exercise.getTitle());
        // UiUtil turns the exercise's image field into a drawable resource id for this context.
        holder.image.setImageResource(UiUtil.getExerciseResource(holder.itemView.getContext(), exercise.getImage()));

        // A fresh listener is set on every bind, so a recycled row reports the exercise it now
        // shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            listener.onSelected(exercise);
        });
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public interface OnExerciseSelected {
        void onSelected(Exercise exercise);
    }

    /**
     * Holds the row's three views, taken once from the binding, so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView index;
        private final TextView title;
        private final ImageView image;

        ViewHolder(@NonNull ItemPreviewExerciseBinding binding) {
            super(binding.getRoot());
            this.index = binding.itemPreviewIndex;
            this.title = binding.itemPreviewTitle;
            this.image = binding.itemPreviewImage;
        }

    }

}
