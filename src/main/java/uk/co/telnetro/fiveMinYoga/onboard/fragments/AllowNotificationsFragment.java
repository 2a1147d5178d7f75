/*
 * Onboarding screen with one button that calls checkNotificationsAllowed, inherited from
 * BaseFragment, on every tap. The binding is kept in a field after inflation.
 */
package uk.co.telnetro.fiveMinYoga.onboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentAllowNotificationsBinding;

public class AllowNotificationsFragment extends BaseFragment
{
    FragmentAllowNotificationsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentAllowNotificationsBinding.inflate(inflater, container, false);
        // The check runs on each tap, not once when the view is created.
        binding.allowNotificationsBegin.setOnClickListener(click -> checkNotificationsAllowed());
        return binding.getRoot();
    }
}
