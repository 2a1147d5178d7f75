/*
 * Lists the exercises from the activity-scoped MenuViewModel and opens ExerciseActivity for the
 * one the user taps. Each list the view model emits is sorted and shown through a new
 * ExercisesAdapter, which calls back into onSelected.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentExercisesBinding;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.adapter.ExercisesAdapter;
import uk.co.telnetro.fiveMinYoga.menu.exercise.ExerciseActivity;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;

public class ExercisesFragment extends BaseFragment implements ExercisesAdapter.OnExerciseSelected {
    FragmentExercisesBinding binding;
    MenuViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one MenuViewModel instance with other
        // fragments that request it the same way.
        viewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExercisesBinding.inflate(inflater, container, false);
        binding.exercisesList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModel.getExercisesList().observe(getViewLifecycleOwner(), (exercises) -> {
            // A null emission leaves the current adapter in place.
            if (exercises == null) {
                return;
            }
            // Sorts the emitted list in place by Exercise's natural ordering, so the list the view
            // model holds is reordered as well.
            Collections.sort(exercises);
            binding.exercisesList.setAdapter(new ExercisesAdapter(exercises, this));
        });
        return binding.getRoot();
    }

    @Override
    public void onSelected(Exercise exercise) {
        // A tap can arrive after the fragment is detached; returning here keeps requireActivity
        // from throwing.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        final Intent intent = new Intent(requireActivity(), ExerciseActivity.class);
        // The key must match the one ExerciseActivity checks, or that activity finishes at once.
        intent.putExtra(ExerciseActivity.class.getCanonicalName(), exercise);
        startActivity(intent);
    }
}
