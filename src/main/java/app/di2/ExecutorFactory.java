/*
 * Supplies AppNavigator from RepositoryModule.provideMetricsTracker, which takes no arguments, so
 * get only passes the stored module to the static provideExecutor.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.AppNavigator;

public final class ExecutorFactory implements Factory<AppNavigator> {
  private final RepositoryModule module;

  private ExecutorFactory(RepositoryModule module) {
    this.module = module;
  }

  public static ExecutorFactory create(RepositoryModule module) {
    return new ExecutorFactory(module);
  }

  public static AppNavigator provideExecutor(RepositoryModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsTracker());
  }

  @Override
  public AppNavigator get() {
    return provideExecutor(module);
  }
}
