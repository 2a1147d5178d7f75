/*
 * Wraps the view tree of R.layout.fragment_end and holds typed references to fifteen views found
 * under its ScrollView root. A binding comes from inflate, which builds the tree and passes its
 * root to bind, or from calling bind directly on a tree that already exists. bind looks up each
 * required id in a fixed order and builds the binding only if all of them are found. Otherwise it
 * throws a NullPointerException that names the first id it could not find. Once built, every field
 * is final and non-null, so callers read them without checks.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledEditText;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;
import uk.co.telnetro.other.view.OtherAppsView;

/**
 * The class is final and its constructor is private, so every instance comes from bind, either
 * called directly or reached through inflate.
 */
public final class FragmentEndBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot, whose override narrows the ViewBinding return
   * type from View to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StyledButton endAction;

  @NonNull
  public final StyledTextView endBadgeDescription;

  @NonNull
  public final ImageView endBadgeImage;

  @NonNull
  public final StyledTextView endBadgeTitle;

  @NonNull
  public final LinearLayout endBadgeView;

  @NonNull
  public final StyledTextView endDescription;

  @NonNull
  public final StyledEditText endFeedbackText;

  @NonNull
  public final LinearLayout endFeedbackView;

  @NonNull
  public final StyledButton endFinish;

  @NonNull
  public final RatingBar endRating;

  @NonNull
  public final StyledTextView endSkip;

  @NonNull
  public final LottieAnimationView endStreakAnimation;

  @NonNull
  public final StyledTextView endStreakCurrent;

  @NonNull
  public final LinearLayout endStreakView;

  @NonNull
  public final OtherAppsView otherAppsView;

  /**
   * The constructor only stores references; bind has already checked each one for null before it
   * gets here.
   */
  private FragmentEndBinding(@NonNull ScrollView rootView, @NonNull StyledButton endAction,
      @NonNull StyledTextView endBadgeDescription, @NonNull ImageView endBadgeImage,
      @NonNull StyledTextView endBadgeTitle, @NonNull LinearLayout endBadgeView,
      @NonNull StyledTextView endDescription, @NonNull StyledEditText endFeedbackText,
      @NonNull LinearLayout endFeedbackView, @NonNull StyledButton endFinish,
      @NonNull RatingBar endRating, @NonNull StyledTextView endSkip,
      @NonNull LottieAnimationView endStreakAnimation, @NonNull StyledTextView endStreakCurrent,
      @NonNull LinearLayout endStreakView, @NonNull OtherAppsView otherAppsView) {
    this.rootView = rootView;
    this.endAction = endAction;
    this.endBadgeDescription = endBadgeDescription;
    this.endBadgeImage = endBadgeImage;
    this.endBadgeTitle = endBadgeTitle;
    this.endBadgeView = endBadgeView;
    this.endDescription = endDescription;
    this.endFeedbackText = endFeedbackText;
    this.endFeedbackView = endFeedbackView;
    this.endFinish = endFinish;
    this.endRating = endRating;
    this.endSkip = endSkip;
    this.endStreakAnimation = endStreakAnimation;
    this.endStreakCurrent = endStreakCurrent;
    this.endStreakView = endStreakView;
    this.otherAppsView = otherAppsView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, even when attaching. parent is still supplied so the inflater can
    // build layout params for the root from it, and addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_end, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a lookup fails and bind throws, the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEndBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the code leaves the labelled
    // block with id still naming that view, and the code after the block reports it.
    int id;
    // Each lookup breaks out of this block on its first null, so later ids are never checked and
    // at most one missing view is reported per call.
    missingId: {
      id = R.id.end_action;
      StyledButton endAction = ViewBindings.findChildViewById(rootView, id);
      if (endAction == null) {
        break missingId;
      }

      id = R.id.end_badge_description;
      StyledTextView endBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (endBadgeDescription == null) {
        break missingId;
      }

      id = R.id.end_badge_image;
      ImageView endBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (endBadgeImage == null) {
        break missingId;
      }

      id = R.id.end_badge_title;
      StyledTextView endBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endBadgeTitle == null) {
        break missingId;
      }

      id = R.id.end_badge_view;
      LinearLayout endBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (endBadgeView == null) {
        break missingId;
      }

      id = R.id.end_description;
      StyledTextView endDescription = ViewBindings.findChildViewById(rootView, id);
      if (endDescription == null) {
        break missingId;
      }

      id = R.id.end_feedback_text;
      StyledEditText endFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (endFeedbackText == null) {
        break missingId;
      }

      id = R.id.end_feedback_view;
      LinearLayout endFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (endFeedbackView == null) {
        break missingId;
      }

      id = R.id.end_finish;
      StyledButton endFinish = ViewBindings.findChildViewById(rootView, id);
      if (endFinish == null) {
        break missingId;
      }

      id = R.id.end_rating;
      RatingBar endRating = ViewBindings.findChildViewById(rootView, id);
      if (endRating == null) {
        break missingId;
      }

      id = R.id.end_skip;
      StyledTextView endSkip = ViewBindings.findChildViewById(rootView, id);
      if (endSkip == null) {
        break missingId;
      }

      id = R.id.end_streak_animation;
      LottieAnimationView endStreakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (endStreakAnimation == null) {
        break missingId;
      }

      id = R.id.end_streak_current;
      StyledTextView endStreakCurrent = ViewBindings.findChildViewById(rootView, id);
      if (endStreakCurrent == null) {
        break missingId;
      }

      id = R.id.end_streak_view;
      LinearLayout endStreakView = ViewBindings.findChildViewById(rootView, id);
      if (endStreakView == null) {
        break missingId;
      }

      id = R.id.other_apps_view;
      OtherAppsView otherAppsView = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found a view. The cast throws
      // ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentEndBinding((ScrollView) rootView, endAction, endBadgeDescription,
          endBadgeImage, endBadgeTitle, endBadgeView, endDescription, endFeedbackText,
          endFeedbackView, endFinish, endRating, endSkip, endStreakAnimation, endStreakCurrent,
          endStreakView, otherAppsView);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only
    // R.id.end_skip is absent, the first ten lookups succeed, end_skip breaks out, and the name
    // ends in id/end_skip.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
