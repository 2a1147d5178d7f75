/*
 * Binds the five views of the fragment_whats_free_slides layout: a ViewPager, a CircleIndicator, a
 * FrameLayout, an ImageView and a StyledButton. Their root is a CoordinatorLayout rather than the
 * LinearLayout used by the other bindings here. inflate turns the layout into a view tree and
 * forwards it to bind. bind checks each id in order and calls the private constructor only when
 * all five are present; getRoot returns that same CoordinatorLayout.
 */
package uk.co.telnetro.fiveMinYoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledButton;

public final class FragmentWhatsFreeSlidesBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so bind casts the passed root to that class and getRoot returns it
   * without widening it to View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView whatsFreeSlidesClose;

  @NonNull
  public final FrameLayout whatsFreeSlidesContainer;

  @NonNull
  public final CircleIndicator whatsFreeSlidesIndicator;

  @NonNull
  public final StyledButton whatsFreeSlidesNext;

  @NonNull
  public final ViewPager whatsFreeSlidesPager;

  private FragmentWhatsFreeSlidesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView whatsFreeSlidesClose,
      @NonNull FrameLayout whatsFreeSlidesContainer,
      @NonNull CircleIndicator whatsFreeSlidesIndicator, @NonNull StyledButton whatsFreeSlidesNext,
      @NonNull ViewPager whatsFreeSlidesPager) {
    this.rootView = rootView;
    this.whatsFreeSlidesClose = whatsFreeSlidesClose;
    this.whatsFreeSlidesContainer = whatsFreeSlidesContainer;
    this.whatsFreeSlidesIndicator = whatsFreeSlidesIndicator;
    this.whatsFreeSlidesNext = whatsFreeSlidesNext;
    this.whatsFreeSlidesPager = whatsFreeSlidesPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsFreeSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached; the caller inserts getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsFreeSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so the inflater returns
    // this layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_whats_free_slides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsFreeSlidesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run close, container, indicator, next, then pager. If only the pager is missing, the
    // first four lookups succeed and the message names whats_free_slides_pager.
    missingId: {
      id = R.id.whats_free_slides_close;
      ImageView whatsFreeSlidesClose = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeSlidesClose == null) {
        break missingId;
      }

      id = R.id.whats_free_slides_container;
      FrameLayout whatsFreeSlidesContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeSlidesContainer == null) {
        break missingId;
      }

      id = R.id.whats_free_slides_indicator;
      CircleIndicator whatsFreeSlidesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeSlidesIndicator == null) {
        break missingId;
      }

      id = R.id.whats_free_slides_next;
      StyledButton whatsFreeSlidesNext = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeSlidesNext == null) {
        break missingId;
      }

      id = R.id.whats_free_slides_pager;
      ViewPager whatsFreeSlidesPager = ViewBindings.findChildViewById(rootView, id);
      if (whatsFreeSlidesPager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException when bind is given a root of
      // another class.
      return new FragmentWhatsFreeSlidesBinding((CoordinatorLayout) rootView, whatsFreeSlidesClose,
          whatsFreeSlidesContainer, whatsFreeSlidesIndicator, whatsFreeSlidesNext,
          whatsFreeSlidesPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
