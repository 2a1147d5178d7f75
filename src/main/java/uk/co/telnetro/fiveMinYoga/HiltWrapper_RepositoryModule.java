/*
 * Public module whose only job is including RepositoryModule.
 */
package uk.co.telnetro.fiveMinYoga;

@dagger.Module(includes = RepositoryModule.class)
public final class HiltWrapper_RepositoryModule {
}
