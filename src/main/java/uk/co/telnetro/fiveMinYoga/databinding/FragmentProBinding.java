/*
 * Turns the fragment_pro layout into an object with typed fields. inflate builds the tree and
 * hands its root to bind, which looks up eighteen child views by id in a fixed order, takes the
 * root itself as proLoading, and passes all nineteen views to the private constructor. The bound
 * views fall into an error card, a purchase card with three buttons and a PurchaseToggleView, and
 * a status card with plan texts. getRoot and proLoading both return the same SwipeRefreshLayout. A
 * missing child stops binding with a NullPointerException naming its id.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggleView;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentProBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final StyledTextView proCancel;

  @NonNull
  public final CardView proErrorCard;

  @NonNull
  public final ImageView proErrorIcon;

  @NonNull
  public final StyledTextView proErrorMessage;

  /**
   * Same object as rootView. bind assigns it from the root by a cast, so it has no id lookup of
   * its own.
   */
  @NonNull
  public final SwipeRefreshLayout proLoading;

  @NonNull
  public final StyledTextView proPlanInfo;

  @NonNull
  public final StyledTextView proPlanStatus;

  @NonNull
  public final StyledTextView proPlanType;

  @NonNull
  public final CardView proPurchaseCard;

  @NonNull
  public final StyledButton proPurchaseCardButton1;

  @NonNull
  public final StyledButton proPurchaseCardButton2;

  @NonNull
  public final StyledButton proPurchaseCardButton3;

  @NonNull
  public final StyledTextView proPurchaseCardHighlight;

  @NonNull
  public final ImageView proPurchaseCardImage;

  @NonNull
  public final StyledTextView proPurchaseCardOr;

  @NonNull
  public final StyledTextView proPurchaseCardTitle;

  /**
   * Declared as PurchaseToggleView, so the view at this id must be that class. Otherwise its
   * assignment in bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final PurchaseToggleView proPurchaseCardToggle;

  @NonNull
  public final StyledButton proRestart;

  @NonNull
  public final CardView proStatusCard;

  /**
   * Private, so every instance comes from bind with all twenty references non-null. Many
   * parameters share a type: swapping two StyledTextView or StyledButton arguments in the call
   * from bind would compile but store the wrong views in the fields.
   */
  private FragmentProBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull StyledTextView proCancel, @NonNull CardView proErrorCard,
      @NonNull ImageView proErrorIcon, @NonNull StyledTextView proErrorMessage,
      @NonNull SwipeRefreshLayout proLoading, @NonNull StyledTextView proPlanInfo,
      @NonNull StyledTextView proPlanStatus, @NonNull StyledTextView proPlanType,
      @NonNull CardView proPurchaseCard, @NonNull StyledButton proPurchaseCardButton1,
      @NonNull StyledButton proPurchaseCardButton2, @NonNull StyledButton proPurchaseCardButton3,
      @NonNull StyledTextView proPurchaseCardHighlight, @NonNull ImageView proPurchaseCardImage,
      @NonNull StyledTextView proPurchaseCardOr, @NonNull StyledTextView proPurchaseCardTitle,
      @NonNull PurchaseToggleView proPurchaseCardToggle, @NonNull StyledButton proRestart,
      @NonNull CardView proStatusCard) {
    this.rootView = rootView;
    this.proCancel = proCancel;
    this.proErrorCard = proErrorCard;
    this.proErrorIcon = proErrorIcon;
    this.proErrorMessage = proErrorMessage;
    this.proLoading = proLoading;
    this.proPlanInfo = proPlanInfo;
    this.proPlanStatus = proPlanStatus;
    this.proPlanType = proPlanType;
    this.proPurchaseCard = proPurchaseCard;
    this.proPurchaseCardButton1 = proPurchaseCardButton1;
    this.proPurchaseCardButton2 = proPurchaseCardButton2;
    this.proPurchaseCardButton3 = proPurchaseCardButton3;
    this.proPurchaseCardHighlight = proPurchaseCardHighlight;
    this.proPurchaseCardImage = proPurchaseCardImage;
    this.proPurchaseCardOr = proPurchaseCardOr;
    this.proPurchaseCardTitle = proPurchaseCardTitle;
    this.proPurchaseCardToggle = proPurchaseCardToggle;
    this.proRestart = proRestart;
    this.proStatusCard = proStatusCard;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only lends layout params during inflation, and
    // the branch below adds the view. With attachToParent true, a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both pro_plan_type and
      // pro_restart are absent, only pro_plan_type is reported; once it exists, the next bind
      // fails on pro_restart.
      id = R.id.pro_cancel;
      StyledTextView proCancel = ViewBindings.findChildViewById(rootView, id);
      if (proCancel == null) {
        break missingId;
      }

      id = R.id.pro_error_card;
      CardView proErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (proErrorCard == null) {
        break missingId;
      }

      id = R.id.pro_error_icon;
      ImageView proErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (proErrorIcon == null) {
        break missingId;
      }

      id = R.id.pro_error_message;
      StyledTextView proErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (proErrorMessage == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, without changing id, and this step
      // cannot break. A root of the wrong type throws ClassCastException only if the four lookups
      // above have all succeeded. If pro_cancel is missing, the NullPointerException comes first.
      SwipeRefreshLayout proLoading = (SwipeRefreshLayout) rootView;

      id = R.id.pro_plan_info;
      StyledTextView proPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (proPlanInfo == null) {
        break missingId;
      }

      id = R.id.pro_plan_status;
      StyledTextView proPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (proPlanStatus == null) {
        break missingId;
      }

      id = R.id.pro_plan_type;
      StyledTextView proPlanType = ViewBindings.findChildViewById(rootView, id);
      if (proPlanType == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card;
      CardView proPurchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCard == null) {
        break missingId;
      }

      // The three purchase buttons are checked one after another. For example, if only
      // pro_purchase_card_button_2 is missing, button 1 is found, and id then names button 2 in
      // the exception.
      id = R.id.pro_purchase_card_button_1;
      StyledButton proPurchaseCardButton1 = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardButton1 == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_button_2;
      StyledButton proPurchaseCardButton2 = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardButton2 == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_button_3;
      StyledButton proPurchaseCardButton3 = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardButton3 == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_highlight;
      StyledTextView proPurchaseCardHighlight = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardHighlight == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_image;
      ImageView proPurchaseCardImage = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardImage == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_or;
      StyledTextView proPurchaseCardOr = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardOr == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_title;
      StyledTextView proPurchaseCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardTitle == null) {
        break missingId;
      }

      id = R.id.pro_purchase_card_toggle;
      PurchaseToggleView proPurchaseCardToggle = ViewBindings.findChildViewById(rootView, id);
      if (proPurchaseCardToggle == null) {
        break missingId;
      }

      id = R.id.pro_restart;
      StyledButton proRestart = ViewBindings.findChildViewById(rootView, id);
      if (proRestart == null) {
        break missingId;
      }

      id = R.id.pro_status_card;
      CardView proStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (proStatusCard == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. rootView was already cast to
      // SwipeRefreshLayout for proLoading, so this cast cannot fail at this point.
      return new FragmentProBinding((SwipeRefreshLayout) rootView, proCancel, proErrorCard,
          proErrorIcon, proErrorMessage, proLoading, proPlanInfo, proPlanStatus, proPlanType,
          proPurchaseCard, proPurchaseCardButton1, proPurchaseCardButton2, proPurchaseCardButton3,
          proPurchaseCardHighlight, proPurchaseCardImage, proPurchaseCardOr, proPurchaseCardTitle,
          proPurchaseCardToggle, proRestart, proStatusCard);
    }
    // Reached only through a break. Every lookup sets id before it can break, so id always names
    // the view that came back null, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
