/*
 * Keeps the music screen's switches and the activity-scoped MenuViewModel in step in both
 * directions. LiveData observers push the music type, the preview sound and the voice-guidance
 * flag into the switches. While they do, the change listener is detached so that programmatic
 * setChecked calls are not echoed back into the view model. User taps reach onCheckedChanged,
 * which blocks the piano, zen and energy music switches when purchaseApi reports no access and
 * routes everything else to view-model setters. A MusicSoundPlayer created in onCreate plays or
 * stops the preview sound on each sound-state change and is released in onDestroy.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentMusicBinding;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.player.sound.MusicSoundPlayer;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class MusicFragment extends Hilt_MusicFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned from outside the class by MusicFragment_MembersInjector.injectPurchaseApi, so it
     * must stay non-private.
     */
    @Inject
    PurchaseApi purchaseApi;
    MenuViewModel menuViewModel;
    FragmentMusicBinding binding;
    /**
     * Lives from onCreate to onDestroy, so it outlasts any single view created by onCreateView.
     */
    MusicSoundPlayer soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so every fragment of the same activity
        // that asks this way, such as SettingsFragment, gets the same instance.
        menuViewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
        soundPlayer = new MusicSoundPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMusicBinding.inflate(inflater, container, false);
        // Bound to the view lifecycle, so the observer stops with the view and receives the latest
        // value again when the view is recreated.
        menuViewModel.getMusicState().observe(getViewLifecycleOwner(), musicState -> {
            MusicType musicType = musicState.musicType();
            boolean isMusicOn = musicState.enabled();
            Logger.i("Music state obtained. Type: %s. On: %s", musicType.name(), isMusicOn);

            // Without this, each setChecked below would call onCheckedChanged and write the same
            // state back to the view model, which would emit again.
            setChangeListener(null);
            // At most one of the four switches ends up checked; for example ZEN checks only the
            // zen switch and unchecks the others.
            binding.musicAutomaticSwitch.setChecked(musicType == MusicType.AUTO);
            binding.musicEnergySwitch.setChecked(musicType == MusicType.ENERGY);
            binding.musicZenSwitch.setChecked(musicType == MusicType.ZEN);
            binding.musicPianoSwitch.setChecked(musicType == MusicType.PIANO);
            setChangeListener(this);
        });
        // A null sound type means no preview sound: all three sound switches are unchecked and the
        // player is stopped.
        menuViewModel.getMusicSoundState().observe(getViewLifecycleOwner(), musicSoundType -> {
            setChangeListener(null);
            binding.musicPianoSound.setChecked(musicSoundType == MusicType.PIANO);
            binding.musicZenSound.setChecked(musicSoundType == MusicType.ZEN);
            binding.musicEnergySound.setChecked(musicSoundType == MusicType.ENERGY);
            setChangeListener(this);

            Logger.i("Playback music sound: %s",
                    musicSoundType != null ? musicSoundType.name() : "OFF");
            if (musicSoundType == null) {
                soundPlayer.stop();
            } else {
                soundPlayer.playback(requireContext(), musicSoundType);
            }
        });

        // The voice switch is detached and reattached here directly because setChangeListener does
        // not cover it.
        menuViewModel.getMusicVoiceState().observe(getViewLifecycleOwner(), isVoiceEnabled -> {
            binding.musicVoiceGuidance.setOnCheckedChangeListener(null);
            binding.musicVoiceGuidance.setChecked(isVoiceEnabled);
            binding.musicVoiceGuidance.setOnCheckedChangeListener(this);
            Logger.i("Playback voice sound: %s",
                    isVoiceEnabled);
        });

        return binding.getRoot();
    }

    /**
     * Each view id matches at most one branch across the three if-chains, so one tap causes at
     * most one view-model call.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
        int viewId = compoundButton.getId();
        boolean hasAccess = purchaseApi.hasAccess();
        // Only turning a paid music type on is gated; turning off and AUTO always pass. Example:
        // zen tapped on without access, so the switch is reset and the purchase screen shown. The
        // reset re-enters this method with isOn false, which passes the gate and calls
        // setMusic(ZEN, false).
        if ((viewId == R.id.music_piano_switch || viewId == R.id.music_zen_switch ||
                viewId == R.id.music_energy_switch) && !hasAccess && isOn) {
            compoundButton.setChecked(false);
            showPurchase();
            return;
        }

        if (viewId == R.id.music_automatic_switch) {
            menuViewModel.setMusic(MusicType.AUTO, isOn);
        } else if (viewId == R.id.music_piano_switch) {
            menuViewModel.setMusic(MusicType.PIANO, isOn);
        } else if (viewId == R.id.music_zen_switch) {
            menuViewModel.setMusic(MusicType.ZEN, isOn);
        } else if (viewId == R.id.music_energy_switch) {
            menuViewModel.setMusic(MusicType.ENERGY, isOn);
        }

        // Sound switches pass only the type and not isOn.
        if (viewId == R.id.music_piano_sound) {
            menuViewModel.setMusicSound(MusicType.PIANO);
        } else if (viewId == R.id.music_zen_sound) {
            menuViewModel.setMusicSound(MusicType.ZEN);
        } else if (viewId == R.id.music_energy_sound) {
            menuViewModel.setMusicSound(MusicType.ENERGY);
        }

        if (viewId == R.id.music_voice_guidance) {
            menuViewModel.setMusicVoiceEnabled(isOn);
        }
    }

    /**
     * Covers the four music-type switches and the three sound switches but not voice guidance.
     */
    private void setChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.musicAutomaticSwitch.setOnCheckedChangeListener(listener);
        binding.musicEnergySwitch.setOnCheckedChangeListener(listener);
        binding.musicZenSwitch.setOnCheckedChangeListener(listener);
        binding.musicPianoSwitch.setOnCheckedChangeListener(listener);

        binding.musicPianoSound.setOnCheckedChangeListener(listener);
        binding.musicZenSound.setOnCheckedChangeListener(listener);
        binding.musicEnergySound.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player only once the fragment itself is destroyed, not when the view is,
        // matching where it is created.
        soundPlayer.release();
    }
}
