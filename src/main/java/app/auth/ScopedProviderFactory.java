/*
 * Builds CommonUseCase objects on request: create stores two raw providers, and each get() reads
 * both and passes them to createInstance, which any caller holding a dispatcher and an OrderApi
 * can also use directly.
 */
package app.auth;

import repository.OrderApi;

import dagger.internal.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopedProviderFactory implements Factory<CommonUseCase> {
   private final Provider scopeProvider;
   private final Provider paramsProvider;

   private ScopedProviderFactory(Provider scopeProvider, Provider paramsProvider) {
      this.scopeProvider = scopeProvider;
      this.paramsProvider = paramsProvider;
   }

   public static ScopedProviderFactory create(Provider scopeProvider, Provider paramsProvider) {
      return new ScopedProviderFactory(scopeProvider, paramsProvider);
   }

   public static CommonUseCase createInstance(CoroutineDispatcher scope, OrderApi api) {
      return new CommonUseCase(scope, api);
   }

   @Override
   public CommonUseCase get() {
      // Every call yields a new instance; a provider that returns the wrong type fails here with
      // ClassCastException.
      return createInstance((CoroutineDispatcher)this.scopeProvider.get(), (OrderApi)this.paramsProvider.get());
   }
}
