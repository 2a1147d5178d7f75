/*
 * Shows menu sections, each a title above its own nested list. Each section's items go to a new
 * MenuAdapter that shares this adapter's listener, so a tap in any section reaches the same
 * OnMenuSelectListener.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import uk.co.telnetro.fiveMinYoga.databinding.ItemMenuSectionBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuSection;

public class MenuSectionAdapter extends RecyclerView.Adapter<MenuSectionAdapter.ViewHolder> {

    /**
     * LinkedList.get walks the list from one end, so each bind costs time that grows with the
     * position.
     */
    private final LinkedList<MenuSection> sections;
    private final OnMenuSelectListener listener;

    public MenuSectionAdapter(LinkedList<MenuSection> sections, OnMenuSelectListener listener) {
        this.sections = sections;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMenuSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        var menuSection = sections.get(position);
        var context = holder.itemView.getContext();

        holder.title.setText(menuSection.title());

        // Every bind makes a new layout manager and a new MenuAdapter for the nested list. A
        // recycled holder this way drops the previous section's items, while its divider stays
        // from the constructor.
        var manager = new LinearLayoutManager(context);

        holder.recyclerView.setLayoutManager(manager);

        var adapter = new MenuAdapter(menuSection.items(), listener);

        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView recyclerView;

        ViewHolder(ItemMenuSectionBinding binding) {
            super(binding.getRoot());

            this.title = binding.menuSectionTitle;
            this.recyclerView = binding.menuSectionRecycle;
            // One divider per holder, added once rather than on every bind.
            this.recyclerView.addItemDecoration(new MenuDivider(binding.getRoot().getContext()));
        }
    }

}
