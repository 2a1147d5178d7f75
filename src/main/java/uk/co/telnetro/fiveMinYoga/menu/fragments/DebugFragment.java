/*
 * Debug screen with controls that write preference flags, reset onboarding and concession state,
 * and check that every exercise image has drawable resources. Hilt fills its four injected fields
 * before onCreateView uses them. Each toggle mirrors one boolean preference through configSwitch.
 * syncExercises loads debug data off the main thread and reports one combined result.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentDebugBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DExercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DebugDataSet;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class DebugFragment extends Hilt_DebugFragment {
    FragmentDebugBinding binding;

    @Inject
    PreferenceApi preferenceApi;

    @Inject
    ConcessionApi concessionApi;

    @Inject
    ConfigApi configApi;

    /**
     * Source of the exercises and poses lists that syncExercises checks.
     */
    @Inject
    DatabaseRepository databaseRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDebugBinding.inflate(inflater, container, false);
        // Clears the boarding flag and zeroes the start-session counter as plain preference
        // writes, with no confirmation toast.
        binding.debugResetBoarding.setOnClickListener((v) -> {
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.pace.boarding", false);
            preferenceApi.putInt("uk.co.telnetro.fiveMinYoga.pace.start.sessions", 0);
        });
        binding.debugExercises.setOnClickListener((v) -> syncExercises());
        // Marks the concession requirement as completed by writing its key straight to
        // preferences.
        binding.debugConcession.setOnClickListener((v) -> {
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.requirement.completed.key", true);
            Toast.makeText(requireContext(), "Done", Toast.LENGTH_SHORT).show();
        });
        binding.debugDropConcession.setOnClickListener((v) -> {
            // The clearing is left to ConcessionApi.dropAll; the toast only confirms the click.
            concessionApi.dropAll();
            Toast.makeText(requireContext(), "Done", Toast.LENGTH_SHORT).show();
        });
        binding.debugTriggerReview.setOnClickListener((v) -> {
            concessionApi.setShowReview();
            Toast.makeText(requireContext(), "Review Requested", Toast.LENGTH_SHORT).show();
        });
        // Read once when the view is built, so later font scale changes show only after the screen
        // is recreated.
        binding.debugFontScale.setText(String.format(Locale.ENGLISH, "Value: %s", configApi.getFontScale()));
        // Each switch shows and writes the preference under its key; keys that were never set
        // appear off.
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.end.feedback", binding.debugTriggerEndFeedback);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.concession.reapply", binding.debugEnableConcessionReapply);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.purchases", binding.debugPurchase);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.purchase.offer", binding.debugPurchaseOffer);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.show.rate", binding.debugShowRate);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.show.review", binding.debugShowReview);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.show.cancel.feedback", binding.debugShowCancelFeedback);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.always.onboard", binding.debugAlwaysOnboard);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.trial.last.chance", binding.debugTrialLastChance);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.trial.expired", binding.debugTrialExpired);
        configSwitch("uk.co.telnetro.fiveMinYoga.debug.paywall.bounce", binding.debugBouncePaywall);
        return binding.getRoot();
    }

    /**
     * Sets the switch from the stored value, defaulting to false, before attaching the listener,
     * so this first setChecked does not write the key back. After that, each toggle writes the new
     * state at once.
     */
    private void configSwitch(String key, SwitchCompat toggle) {
        toggle.setChecked(preferenceApi.getBool(key, false));
        toggle.setOnCheckedChangeListener((t, checked) -> preferenceApi.putBool(key, checked));
    }

    private void syncExercises() {
        // Loads on the io scheduler and delivers on the main thread, since onNext builds a Toast
        // and reads the fragment's context.
        databaseRepository.loadDebugData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DebugDataSet>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DebugDataSet data) {
                        // Stays true once any check fails, so every missing resource is logged
                        // before a single toast reports the outcome; empty lists report Success.
                        boolean fail = false;
                        for (DExercise exercise : data.exercises()) {
                            // A resource lookup of 0 means no drawable exists for that image; each
                            // entry is checked for both its pose and its icon variant.
                            if (UiUtil.getPoseResource(requireContext(), exercise.getImage()) == 0) {
                                Logger.w("Exercises > [Pose] do not exist. ID: %d | Image: %d", exercise.getId(), exercise.getImage());
                                fail = true;
                            }
                            if (UiUtil.getExerciseResource(requireContext(), exercise.getImage()) == 0) {
                                Logger.w("Exercises > [Icon] do not exist. ID: %d | Image: %d", exercise.getId(), exercise.getImage());
                                fail = true;
                            }
                        }
                        // Runs the same two checks over the poses list, logged with a List prefix
                        // to tell the two sources apart.
                        for (DExercise exercise : data.poses()) {
                            if (UiUtil.getPoseResource(requireContext(), exercise.getImage()) == 0) {
                                Logger.w("List > [Pose] do not exist. ID: %d | Image: %d", exercise.getId(), exercise.getImage());
                                fail = true;
                            }
                            if (UiUtil.getExerciseResource(requireContext(), exercise.getImage()) == 0) {
                                Logger.w("List > [Icon] do not exist. ID: %d | Image: %d", exercise.getId(), exercise.getImage());
                                fail = true;
                            }
                        }

                        Toast.makeText(requireContext(), fail ? "Failed" : "Success", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A load error shows the throwable's message instead of the Failed/Success
                        // result.
                        Toast.makeText(requireContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
