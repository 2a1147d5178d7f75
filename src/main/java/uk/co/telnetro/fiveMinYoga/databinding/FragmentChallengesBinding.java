/*
 * Binds the fragment_challenges layout to an object with a FrameLayout root and four child
 * references. inflate produces the tree and calls bind, which finds the container, list and two
 * text views in order and constructs the object only if all are present. Otherwise bind throws,
 * naming the first missing resource.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentChallengesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's children in bind, so it is held separately from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout challengesContainer;

  @NonNull
  public final RecyclerView challengesList;

  @NonNull
  public final StyledTextView challengesSubTitle;

  @NonNull
  public final StyledTextView challengesTitle;

  /**
   * Private so that only bind creates instances.
   */
  private FragmentChallengesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout challengesContainer, @NonNull RecyclerView challengesList,
      @NonNull StyledTextView challengesSubTitle, @NonNull StyledTextView challengesTitle) {
    this.rootView = rootView;
    this.challengesContainer = challengesContainer;
    this.challengesList = challengesList;
    this.challengesSubTitle = challengesSubTitle;
    this.challengesTitle = challengesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater; a true flag with a null parent would
    // fail in addView.
    View root = inflater.inflate(R.layout.fragment_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Records each id before its lookup so the error path can name the missing view. For example, if
   * challenges_list is absent, id is left at R.id.challenges_list and the message names it.
   */
  @NonNull
  public static FragmentChallengesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.challenges_container;
      FrameLayout challengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengesContainer == null) {
        break missingId;
      }

      id = R.id.challenges_list;
      RecyclerView challengesList = ViewBindings.findChildViewById(rootView, id);
      if (challengesList == null) {
        break missingId;
      }

      id = R.id.challenges_sub_title;
      StyledTextView challengesSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesSubTitle == null) {
        break missingId;
      }

      id = R.id.challenges_title;
      StyledTextView challengesTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentChallengesBinding((FrameLayout) rootView, challengesContainer,
          challengesList, challengesSubTitle, challengesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
