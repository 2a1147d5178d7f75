/*
 * Binds the R.layout.fragment_misc tree, which has a LinearLayout root, and exposes two
 * StyledButton views and one StyledTextView. inflate builds the tree and passes its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind checks support_policy,
 * support_terms and support_version in that order, and it returns a binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentMiscBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton supportPolicy;

  @NonNull
  public final StyledButton supportTerms;

  @NonNull
  public final StyledTextView supportVersion;

  private FragmentMiscBinding(@NonNull LinearLayout rootView, @NonNull StyledButton supportPolicy,
      @NonNull StyledButton supportTerms, @NonNull StyledTextView supportVersion) {
    this.rootView = rootView;
    this.supportPolicy = supportPolicy;
    this.supportTerms = supportTerms;
    this.supportVersion = supportVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens in the branch below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_misc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiscBinding bind(@NonNull View rootView) {
    // id always names the last lookup tried. For example, if only support_terms is absent,
    // support_policy is found, id becomes R.id.support_terms, the block breaks, and
    // support_version is never checked.
    int id;
    missingId: {
      id = R.id.support_policy;
      StyledButton supportPolicy = ViewBindings.findChildViewById(rootView, id);
      if (supportPolicy == null) {
        break missingId;
      }

      id = R.id.support_terms;
      StyledButton supportTerms = ViewBindings.findChildViewById(rootView, id);
      if (supportTerms == null) {
        break missingId;
      }

      id = R.id.support_version;
      StyledTextView supportVersion = ViewBindings.findChildViewById(rootView, id);
      if (supportVersion == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMiscBinding((LinearLayout) rootView, supportPolicy, supportTerms,
          supportVersion);
    }
    // The exception message is the fixed prefix followed by the failing id's resource name, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
