/*
 * Gives typed access to the views of the intro layout: an image, position text, two tip texts and
 * a start button. inflate creates the tree and passes its root to bind, which fetches the five
 * views in a fixed order. If any is absent, bind stops at the first gap and throws an exception
 * naming that id. Otherwise it builds one holder whose final fields all point into that single
 * tree.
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
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout; bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView introExercise;

  @NonNull
  public final StyledTextView introPosition;

  @NonNull
  public final StyledButton introStart;

  @NonNull
  public final StyledTextView introTips;

  @NonNull
  public final StyledTextView introTipsTitle;

  /**
   * Only bind calls this, and only after all five lookups succeed, so no field is ever null.
   */
  private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView introExercise,
      @NonNull StyledTextView introPosition, @NonNull StyledButton introStart,
      @NonNull StyledTextView introTips, @NonNull StyledTextView introTipsTitle) {
    this.rootView = rootView;
    this.introExercise = introExercise;
    this.introPosition = introPosition;
    this.introStart = introStart;
    this.introTips = introTips;
    this.introTipsTitle = introTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the inflated LinearLayout and not the parent; with
    // true, bind would receive the parent and look up the ids in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id always holds the id of the view being looked up, so after a break it names the first
    // missing view. For example, if intro_exercise is absent, the later lookups never run.
    missingId: {
      id = R.id.intro_exercise;
      // The view is typed only by the assignment, so a view of another class under this id throws
      // ClassCastException here instead of reaching the error path.
      ImageView introExercise = ViewBindings.findChildViewById(rootView, id);
      if (introExercise == null) {
        break missingId;
      }

      id = R.id.intro_position;
      StyledTextView introPosition = ViewBindings.findChildViewById(rootView, id);
      if (introPosition == null) {
        break missingId;
      }

      id = R.id.intro_start;
      StyledButton introStart = ViewBindings.findChildViewById(rootView, id);
      if (introStart == null) {
        break missingId;
      }

      id = R.id.intro_tips;
      StyledTextView introTips = ViewBindings.findChildViewById(rootView, id);
      if (introTips == null) {
        break missingId;
      }

      id = R.id.intro_tips_title;
      StyledTextView introTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTipsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup in the block returned a view.
      return new FragmentIntroBinding((LinearLayout) rootView, introExercise, introPosition,
          introStart, introTips, introTipsTitle);
    }
    // getResourceName turns the int into a readable name such as the full name of
    // intro_tips_title, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
