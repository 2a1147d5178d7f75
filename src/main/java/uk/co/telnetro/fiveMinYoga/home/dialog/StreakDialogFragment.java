/*
 * Shows the user's current and best streak in a bottom sheet, opened fully expanded. onCreate
 * takes the HomeViewModel scoped to the activity. onCreateView inflates the layout and observes
 * that view model's streak state for as long as the view exists. Each update rewrites the current
 * count with its hint, the best count, and the date range of the best streak, with the dates
 * formatted in the locale from the injected LocaleApi.
 */
package uk.co.telnetro.fiveMinYoga.home.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.databinding.DialogStreakBinding;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.state.StreakState;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;
import uk.co.telnetro.fiveMinYoga.utils.calendar.CalendarDay;

@AndroidEntryPoint
@SuppressWarnings("unused")
public class StreakDialogFragment extends Hilt_StreakDialogFragment {
    DialogStreakBinding binding;
    HomeViewModel homeViewModel;

    @Inject
    LocaleApi localeApi;

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expanding right away stops the sheet from opening at its half-height peek state.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheet = (BottomSheetDialog) dialog;
            BottomSheetBehavior<?> behavior = bottomSheet.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares one HomeViewModel with the activity's other screens, so
        // the streak matches theirs.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DialogStreakBinding.inflate(inflater, container, false);
        binding.streakClose.setOnClickListener(view -> dismiss());
        homeViewModel.getStreakState()
                .observe(getViewLifecycleOwner(), this::onStreakState);
        return binding.getRoot();
    }

    private void onStreakState(StreakState streakState) {
        // A null state leaves whatever text was shown before.
        if (streakState == null) {
            return;
        }
        int current = streakState.getCurrent();
        // The plural form is chosen by the count, and the same count fills the format string; for
        // example, 1 uses the singular form of days_pl.
        String format = getResources()
                .getQuantityString(R.plurals.days_pl, current);
        binding.streakCurrentValue.setText(
                String.format(format, current)
        );
        // A completed day points to tomorrow. Otherwise a count of zero asks the user to start,
        // and any other count says keep going.
        if (streakState.isCompleted()) {
            binding.streakCurrentInfo.setText(R.string.current_streak_tomorrow);
        } else {
            binding.streakCurrentInfo.setText(
                    current == 0
                            ? R.string.current_streak_start
                            : R.string.current_streak_keep_going
            );
        }

        int best = streakState.getBest();
        format = getResources()
                .getQuantityString(R.plurals.days_pl, best);
        binding.streakBestValue.setText(
                String.format(format, best)
        );

        // Dates use the app's locale, while Locale.getDefault below only joins the two date
        // strings.
        Locale locale = localeApi.getLocaleSupport()
                .getLocale();
        CalendarDay start = streakState.getStart();
        CalendarDay end = streakState.getEnd();
        // Without both ends the range is cleared. The same start and end show one date; otherwise
        // the text is "start  -  end".
        if (start == null || end == null) {
            binding.streakBestRange.setText((String) null);
        } else if (start.equals(end)) {
            binding.streakBestRange.setText(
                    UiUtil.formatStreakRange(start.getCalendar(), locale)
            );
        } else {
            binding.streakBestRange.setText(
                    String.format(
                            Locale.getDefault(),
                            "%s  -  %s",
                            UiUtil.formatStreakRange(start.getCalendar(), locale),
                            UiUtil.formatStreakRange(end.getCalendar(), locale)
                    )
            );
        }
    }
}
