/*
 * Lets the user pick an app language from the activity-scoped MenuViewModel's list and restarts
 * the app to apply it. Picking a supported locale opens a confirm dialog. On confirmation the
 * loading indicator spins, the view model changes the locale, and the restart follows one second
 * later.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.locale.LocalePack;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentLanguageBinding;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.adapter.LanguageAdapter;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class LanguageFragment extends BaseFragment implements LanguageAdapter.OnLanguageSelected {
    FragmentLanguageBinding binding;
    MenuViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLanguageBinding.inflate(inflater, container, false);
        // The refresh layout serves only as a loading indicator: it is disabled so it ignores pull
        // gestures, and it does not spin until a language is confirmed.
        UiUtil.styleRefresh(binding.languageLoading);
        binding.languageLoading.setEnabled(false);
        binding.languageLoading.setRefreshing(false);
        binding.languageList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every emission builds a new adapter, with this fragment as the selection callback.
        viewModel.getLanguageList().observe(getViewLifecycleOwner(), (locales) -> binding.languageList.setAdapter(new LanguageAdapter(locales, this)));
        return binding.getRoot();
    }

    @Override
    public void onSelected(LocalePack locale) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // An unsupported locale is only logged; the user sees no dialog.
        if (!locale.isSupported()) {
            Logger.e("Locale is not supported!");
            return;
        }
        final Activity activity = requireActivity();
        // showConfirmDialog belongs to BaseActivity, so any other host activity gets no dialog and
        // nothing changes.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showConfirmDialog(
                    getString(R.string.restart_app),
                    getString(R.string.restart_app_description),
                    getString(R.string.lang_restart_in),
                    () -> {
                        binding.languageLoading.setRefreshing(true);
                        viewModel.changeLocale(locale);
                        // The restart is posted on the root view with a 1000 ms delay, so it runs
                        // on the main thread one second after changeLocale is called, while the
                        // spinner shows.
                        binding.getRoot().postDelayed(() -> AppUtils.restart(activity), 1000L);
                    }
            );
        }
    }
}
