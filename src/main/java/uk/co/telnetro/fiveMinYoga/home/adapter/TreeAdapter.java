/*
 * Shows a challenge's levels as a scrolling list with three kinds of row, chosen by each item's
 * runtime class: StartLine items become header rows, LevelLine items become LevelView rows, and
 * any other Level becomes a TreeView row. getItemViewType maps each item to a type code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item back to the
 * same class to fill it. Every row shares the one challenge and listener given to the constructor.
 * Taps on select, share and reset leave through OnTreeActionListener.
 */
package uk.co.telnetro.fiveMinYoga.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ItemStartViewBinding;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LevelLine;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.StartLine;
import uk.co.telnetro.fiveMinYoga.ui.tree.LevelView;
import uk.co.telnetro.fiveMinYoga.ui.tree.TreeView;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class TreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three codes must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private static final int SESSIONS = 0;
    private static final int LINE = 1;
    private static final int START = 2;

    private final Activity activity;
    private final Challenge challenge;
    /**
     * The list is stored as passed in, so getItemCount and every position read it directly. Any
     * change to it needs a notify call from the owner.
     */
    private final List<Level> levels;
    private final OnTreeActionListener listener;

    public TreeAdapter(Activity activity, Challenge challenge, List<Level> levels, OnTreeActionListener listener) {
        this.activity = activity;
        this.challenge = challenge;
        this.levels = levels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tree rows are built with the activity, while line rows use the parent's context.
        switch (viewType) {
            case SESSIONS:
                return new TreeViewHolder(new TreeView(activity));
            case LINE:
                return new LineViewHolder(new LevelView(parent.getContext()));
            case START:
                ItemStartViewBinding binding = ItemStartViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new StartViewHolder(binding);
        }
        // Reached only for a code other than the three constants above.
        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TreeViewHolder) {
            Level level = levels.get(position);
            TreeViewHolder treeHolder = (TreeViewHolder) holder;
            // This holder is marked not recyclable, so its TreeView is not reused to show another
            // position.
            treeHolder.setIsRecyclable(false);
            treeHolder.treeView.bind(challenge, level, listener);
        } else if (holder instanceof LineViewHolder) {
            // The cast is safe only because getItemViewType gave LINE for this position, which it
            // does just for LevelLine items that are not StartLine.
            LevelLine line = (LevelLine) levels.get(position);
            ((LineViewHolder) holder).levelView.bind(line, listener);
        } else if (holder instanceof StartViewHolder) {
            Context context = holder.itemView.getContext();
            StartLine line = (StartLine) levels.get(position);
            StartViewHolder startHolder = ((StartViewHolder) holder);
            startHolder.title.setText(line.getTitle());
            startHolder.subTitle.setText(line.getSubTitle());
            // Every start row uses the same icon, resolved from the challenge's image rather than
            // from the line.
            startHolder.icon.setImageResource(UiUtil.getChallengeResource(context, challenge.getImage()));
            // The line's time is formatted through the mins_format string resource.
            startHolder.time.setText(context.getString(R.string.mins_format, line.getTime()));


        }
    }

    @Override
    public int getItemViewType(int position) {
        Level level = levels.get(position);
        // StartLine is tested first, so it gets START even if an item also matches LevelLine.
        if (level instanceof StartLine) {
            return START;
        }

        // Anything else, including a plain Level, falls back to a tree row.
        return level instanceof LevelLine ? LINE : SESSIONS;
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    protected static class TreeViewHolder extends RecyclerView.ViewHolder {
        TreeView treeView;

        TreeViewHolder(TreeView view) {
            super(view);
            treeView = view;
        }
    }


    protected static class LineViewHolder extends RecyclerView.ViewHolder {
        LevelView levelView;

        LineViewHolder(LevelView view) {
            super(view);
            levelView = view;
        }
    }


    /**
     * Keeps the four views from the inflated binding so that binding a row needs no lookups.
     */
    protected static class StartViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subTitle;
        private final ImageView icon;
        private final TextView time;

        StartViewHolder(ItemStartViewBinding binding) {
            super(binding.getRoot());
            title = binding.itemStarTitle;
            subTitle = binding.itemStartSubtitle;
            time = binding.itemStartTime;
            icon = binding.itemStartIcon;
        }

    }


    /**
     * The hosting screen implements these callbacks. Share and reset receive the level as an int.
     */
    public interface OnTreeActionListener {
        void onSelected(Challenge challenge, Level level, Session session);

        void onShare(int level);

        void onReset(int level);
    }
}
