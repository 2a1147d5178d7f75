/*
 * Shows a RecyclerView list that advertises the other apps, built once from OtherAppItem.asList
 * for the given OtherViewType. The header row comes first because HEAD is declared first in
 * OtherAppItem, followed by one row for each app whose type number differs from the view type's.
 * getItemViewType tells the header apart from app rows, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. Only a KEGEL view type gives rows a card look (elevation,
 * background, margins, no divider); every other view type draws flat, transparent rows with the
 * divider line shown. Each app row's button uses the view type's colour for its background and
 * opens the app's link through AppUtils.followToBrowser.
 */
package uk.co.telnetro.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.other.R;
import uk.co.telnetro.other.config.OtherAppItem;
import uk.co.telnetro.other.config.OtherAppType;
import uk.co.telnetro.other.config.OtherViewType;
import uk.co.telnetro.other.utils.AppUtils;
import uk.co.telnetro.other.utils.UiUtils;

public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type codes only need to differ from each other, because getItemViewType returns
     * one and onCreateViewHolder matches against both.
     */
    private static final int TYPE_HEADER = 236;

    private static final int TYPE_ITEM = 134;

    /**
     * Filled once in the constructor and never changed afterwards, so getItemCount stays the same
     * for the adapter's lifetime.
     */
    private final List<OtherAppItem> list;

    private final boolean withCard;
    private final OtherViewType otherViewType;

    /**
     * otherViewType must not be null, because asList calls getType on it as soon as it reaches the
     * first entry that has an app.
     */
    public OtherAppsAdapter(OtherViewType otherViewType) {
        this.otherViewType = otherViewType;
        this.list = OtherAppItem.asList(otherViewType);
        this.withCard = otherViewType == OtherViewType.KEGEL;
    }

    static class OtherHeadViewHolder extends RecyclerView.ViewHolder {
        private final TextView head;

        OtherHeadViewHolder(View view) {
            super(view);
            this.head = view.findViewById(R.id.other_apps_item_head_title);
        }
    }

    /**
     * Looks up the row's child views once, so a recycled holder can be rebound without searching
     * the view tree again.
     */
    static class OtherAppViewHolder extends RecyclerView.ViewHolder {

        private final CardView cardView;

        private final LinearLayout layout;

        private final ImageView icon;

        private final TextView title;

        private final ImageView image;

        private final TextView description;

        private final TextView button;

        private final View line;

        OtherAppViewHolder(View view) {
            super(view);

            this.cardView = view.findViewById(R.id.other_app_item_card);

            this.layout = view.findViewById(R.id.other_app_item_layout);

            this.icon = view.findViewById(R.id.other_app_item_icon);

            this.title = view.findViewById(R.id.other_app_item_title);

            this.image = view.findViewById(R.id.other_app_item_image);

            this.description = view.findViewById(R.id.other_app_item_description);

            this.button = view.findViewById(R.id.other_app_item_btn);

            this.line = view.findViewById(R.id.other_app_item_line);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always one of the two codes returned by getItemViewType for the same
        // position.
        if (viewType == TYPE_ITEM) {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_apps, parent, false);

            return new OtherAppViewHolder(view);

        } else if (viewType == TYPE_HEADER) {

            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_head, parent, false);

            return new OtherHeadViewHolder(view);

        }

        // Only reached if a code other than the two declared ones arrives.
        throw new IllegalStateException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final OtherAppItem item = list.get(position);

        if (holder instanceof OtherAppViewHolder) {

            final OtherAppViewHolder appViewHolder = (OtherAppViewHolder) holder;

            final OtherAppType app = item.getApp();

            final Context context = appViewHolder.itemView.getContext();

            // For example, with KEGEL the card gets the other_card_elevation size and the
            // otherBackground colour; with any other view type it gets zero elevation and a
            // transparent background.
            appViewHolder.cardView.setCardElevation(withCard ? context.getResources().getDimensionPixelSize(R.dimen.other_card_elevation) : 0);

            appViewHolder.cardView.setCardBackgroundColor(withCard ? ContextCompat.getColor(context, R.color.otherBackground) : Color.TRANSPARENT);

            final int margin = withCard ? context.getResources().getDimensionPixelSize(R.dimen.other_material_margin) : 0;

            ((FrameLayout.LayoutParams) appViewHolder.layout.getLayoutParams()).setMargins(margin, margin, margin, margin);

            appViewHolder.title.setText(app.getTitle());

            appViewHolder.icon.setImageResource(app.getIcon());

            appViewHolder.image.setImageResource(item.getImage());

            appViewHolder.description.setText(item.getDescription());

            // The border colour follows the hosting view type, not the app shown in the row. The
            // corner radius reuses the small-margin dimension.
            final int gradient = ContextCompat.getColor(context, otherViewType.getColor());

            final int solid = ContextCompat.getColor(context, R.color.otherBackground);

            final int stroke = context.getResources().getDimensionPixelSize(R.dimen.other_btn_stroke);

            final int radius = context.getResources().getDimensionPixelSize(R.dimen.other_small_margin);

            appViewHolder.button.setBackground(UiUtils.roundRect(gradient, solid, stroke, radius));

            appViewHolder.button.setText(item.getDownload());

            // The listener captures this row's context and app, and it is replaced on every bind,
            // so a recycled holder always opens the link of the app it now shows.
            appViewHolder.button.setOnClickListener(view -> AppUtils.followToBrowser(context, app.getLink()));

            // The divider only separates flat rows; card rows already stand apart from each other,
            // so it is hidden for them.
            final int visibility = withCard ? View.GONE : View.VISIBLE;

            appViewHolder.line.setVisibility(visibility);

        } else if (holder instanceof OtherHeadViewHolder) {

            final OtherHeadViewHolder headViewHolder = (OtherHeadViewHolder) holder;

            headViewHolder.head.setText(otherViewType.getHeader());

        }
    }

    @Override
    public int getItemViewType(int position) {

        // Compares against the HEAD constant, so any entry that has an app becomes a regular row.
        final OtherAppItem item = list.get(position);

        return item == OtherAppItem.HEAD ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
