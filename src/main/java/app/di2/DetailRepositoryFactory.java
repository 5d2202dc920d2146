/*
 * Produces an OkHttpClient by passing the Dns from dnsProvider to
 * NetworkModule.provideOkHttpClient. get resolves the Dns and then calls the static
 * provideDetailRepository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies okhttp3.OkHttpClient from provideOkHttpClient with only a okhttp3.Dns input. SearchRepositoryFactory2
 * builds the same type with interceptors as well.
 */
public final class DetailRepositoryFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<okhttp3.Dns> dnsProvider;

  private DetailRepositoryFactory(NetworkModule module, Provider<okhttp3.Dns> dnsProvider) {
    this.module = module;
    this.dnsProvider = dnsProvider;
  }

  public static DetailRepositoryFactory create(NetworkModule module, Provider<okhttp3.Dns> dnsProvider) {
    return new DetailRepositoryFactory(module, dnsProvider);
  }

  public static okhttp3.OkHttpClient provideDetailRepository(NetworkModule instance, okhttp3.Dns dns) {
    // A null client from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(dns));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Each call resolves the Dns and asks the module for a client again.
    return provideDetailRepository(module, dnsProvider.get());
  }
}
