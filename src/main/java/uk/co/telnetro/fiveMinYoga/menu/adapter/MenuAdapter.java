/*
 * Shows one list of menu entries, each an icon and a title, and passes the tapped entry to an
 * OnMenuSelectListener. Each list of entries inside a section is filled this way.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.databinding.ItemMenuBinding;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private final List<MenuType> menuList;
    private final OnMenuSelectListener listener;

    public MenuAdapter(List<MenuType> menuList, OnMenuSelectListener listener) {
        this.menuList = menuList;
        this.listener = listener;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        var menuType = menuList.get(position);

        // getIcon must return a drawable resource id. The title is fetched with the row's context,
        // so the entry can resolve a string resource.
        holder.icon.setImageResource(menuType.getIcon());
        holder.name.setText(menuType.getTitle(holder.itemView.getContext()));

        // A null listener leaves rows that can be tapped but do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(menuType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * The fields are package-visible and set once in the constructor from the binding.
     */
    protected static class MenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;

        MenuViewHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.icon = binding.menuIcon;
            this.name = binding.menuName;
        }

    }

}
