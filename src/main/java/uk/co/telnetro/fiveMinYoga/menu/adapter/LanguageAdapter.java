/*
 * Lists language packs, each with a name and a check box, and reports a tap on a pack that is not
 * yet selected. The check box only mirrors isSelected. The adapter never changes selection itself,
 * so after a tap the caller must update the packs and notify the adapter before the ticks move.
 */
package uk.co.telnetro.fiveMinYoga.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.locale.LocalePack;
import uk.co.telnetro.fiveMinYoga.databinding.ItemLanguageBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private final List<LocalePack> languagePackList;
    private final OnLanguageSelected listener;

    public LanguageAdapter(List<LocalePack> languagePackList, OnLanguageSelected listener) {
        this.languagePackList = languagePackList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        var languagePack = languagePackList.get(position);

        holder.name.setText(languagePack.getName());
        holder.check.setChecked(languagePack.isSelected());
        // The check box can neither be clicked nor take focus, so a tap lands on the row's
        // listener and the box cannot tick itself out of step with the model.
        holder.check.setClickable(false);
        holder.check.setFocusable(false);

        holder.itemView.setOnClickListener(v -> {
            // isSelected is read when the tap happens, not when the row was bound. Tapping the
            // language that is already selected therefore does nothing, and so does any tap when
            // the listener is null.
            if (!languagePack.isSelected() && listener != null) {
                listener.onSelected(languagePack);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languagePackList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final CheckBox check;

        ViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.name = binding.localeName;
            this.check = binding.localeCheck;
        }
    }

    public interface OnLanguageSelected {
        void onSelected(LocalePack languagePack);
    }

}
