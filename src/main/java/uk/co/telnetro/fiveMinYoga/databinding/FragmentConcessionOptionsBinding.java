/*
 * Gives typed access to the four child views of the fragment_concession_options layout under a
 * LinearLayout root: a content text, a button, a header and a TabLayout. inflate builds the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves all four views before constructing, so a returned object has every field set, and a
 * view that cannot be found ends in an exception naming its id.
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

import com.google.android.material.tabs.TabLayout;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentConcessionOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView concessionOptionContent;

  @NonNull
  public final StyledButton concessionOptionsBtn;

  @NonNull
  public final StyledTextView concessionOptionsHeader;

  @NonNull
  public final TabLayout concessionOptionsTab;

  private FragmentConcessionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView concessionOptionContent,
      @NonNull StyledButton concessionOptionsBtn, @NonNull StyledTextView concessionOptionsHeader,
      @NonNull TabLayout concessionOptionsTab) {
    this.rootView = rootView;
    this.concessionOptionContent = concessionOptionContent;
    this.concessionOptionsBtn = concessionOptionsBtn;
    this.concessionOptionsHeader = concessionOptionsHeader;
    this.concessionOptionsTab = concessionOptionsTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root view. With attachToParent true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_concession_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it is the id that came back null.
    int id;
    missingId: {
      // Order matters for the message. A layout lacking both the header and the tab reports the
      // header, because concession_options_header is looked up first and its break skips the tab
      // lookup.
      id = R.id.concession_option_content;
      StyledTextView concessionOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (concessionOptionContent == null) {
        break missingId;
      }

      id = R.id.concession_options_btn;
      StyledButton concessionOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (concessionOptionsBtn == null) {
        break missingId;
      }

      id = R.id.concession_options_header;
      StyledTextView concessionOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (concessionOptionsHeader == null) {
        break missingId;
      }

      id = R.id.concession_options_tab;
      TabLayout concessionOptionsTab = ViewBindings.findChildViewById(rootView, id);
      if (concessionOptionsTab == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root to be a LinearLayout.
      return new FragmentConcessionOptionsBinding((LinearLayout) rootView,
          concessionOptionContent, concessionOptionsBtn, concessionOptionsHeader,
          concessionOptionsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
