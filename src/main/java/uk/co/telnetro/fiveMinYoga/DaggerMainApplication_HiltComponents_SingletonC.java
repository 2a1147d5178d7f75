/*
 * Wires the app's object graph with Dagger Hilt. Builder yields a SingletonCImpl that creates
 * shared APIs, repositories and the Room database lazily on first use. Nested components for
 * retained activities, activities, fragments, views, view models and services each hold references
 * to their parents and read the singletons through the parent's Provider fields, so every screen
 * sees the same shared instances. SwitchingProvider classes build objects by integer id, and
 * DoubleCheck wrappers cache the ones that must be shared. Inject methods copy these instances
 * into fields of activities, fragments, the application and a broadcast receiver, and view models
 * are built through a map keyed by class name.
 */
package uk.co.telnetro.fiveMinYoga;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.media.MediaApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderBroadcastReceiver;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderBroadcastReceiver_MembersInjector;
import uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork;
import uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork_AssistedFactory;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;
import uk.co.telnetro.fiveMinYoga.api.room.AppDatabase;
import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;
import uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity_MembersInjector;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.home.dialog.StreakDialogFragment;
import uk.co.telnetro.fiveMinYoga.home.dialog.StreakDialogFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengeLadderFragment;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengeLadderFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.menu.fragments.MusicFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.MusicFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.menu.fragments.SupportFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.SupportFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsFragment;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProFragment;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivity;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardBounceFragment;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardPaywallFragment;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseDialogFragment;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseDialogFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseEndUpgradeFragment;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseOfferFragment;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseUpgradeFragment;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialActivity;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceFeedbackFragment;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BouncePaywallFragment;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceQuestionsFragment;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelActivity;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelActivity_MembersInjector;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallBounceFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFeedbackFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallUpfrontFragment;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepository;
import uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepositoryImpl;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity_MembersInjector;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel_Factory;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.telnetro.fiveMinYoga.session.dialog.DownloadDialogFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment_MembersInjector;
import uk.co.telnetro.fiveMinYoga.session.fragments.PreviewFragment;
import uk.co.telnetro.fiveMinYoga.session.fragments.PreviewFragment_MembersInjector;

