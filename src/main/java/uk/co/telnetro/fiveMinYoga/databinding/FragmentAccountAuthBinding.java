/*
 * Gives typed access to the sixteen required views of the account screen layout, whose root is a
 * ScrollView. inflate builds the tree and passes it to bind; bind runs one lookup per field in a
 * fixed order, leaves the labelled block at the first null, and otherwise constructs the binding
 * with every view. A failed lookup ends in a NullPointerException naming the missing id, so a
 * layout edit that drops or renames any of these ids breaks this screen at bind time rather than
 * later when a field is used.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentAccountAuthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StyledButton accountAuthContinue;

  @NonNull
  public final StyledTextView accountAuthDeleteBtn;

  @NonNull
  public final CardView accountAuthDeleteView;

  @NonNull
  public final StyledTextView accountAuthEmail;

  @NonNull
  public final StyledTextView accountAuthEmailLabel;

  @NonNull
  public final StyledTextView accountAuthResendLink;

  @NonNull
  public final LinearLayout accountAuthStatusView;

  @NonNull
  public final StyledTextView accountAuthSubBtn;

  @NonNull
  public final CardView accountAuthSubscriptionsView;

  @NonNull
  public final CardView accountAuthVerification;

  @NonNull
  public final CardView accountPurchasesView;

  @NonNull
  public final RecyclerView accountValidPurchasesList;

  @NonNull
  public final StyledTextView purchasesRestoreBtn;

  @NonNull
  public final LinearLayout restoreActionView;

  @NonNull
  public final LinearLayout restoreProgressView;

  @NonNull
  public final LinearLayout restoreValidView;

  /**
   * Private, so the only way to obtain an instance is through bind after all sixteen lookups have
   * returned non-null.
   */
  private FragmentAccountAuthBinding(@NonNull ScrollView rootView,
      @NonNull StyledButton accountAuthContinue, @NonNull StyledTextView accountAuthDeleteBtn,
      @NonNull CardView accountAuthDeleteView, @NonNull StyledTextView accountAuthEmail,
      @NonNull StyledTextView accountAuthEmailLabel, @NonNull StyledTextView accountAuthResendLink,
      @NonNull LinearLayout accountAuthStatusView, @NonNull StyledTextView accountAuthSubBtn,
      @NonNull CardView accountAuthSubscriptionsView, @NonNull CardView accountAuthVerification,
      @NonNull CardView accountPurchasesView, @NonNull RecyclerView accountValidPurchasesList,
      @NonNull StyledTextView purchasesRestoreBtn, @NonNull LinearLayout restoreActionView,
      @NonNull LinearLayout restoreProgressView, @NonNull LinearLayout restoreValidView) {
    // Each argument is stored as the same reference; no view is re-queried after construction.
    this.rootView = rootView;
    this.accountAuthContinue = accountAuthContinue;
    this.accountAuthDeleteBtn = accountAuthDeleteBtn;
    this.accountAuthDeleteView = accountAuthDeleteView;
    this.accountAuthEmail = accountAuthEmail;
    this.accountAuthEmailLabel = accountAuthEmailLabel;
    this.accountAuthResendLink = accountAuthResendLink;
    this.accountAuthStatusView = accountAuthStatusView;
    this.accountAuthSubBtn = accountAuthSubBtn;
    this.accountAuthSubscriptionsView = accountAuthSubscriptionsView;
    this.accountAuthVerification = accountAuthVerification;
    this.accountPurchasesView = accountPurchasesView;
    this.accountValidPurchasesList = accountValidPurchasesList;
    this.purchasesRestoreBtn = purchasesRestoreBtn;
    this.restoreActionView = restoreActionView;
    this.restoreProgressView = restoreProgressView;
    this.restoreValidView = restoreValidView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached tree: no parent supplies layout params and nothing is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes the root's layout
    // params, and attaching is done separately so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_account_auth, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Because id is overwritten before each lookup, leaving early preserves the id of the first
    // failure only; with both account_auth_email and restore_valid_view absent, only
    // account_auth_email is reported.
    missingId: {
      id = R.id.account_auth_continue;
      // findChildViewById searches the root's children and their descendants, so these views must
      // lie inside the ScrollView's child subtree; the root itself is never matched.
      StyledButton accountAuthContinue = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthContinue == null) {
        break missingId;
      }

      id = R.id.account_auth_delete_btn;
      StyledTextView accountAuthDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthDeleteBtn == null) {
        break missingId;
      }

      id = R.id.account_auth_delete_view;
      CardView accountAuthDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthDeleteView == null) {
        break missingId;
      }

      id = R.id.account_auth_email;
      StyledTextView accountAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthEmail == null) {
        break missingId;
      }

      id = R.id.account_auth_email_label;
      StyledTextView accountAuthEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthEmailLabel == null) {
        break missingId;
      }

      id = R.id.account_auth_resend_link;
      StyledTextView accountAuthResendLink = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthResendLink == null) {
        break missingId;
      }

      id = R.id.account_auth_status_view;
      LinearLayout accountAuthStatusView = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthStatusView == null) {
        break missingId;
      }

      id = R.id.account_auth_sub_btn;
      StyledTextView accountAuthSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthSubBtn == null) {
        break missingId;
      }

      id = R.id.account_auth_subscriptions_view;
      CardView accountAuthSubscriptionsView = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthSubscriptionsView == null) {
        break missingId;
      }

      id = R.id.account_auth_verification;
      CardView accountAuthVerification = ViewBindings.findChildViewById(rootView, id);
      if (accountAuthVerification == null) {
        break missingId;
      }

      id = R.id.account_purchases_view;
      CardView accountPurchasesView = ViewBindings.findChildViewById(rootView, id);
      if (accountPurchasesView == null) {
        break missingId;
      }

      id = R.id.account_valid_purchases_list;
      // The assignment checks the found view against RecyclerView; a view with this id of a
      // different class throws ClassCastException instead of taking the missing-view path.
      RecyclerView accountValidPurchasesList = ViewBindings.findChildViewById(rootView, id);
      if (accountValidPurchasesList == null) {
        break missingId;
      }

      id = R.id.purchases_restore_btn;
      StyledTextView purchasesRestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchasesRestoreBtn == null) {
        break missingId;
      }

      // restoreActionView, restoreProgressView and restoreValidView are three separate
      // LinearLayouts, each checked on its own, so losing any one fails the whole bind.
      id = R.id.restore_action_view;
      LinearLayout restoreActionView = ViewBindings.findChildViewById(rootView, id);
      if (restoreActionView == null) {
        break missingId;
      }

      id = R.id.restore_progress_view;
      LinearLayout restoreProgressView = ViewBindings.findChildViewById(rootView, id);
      if (restoreProgressView == null) {
        break missingId;
      }

      id = R.id.restore_valid_view;
      LinearLayout restoreValidView = ViewBindings.findChildViewById(rootView, id);
      if (restoreValidView == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root cast throws ClassCastException if
      // the layout's top element is not a ScrollView.
      return new FragmentAccountAuthBinding((ScrollView) rootView, accountAuthContinue,
          accountAuthDeleteBtn, accountAuthDeleteView, accountAuthEmail, accountAuthEmailLabel,
          accountAuthResendLink, accountAuthStatusView, accountAuthSubBtn,
          accountAuthSubscriptionsView, accountAuthVerification, accountPurchasesView,
          accountValidPurchasesList, purchasesRestoreBtn, restoreActionView, restoreProgressView,
          restoreValidView);
    }
    // Turns the integer id into its qualified resource name, for example one ending in
    // id/purchases_restore_btn, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
