/*
 * Mirrors the shared MenuViewModel settings into the pace and pause toggle groups and the
 * audio-end switch, and sends user changes back through updateSettings. Each settings emission
 * first removes the old listeners, then sets the controls, then attaches fresh listeners. Any user
 * change also sets the activity result to RESULT_OK.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentSettingsBinding;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;

public class SettingsFragment extends BaseFragment {

    MenuViewModel menuViewModel;
    FragmentSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        menuViewModel.getSettingsState().observe(getViewLifecycleOwner(), settings -> {
            // Clearing before check stops the programmatic check from calling updateSettings.
            // Clearing before add also stops listeners piling up, one per emission.
            binding.settingsPaceToggle.clearOnButtonCheckedListeners();
            binding.settingsPaceToggle.check(settings.getPaceType().getId());
            binding.settingsPaceToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                // A toggle group reports the old button unchecking as well as the new one
                // checking, so skipping unchecks gives one update per change.
                if (!isChecked) return;
                // Only the setting that changed is passed; the other two arguments are null.
                updateSettings(PaceType.define(checkedId), null, null);
            });

            binding.settingsPauseToggle.clearOnButtonCheckedListeners();
            binding.settingsPauseToggle.check(settings.getPauseType().getId());
            binding.settingsPauseToggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
                if (!isChecked) return;
                updateSettings(null, PauseType.define(checkedId), null);
            });

            // The same detach, set, reattach order used for the toggle groups, here for the
            // switch.
            binding.settingsAudioEnd.setOnCheckedChangeListener(null);
            binding.settingsAudioEnd.setChecked(settings.isAudioEnd());
            binding.settingsAudioEnd.setOnCheckedChangeListener((button, isChecked) -> {
                updateSettings(null, null, isChecked);
            });
        });
        // Runs after the observer is attached, each time the view is created.
        menuViewModel.enterSettings();

        return binding.getRoot();
    }

    /**
     * Every user change marks the activity result OK, so a caller that started this activity for a
     * result sees RESULT_OK after any change.
     */
    public void updateSettings(PaceType paceType, PauseType pauseType,
                               Boolean audioEnd) {
        menuViewModel.updateSettings(paceType, pauseType, audioEnd);
        requireActivity().setResult(Activity.RESULT_OK);
    }
}
