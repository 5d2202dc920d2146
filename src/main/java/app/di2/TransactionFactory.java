/*
 * Supplies an HttpLoggingInterceptor from NetworkModule.provideHttpLoggingInterceptor, which takes
 * no arguments, so get only passes the stored module to the static provideTransaction.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies okhttp3.logging.HttpLoggingInterceptor from provideHttpLoggingInterceptor. SearchRepositoryFactory2 takes this type as
 * its last input.
 */
public final class TransactionFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final NetworkModule module;

  private TransactionFactory(NetworkModule module) {
    this.module = module;
  }

  public static TransactionFactory create(NetworkModule module) {
    return new TransactionFactory(module);
  }

  public static okhttp3.logging.HttpLoggingInterceptor provideTransaction(NetworkModule instance) {
    // A null interceptor from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideTransaction(module);
  }
}
