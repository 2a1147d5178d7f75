/*
 * Shows a list of PaceEntity rows in a RecyclerView, each with the pace title, its info and a
 * checkbox showing the entity's selected flag. Tapping an unselected row passes that entity to the
 * OnPaceSelected listener. The adapter never changes selection itself, so the caller must supply a
 * new list to show a change.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.databinding.ItemPaceBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.pace.PaceEntity;

public class PaceAdapter extends RecyclerView.Adapter<PaceAdapter.ViewHolder>
{
    /**
     * The list is held by reference, not copied, and both getItemCount and onBindViewHolder read
     * it directly.
     */
    private final List<PaceEntity> paceList;
    private final OnPaceSelected listener;

    public PaceAdapter(List<PaceEntity> paceList, OnPaceSelected listener)
    {
        this.paceList = paceList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final ItemPaceBinding binding = ItemPaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        final PaceEntity entity = paceList.get(position);
        final PaceType pace = entity.getPace();
        holder.title.setText(pace.getTitle());
        holder.info.setText(pace.getInfo());
        holder.check.setChecked(entity.isSelected());
        // The checkbox is made non-clickable and non-focusable so taps fall through to the row's
        // click listener, and the checkbox only mirrors the selected state.
        holder.check.setClickable(false);
        holder.check.setFocusable(false);

        // A tap on the row that is already selected does nothing, as does any tap when the
        // listener is null.
        holder.itemView.setOnClickListener(view -> {
            if (!entity.isSelected() && listener != null)
            {
                listener.onSelected(entity);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return paceList.size();
    }

    /**
     * Keeps the three views taken from the binding so that binding a row needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView title;
        private final TextView info;
        private final CheckBox check;

        ViewHolder(ItemPaceBinding binding)
        {
            super(binding.getRoot());
            title = binding.paceTitle;
            info = binding.paceInfo;
            check = binding.paceCheck;
        }
    }


    public interface OnPaceSelected
    {
        void onSelected(PaceEntity entity);
    }
}
