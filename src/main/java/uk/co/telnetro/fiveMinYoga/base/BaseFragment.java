/*
 * Gives fragments helpers that pass snackbars, dialogs, purchase, notification checks and back
 * presses to the host BaseActivity, and manage child fragments in this fragment's own child
 * FragmentManager. Most forwarding helpers first check that the fragment is attached and the host
 * is a BaseActivity, and otherwise do nothing. Subclasses must override navigateId to name the
 * container that placeFragment replaces and findCurrentFragment reads; the default throws.
 * addFragment only fills an empty container, while placeFragment swaps out whatever is there. Both
 * use the same fade animations and commit with commitAllowingStateLoss.
 */
package uk.co.telnetro.fiveMinYoga.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting a click listener, even a null one, marks the root view clickable, so it takes
        // touches rather than letting them reach views behind the fragment.
        view.setOnClickListener(null);
    }

    @Nullable
    protected ActivityResultLauncher<Intent> getResultLauncher() {
        if (isAdded() && getActivity() != null) {
            // Unlike the instanceof checks further down, this cast expects the host to be a
            // BaseActivity and would throw for any other activity.
            return ((BaseActivity) getActivity()).getResultLauncher();
        }
        return null;
    }

    protected void showPurchase() {
        if (isAdded() && getActivity() != null) {
            ((BaseActivity) getActivity()).showPurchase();
        }
    }

    protected void setTextViewHTML(@NonNull TextView txtView, @NonNull String value, @NonNull ClickableSpan listener) {

        UiUtil.setTextViewHTML(txtView, value, listener);
    }

    protected void showSnackBar(final BaseActivity.Severity severity, final String message) {

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSnackBar(severity, message);
        }
    }

    protected void checkNotificationsAllowed() {

        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).checkNotificationsAllowed();
        }
    }

    protected void showErrorDialog(@NonNull final String message) {

        // @NonNull is not checked at runtime, so a null message is dropped here instead of
        // reaching the activity.
        if (null == message) {
            return;
        }
        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showErrorDialog(message);
        }
    }

    protected void showInfoDialog(@Nullable String title, @NonNull String message) {

        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showInfoDialog(title, message);
        }
    }

    protected void showConfirmDialog(@Nullable String title, @NonNull String message, @NonNull String confirm, @NonNull Runnable callback) {
        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showConfirmDialog(title, message, confirm, callback);
        }
    }

    /**
     * Any subclass that calls placeFragment or findCurrentFragment must override this with a
     * container id, or the call fails with IllegalStateException.
     */
    protected int navigateId() {
        throw new IllegalStateException();
    }

    protected Fragment findCurrentFragment() {
        return getChildFragmentManager().findFragmentById(navigateId());
    }

    protected boolean addFragment(@NonNull final Fragment fragment, @IdRes int container) {

        return addFragment(fragment, container, true);
    }

    protected boolean addFragment(@NonNull final Fragment fragment, @IdRes int container, final boolean addToBack) {

        final FragmentManager fm = getChildFragmentManager();
        // The container must be empty: if a fragment already sits there, the add is refused, a
        // warning is logged and false is returned.
        final Fragment found = fm.findFragmentById(container);
        if (null != found) {
            Logger.w("Only one child fragment allowed. Container should be clear.");
            return false;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        if (addToBack) {
            // A back-stack entry lets a back press pop this add and remove the child again; with
            // addToBack false the child stays until something removes it.
            transaction.addToBackStack(null);
        }
        // The four animations are enter, exit, pop-enter and pop-exit, so popping the back stack
        // fades the same way.
        transaction.setCustomAnimations(
                R.anim.fade_in_medium,
                R.anim.fade_out_medium,
                R.anim.fade_in_medium,
                R.anim.fade_out_medium);
        // Any exception during add or commit is printed and reported as false, so callers can tell
        // that no fragment was shown.
        try {
            transaction.add(container, fragment)
                    .commitAllowingStateLoss();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    protected void placeFragment(@NonNull final Fragment fragment) {
        // By default the swap is not put on the back stack and the new fragment gets no tag.
        placeFragment(fragment, false, null);
    }

    protected void placeFragment(@NonNull final Fragment fragment, final boolean trackHistory, @Nullable final String tag) {

        final FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in_medium,
                R.anim.fade_out_medium,
                R.anim.fade_in_medium,
                R.anim.fade_out_medium);
        if (trackHistory) {
            transaction.addToBackStack(null);
        }
        // Replace removes every fragment in the navigateId container before adding the new one;
        // the tag, if given, allows a later lookup by tag.
        transaction.replace(
                navigateId(),
                fragment,
                tag)
                .commitAllowingStateLoss();
    }

    protected void onBaseBackPressed() {

        if (isAdded() && getActivity() != null) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onBaseBackPressed();
            }
        }
    }
}
