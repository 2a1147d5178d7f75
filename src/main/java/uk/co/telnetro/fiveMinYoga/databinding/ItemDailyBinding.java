/*
 * Wraps the item_daily layout, whose MaterialCardView root holds eight required child views.
 * inflate builds the tree and passes it to bind, which resolves each id in turn. bind either
 * returns a binding whose final fields all point at found views, or throws naming the first id it
 * could not find. getRoot hands back the card so the caller can place it in a hierarchy.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

/**
 * Only bind can create an instance, through the private constructor, so no field is ever null.
 */
public final class ItemDailyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final StyledTextView itemDailyDescription;

  @NonNull
  public final StyledTextView itemDailyFreeLabelLeft;

  @NonNull
  public final StyledTextView itemDailyFreeLabelRight;

  @NonNull
  public final CardView itemDailyLeftContent;

  @NonNull
  public final ImageView itemDailyPosterLeft;

  @NonNull
  public final ImageView itemDailyPosterRight;

  @NonNull
  public final CardView itemDailyRightContent;

  @NonNull
  public final StyledTextView itemDailyTitle;

  private ItemDailyBinding(@NonNull MaterialCardView rootView,
      @NonNull StyledTextView itemDailyDescription,
      @NonNull StyledTextView itemDailyFreeLabelLeft,
      @NonNull StyledTextView itemDailyFreeLabelRight,
      @NonNull CardView itemDailyLeftContent, @NonNull ImageView itemDailyPosterLeft,
      @NonNull ImageView itemDailyPosterRight, @NonNull CardView itemDailyRightContent,
      @NonNull StyledTextView itemDailyTitle) {
    this.rootView = rootView;
    this.itemDailyDescription = itemDailyDescription;
    this.itemDailyFreeLabelLeft = itemDailyFreeLabelLeft;
    this.itemDailyFreeLabelRight = itemDailyFreeLabelRight;
    this.itemDailyLeftContent = itemDailyLeftContent;
    this.itemDailyPosterLeft = itemDailyPosterLeft;
    this.itemDailyPosterRight = itemDailyPosterRight;
    this.itemDailyRightContent = itemDailyRightContent;
    this.itemDailyTitle = itemDailyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view bind received, cast once to MaterialCardView.
    return rootView;
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent. It has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true, inflate would return parent itself and bind would look
    // for the ids on the wrong view. Passing parent still gives the root layout params suited to
    // that container.
    View root = inflater.inflate(R.layout.item_daily, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order shown, and only the first absent one is reported. If
    // item_daily_poster_left and item_daily_poster_right are both missing, the four earlier
    // lookups succeed, the fifth breaks out, and the message names only poster_left.
    missingId: {
      id = R.id.item_daily_description;
      StyledTextView itemDailyDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyDescription == null) {
        break missingId;
      }

      id = R.id.item_daily_free_label_left;
      StyledTextView itemDailyFreeLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyFreeLabelLeft == null) {
        break missingId;
      }

      id = R.id.item_daily_free_label_right;
      StyledTextView itemDailyFreeLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyFreeLabelRight == null) {
        break missingId;
      }

      id = R.id.item_daily_left_content;
      // findChildViewById is generic, so the type comes from this variable. A view of another
      // class under this id fails with ClassCastException at the assignment, not with the
      // missing-view message.
      CardView itemDailyLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLeftContent == null) {
        break missingId;
      }

      id = R.id.item_daily_poster_left;
      ImageView itemDailyPosterLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyPosterLeft == null) {
        break missingId;
      }

      id = R.id.item_daily_poster_right;
      ImageView itemDailyPosterRight = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyPosterRight == null) {
        break missingId;
      }

      id = R.id.item_daily_right_content;
      CardView itemDailyRightContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyRightContent == null) {
        break missingId;
      }

      id = R.id.item_daily_title;
      StyledTextView itemDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyTitle == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView for this cast to succeed.
      return new ItemDailyBinding((MaterialCardView) rootView, itemDailyDescription,
          itemDailyFreeLabelLeft, itemDailyFreeLabelRight, itemDailyLeftContent,
          itemDailyPosterLeft, itemDailyPosterRight, itemDailyRightContent, itemDailyTitle);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
