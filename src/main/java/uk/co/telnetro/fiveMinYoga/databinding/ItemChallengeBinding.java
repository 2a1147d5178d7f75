/*
 * Binds the five views of the item_challenge layout, four StyledTextViews and one ImageView, to
 * public final fields under a LinearLayout root. Instances come either from inflate, which builds
 * the layout and calls bind, or from bind called directly on an existing view. Either way, bind
 * resolves every id before the private constructor runs and throws on the first one that is
 * absent.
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

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView itemChallengeDays;

  @NonNull
  public final StyledTextView itemChallengeFreeLabel;

  @NonNull
  public final ImageView itemChallengePoster;

  @NonNull
  public final StyledTextView itemChallengeSubtitle;

  @NonNull
  public final StyledTextView itemChallengeTitle;

  private ItemChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView itemChallengeDays, @NonNull StyledTextView itemChallengeFreeLabel,
      @NonNull ImageView itemChallengePoster, @NonNull StyledTextView itemChallengeSubtitle,
      @NonNull StyledTextView itemChallengeTitle) {
    this.rootView = rootView;
    this.itemChallengeDays = itemChallengeDays;
    this.itemChallengeFreeLabel = itemChallengeFreeLabel;
    this.itemChallengePoster = itemChallengePoster;
    this.itemChallengeSubtitle = itemChallengeSubtitle;
    this.itemChallengeTitle = itemChallengeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, yet the inflater never attaches the
    // root; that keeps the returned view this item's own root for bind.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root already inflated from item_challenge, binding it without inflating
   * again.
   */
  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is days, free label, poster, subtitle, title. With poster and title both
    // missing, id is item_challenge_poster at the break, and that name appears in the message.
    missingId: {
      id = R.id.item_challenge_days;
      StyledTextView itemChallengeDays = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeDays == null) {
        break missingId;
      }

      id = R.id.item_challenge_free_label;
      StyledTextView itemChallengeFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeFreeLabel == null) {
        break missingId;
      }

      id = R.id.item_challenge_poster;
      ImageView itemChallengePoster = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengePoster == null) {
        break missingId;
      }

      id = R.id.item_challenge_subtitle;
      StyledTextView itemChallengeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeSubtitle == null) {
        break missingId;
      }

      id = R.id.item_challenge_title;
      StyledTextView itemChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeTitle == null) {
        break missingId;
      }

      // All five views are non-null here; the root must be a LinearLayout or the cast throws.
      return new ItemChallengeBinding((LinearLayout) rootView, itemChallengeDays,
          itemChallengeFreeLabel, itemChallengePoster, itemChallengeSubtitle, itemChallengeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
