package uk.co.telnetro.fiveMinYoga.home.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StreakDialogFragment_MembersInjector implements MembersInjector<StreakDialogFragment> {
  private final Provider<LocaleApi> localeApiProvider;

  public StreakDialogFragment_MembersInjector(Provider<LocaleApi> localeApiProvider) {
    this.localeApiProvider = localeApiProvider;
  }

  public static MembersInjector<StreakDialogFragment> create(
      Provider<LocaleApi> localeApiProvider) {
    return new StreakDialogFragment_MembersInjector(localeApiProvider);
  }

  @Override
  public void injectMembers(StreakDialogFragment instance) {
    injectLocaleApi(instance, localeApiProvider.get());
  }

  @InjectedFieldSignature("uk.co.telnetro.fiveMinYoga.home.dialog.StreakDialogFragment.localeApi")
  public static void injectLocaleApi(StreakDialogFragment instance, LocaleApi localeApi) {
    instance.localeApi = localeApi;
  }
}
