/*
 * Shows one onboarding question, chosen by the OnboardQuestionType passed in the arguments, with
 * up to six answer buttons. Whenever the activity-scoped OnboardViewModel emits a state that is
 * neither the first nor the last step, it reads that question, sorts its answers, fills the
 * buttons in order and hides the unused ones. Tapping an answer reports the type and the answer to
 * the view model through next. Instances must be built with instance() so the type argument exists
 * when onCreate reads it.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentOnboardQuestionBinding;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardQuestionType;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;

public class OnboardQuestionFragment extends BaseFragment
{
    FragmentOnboardQuestionBinding binding;
    OnboardViewModel viewModel;

    OnboardQuestionType type;

    /**
     * The type is stored under the enum class's canonical name, the same key onCreate reads back.
     * Because enums are Serializable, the argument survives the fragment being recreated.
     */
    public static OnboardQuestionFragment instance(@NonNull OnboardQuestionType type)
    {
        final OnboardQuestionFragment fragment = new OnboardQuestionFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(OnboardQuestionType.class.getCanonicalName(), type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(OnboardViewModel.class);
        final String key = OnboardQuestionType.class.getCanonicalName();
        // This relies on the arguments set by instance(), since getArguments is used without a
        // null check.
        type = (OnboardQuestionType) getArguments().getSerializable(key);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentOnboardQuestionBinding.inflate(inflater, container, false);
        viewModel.getOnboardState().observe(getViewLifecycleOwner(), onboardState -> {
            // The view is only updated for steps between the first and last. A null state, or the
            // first or last step, leaves it unchanged.
            if (onboardState != null && !onboardState.isFirst() && !onboardState.isLast())
            {
                final OnboardQuestion question = onboardState.getQuestion(type);
                binding.onboardQuestion.setText(question.getQuestion());

                // Sorting reorders the question's own answer list in place, using OnboardAnswer's
                // natural ordering, before the queue copies it.
                Collections.sort(question.getAnswers());
                final Queue<OnboardAnswer> answersQueue = new LinkedList<>(question.getAnswers());
                final Button[] buttons = new Button[]{
                        binding.onboardAnswer1,
                        binding.onboardAnswer2,
                        binding.onboardAnswer3,
                        binding.onboardAnswer4,
                        binding.onboardAnswer5,
                        binding.onboardAnswer6
                };
                // Buttons take answers in sorted order. With three answers, buttons 1 to 3 show
                // them, buttons 4 to 6 are hidden, and any answers beyond six are never shown.
                for (Button button : buttons)
                {
                    final OnboardAnswer answer = answersQueue.poll();
                    if (answer == null)
                    {
                        button.setVisibility(View.GONE);
                    }
                    else
                    {
                        button.setText(answer.getAnswer());
                        // The lambda captures this iteration's answer, so each button reports its
                        // own answer.
                        button.setOnClickListener(click -> viewModel.next(type, answer));
                    }
                }
            }
        });
        return binding.getRoot();
    }
}
