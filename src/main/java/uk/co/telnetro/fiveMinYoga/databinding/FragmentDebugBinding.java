/*
 * Gives typed access to the seventeen child views of the fragment_debug layout, whose root is a
 * ScrollView: eleven SwitchCompat toggles, five StyledButtons and one StyledTextView. inflate
 * builds the layout and passes its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up the views one by one in a fixed order and hands them to the private
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id not found, so each field of a returned binding is set.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;

public final class FragmentDebugBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so the views bound below sit inside that child.
   * findChildViewById searches descendants, so they are still found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat debugAlwaysOnboard;

  @NonNull
  public final SwitchCompat debugBouncePaywall;

  @NonNull
  public final StyledButton debugConcession;

  @NonNull
  public final StyledButton debugDropConcession;

  @NonNull
  public final SwitchCompat debugEnableConcessionReapply;

  @NonNull
  public final StyledButton debugExercises;

  @NonNull
  public final StyledTextView debugFontScale;

  @NonNull
  public final SwitchCompat debugPurchase;

  @NonNull
  public final SwitchCompat debugPurchaseOffer;

  @NonNull
  public final StyledButton debugResetBoarding;

  @NonNull
  public final SwitchCompat debugShowCancelFeedback;

  @NonNull
  public final SwitchCompat debugShowRate;

  @NonNull
  public final SwitchCompat debugShowReview;

  @NonNull
  public final SwitchCompat debugTrialExpired;

  @NonNull
  public final SwitchCompat debugTrialLastChance;

  @NonNull
  public final SwitchCompat debugTriggerEndFeedback;

  @NonNull
  public final StyledButton debugTriggerReview;

  /**
   * Takes the views by position, in the same order bind looks them up. Eleven parameters share the
   * SwitchCompat type and five share StyledButton, so two swapped arguments of one type still
   * compile but leave fields pointing at the wrong views. Keep the call in bind and this list in
   * step.
   */
  private FragmentDebugBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat debugAlwaysOnboard, @NonNull SwitchCompat debugBouncePaywall,
      @NonNull StyledButton debugConcession, @NonNull StyledButton debugDropConcession,
      @NonNull SwitchCompat debugEnableConcessionReapply, @NonNull StyledButton debugExercises,
      @NonNull StyledTextView debugFontScale, @NonNull SwitchCompat debugPurchase,
      @NonNull SwitchCompat debugPurchaseOffer, @NonNull StyledButton debugResetBoarding,
      @NonNull SwitchCompat debugShowCancelFeedback, @NonNull SwitchCompat debugShowRate,
      @NonNull SwitchCompat debugShowReview, @NonNull SwitchCompat debugTrialExpired,
      @NonNull SwitchCompat debugTrialLastChance,
      @NonNull SwitchCompat debugTriggerEndFeedback, @NonNull StyledButton debugTriggerReview) {
    this.rootView = rootView;
    this.debugAlwaysOnboard = debugAlwaysOnboard;
    this.debugBouncePaywall = debugBouncePaywall;
    this.debugConcession = debugConcession;
    this.debugDropConcession = debugDropConcession;
    this.debugEnableConcessionReapply = debugEnableConcessionReapply;
    this.debugExercises = debugExercises;
    this.debugFontScale = debugFontScale;
    this.debugPurchase = debugPurchase;
    this.debugPurchaseOffer = debugPurchaseOffer;
    this.debugResetBoarding = debugResetBoarding;
    this.debugShowCancelFeedback = debugShowCancelFeedback;
    this.debugShowRate = debugShowRate;
    this.debugShowReview = debugShowReview;
    this.debugTrialExpired = debugTrialExpired;
    this.debugTrialLastChance = debugTrialLastChance;
    this.debugTriggerEndFeedback = debugTriggerEndFeedback;
    this.debugTriggerReview = debugTriggerReview;
  }

  /**
   * Returns ScrollView, narrowing the ViewBinding return type, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the ScrollView itself. When
    // attachToParent is true, attaching happens just below with addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that came back null.
    int id;
    missingId: {
      // The order is alphabetical by field name and decides which view is reported. If both
      // debug_font_scale and debug_show_rate are absent, the first six lookups succeed and
      // debug_font_scale returns null. The break then skips the rest, and only that id appears in
      // the message.
      id = R.id.debug_always_onboard;
      SwitchCompat debugAlwaysOnboard = ViewBindings.findChildViewById(rootView, id);
      if (debugAlwaysOnboard == null) {
        break missingId;
      }

      id = R.id.debug_bounce_paywall;
      SwitchCompat debugBouncePaywall = ViewBindings.findChildViewById(rootView, id);
      if (debugBouncePaywall == null) {
        break missingId;
      }

      id = R.id.debug_concession;
      StyledButton debugConcession = ViewBindings.findChildViewById(rootView, id);
      if (debugConcession == null) {
        break missingId;
      }

      id = R.id.debug_drop_concession;
      StyledButton debugDropConcession = ViewBindings.findChildViewById(rootView, id);
      if (debugDropConcession == null) {
        break missingId;
      }

      id = R.id.debug_enable_concession_reapply;
      SwitchCompat debugEnableConcessionReapply = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableConcessionReapply == null) {
        break missingId;
      }

      id = R.id.debug_exercises;
      StyledButton debugExercises = ViewBindings.findChildViewById(rootView, id);
      if (debugExercises == null) {
        break missingId;
      }

      id = R.id.debug_font_scale;
      StyledTextView debugFontScale = ViewBindings.findChildViewById(rootView, id);
      if (debugFontScale == null) {
        break missingId;
      }

      id = R.id.debug_purchase;
      SwitchCompat debugPurchase = ViewBindings.findChildViewById(rootView, id);
      if (debugPurchase == null) {
        break missingId;
      }

      id = R.id.debug_purchase_offer;
      SwitchCompat debugPurchaseOffer = ViewBindings.findChildViewById(rootView, id);
      if (debugPurchaseOffer == null) {
        break missingId;
      }

      id = R.id.debug_reset_boarding;
      StyledButton debugResetBoarding = ViewBindings.findChildViewById(rootView, id);
      if (debugResetBoarding == null) {
        break missingId;
      }

      id = R.id.debug_show_cancel_feedback;
      SwitchCompat debugShowCancelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (debugShowCancelFeedback == null) {
        break missingId;
      }

      id = R.id.debug_show_rate;
      SwitchCompat debugShowRate = ViewBindings.findChildViewById(rootView, id);
      if (debugShowRate == null) {
        break missingId;
      }

      id = R.id.debug_show_review;
      SwitchCompat debugShowReview = ViewBindings.findChildViewById(rootView, id);
      if (debugShowReview == null) {
        break missingId;
      }

      id = R.id.debug_trial_expired;
      SwitchCompat debugTrialExpired = ViewBindings.findChildViewById(rootView, id);
      if (debugTrialExpired == null) {
        break missingId;
      }

      id = R.id.debug_trial_last_chance;
      SwitchCompat debugTrialLastChance = ViewBindings.findChildViewById(rootView, id);
      if (debugTrialLastChance == null) {
        break missingId;
      }

      id = R.id.debug_trigger_end_feedback;
      SwitchCompat debugTriggerEndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (debugTriggerEndFeedback == null) {
        break missingId;
      }

      id = R.id.debug_trigger_review;
      StyledButton debugTriggerReview = ViewBindings.findChildViewById(rootView, id);
      if (debugTriggerReview == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast needs the layout's root to be a
      // ScrollView, or it throws ClassCastException.
      return new FragmentDebugBinding((ScrollView) rootView, debugAlwaysOnboard,
          debugBouncePaywall, debugConcession, debugDropConcession,
          debugEnableConcessionReapply, debugExercises, debugFontScale, debugPurchase,
          debugPurchaseOffer, debugResetBoarding, debugShowCancelFeedback, debugShowRate,
          debugShowReview, debugTrialExpired, debugTrialLastChance,
          debugTriggerEndFeedback, debugTriggerReview);
    }
    // Reached only by a break; getResourceName turns the failed id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
