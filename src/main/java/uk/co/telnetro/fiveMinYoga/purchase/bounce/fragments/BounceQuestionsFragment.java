/*
 * Shows the bounce questions on six buttons in random order and reports the chosen question to the
 * activity-scoped BounceTrialViewModel. onCreate fetches the shared view model. onCreateView
 * shuffles the buttons, then hands them out one per BounceQuestion value, in the enum's
 * declaration order.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import uk.co.telnetro.fiveMinYoga.databinding.FragmentBounceQuestionsBinding;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BounceQuestion;

public class BounceQuestionsFragment extends Hilt_BounceQuestionsFragment {

    FragmentBounceQuestionsBinding binding;

    BounceTrialViewModel bounceTrialViewModel;

    /**
     * The list is a field and is appended to in each onCreateView call, not cleared.
     */
    List<Button> buttons = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bounceTrialViewModel = new ViewModelProvider(requireActivity()).get(BounceTrialViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBounceQuestionsBinding.inflate(inflater, container, false);

        buttons.add(binding.bounceQuestionBtn1);
        buttons.add(binding.bounceQuestionBtn2);
        buttons.add(binding.bounceQuestionBtn3);
        buttons.add(binding.bounceQuestionBtn4);
        buttons.add(binding.bounceQuestionBtn5);
        buttons.add(binding.bounceQuestionBtn6);
        // Shuffling before the queue is built randomises which button each question lands on, and
        // the order changes every time the view is created.
        Collections.shuffle(buttons);
        Queue<Button> buttonQueue = new LinkedList<>(buttons);

        for (final BounceQuestion question: BounceQuestion.values()) {
            // poll returns null once the queue is empty, so any question beyond the available
            // buttons gets no button and is skipped.
            final Button correspondingButton = buttonQueue.poll();
            if (correspondingButton == null) {
                continue;
            }

            correspondingButton.setText(question.getTitle());
            // Each listener captures its own loop value, so a tap passes exactly that question to
            // setBounceQuestion.
            correspondingButton.setOnClickListener(view -> {
                bounceTrialViewModel.setBounceQuestion(question);
            });
        }

        return binding.getRoot();
    }
}
