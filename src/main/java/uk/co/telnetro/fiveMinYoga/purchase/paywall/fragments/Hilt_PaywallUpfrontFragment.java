/*
 * Wires PaywallUpfrontFragment into Hilt. On attach it runs the base attach, wraps the host
 * context in a component context once, and then injects the fragment through the generated
 * component. The component manager is created lazily on first use and kept, and generatedComponent
 * and inject both go through it. The same wrapper is returned by getContext, and a fresh wrapper
 * is made for every layout inflater.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import uk.co.telnetro.fiveMinYoga.base.BaseFragment;

/**
 * Hilt base for PaywallUpfrontFragment: gives it the fragment component's context and injects it on attach.
 */
abstract class Hilt_PaywallUpfrontFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Taken from the host context together with the wrapper. If it is true, getContext still returns
   * the wrapper once the host context is gone.
   */
  private boolean disableGetContextFix;

  private FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The null check keeps the wrapper and flag from the first attach, even if the fragment
    // attaches again.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment answers null, as a plain fragment does, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Every inflater gets its own component wrapper, so views inflated here reach the same
    // component as getContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Created on first use, so generatedComponent always sees one manager per fragment instance.
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before injecting, so a second onAttach skips this block.
      injected = true;
      ((PaywallUpfrontFragment_GeneratedInjector) generatedComponent()).injectPaywallUpfrontFragment(UnsafeCasts.<PaywallUpfrontFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-annotated view models come from the component, and any other view model falls back to
    // the fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
