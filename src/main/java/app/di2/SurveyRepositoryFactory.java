/*
 * Produces an Interceptor by passing a MockDataLoader and a SurveyMockHandler to
 * NetworkModule.provideMockInterceptor. get resolves both providers and then calls the static
 * provideSurveyRepository, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gb.cydatra.pro.data.source.api.mock.MockDataLoader;
import gb.cydatra.pro.data.source.api.mock.survey.SurveyMockHandler;

/**
 * Supplies okhttp3.Interceptor from provideMockInterceptor, using MockDataLoader and SurveyMockHandler.
 * SearchRepositoryFactory2 consumes two providers of this same type.
 */
public final class SurveyRepositoryFactory implements Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  private final Provider<MockDataLoader> mockDataLoaderProvider;

  private final Provider<SurveyMockHandler> surveyMockHandlerProvider;

  private SurveyRepositoryFactory(NetworkModule module,
      Provider<MockDataLoader> mockDataLoaderProvider,
      Provider<SurveyMockHandler> surveyMockHandlerProvider) {
    this.module = module;
    this.mockDataLoaderProvider = mockDataLoaderProvider;
    this.surveyMockHandlerProvider = surveyMockHandlerProvider;
  }

  public static SurveyRepositoryFactory create(NetworkModule module,
      Provider<MockDataLoader> mockDataLoaderProvider,
      Provider<SurveyMockHandler> surveyMockHandlerProvider) {
    return new SurveyRepositoryFactory(module, mockDataLoaderProvider, surveyMockHandlerProvider);
  }

  public static okhttp3.Interceptor provideSurveyRepository(NetworkModule instance,
      MockDataLoader mockDataLoader, SurveyMockHandler surveyMockHandler) {
    // checkNotNullFromProvides throws NullPointerException if provideMockInterceptor returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMockInterceptor(mockDataLoader, surveyMockHandler));
  }

  @Override
  public okhttp3.Interceptor get() {
    // The loader is resolved before the handler, and both are requested again on every call.
    return provideSurveyRepository(module, mockDataLoaderProvider.get(), surveyMockHandlerProvider.get());
  }
}
