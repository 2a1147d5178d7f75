/*
 * Gives typed access to the views of the onboarding question layout: one question text and six
 * answer buttons. inflate builds the tree and hands its root to bind. bind fetches the seven views
 * in order, from answer one to answer six and then the question. It builds the holder only if all
 * seven exist and otherwise throws naming the first missing id. The caller is expected to fill the
 * question and answer views through these fields.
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

public final class FragmentOnboardQuestionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it must be a LinearLayout for the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six answer fields are separate buttons, each bound to its own numbered id; bind requires
   * all six to be present, so a layout with fewer answers fails to bind.
   */
  @NonNull
  public final StyledButton onboardAnswer1;

  @NonNull
  public final StyledButton onboardAnswer2;

  @NonNull
  public final StyledButton onboardAnswer3;

  @NonNull
  public final StyledButton onboardAnswer4;

  @NonNull
  public final StyledButton onboardAnswer5;

  @NonNull
  public final StyledButton onboardAnswer6;

  @NonNull
  public final StyledTextView onboardQuestion;

  /**
   * Only bind reaches this, after all seven lookups have succeeded, so every field is guaranteed
   * non-null.
   */
  private FragmentOnboardQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull StyledButton onboardAnswer1, @NonNull StyledButton onboardAnswer2,
      @NonNull StyledButton onboardAnswer3, @NonNull StyledButton onboardAnswer4,
      @NonNull StyledButton onboardAnswer5, @NonNull StyledButton onboardAnswer6,
      @NonNull StyledTextView onboardQuestion) {
    this.rootView = rootView;
    this.onboardAnswer1 = onboardAnswer1;
    this.onboardAnswer2 = onboardAnswer2;
    this.onboardAnswer3 = onboardAnswer3;
    this.onboardAnswer4 = onboardAnswer4;
    this.onboardAnswer5 = onboardAnswer5;
    this.onboardAnswer6 = onboardAnswer6;
    this.onboardQuestion = onboardQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent; bind needs that root to
    // search for the seven ids.
    View root = inflater.inflate(R.layout.fragment_onboard_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id always holds the id currently being looked up. If onboard_answer_3 and onboard_question
    // were both absent, the break at answer three would leave id at answer three, and only that id
    // would be reported.
    missingId: {
      id = R.id.onboard_answer_1;
      StyledButton onboardAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer1 == null) {
        break missingId;
      }

      id = R.id.onboard_answer_2;
      StyledButton onboardAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer2 == null) {
        break missingId;
      }

      id = R.id.onboard_answer_3;
      StyledButton onboardAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer3 == null) {
        break missingId;
      }

      id = R.id.onboard_answer_4;
      StyledButton onboardAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer4 == null) {
        break missingId;
      }

      id = R.id.onboard_answer_5;
      StyledButton onboardAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer5 == null) {
        break missingId;
      }

      id = R.id.onboard_answer_6;
      StyledButton onboardAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (onboardAnswer6 == null) {
        break missingId;
      }

      // The question text is checked last, so it is reported only when all six answers are
      // present.
      id = R.id.onboard_question;
      StyledTextView onboardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (onboardQuestion == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a top element other than a LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentOnboardQuestionBinding((LinearLayout) rootView, onboardAnswer1,
          onboardAnswer2, onboardAnswer3, onboardAnswer4, onboardAnswer5, onboardAnswer6,
          onboardQuestion);
    }
    // Builds the error text from the resource name of the failing id, so the message names one of
    // the seven entries above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
