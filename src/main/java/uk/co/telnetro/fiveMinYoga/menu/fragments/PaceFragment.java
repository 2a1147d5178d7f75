/*
 * Lists every PaceType as a selectable row, driven by the settings state of the activity-scoped
 * MenuViewModel. Each settings value it emits rebuilds all rows, marking the one whose pace
 * matches the settings, and installs a fresh adapter. A row tap writes the chosen pace back
 * through updateSettings and then calls enterSettings again, so the list redraws when the view
 * model emits new settings.
 */
package uk.co.telnetro.fiveMinYoga.menu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPaceBinding;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.adapter.PaceAdapter;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.pace.PaceEntity;

public class PaceFragment extends BaseFragment implements PaceAdapter.OnPaceSelected
{
    FragmentPaceBinding binding;
    MenuViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity makes this fragment share one MenuViewModel instance with the
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MenuViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentPaceBinding.inflate(inflater, container, false);
        binding.paceList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each emitted settings state rebuilds the list and replaces the adapter wholesale, since
        // PaceEntity is immutable and selection changes arrive as a new list.
        viewModel.getSettingsState().observe(getViewLifecycleOwner(), settings -> {
            List<PaceEntity> paceList = new ArrayList<>();
            // The == comparison is valid because enum constants are singletons. Exactly one row is
            // marked when the settings hold one of the values, and none when the pace type is
            // null.
            for (PaceType pace : PaceType.values()) paceList.add(new PaceEntity(pace, pace == settings.getPaceType()));
            binding.paceList.setAdapter(new PaceAdapter(paceList, PaceFragment.this));
        });
        // This is called only after the observer is registered, so any settings state it publishes
        // reaches the observer above.
        viewModel.enterSettings();
        return binding.getRoot();
    }

    @Override
    public void onSelected(PaceEntity entity)
    {
        viewModel.updateSettings(entity.getPace(), null, null);
        viewModel.enterSettings();
    }
}
