/*
 * Turns the fragment_paywall_feedback layout into an object with typed fields. inflate builds the
 * view tree and passes its root to bind, which finds four child views by id and hands them, with
 * the root, to the private constructor. Callers then use each view as a final field instead of
 * searching by id, and getRoot returns the ScrollView root for the fragment to show. If a child is
 * missing, binding stops with a NullPointerException that names the absent id.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentPaywallFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView paywallFeedbackClose;

  @NonNull
  public final ImageView paywallFeedbackImage;

  @NonNull
  public final StyledTextView paywallFeedbackMessage;

  @NonNull
  public final StyledTextView paywallFeedbackTitle;

  /**
   * Private, so every instance comes from bind, and only after each lookup has returned a non-null
   * view.
   */
  private FragmentPaywallFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull ImageView paywallFeedbackClose, @NonNull ImageView paywallFeedbackImage,
      @NonNull StyledTextView paywallFeedbackMessage, @NonNull StyledTextView paywallFeedbackTitle) {
    this.rootView = rootView;
    this.paywallFeedbackClose = paywallFeedbackClose;
    this.paywallFeedbackImage = paywallFeedbackImage;
    this.paywallFeedbackMessage = paywallFeedbackMessage;
    this.paywallFeedbackTitle = paywallFeedbackTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only lends its layout params during inflation,
    // and the branch below does the attaching. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_paywall_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.paywall_feedback_close;
      ImageView paywallFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (paywallFeedbackClose == null) {
        break missingId;
      }

      id = R.id.paywall_feedback_image;
      ImageView paywallFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (paywallFeedbackImage == null) {
        break missingId;
      }

      id = R.id.paywall_feedback_message;
      StyledTextView paywallFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (paywallFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.paywall_feedback_title;
      StyledTextView paywallFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallFeedbackTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the layout root to be a
      // ScrollView; any other root throws ClassCastException.
      return new FragmentPaywallFeedbackBinding((ScrollView) rootView, paywallFeedbackClose,
          paywallFeedbackImage, paywallFeedbackMessage, paywallFeedbackTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the close
    // view is found but paywall_feedback_image is not, id is that image id, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