/**
 * Outer holder for the component implementation; it has no state of its own, and the private
 * constructor leaves builder() as the only way in.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder each time, so separate calls produce independent component graphs with
   * separate singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances the root component needs before build() creates it; only
   * applicationContextModule must be supplied, and the other two are filled with defaults.
   */
  public static final class Builder {
    /**
     * Required: build() fails if this is still null, because the application Context for
     * preferences, the database, config and more comes from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional; when left null, build() substitutes a new DatabaseModule, whose instance is then
     * passed to every DAO and database factory call.
     */
    private DatabaseModule databaseModule;

    /**
     * Optional; when left null, build() substitutes a new MainModule, which every
     * MainModule_Provide... factory call in SingletonCImpl receives as its first argument.
     */
    private MainModule mainModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null right away with a NullPointerException instead of failing later in build();
      // the same pattern holds for every setter in this file.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Even though the module object is discarded, a null argument is still rejected here; the
      // same check appears in the two deprecated setters below.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_RepositoryModule(
        HiltWrapper_RepositoryModule hiltWrapper_RepositoryModule) {
      Preconditions.checkNotNull(hiltWrapper_RepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Order matters: the required module is checked first, then defaults fill the optional ones,
     * so SingletonCImpl never receives a null module. Each build() call makes a new
     * SingletonCImpl, and with it new singleton providers.
     */
    public MainApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule() was never called; nothing in the component can supply
      // a Context otherwise.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      // The constructor takes the modules in context, database, main order, which differs from the
      // field order inside SingletonCImpl, so arguments must be kept in this sequence when
      // editing.
      return new SingletonCImpl(applicationContextModule, databaseModule, mainModule);
    }
  }

  /**
   * Builds the activity-retained component, the level between the application singleton and
   * individual activities; it carries the singleton reference and needs one SavedStateHandleHolder
   * per build.
   */
  private static final class ActivityRetainedCBuilder implements MainApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityRetainedC build() {
      // A missing holder stops the build here; ActivityRetainedCImpl receives it but keeps only
      // the singleton reference as state.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for views created inside a fragment; it already holds the full parent chain
   * (singleton, retained, activity, fragment) from the FragmentCImpl that created it, and needs
   * only the View.
   */
  private static final class ViewWithFragmentCBuilder implements MainApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The View is checked but not stored by ViewWithFragmentCImpl; the parent references are
      // what the new component keeps.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached straight to an activity rather than a fragment, so its parent chain
   * stops at ActivityCImpl.
   */
  private static final class ViewCBuilder implements MainApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-view-model component; it gets its singleton and retained parents from
   * ActivityCImpl and requires both a SavedStateHandle and a ViewModelLifecycle before build().
   */
  private static final class ViewModelCBuilder implements MainApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked separately; whichever is missing first causes the failure, and no
      // ViewModelCImpl is created unless both are set.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for one activity's component, created from an ActivityRetainedCImpl so that all
   * activities under the same retained component share its lifecycle provider.
   */
  private static final class ActivityCBuilder implements MainApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for one fragment's component; the activity reference lets the fragment reuse the
   * activity's view-model factory setup.
   */
  private static final class FragmentCBuilder implements MainApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a service component, which hangs straight off the singleton with no activity
   * parent.
   */
  private static final class ServiceCBuilder implements MainApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MainApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment; it only keeps its parent references and defines no
   * bindings or inject methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends MainApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same style as the other components, so that child builders and
     * providers can be handed this component by field name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component: its inject methods copy singleton services into fragment fields, and
   * it passes view-model factory requests up to the activity component.
   */
  private static final class FragmentCImpl extends MainApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating to the activity means a fragment uses the same view-model key set as its
     * activity, while each call still builds a new factory object with its own ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes the full chain including this fragment component, so views created inside the
     * fragment can reach everything the fragment can.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Fourteen fragment types, starting here, have empty inject bodies: they declare no fields for
     * this component to set, but the method must exist for Hilt to call during attach.
     */
    @Override
    public void injectBounceFeedbackFragment(BounceFeedbackFragment bounceFeedbackFragment) {
    }

    @Override
    public void injectBouncePaywallFragment(BouncePaywallFragment bouncePaywallFragment) {
    }

    @Override
    public void injectBounceQuestionsFragment(BounceQuestionsFragment bounceQuestionsFragment) {
    }

    @Override
    public void injectDownloadDialogFragment(DownloadDialogFragment downloadDialogFragment) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectOnboardBounceFragment(OnboardBounceFragment onboardBounceFragment) {
    }

    @Override
    public void injectOnboardPaywallFragment(OnboardPaywallFragment onboardPaywallFragment) {
    }

    @Override
    public void injectPaywallBounceFragment(PaywallBounceFragment paywallBounceFragment) {
    }

    @Override
    public void injectPaywallFeedbackFragment(PaywallFeedbackFragment paywallFeedbackFragment) {
    }

    @Override
    public void injectPaywallFragment(PaywallFragment paywallFragment) {
    }

    @Override
    public void injectPaywallUpfrontFragment(PaywallUpfrontFragment paywallUpfrontFragment) {
    }

    @Override
    public void injectPurchaseEndUpgradeFragment(PurchaseEndUpgradeFragment purchaseEndUpgradeFragment) {
    }

    @Override
    public void injectPurchaseOfferFragment(PurchaseOfferFragment purchaseOfferFragment) {
    }

    @Override
    public void injectPurchaseUpgradeFragment(PurchaseUpgradeFragment purchaseUpgradeFragment) {
    }

    /**
     * Each non-empty inject method forwards to a private ...2 helper that does the field writes
     * and returns the instance; the return value is ignored here.
     */
    @Override
    public void injectStreakDialogFragment(StreakDialogFragment streakDialogFragment) {
      injectStreakDialogFragment2(streakDialogFragment);
    }

    @Override
    public void injectChallengeLadderFragment(ChallengeLadderFragment challengeLadderFragment) {
      injectChallengeLadderFragment2(challengeLadderFragment);
    }


    @Override
    public void injectChallengesFragment(ChallengesFragment challengesFragment) {
      injectChallengesFragment2(challengesFragment);
    }

    @Override
    public void injectDailyFragment(DailyFragment dailyFragment) {
      injectDailyFragment2(dailyFragment);
    }

    @Override
    public void injectDailySessionsFragment(DailySessionsFragment dailySessionsFragment) {
      injectDailySessionsFragment2(dailySessionsFragment);
    }

    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectMusicFragment(MusicFragment musicFragment) {
      injectMusicFragment2(musicFragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
      injectSupportFragment2(supportFragment);
    }

    @Override
    public void injectProFragment(ProFragment proFragment) {
      injectProFragment2(proFragment);
    }

    @Override
    public void injectPurchaseDialogFragment(PurchaseDialogFragment purchaseDialogFragment) {
      injectPurchaseDialogFragment2(purchaseDialogFragment);
    }

    @Override
    public void injectEndFragment(EndFragment endFragment) {
      injectEndFragment2(endFragment);
    }

    @Override
    public void injectPreviewFragment(PreviewFragment previewFragment) {
      injectPreviewFragment2(previewFragment);
    }

    /**
     * Sets only the locale API; the object comes from the DoubleCheck singleton, so it is the same
     * LocaleApi every other screen holds.
     */
    private StreakDialogFragment injectStreakDialogFragment2(StreakDialogFragment instance) {
      StreakDialogFragment_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      return instance;
    }

    /**
     * Writes config first and event second; both are singletons, and the first get() on either may
     * create it along with its own dependencies, such as PreferenceApi.
     */
    private ChallengeLadderFragment injectChallengeLadderFragment2(ChallengeLadderFragment instance) {
      ChallengeLadderFragment_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      ChallengeLadderFragment_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      return instance;
    }


    /**
     * Asking for PurchaseApi may, on first use, build PreferenceApi, ConcessionApi, ConfigApi and
     * the purchase repository behind it, so the first fragment to call this pays that start-up
     * cost.
     */
    private ChallengesFragment injectChallengesFragment2(ChallengesFragment instance) {
      ChallengesFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    /**
     * Two singleton fields; the order does not matter because each provider resolves its own
     * dependencies on demand.
     */
    private DailyFragment injectDailyFragment2(DailyFragment instance) {
      DailyFragment_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      DailyFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    /**
     * Injects locale, config and purchase APIs; DailyFragment shares two of these, and both
     * fragments get identical instances.
     */
    private DailySessionsFragment injectDailySessionsFragment2(DailySessionsFragment instance) {
      DailySessionsFragment_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      DailySessionsFragment_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      DailySessionsFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    /**
     * Gets the widest set of shared objects among fragments, including the DatabaseRepository,
     * which is the DoubleCheck-cached DatabaseRepositoryImpl; reaching it can open the AppDatabase
     * on first use.
     */
    private DebugFragment injectDebugFragment2(DebugFragment instance) {
      DebugFragment_MembersInjector.injectPreferenceApi(instance, singletonCImpl.providePreferenceApiProvider.get());
      DebugFragment_MembersInjector.injectConcessionApi(instance, singletonCImpl.provideConcessionApiProvider.get());
      DebugFragment_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      DebugFragment_MembersInjector.injectDatabaseRepository(instance, singletonCImpl.bindDatabaseRepositoryProvider.get());
      return instance;
    }

    /**
     * Only PurchaseApi is set; SupportFragment, ProFragment and ChallengesFragment receive the
     * same instance through identical helpers.
     */
    private MusicFragment injectMusicFragment2(MusicFragment instance) {
      MusicFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    private SupportFragment injectSupportFragment2(SupportFragment instance) {
      SupportFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    private ProFragment injectProFragment2(ProFragment instance) {
      ProFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    /**
     * Unlike the other fragment fields, reviewApi() has no caching provider, so the module's
     * provideReviewApi is called again on each injection with the current event, config and
     * preference singletons.
     */
    private PurchaseDialogFragment injectPurchaseDialogFragment2(PurchaseDialogFragment instance) {
      PurchaseDialogFragment_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      return instance;
    }

    /**
     * Sets purchase and event APIs, both shared singletons built on demand.
     */
    private EndFragment injectEndFragment2(EndFragment instance) {
      EndFragment_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      EndFragment_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      return instance;
    }

    /**
     * Sets the single config API shared with the activities and view models.
     */
    private PreviewFragment injectPreviewFragment2(PreviewFragment instance) {
      PreviewFragment_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }
  }

  /**
   * Component for a view attached to an activity; like the fragment-view variant it only keeps
   * parent references and defines no bindings of its own.
   */
  private static final class ViewCImpl extends MainApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component: it supplies the view-model factory and key set, creates fragment, view
   * and view-model builders, and injects every activity type with its base fields.
   */
  private static final class ActivityCImpl extends MainApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Bundles the current view-model key set with a new ViewModelCBuilder; Hilt's factory then
     * creates one ViewModelC per view model it builds, through that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Twelve keys, one per view model in ViewModelCImpl's map; a view model left out of this set
     * would not be built through the Hilt factory even if it is in the map.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BounceTrialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CancelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConcessionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaywallViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PurchaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call returns a new builder tied to this activity's retained parent, so view models
     * reach the same singletons but never this activity or its fragments.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The new builder carries this activity as parent, so every fragment component created from it
     * reuses the activity's view-model factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every one of the eleven activity inject methods starting here runs the four BaseActivity
     * setters; only CancelActivity and SessionActivity add fields beyond those.
     */
    @Override
    public void injectAccountActivity(AccountActivity accountActivity) {
      injectAccountActivity2(accountActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectConcessionActivity(ConcessionActivity concessionActivity) {
      injectConcessionActivity2(concessionActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectMenuActivity(MenuActivity menuActivity) {
      injectMenuActivity2(menuActivity);
    }

    @Override
    public void injectOnboardActivity(OnboardActivity onboardActivity) {
      injectOnboardActivity2(onboardActivity);
    }

    @Override
    public void injectBounceTrialActivity(BounceTrialActivity bounceTrialActivity) {
      injectBounceTrialActivity2(bounceTrialActivity);
    }

    @Override
    public void injectCancelActivity(CancelActivity cancelActivity) {
      injectCancelActivity2(cancelActivity);
    }

    @Override
    public void injectCancelInfoActivity(CancelInfoActivity cancelInfoActivity) {
      injectCancelInfoActivity2(cancelInfoActivity);
    }

    @Override
    public void injectPaywallActivity(PaywallActivity paywallActivity) {
      injectPaywallActivity2(paywallActivity);
    }

    @Override
    public void injectSessionActivity(SessionActivity sessionActivity) {
      injectSessionActivity2(sessionActivity);
    }

    /**
     * Fills locale, event, review and config fields declared on BaseActivity; the review API comes
     * from reviewApi() with no caching, so each injection asks MainModule again.
     */
    private AccountActivity injectAccountActivity2(AccountActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    /**
     * BaseActivity itself takes the same four setters as its subclasses, so changing its fields
     * requires changing all eleven helpers in step.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private ConcessionActivity injectConcessionActivity2(ConcessionActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity2(MenuActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private OnboardActivity injectOnboardActivity2(OnboardActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private BounceTrialActivity injectBounceTrialActivity2(BounceTrialActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    /**
     * After the four base fields, CancelActivity also gets the shared PurchaseApi through its own
     * members injector.
     */
    private CancelActivity injectCancelActivity2(CancelActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      CancelActivity_MembersInjector.injectPurchaseApi(instance, singletonCImpl.providePurchaseApiProvider.get());
      return instance;
    }

    private CancelInfoActivity injectCancelInfoActivity2(CancelInfoActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    private PaywallActivity injectPaywallActivity2(PaywallActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      return instance;
    }

    /**
     * After the base setters, SessionActivity's own injector writes config and locale again; both
     * providers are DoubleCheck singletons, so these fields hold the same objects as the inherited
     * ones.
     */
    private SessionActivity injectSessionActivity2(SessionActivity instance) {
      BaseActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      BaseActivity_MembersInjector.injectEventApi(instance, singletonCImpl.provideEventApiProvider.get());
      BaseActivity_MembersInjector.injectReviewApi(instance, singletonCImpl.reviewApi());
      BaseActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      SessionActivity_MembersInjector.injectConfigApi(instance, singletonCImpl.provideConfigApiProvider.get());
      SessionActivity_MembersInjector.injectLocaleApi(instance, singletonCImpl.provideLocalApiProvider.get());
      return instance;
    }
  }

  /**
   * Per-view-model component: it holds one provider per Hilt view model and exposes them as a
   * name-keyed map, so Hilt's factory can construct the requested class with singleton
   * dependencies.
   */
  private static final class ViewModelCImpl extends MainApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these twelve providers is wrapped in DoubleCheck, so each get() builds a new view
     * model; keeping one instance per owner is left to the platform's ViewModel store.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BounceTrialViewModel> bounceTrialViewModelProvider;

    private Provider<CancelViewModel> cancelViewModelProvider;

    private Provider<ConcessionViewModel> concessionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OnboardViewModel> onboardViewModelProvider;

    private Provider<PaywallViewModel> paywallViewModelProvider;

    private Provider<ProViewModel> proViewModelProvider;

    private Provider<PurchaseViewModel> purchaseViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The SavedStateHandle and ViewModelLifecycle are passed in here, but none of the twelve
      // constructors below takes them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 to 11 in the same order as the map entries; the id is all that links a field
     * to its case in SwitchingProvider.get(), so ids and cases must be changed together.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bounceTrialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.concessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.onboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.paywallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.proViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.purchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Builds a new immutable map of twelve entries on each call, with fully qualified class names
     * as keys; raw Provider casts let a typed provider fill a Provider<ViewModel> slot.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // A key must match the class name exactly; a wrong string leaves that view model unreachable
      // through this map while its provider still exists.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(12).put("uk.co.telnetro.fiveMinYoga.account.AccountViewModel", ((Provider) accountViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel", ((Provider) bounceTrialViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel", ((Provider) cancelViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel", ((Provider) concessionViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.menu.MenuViewModel", ((Provider) menuViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel", ((Provider) onboardViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel", ((Provider) paywallViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel", ((Provider) proViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel", ((Provider) purchaseViewModelProvider)).put("uk.co.telnetro.fiveMinYoga.session.SessionViewModel", ((Provider) sessionViewModelProvider)).build();
    }

    /**
     * Empty because no view model here is built with assisted injection.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class serves all twelve view models: get() picks a constructor by the integer id, so no
     * separate provider class is needed per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; valid values here are 0 to 11, matching the switch cases in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case reads the current singletons through singletonCImpl; values from DoubleCheck
       * providers are shared, while helper calls such as billingApiClient() or purchaseSyncApi()
       * ask MainModule again on every view-model creation.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, homeViewModelProvider was built with id 4, so its get() lands in case 4 and
        // returns a new HomeViewModel.
        switch (id) {
          case 0: // uk.co.telnetro.fiveMinYoga.account.AccountViewModel 
          // AccountViewModel is built through its factory's newInstance with seven arguments,
          // mixing cached singletons with a fresh purchase sync API and a fresh newsletter API
          // from their helper methods.
          return (T) AccountViewModel_Factory.newInstance(singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.purchaseSyncApi(), singletonCImpl.newsletterApi(), singletonCImpl.bindRemoteRepositoryProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 1: // uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel 
          // Some view models are built by direct constructor call and others through their
          // _Factory.newInstance; either way the argument order must match the constructor
          // exactly.
          return (T) new BounceTrialViewModel(singletonCImpl.billingApiClient(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.purchaseSyncApi(), singletonCImpl.bindPurchaseRepositoryProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.newsletterApi(), singletonCImpl.providePreferenceApiProvider.get());

          case 2: // uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel 
          return (T) new CancelViewModel(singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideLocalApiProvider.get());

          case 3: // uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel 
          return (T) ConcessionViewModel_Factory.newInstance(singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.newsletterApi());

          case 4: // uk.co.telnetro.fiveMinYoga.home.HomeViewModel 
          // HomeViewModel takes twelve dependencies; a first get() can build most of the singleton
          // graph at once, including the database, repositories, billing client and purchase sync
          // API.
          return (T) HomeViewModel_Factory.newInstance(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bindPurchaseRepositoryProvider.get(), singletonCImpl.billingApiClient(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideLocalApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.purchaseSyncApi());

          case 5: // uk.co.telnetro.fiveMinYoga.menu.MenuViewModel 
          return (T) new MenuViewModel(singletonCImpl.provideLocalApiProvider.get(), singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get());

          case 6: // uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideReminderApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 7: // uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel 
          // Needs only the config API, so it is the lightest view model to create.
          return (T) OnboardViewModel_Factory.newInstance(singletonCImpl.provideConfigApiProvider.get());

          case 8: // uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel 
          return (T) new PaywallViewModel(singletonCImpl.billingApiClient(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.purchaseSyncApi(), singletonCImpl.bindPurchaseRepositoryProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.newsletterApi(), singletonCImpl.providePreferenceApiProvider.get());

          case 9: // uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel 
          return (T) new ProViewModel(singletonCImpl.billingApiClient(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.purchaseSyncApi(), singletonCImpl.bindPurchaseRepositoryProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.newsletterApi(), singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideLocalApiProvider.get());

          case 10: // uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel 
          return (T) PurchaseViewModel_Factory.newInstance(singletonCImpl.billingApiClient(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideNotificationsApiProvider.get(), singletonCImpl.purchaseSyncApi(), singletonCImpl.bindPurchaseRepositoryProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.newsletterApi(), singletonCImpl.providePreferenceApiProvider.get());

          case 11: // uk.co.telnetro.fiveMinYoga.session.SessionViewModel 
          // SessionViewModel is the only consumer of mediaApi(), which receives the application
          // context and the shared locale API on each creation.
          return (T) SessionViewModel_Factory.newInstance(singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideLocalApiProvider.get(), singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.mediaApi(), singletonCImpl.providePurchaseApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideEventApiProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bindRemoteRepositoryProvider.get(), singletonCImpl.bindDownloadRepositoryProvider.get());

          // Reached only if a provider carries an id outside 0 to 11; every provider built in
          // initialize() uses a listed id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component shared by the activities created from it; it owns one
   * ActivityRetainedLifecycle and hands out activity builders.
   */
  private static final class ActivityRetainedCImpl extends MainApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so all callers of getActivityRetainedLifecycle() on this component
     * get the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result with thread-safe locking; without it, each get() would
      // call the lifecycle module again.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity builder carries this retained component, which is how activities and their
     * view models share the same retained parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the view-model provider, here with a single case for the retained
     * lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The module factory takes no arguments; caching happens in the DoubleCheck wrapper
          // around this provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no inject methods or bindings; it only keeps the singleton reference.
   */
  private static final class ServiceCImpl extends MainApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component: holds the three modules, lazily creates and caches the shared services,
   * repositories and database, and injects the application and the reminder broadcast receiver.
   */
  private static final class SingletonCImpl extends MainApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final MainModule mainModule;

    private final DatabaseModule databaseModule;

    /**
     * Self-reference passed to every SwitchingProvider so that its get() can read sibling provider
     * fields at call time rather than at construction.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every Provider field is assigned in initialize() before the constructor returns; calling
     * get() on one earlier would hit a null field.
     */
    private Provider<PreferenceApi> providePreferenceApiProvider;

    private Provider<LocaleApi> provideLocalApiProvider;

    private Provider<ConfigApi> provideConfigApiProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Unscoped raw provider for the implementation; it is used only as the source wrapped by
     * bindDatabaseRepositoryProvider, so callers share one cached instance through the interface
     * binding.
     */
    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

    /**
     * The interface binding that all consumers use; the DoubleCheck wrapper makes
     * DatabaseRepositoryImpl a singleton here even though its own provider is not cached.
     */
    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<ReminderApi> provideReminderApiProvider;

    /**
     * Uses SingleCheck rather than DoubleCheck: it caches without locking, so under a race two
     * factory objects could be made, which only matters if identity is relied on.
     */
    private Provider<ReminderWork_AssistedFactory> reminderWork_AssistedFactoryProvider;

    private Provider<WorkerJobApi> provideWorkerApiProvider;

    private Provider<EventApi> provideEventApiProvider;

    private Provider<AccountApi> provideAccountApiProvider;

    private Provider<RemoteRepositoryImpl> remoteRepositoryImplProvider;

    private Provider<RemoteRepository> bindRemoteRepositoryProvider;

    private Provider<ConcessionApi> provideConcessionApiProvider;

    private Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider;

    private Provider<PurchaseRepository> bindPurchaseRepositoryProvider;

    private Provider<PurchaseApi> providePurchaseApiProvider;

    private Provider<NotificationsApi> provideNotificationsApiProvider;

    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

    private Provider<DownloadRepository> bindDownloadRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, MainModule mainModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.mainModule = mainModuleParam;
      this.databaseModule = databaseModuleParam;

      // Initialization only stores providers; no service is built here, so creating the component
      // is cheap and the first get() on each provider does the real work.
      initialize(applicationContextModuleParam, databaseModuleParam, mainModuleParam);

    }

    /**
     * Not cached here: each call passes the shared AppDatabase to DatabaseModule's
     * provideResultDao again, and resultDao() is used by both DatabaseRepositoryImpl and
     * RemoteRepositoryImpl.
     */
    @SuppressWarnings("unchecked")
    private ResultDao resultDao() {
      return DatabaseModule_ProvideResultDaoFactory.provideResultDao(databaseModule, provideAppDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private ReminderDao reminderDao() {
      return DatabaseModule_ProvideReminderDaoFactory.provideReminderDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * Field order here does not follow the SwitchingProvider ids (preferences is 4, locale 3, and
     * so on); ids only pick the switch case, and because every provider resolves its dependencies
     * lazily, this assignment order creates no dependency problem.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final MainModule mainModuleParam) {
      // PreferenceApi sits at the bottom of most chains: locale, config, event, billing and
      // purchase sync all ask for it, so it is usually created first.
      this.providePreferenceApiProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceApi>(singletonCImpl, 4));
      this.provideLocalApiProvider = DoubleCheck.provider(new SwitchingProvider<LocaleApi>(singletonCImpl, 3));
      this.provideConfigApiProvider = DoubleCheck.provider(new SwitchingProvider<ConfigApi>(singletonCImpl, 5));
      // DoubleCheck keeps one AppDatabase per component; the DAO helper methods all read the
      // database from this provider, so they share a single database object.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 6));
      this.databaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // The raw cast is needed because DoubleCheck is typed on the Impl provider while the field
      // holds the interface type.
      this.bindDatabaseRepositoryProvider = DoubleCheck.provider((Provider) databaseRepositoryImplProvider);
      this.provideReminderApiProvider = DoubleCheck.provider(new SwitchingProvider<ReminderApi>(singletonCImpl, 1));
      // Id 0 yields an anonymous ReminderWork_AssistedFactory; it is reached through the worker
      // factory map rather than injected anywhere directly.
      this.reminderWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReminderWork_AssistedFactory>(singletonCImpl, 0));
      this.provideWorkerApiProvider = DoubleCheck.provider(new SwitchingProvider<WorkerJobApi>(singletonCImpl, 7));
      this.provideEventApiProvider = DoubleCheck.provider(new SwitchingProvider<EventApi>(singletonCImpl, 8));
      this.provideAccountApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(singletonCImpl, 11));
      this.remoteRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 12);
      this.bindRemoteRepositoryProvider = DoubleCheck.provider((Provider) remoteRepositoryImplProvider);
      this.provideConcessionApiProvider = DoubleCheck.provider(new SwitchingProvider<ConcessionApi>(singletonCImpl, 10));
      this.purchaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindPurchaseRepositoryProvider = DoubleCheck.provider((Provider) purchaseRepositoryImplProvider);
      // PurchaseApi depends on ConcessionApi, which in turn needs the account, locale, preference,
      // reminder, database and remote repository singletons, so the first call here can build much
      // of the graph.
      this.providePurchaseApiProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseApi>(singletonCImpl, 9));
      this.provideNotificationsApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApi>(singletonCImpl, 14));
      this.downloadRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindDownloadRepositoryProvider = DoubleCheck.provider((Provider) downloadRepositoryImplProvider);
    }

    /**
     * Maps the worker's fully qualified class name to its assisted factory provider;
     * HiltWorkerFactory uses this map to pick the factory for a requested worker class, so a
     * class-name mismatch means no factory is found.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork", ((Provider) reminderWork_AssistedFactoryProvider));
    }

    /**
     * A new HiltWorkerFactory is made per call, but it reads the same SingleCheck-cached
     * ReminderWork factory through the map.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * No caching provider backs ReviewApi, so each activity or PurchaseDialogFragment injection
     * calls MainModule with the current event, config and preference singletons.
     */
    private ReviewApi reviewApi() {
      return MainModule_ProvideReviewApiFactory.provideReviewApi(mainModule, provideEventApiProvider.get(), provideConfigApiProvider.get(), providePreferenceApiProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PurchaseDao purchaseDao() {
      return DatabaseModule_ProvidePurchaseDaoFactory.providePurchaseDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * Unscoped: view models each trigger a new MainModule call, passing the application context
     * plus the shared preference API, remote repository and purchase repository.
     */
    @SuppressWarnings("unchecked")
    private PurchaseSyncApi purchaseSyncApi() {
      return MainModule_ProvidePurchaseSyncApiFactory.providePurchaseSyncApi(mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePreferenceApiProvider.get(), bindRemoteRepositoryProvider.get(), bindPurchaseRepositoryProvider.get());
    }

    /**
     * This method has no scope, so each caller gets a new NewsletterApi built from the shared
     * account, locale and preference singletons.
     */
    @SuppressWarnings("unchecked")
    private NewsletterApi newsletterApi() {
      return MainModule_ProvideNewsletterApiFactory.provideNewsletterApi(mainModule, provideAccountApiProvider.get(), provideLocalApiProvider.get(), providePreferenceApiProvider.get());
    }

    /**
     * Unscoped like the other helper methods here: each paywall-type view model and HomeViewModel
     * triggers its own provideBillingApi call with the application context and shared preferences.
     */
    @SuppressWarnings("unchecked")
    private BillingApiClient billingApiClient() {
      return MainModule_ProvideBillingApiFactory.provideBillingApi(mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePreferenceApiProvider.get());
    }

    /**
     * Used only by SessionViewModel; it passes the application context and the shared locale API
     * to MainModule on each call.
     */
    @SuppressWarnings("unchecked")
    private MediaApi mediaApi() {
      return MainModule_ProvideMediaApiFactory.provideMediaApi(mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideLocalApiProvider.get());
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
      injectMainApplication2(mainApplication);
    }

    @Override
    public void injectReminderBroadcastReceiver(
        ReminderBroadcastReceiver reminderBroadcastReceiver) {
      injectReminderBroadcastReceiver2(reminderBroadcastReceiver);
    }

    /**
     * No module contributes entries to this set, so Hilt's fragment getContext flag keeps its
     * default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this singleton; the retained components it produces
     * share the singletons but each has its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The application's workerFactory field receives a HiltWorkerFactory that knows only
     * ReminderWork, so other worker classes get no factory from this map.
     */
    private MainApplication injectMainApplication2(MainApplication instance) {
      MainApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * The receiver gets the shared WorkerJobApi; on first use this call builds it from the
     * application context.
     */
    private ReminderBroadcastReceiver injectReminderBroadcastReceiver2(
        ReminderBroadcastReceiver instance) {
      ReminderBroadcastReceiver_MembersInjector.injectWorkerJobApi(instance, provideWorkerApiProvider.get());
      return instance;
    }

    /**
     * Id-switched provider for every singleton-level binding, ids 0 to 15; DoubleCheck or
     * SingleCheck wrappers in initialize() add caching on top.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case resolves its dependencies through singletonCImpl's provider fields at call
        // time, so a case may recursively trigger other cases; the graph shown has no cycle, and
        // adding one would recurse without end.
        switch (id) {
          case 0: // uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork_AssistedFactory 
          // The returned factory captures singletonCImpl and fetches ReminderApi only when
          // create() runs, so each ReminderWork gets the shared ReminderApi together with its own
          // context and WorkerParameters.
          return (T) new ReminderWork_AssistedFactory() {
            @Override
            public ReminderWork create(Context context, WorkerParameters params) {
              return new ReminderWork(context, params, singletonCImpl.provideReminderApiProvider.get());
            }
          };

          case 1: // uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi 
          // ReminderApi needs the DatabaseRepository, so building it can open the AppDatabase and
          // create locale, config and preferences first.
          return (T) MainModule_ProvideReminderApiFactory.provideReminderApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 2: // uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepositoryImpl 
          // Trace of a first call: the context comes from the module, locale (3) builds
          // preferences (4), config (5) reuses preferences, then resultDao() and reminderDao()
          // each fetch the database (6) and call DatabaseModule.
          return (T) new DatabaseRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLocalApiProvider.get(), singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.resultDao(), singletonCImpl.reminderDao());

          case 3: // uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi 
          // Locale depends only on preferences; many other cases call this, so it is usually built
          // early through them.
          return (T) MainModule_ProvideLocalApiFactory.provideLocalApi(singletonCImpl.mainModule, singletonCImpl.providePreferenceApiProvider.get());

          case 4: // uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi 
          // Needs only the application context, which makes this the base of the chain that most
          // other services build on.
          return (T) MainModule_ProvidePreferenceApiFactory.providePreferenceApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // uk.co.telnetro.fiveMinYoga.api.config.ConfigApi 
          return (T) MainModule_ProvideConfigApiFactory.provideConfigApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceApiProvider.get());

          case 6: // uk.co.telnetro.fiveMinYoga.api.room.AppDatabase 
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // uk.co.telnetro.fiveMinYoga.api.worker.WorkerJobApi 
          return (T) MainModule_ProvideWorkerApiFactory.provideWorkerApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // uk.co.telnetro.fiveMinYoga.api.event.EventApi 
          return (T) MainModule_ProvideEventApiFactory.provideEventApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceApiProvider.get());

          case 9: // uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi 
          // If ConcessionApi is still unbuilt, this call constructs it in full before PurchaseApi
          // can be created, including the reminder and remote repository chains.
          return (T) MainModule_ProvidePurchaseApiFactory.providePurchaseApi(singletonCImpl.mainModule, singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideConcessionApiProvider.get(), singletonCImpl.provideConfigApiProvider.get(), singletonCImpl.bindPurchaseRepositoryProvider.get());

          case 10: // uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi 
          // Six dependencies, the widest among the singletons; RemoteRepository in turn needs
          // AccountApi together with the result and purchase DAOs.
          return (T) MainModule_ProvideConcessionApiFactory.provideConcessionApi(singletonCImpl.mainModule, singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.provideLocalApiProvider.get(), singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideReminderApiProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bindRemoteRepositoryProvider.get());

          case 11: // uk.co.telnetro.fiveMinYoga.api.account.AccountApi 
          return (T) MainModule_ProvideAccountApiFactory.provideAccountApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLocalApiProvider.get());

          case 12: // uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepositoryImpl 
          // Calls resultDao() and purchaseDao() separately, each querying DatabaseModule against
          // the one cached AppDatabase.
          return (T) new RemoteRepositoryImpl(singletonCImpl.provideAccountApiProvider.get(), singletonCImpl.resultDao(), singletonCImpl.purchaseDao());

          case 13: // uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepositoryImpl 
          // Depends only on purchaseDao(); because its binding is wrapped in DoubleCheck,
          // PurchaseApi, purchase sync and the paywall view models share this one repository
          // instance.
          return (T) new PurchaseRepositoryImpl(singletonCImpl.purchaseDao());

          case 14: // uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi 
          // Needs preferences, reminder and config singletons as well as the context; being
          // cached, every view model shares the same NotificationsApi.
          return (T) MainModule_ProvideNotificationsApiFactory.provideNotificationsApi(singletonCImpl.mainModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferenceApiProvider.get(), singletonCImpl.provideReminderApiProvider.get(), singletonCImpl.provideConfigApiProvider.get());

          case 15: // uk.co.telnetro.fiveMinYoga.repositories.download.DownloadRepositoryImpl 
          // Built with context and locale only; its binding is cached, so SessionViewModel
          // instances share one download repository.
          return (T) new DownloadRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLocalApiProvider.get());

          // Reached only for an id not in 0 to 15; initialize() assigns only ids that appear in
          // this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
