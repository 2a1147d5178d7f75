/*
 * Binds the fragment_challenge_ladder layout to an object with a LinearLayout root and five child
 * references: a RoundCornerProgressBar, a RecyclerView, an ImageView and two StyledTextViews.
 * inflate produces the view tree and hands it to bind, which finds the children in order and
 * passes them to the private constructor. A missing child stops bind with an exception naming the
 * missing resource, so a returned object always has all five references set.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentChallengeLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The progress bar type comes from the roundcornerprogressbar library, so the layout must
   * declare that exact class for the lookup to return it.
   */
  @NonNull
  public final RoundCornerProgressBar challengeLadderProgress;

  @NonNull
  public final RecyclerView challengeLadderRecycle;

  @NonNull
  public final ImageView challengeLadderReset;

  @NonNull
  public final StyledTextView challengesLadderSubTitle;

  @NonNull
  public final StyledTextView challengesLadderTitle;

  /**
   * Private so that only bind creates instances, after all five lookups have succeeded.
   */
  private FragmentChallengeLadderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerProgressBar challengeLadderProgress,
      @NonNull RecyclerView challengeLadderRecycle, @NonNull ImageView challengeLadderReset,
      @NonNull StyledTextView challengesLadderSubTitle,
      @NonNull StyledTextView challengesLadderTitle) {
    this.rootView = rootView;
    this.challengeLadderProgress = challengeLadderProgress;
    this.challengeLadderRecycle = challengeLadderRecycle;
    this.challengeLadderReset = challengeLadderReset;
    this.challengesLadderSubTitle = challengesLadderSubTitle;
    this.challengesLadderTitle = challengesLadderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_challenge_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child not found and reports that one. For example, if
   * challenge_ladder_reset is absent, the progress bar and RecyclerView are found, id is left at
   * R.id.challenge_ladder_reset, and the exception message names that resource.
   */
  @NonNull
  public static FragmentChallengeLadderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.challenge_ladder_progress;
      RoundCornerProgressBar challengeLadderProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeLadderProgress == null) {
        break missingId;
      }

      id = R.id.challenge_ladder_recycle;
      RecyclerView challengeLadderRecycle = ViewBindings.findChildViewById(rootView, id);
      if (challengeLadderRecycle == null) {
        break missingId;
      }

      id = R.id.challenge_ladder_reset;
      ImageView challengeLadderReset = ViewBindings.findChildViewById(rootView, id);
      if (challengeLadderReset == null) {
        break missingId;
      }

      id = R.id.challenges_ladder_sub_title;
      StyledTextView challengesLadderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesLadderSubTitle == null) {
        break missingId;
      }

      id = R.id.challenges_ladder_title;
      StyledTextView challengesLadderTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesLadderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentChallengeLadderBinding((LinearLayout) rootView, challengeLadderProgress,
          challengeLadderRecycle, challengeLadderReset, challengesLadderSubTitle,
          challengesLadderTitle);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
