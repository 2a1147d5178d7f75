/*
 * Wraps the item_challenge_level layout. The inflate methods build the view tree and hand it to
 * bind, which looks up five child views by id and stores them, with the FrameLayout root, in final
 * fields. Callers reach the views through those fields and getRoot. If the layout lacks any of the
 * ids, bind throws instead of returning a partial binding.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ItemChallengeLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemChallengeLevelBackground;

  @NonNull
  public final StyledTextView itemChallengeLevelCompleted;

  @NonNull
  public final StyledTextView itemChallengeLevelReset;

  @NonNull
  public final StyledTextView itemChallengeLevelShare;

  @NonNull
  public final StyledTextView itemChallengeLevelTitle;

  private ItemChallengeLevelBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemChallengeLevelBackground,
      @NonNull StyledTextView itemChallengeLevelCompleted,
      @NonNull StyledTextView itemChallengeLevelReset,
      @NonNull StyledTextView itemChallengeLevelShare,
      @NonNull StyledTextView itemChallengeLevelTitle) {
    this.rootView = rootView;
    this.itemChallengeLevelBackground = itemChallengeLevelBackground;
    this.itemChallengeLevelCompleted = itemChallengeLevelCompleted;
    this.itemChallengeLevelReset = itemChallengeLevelReset;
    this.itemChallengeLevelShare = itemChallengeLevelShare;
    this.itemChallengeLevelTitle = itemChallengeLevelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, now typed as a FrameLayout.
    return rootView;
  }

  @NonNull
  public static ItemChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true LayoutInflater returns parent, not the new
    // root, and bind would search the wrong view. The parent is still passed so the root's layout
    // params are built for that container.
    View root = inflater.inflate(R.layout.item_challenge_level, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first absent view. With only item_challenge_level_reset missing,
    // background and completed are found, id is left at the reset id, and title is never searched.
    missingId: {
      id = R.id.item_challenge_level_background;
      ImageView itemChallengeLevelBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeLevelBackground == null) {
        break missingId;
      }

      id = R.id.item_challenge_level_completed;
      StyledTextView itemChallengeLevelCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeLevelCompleted == null) {
        break missingId;
      }

      id = R.id.item_challenge_level_reset;
      StyledTextView itemChallengeLevelReset = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeLevelReset == null) {
        break missingId;
      }

      id = R.id.item_challenge_level_share;
      StyledTextView itemChallengeLevelShare = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeLevelShare == null) {
        break missingId;
      }

      id = R.id.item_challenge_level_title;
      StyledTextView itemChallengeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChallengeLevelTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemChallengeLevelBinding((FrameLayout) rootView, itemChallengeLevelBackground,
          itemChallengeLevelCompleted, itemChallengeLevelReset, itemChallengeLevelShare,
          itemChallengeLevelTitle);
    }
    // getResourceName returns a name of the form package:id/entry, so the message names the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
