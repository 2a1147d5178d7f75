/*
 * Shows a list of exercises as rows with a title and an image, and reports a tapped exercise to
 * the listener given at construction. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder to fill it from the list item at that position.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.databinding.ItemExerciseBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ExercisesAdapter extends RecyclerView.Adapter<ExercisesAdapter.ViewHolder> {

    private final List<Exercise> exercises;
    private final OnExerciseSelected listener;

    /**
     * The list is kept by reference. A caller that changes it must tell the adapter through
     * RecyclerView's notify methods, or getItemCount and get(position) will disagree with the rows
     * on screen.
     */
    public ExercisesAdapter(List<Exercise> exercises, OnExerciseSelected listener) {
        this.exercises = exercises;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var binding = ItemExerciseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        var exercise = exercises.get(position);

        holder.name.setText(exercise.getTitle());
        // The exercise's image value is passed with the row's context to
        // UiUtil.getExerciseResource, and the resource id it returns is shown.
        holder.image.setImageResource(UiUtil.getExerciseResource(holder.itemView.getContext(), exercise.getImage()));

        // The listener is attached again on every bind, so a recycled row reports the exercise it
        // holds now. A null listener makes taps do nothing.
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

    /**
     * Keeps the two bound views so that binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView name;

        ViewHolder(ItemExerciseBinding binding) {
            super(binding.getRoot());
            image = binding.exerciseImage;
            name = binding.exerciseName;
        }
    }

    public interface OnExerciseSelected {
        void onSelected(Exercise exercise);
    }

}
