/*
 * Lets the user choose between the concessions option and the free option through two tabs, and
 * forwards the choice to the shared ConcessionViewModel. The view model's option state is observed
 * back to swap the overview text. The button asks the view model to proceed with the stored
 * option.
 */
package uk.co.telnetro.fiveMinYoga.concession.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionOption;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentConcessionOptionsBinding;

public class ConcessionOptionsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    FragmentConcessionOptionsBinding binding;
    ConcessionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ConcessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentConcessionOptionsBinding.inflate(inflater, container, false);

        binding.concessionOptionsHeader.setText(Html.fromHtml(getString(R.string.concession_options_notice)));

        // Tab layout for options.
        binding.concessionOptionsTab.addTab(binding.concessionOptionsTab.newTab().setText(getString(R.string.concessions)));
        // Tab order matters: position 0 is concessions and position 1 is free, and onTabSelected
        // turns the position into an option through ConcessionOption.parse.
        binding.concessionOptionsTab.addTab(binding.concessionOptionsTab.newTab().setText(R.string.free));
        binding.concessionOptionsTab.addOnTabSelectedListener(this);

        TabLayout.Tab concessionsTab = binding.concessionOptionsTab.getTabAt(0);
        if (concessionsTab != null) {
            // The explicit onTabSelected call makes sure the view model receives the starting
            // option, since the listener is not told about select() on a tab that is already
            // selected.
            concessionsTab.select();
            onTabSelected(concessionsTab);
        }

        viewModel.getConcessionOptionState().observe(getViewLifecycleOwner(), state -> {
            // The text follows the option stored in the view model rather than the tab, so it
            // shows whatever option was set last.
            switch (state.option()) {
                case CONCESSIONS ->
                        binding.concessionOptionContent.setText(R.string.concession_option_overview);
                case FREE ->
                        binding.concessionOptionContent.setText(R.string.concession_option_free_overview);
            }
        });

        binding.concessionOptionsBtn.setOnClickListener(view -> viewModel.proceed());

        return binding.getRoot();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every real tab change stores the matching option in the view model, which then triggers
        // the observer above.
        viewModel.selectOption(ConcessionOption.parse(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
