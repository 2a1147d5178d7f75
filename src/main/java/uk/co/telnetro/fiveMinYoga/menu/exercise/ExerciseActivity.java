/*
 * Shows one exercise. It reads the Exercise parcel that ExercisesFragment puts in the intent under
 * this class's canonical name, then fills the toolbar title, description and image.
 */
package uk.co.telnetro.fiveMinYoga.menu.exercise;

import android.content.Intent;
import android.os.Bundle;

import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityExerciseBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ExerciseActivity extends BaseActivity {
    ActivityExerciseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBack.setOnClickListener((v) -> onBaseBackPressed());
        final String cls = ExerciseActivity.class.getCanonicalName();
        final Intent intent = getIntent();
        // finish does not stop onCreate, so each early return keeps the code below from running
        // without an exercise.
        if (!intent.hasExtra(cls)) {
            finish();
            return;
        }

        final Exercise exercise = intent.getParcelableExtra(cls);
        if (exercise == null) {
            finish();
            return;
        }

        binding.toolbarTitle.setText(exercise.getTitle());
        binding.exerciseDescription.setText(exercise.getDescription());
        // Starts fully transparent so the pose image fades in once it is set.
        binding.exerciseImage.setAlpha(0f);
        binding.exerciseImage.setImageResource(UiUtil.getPoseResource(this, exercise.getImage()));
        binding.exerciseImage.animate().alpha(1f).start();
    }
}
