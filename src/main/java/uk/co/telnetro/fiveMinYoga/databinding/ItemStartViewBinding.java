/*
 * Gives typed, final access to the views of the item_start_view layout: a LinearLayout root with a
 * title, an icon, a subtitle and a time text. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up the four children in order and either builds the holder
 * or throws for the first one absent.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * Created only by bind, so a holder never exists with a null field.
 */
public final class ItemStartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.item_star_title in bind; that ID must exist under this exact spelling, since
   * bind refers to it directly.
   */
  @NonNull
  public final StyledTextView itemStarTitle;

  @NonNull
  public final ImageView itemStartIcon;

  @NonNull
  public final StyledTextView itemStartSubtitle;

  @NonNull
  public final StyledTextView itemStartTime;

  private ItemStartViewBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView itemStarTitle, @NonNull ImageView itemStartIcon,
      @NonNull StyledTextView itemStartSubtitle, @NonNull StyledTextView itemStartTime) {
    this.rootView = rootView;
    this.itemStarTitle = itemStarTitle;
    this.itemStartIcon = itemStartIcon;
    this.itemStartSubtitle = itemStartSubtitle;
    this.itemStartTime = itemStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the item root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups go title, icon, subtitle, time; if for example the icon is absent, id holds
    // R.id.item_start_icon when the break happens and the time lookup never runs.
    missingId: {
      id = R.id.item_star_title;
      StyledTextView itemStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStarTitle == null) {
        break missingId;
      }

      id = R.id.item_start_icon;
      ImageView itemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStartIcon == null) {
        break missingId;
      }

      id = R.id.item_start_subtitle;
      StyledTextView itemStartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStartSubtitle == null) {
        break missingId;
      }

      id = R.id.item_start_time;
      StyledTextView itemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemStartTime == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemStartViewBinding((LinearLayout) rootView, itemStarTitle, itemStartIcon,
          itemStartSubtitle, itemStartTime);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
