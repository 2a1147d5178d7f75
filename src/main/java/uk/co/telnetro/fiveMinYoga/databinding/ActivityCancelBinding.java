/*
 * Binds the views of the activity_cancel layout into typed public fields. These are six answer
 * buttons, the next and redirect buttons, an other-answer container with its text field, a
 * question scroll view, a final container, a refresh layout and a back image. inflate builds the
 * tree detached, optionally attaches it, then hands the root to bind. bind resolves each child in
 * a fixed order and stops at the first absent one, throwing a NullPointerException that names its
 * ID. The root itself fills both rootView and cancelBase.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledEditText;

/**
 * Every field is final and set once in the private constructor, so a binding keeps exactly the
 * views found when bind ran.
 */
public final class ActivityCancelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StyledButton cancelAnswer1;

  @NonNull
  public final StyledButton cancelAnswer2;

  @NonNull
  public final StyledButton cancelAnswer3;

  @NonNull
  public final StyledButton cancelAnswer4;

  @NonNull
  public final StyledButton cancelAnswer5;

  @NonNull
  public final StyledButton cancelAnswer6;

  /**
   * Refers to the same CoordinatorLayout object as rootView, not to a child found by ID.
   */
  @NonNull
  public final CoordinatorLayout cancelBase;

  @NonNull
  public final LinearLayout cancelFinal;

  @NonNull
  public final StyledButton cancelNextBtn;

  @NonNull
  public final LinearLayout cancelOther;

  @NonNull
  public final StyledEditText cancelOtherEdit;

  @NonNull
  public final ScrollView cancelQuestions;

  @NonNull
  public final StyledButton cancelRedirectBtn;

  @NonNull
  public final SwipeRefreshLayout cancelRefresh;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private ActivityCancelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StyledButton cancelAnswer1, @NonNull StyledButton cancelAnswer2,
      @NonNull StyledButton cancelAnswer3, @NonNull StyledButton cancelAnswer4,
      @NonNull StyledButton cancelAnswer5, @NonNull StyledButton cancelAnswer6,
      @NonNull CoordinatorLayout cancelBase, @NonNull LinearLayout cancelFinal,
      @NonNull StyledButton cancelNextBtn, @NonNull LinearLayout cancelOther,
      @NonNull StyledEditText cancelOtherEdit, @NonNull ScrollView cancelQuestions,
      @NonNull StyledButton cancelRedirectBtn, @NonNull SwipeRefreshLayout cancelRefresh,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.cancelAnswer1 = cancelAnswer1;
    this.cancelAnswer2 = cancelAnswer2;
    this.cancelAnswer3 = cancelAnswer3;
    this.cancelAnswer4 = cancelAnswer4;
    this.cancelAnswer5 = cancelAnswer5;
    this.cancelAnswer6 = cancelAnswer6;
    this.cancelBase = cancelBase;
    this.cancelFinal = cancelFinal;
    this.cancelNextBtn = cancelNextBtn;
    this.cancelOther = cancelOther;
    this.cancelOtherEdit = cancelOtherEdit;
    this.cancelQuestions = cancelQuestions;
    this.cancelRedirectBtn = cancelRedirectBtn;
    this.cancelRefresh = cancelRefresh;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout parameters apply while the returned view stays
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cancel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first ID not found.
    // For example, if cancel_answer_1 to cancel_answer_3 exist but cancel_answer_4 does not, the
    // exception names cancel_answer_4 and no later lookup runs.
    missingId: {
      id = R.id.cancel_answer_1;
      StyledButton cancelAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer1 == null) {
        break missingId;
      }

      id = R.id.cancel_answer_2;
      StyledButton cancelAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer2 == null) {
        break missingId;
      }

      id = R.id.cancel_answer_3;
      StyledButton cancelAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer3 == null) {
        break missingId;
      }

      id = R.id.cancel_answer_4;
      StyledButton cancelAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer4 == null) {
        break missingId;
      }

      id = R.id.cancel_answer_5;
      StyledButton cancelAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer5 == null) {
        break missingId;
      }

      id = R.id.cancel_answer_6;
      StyledButton cancelAnswer6 = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnswer6 == null) {
        break missingId;
      }

      // The base is the root itself, so it needs no lookup or null check, and id is left unchanged
      // here.
      CoordinatorLayout cancelBase = (CoordinatorLayout) rootView;

      id = R.id.cancel_final;
      LinearLayout cancelFinal = ViewBindings.findChildViewById(rootView, id);
      if (cancelFinal == null) {
        break missingId;
      }

      id = R.id.cancel_next_btn;
      StyledButton cancelNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelNextBtn == null) {
        break missingId;
      }

      id = R.id.cancel_other;
      LinearLayout cancelOther = ViewBindings.findChildViewById(rootView, id);
      if (cancelOther == null) {
        break missingId;
      }

      id = R.id.cancel_other_edit;
      StyledEditText cancelOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (cancelOtherEdit == null) {
        break missingId;
      }

      id = R.id.cancel_questions;
      ScrollView cancelQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cancelQuestions == null) {
        break missingId;
      }

      id = R.id.cancel_redirect_btn;
      StyledButton cancelRedirectBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRedirectBtn == null) {
        break missingId;
      }

      id = R.id.cancel_refresh;
      SwipeRefreshLayout cancelRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cancelRefresh == null) {
        break missingId;
      }

      // The toolbar_back ID also appears in the other bindings, but it is resolved only within
      // this root.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityCancelBinding((CoordinatorLayout) rootView, cancelAnswer1, cancelAnswer2,
          cancelAnswer3, cancelAnswer4, cancelAnswer5, cancelAnswer6, cancelBase, cancelFinal,
          cancelNextBtn, cancelOther, cancelOtherEdit, cancelQuestions, cancelRedirectBtn,
          cancelRefresh, toolbarBack);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
