/*
 * Binds one continue button to the session view model shared at activity scope. onCreate gets the
 * view model from the activity's ViewModelProvider, and onCreateView inflates the layout and
 * routes the button's click to finishSession.
 */
package uk.co.telnetro.fiveMinYoga.session.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentReviewBinding;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;

/**
 * Page shown once at the end of a session after a concession was granted; continuing moves the session on to its
 * next closing step.
 */
public class ReviewFragment extends BaseFragment {

    FragmentReviewBinding binding;
    SessionViewModel sessionViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this page acts on the same SessionViewModel as anything else
        // in that activity that asks for it the same way. onCreate runs before onCreateView, so
        // the click handler always has it.
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentReviewBinding.inflate(inflater, container, false);
        binding.reviewContinue.setOnClickListener(view -> sessionViewModel.finishSession());
        return binding.getRoot();
    }
}
