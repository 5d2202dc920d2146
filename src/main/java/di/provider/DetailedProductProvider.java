/*
 * Dagger factory whose get() builds a new GetUrlsForBrowserUseCase from the ConsentApi its
 * provider returns. createScreen does the same from a ready ConsentApi, so every get() yields a
 * separate use case.
 */
package di.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import repository.ConsentApi;

public final class DetailedProductProvider implements Factory<GetUrlsForBrowserUseCase> {
   private final Provider<ConsentApi> source;

   private DetailedProductProvider(Provider<ConsentApi> source) {
      this.source = source;
   }

   public static DetailedProductProvider create(Provider<ConsentApi> source) {
      return new DetailedProductProvider(source);
   }

   public static GetUrlsForBrowserUseCase createScreen(ConsentApi consentApi) {
      return new GetUrlsForBrowserUseCase(consentApi);
   }

   @Override
   public GetUrlsForBrowserUseCase get() {
      return createScreen(source.get());
   }
}
