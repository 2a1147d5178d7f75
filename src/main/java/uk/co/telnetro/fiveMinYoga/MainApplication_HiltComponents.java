/*
 * Declares the Dagger component tree that injects the app: a singleton root with children for
 * activity-retained scope, services, activities, view models, fragments, plain views and views
 * inside fragments. Each nested module with a subcomponents entry ties one child to the parent
 * that installs it. It also binds that child's Builder to a library builder type, so the manager
 * entry points on the parent can hand out builders. ServiceC and ActivityRetainedC sit under
 * SingletonC; ActivityC and ViewModelC under ActivityRetainedC; FragmentC and ViewC under
 * ActivityC; ViewWithFragmentC under FragmentC. A child sees every binding of its ancestors, never
 * the reverse.
 */
package uk.co.telnetro.fiveMinYoga;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import uk.co.telnetro.fiveMinYoga.account.AccountActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.account.AccountViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderBroadcastReceiver_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.api.reminder.work.ReminderWork_HiltModule;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.home.HomeActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.home.HomeViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.home.dialog.StreakDialogFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengeLadderFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.challenges.ChallengesFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailyFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.home.fragments.daily.DailySessionsFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.MenuViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.fragments.MusicFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.fragments.SupportFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardBounceFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardPaywallFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseDialogFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseEndUpgradeFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseOfferFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseUpgradeFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceFeedbackFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BouncePaywallFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceQuestionsFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.PaywallViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallBounceFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFeedbackFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallUpfrontFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel_HiltModules;
import uk.co.telnetro.fiveMinYoga.session.dialog.DownloadDialogFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.session.fragments.EndFragment_GeneratedInjector;
import uk.co.telnetro.fiveMinYoga.session.fragments.PreviewFragment_GeneratedInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApplication_HiltComponents {
  // Only a namespace for the nested types; the private empty constructor keeps it from being
  // created outside.
  private MainApplication_HiltComponents() {
  }

  // Listing ServiceC here makes its Builder available in whichever component installs this module;
  // only SingletonC does, so services get their component straight from the root.
  @Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under ServiceComponentBuilder, the type that
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC returns.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  // Installed only by ActivityC, so a FragmentC can only be built under an activity's component.
  @Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Reached through FragmentComponentManager.FragmentComponentBuilderEntryPoint, which ActivityC
     * implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  // Installed only by FragmentC, so ViewWithFragmentC always sits below a fragment's component.
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  // Installed only by ActivityC, so plain views get a component under their activity.
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  // Installed by ActivityRetainedC, making each ActivityC a child of an activity-retained
  // component rather than of the root.
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  // Installed by SingletonC; the Builder is handed out through the
  // ActivityRetainedComponentBuilderEntryPoint that the root implements.
  @Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  // Installed by ActivityRetainedC, making ViewModelC a sibling of ActivityC: view models see
  // retained and singleton bindings but nothing bound in ActivityC or FragmentC.
  @Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  // Root component. Its @Singleton scope gives each @Singleton provider in MainModule and the
  // other listed modules one instance per SingletonC, and every child reaches those instances
  // through the parent chain. List order has no effect, but one type bound in two of these modules
  // fails the build. Because MainApplication_GeneratedInjector and
  // ReminderBroadcastReceiver_GeneratedInjector are implemented here, the application and that
  // receiver are injected from the root and can only receive singleton-level or unscoped bindings.
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MainModule.class,
          DatabaseModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ReminderWork_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, ReminderBroadcastReceiver_GeneratedInjector,
      SingletonComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  }

  // Activity-retained level. The KeyModule entries here and the BindsModule entries in ViewModelC
  // cover the same twelve view models, one pair each, so a view model added to one list needs its
  // partner in the other.
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          BounceTrialViewModel_HiltModules.KeyModule.class,
          CancelViewModel_HiltModules.KeyModule.class,
          ConcessionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MenuViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OnboardViewModel_HiltModules.KeyModule.class,
          PaywallViewModel_HiltModules.KeyModule.class,
          ProViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; every builder call comes from
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  // Activity level, child of ActivityRetainedC. Each activity whose _GeneratedInjector is listed
  // gets its inject method from here, so it can receive activity, retained and singleton bindings;
  // an activity absent from the list has no method here to inject it. The ActivityEntryPoint and
  // ActivityCreatorEntryPoint give activities the view-model factory built from ActivityRetainedC
  // bindings.
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      AccountActivity_GeneratedInjector, BaseActivity_GeneratedInjector,
      ConcessionActivity_GeneratedInjector, HomeActivity_GeneratedInjector, MenuActivity_GeneratedInjector,
      OnboardActivity_GeneratedInjector, BounceTrialActivity_GeneratedInjector,
      CancelActivity_GeneratedInjector, CancelInfoActivity_GeneratedInjector,
      PaywallActivity_GeneratedInjector, SessionActivity_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  // View-model level, a new instance built under ActivityRetainedC for each view model created.
  // The BindsModule entries place each view model's binding here, where
  // HiltViewModelFactory.ViewModelFactoriesEntryPoint reads them; since ViewModelC is not under
  // ActivityC, a view model cannot depend on activity- or fragment-level bindings.
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          BounceTrialViewModel_HiltModules.BindsModule.class,
          CancelViewModel_HiltModules.BindsModule.class,
          ConcessionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MenuViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OnboardViewModel_HiltModules.BindsModule.class,
          PaywallViewModel_HiltModules.BindsModule.class,
          ProViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  // Service level, directly under the root, with no modules and no injectors, so it adds no
  // bindings and injects no service itself.
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  // Fragment level, child of ActivityC, so fragments, dialog fragments included, see activity,
  // retained and singleton bindings. Each listed _GeneratedInjector gets its inject method here;
  // FragmentEntryPoint supplies the fragment's default view-model factory and
  // ViewWithFragmentComponentBuilderEntryPoint the builder for views inside fragments.
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DailyFragment_GeneratedInjector,
      DailySessionsFragment_GeneratedInjector, ChallengeLadderFragment_GeneratedInjector,
      PurchaseUpgradeFragment_GeneratedInjector,
      ChallengesFragment_GeneratedInjector, StreakDialogFragment_GeneratedInjector,
      DebugFragment_GeneratedInjector, DownloadDialogFragment_GeneratedInjector,
      EndFragment_GeneratedInjector, MusicFragment_GeneratedInjector,
      ProFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector,
      PreviewFragment_GeneratedInjector, PaywallBounceFragment_GeneratedInjector,
      PaywallFeedbackFragment_GeneratedInjector,
      PaywallFragment_GeneratedInjector, PaywallUpfrontFragment_GeneratedInjector,
      PurchaseDialogFragment_GeneratedInjector, PurchaseEndUpgradeFragment_GeneratedInjector,
      PurchaseOfferFragment_GeneratedInjector, OnboardBounceFragment_GeneratedInjector,
      OnboardPaywallFragment_GeneratedInjector, BounceFeedbackFragment_GeneratedInjector,
      BouncePaywallFragment_GeneratedInjector, SupportFragment_GeneratedInjector,
      BounceQuestionsFragment_GeneratedInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  // Plain view level under ActivityC, with no modules or injectors of its own.
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  // Lives under FragmentC, so views built here also see the enclosing fragment's bindings; it
  // lists no modules or injectors.
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
