/*
 * Binds an onboarding feature card layout to typed references for its root card and two styled
 * text views. Callers either inflate the layout through an inflate overload, which delegates to
 * bind, or pass an existing view to bind directly. bind looks up each required child by ID and
 * throws if any is absent.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class ItemOnboardFeatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StyledTextView itemFeatureDescription;

  @NonNull
  public final StyledTextView itemFeatureTitle;

  private ItemOnboardFeatureBinding(@NonNull CardView rootView,
      @NonNull StyledTextView itemFeatureDescription, @NonNull StyledTextView itemFeatureTitle) {
    this.rootView = rootView;
    this.itemFeatureDescription = itemFeatureDescription;
    this.itemFeatureTitle = itemFeatureTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view below, so parent only supplies layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboard_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return with id still holding the missing view's ID.
    missingId: {
      id = R.id.item_feature_description;
      StyledTextView itemFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemFeatureDescription == null) {
        break missingId;
      }

      id = R.id.item_feature_title;
      StyledTextView itemFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFeatureTitle == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a CardView, otherwise it throws
      // ClassCastException.
      return new ItemOnboardFeatureBinding((CardView) rootView, itemFeatureDescription,
          itemFeatureTitle);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
