/*
 * Binds the fragment_bounce_questions layout to an object with a ScrollView root and six
 * StyledButton references. inflate inflates the layout and calls bind, which finds the six buttons
 * in order and builds the object only when all are present. If one is missing, bind throws, naming
 * its resource.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentBounceQuestionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the six button fields is set once in the constructor and is never null, since bind
   * constructs only after every lookup succeeds.
   */
  @NonNull
  public final StyledButton bounceQuestionBtn1;

  @NonNull
  public final StyledButton bounceQuestionBtn2;

  @NonNull
  public final StyledButton bounceQuestionBtn3;

  @NonNull
  public final StyledButton bounceQuestionBtn4;

  @NonNull
  public final StyledButton bounceQuestionBtn5;

  @NonNull
  public final StyledButton bounceQuestionBtn6;

  /**
   * Private so that instances come only from bind.
   */
  private FragmentBounceQuestionsBinding(@NonNull ScrollView rootView,
      @NonNull StyledButton bounceQuestionBtn1, @NonNull StyledButton bounceQuestionBtn2,
      @NonNull StyledButton bounceQuestionBtn3, @NonNull StyledButton bounceQuestionBtn4,
      @NonNull StyledButton bounceQuestionBtn5, @NonNull StyledButton bounceQuestionBtn6) {
    this.rootView = rootView;
    this.bounceQuestionBtn1 = bounceQuestionBtn1;
    this.bounceQuestionBtn2 = bounceQuestionBtn2;
    this.bounceQuestionBtn3 = bounceQuestionBtn3;
    this.bounceQuestionBtn4 = bounceQuestionBtn4;
    this.bounceQuestionBtn5 = bounceQuestionBtn5;
    this.bounceQuestionBtn6 = bounceQuestionBtn6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBounceQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBounceQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; a true flag adds the root to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bounce_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id before searching so the error path can name the missing button. For
   * example, if bounce_question_btn_4 is missing, buttons 1 to 3 are found, id is left at
   * R.id.bounce_question_btn_4, and the exception names that resource.
   */
  @NonNull
  public static FragmentBounceQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bounce_question_btn_1;
      StyledButton bounceQuestionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn1 == null) {
        break missingId;
      }

      id = R.id.bounce_question_btn_2;
      StyledButton bounceQuestionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn2 == null) {
        break missingId;
      }

      id = R.id.bounce_question_btn_3;
      StyledButton bounceQuestionBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn3 == null) {
        break missingId;
      }

      id = R.id.bounce_question_btn_4;
      StyledButton bounceQuestionBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn4 == null) {
        break missingId;
      }

      id = R.id.bounce_question_btn_5;
      StyledButton bounceQuestionBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn5 == null) {
        break missingId;
      }

      id = R.id.bounce_question_btn_6;
      StyledButton bounceQuestionBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (bounceQuestionBtn6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a ScrollView.
      return new FragmentBounceQuestionsBinding((ScrollView) rootView, bounceQuestionBtn1,
          bounceQuestionBtn2, bounceQuestionBtn3, bounceQuestionBtn4, bounceQuestionBtn5,
          bounceQuestionBtn6);
    }
    // Reached only through a break out of the labeled block, with id naming the first button not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
