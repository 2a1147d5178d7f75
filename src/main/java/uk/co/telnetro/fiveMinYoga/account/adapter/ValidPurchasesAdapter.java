/*
 * Shows each ValidPurchase as a row with its title and a status line. Verified purchases read as
 * active in the valid-purchase colour, and the rest read as pending in the warning red. Rows are
 * inflated from the item binding, and the ViewHolder caches its two TextViews so each bind only
 * sets text and colour.
 */
package uk.co.telnetro.fiveMinYoga.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemValidPurchaseBinding;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.ValidPurchase;

public class ValidPurchasesAdapter extends RecyclerView.Adapter<ValidPurchasesAdapter.ViewHolder> {

    /**
     * Holds the list reference given to the constructor, not a copy; the row count and each bind
     * read it directly.
     */
    private final List<ValidPurchase> validPurchases;

    public ValidPurchasesAdapter(List<ValidPurchase> list) {
        this.validPurchases = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemValidPurchaseBinding binding = ItemValidPurchaseBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ValidPurchase validPurchase = validPurchases.get(position);
        holder.title.setText(validPurchase.title());

        // state
        Context context = holder.itemView.getContext();
        // Both branches set colour and text, so a recycled row never keeps the previous purchase's
        // status.
        if (validPurchase.verified()) {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.valid_purchase));
            holder.status.setText(R.string.purchase_active);
        } else {
            holder.status.setTextColor(ContextCompat.getColor(context, R.color.warn_red));
            holder.status.setText(R.string.purchase_pending);
        }
    }

    @Override
    public int getItemCount() {
        return validPurchases.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView status;

        ViewHolder(ItemValidPurchaseBinding binding) {
            super(binding.getRoot());
            title = binding.validPurchaseTitle;
            status = binding.validPurchaseStatus;
        }
    }
}
