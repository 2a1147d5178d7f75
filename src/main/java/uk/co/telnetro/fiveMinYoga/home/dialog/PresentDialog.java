/*
 * Shows a dialog with no title that hosts one child fragment, picked by PresentType. present packs
 * the type into the arguments under PresentType's canonical class name and shows the dialog under
 * the tag "present", and close looks it up by that same tag. onCreate reads the type back, falling
 * back to WHATS_FREE_SLIDES when there are no arguments, and sets whether the dialog can be
 * cancelled. onCreateView then puts the matching child fragment into the container.
 */
package uk.co.telnetro.fiveMinYoga.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.DialogPresentBinding;
import uk.co.telnetro.fiveMinYoga.menu.fragments.AllowNotificationsFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.WhatsFreeSlidesFragment;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class PresentDialog extends DialogFragment {
    DialogPresentBinding binding;
    PresentType presentType;

    public static void present(FragmentActivity activity, PresentType presentType) {
        PresentDialog dialog = new PresentDialog();
        Bundle arguments = new Bundle();
        // This key must match the one read back in onCreate.
        arguments.putSerializable(PresentType.class.getCanonicalName(), presentType);
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager(), "present");
    }

    public static void close(FragmentActivity activity) {
        final Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("present");
        // instanceof is also false when no fragment has that tag, so closing a dialog that is not
        // showing only logs a warning.
        if (fragment instanceof PresentDialog) {
            ((PresentDialog) fragment).dismiss();
        } else {
            Logger.w("Present dialog close has been ignored.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_FiveMinYoga);
        setCancelable(false);

        if (getArguments() != null) {
            presentType = (PresentType) getArguments().getSerializable(PresentType.class.getCanonicalName());
        } else {
            presentType = PresentType.WHATS_FREE_SLIDES;
        }

        // This overrides the setCancelable(false) above once the type is known; only
        // WHATS_FREE_SLIDES can be dismissed with back or an outside tap.
        setCancelable(isCancellable());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DialogPresentBinding.inflate(inflater, container, false);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The four animations are used for enter, exit, pop enter and pop exit.
        transaction.setCustomAnimations(
                R.anim.fade_in_medium,
                R.anim.fade_out_medium,
                R.anim.fade_in_medium,
                R.anim.fade_out_medium
        );
        // commitAllowingStateLoss lets the commit go through after state has been saved. Any
        // exception is swallowed, including the IllegalStateException from getLocalFragment, which
        // leaves the container empty.
        try {
            transaction
                    .replace(R.id.dialog_present_container, getLocalFragment())
                    .commitAllowingStateLoss();
        } catch (Exception ignore) {
        }

        return binding.getRoot();
    }

    private boolean isCancellable() {
        return presentType == PresentType.WHATS_FREE_SLIDES;
    }

    /**
     * Any type other than the two handled here throws IllegalStateException.
     */
    private Fragment getLocalFragment() {
        if (presentType == PresentType.WHATS_FREE_SLIDES) {
            return WhatsFreeSlidesFragment.instance(true);
        }
        if (presentType == PresentType.ALLOW_NOTIFICATIONS) {
            return new AllowNotificationsFragment();
        }
        throw new IllegalStateException("Present type is not supported: " + presentType.name());
    }
}
