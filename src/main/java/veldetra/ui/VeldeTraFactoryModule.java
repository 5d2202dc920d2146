/*
 * Assembles VeldeTraViewModel instances for VeldeTraFactoryProvider. The static create fixes seven
 * raw Providers once. get then casts what each provider returns to a coroutine scope, an event
 * source, a tracker and four article use cases, and passes them with the payload to
 * createPresenter. The payload is get's only parameter but comes last in createPresenter and in
 * the view model constructor.
 */
package veldetra.ui;

import app.events.tracking.AppEventTracker;
import app.events.tracking.AppEventsSource;

import dagger.internal.Provider;

import app.veldetra.GetVeldeTraArticleUseCase;
import app.veldetra.GetVeldeTraListPageUseCase;
import app.veldetra.SetVeldeTraArticleDislikeUseCase;
import app.veldetra.SetVeldeTraArticleLikeUseCase;

import kotlinx.coroutines.CoroutineScope;

import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;

/**
 * Keeps one provider per view model dependency and builds a new VeldeTraViewModel for each
 * call. Only the payload comes from the caller.
 */
public final class VeldeTraFactoryModule {
  /**
   * Read first in get. Its value must be a CoroutineScope, which becomes the first constructor
   * argument of the view model.
   */
  private final Provider coroutineScopeProvider;

  /**
   * The events source and tracker providers are cast to different types, so passing one Provider
   * for both fails unless the object it returns implements both.
   */
  private final Provider appEventsSourceProvider;

  private final Provider appEventTrackerProvider;

  /**
   * The list page, like, dislike and article use case providers are read in this order in get,
   * matching the order of the constructor parameters.
   */
  private final Provider getVeldeTraListPageUseCaseProvider;

  private final Provider setVeldeTraArticleLikeUseCaseProvider;

  private final Provider setVeldeTraArticleDislikeUseCaseProvider;

  private final Provider getVeldeTraArticleUseCaseProvider;

  private VeldeTraFactoryModule(
      Provider coroutineScopeProvider,
      Provider appEventsSourceProvider,
      Provider appEventTrackerProvider,
      Provider getVeldeTraListPageUseCaseProvider,
      Provider setVeldeTraArticleLikeUseCaseProvider,
      Provider setVeldeTraArticleDislikeUseCaseProvider,
      Provider getVeldeTraArticleUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appEventsSourceProvider = appEventsSourceProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.getVeldeTraListPageUseCaseProvider = getVeldeTraListPageUseCaseProvider;
    this.setVeldeTraArticleLikeUseCaseProvider = setVeldeTraArticleLikeUseCaseProvider;
    this.setVeldeTraArticleDislikeUseCaseProvider = setVeldeTraArticleDislikeUseCaseProvider;
    this.getVeldeTraArticleUseCaseProvider = getVeldeTraArticleUseCaseProvider;
  }

  /**
   * All seven parameters share type Provider, so swapped arguments still compile. The mismatch only
   * shows up later as a ClassCastException inside get.
   */
  public static VeldeTraFactoryModule create(Provider coroutineScopeProvider,
      Provider appEventsSourceProvider, Provider appEventTrackerProvider, Provider getVeldeTraListPageUseCaseProvider, Provider setVeldeTraArticleLikeUseCaseProvider,
      Provider setVeldeTraArticleDislikeUseCaseProvider, Provider getVeldeTraArticleUseCaseProvider) {
    return new VeldeTraFactoryModule(coroutineScopeProvider, appEventsSourceProvider, appEventTrackerProvider, getVeldeTraListPageUseCaseProvider, setVeldeTraArticleLikeUseCaseProvider, setVeldeTraArticleDislikeUseCaseProvider, getVeldeTraArticleUseCaseProvider);
  }

  /**
   * The parameter named getNewsPageUseCase carries the GetVeldeTraListPageUseCase and is passed
   * fourth, so the argument's position, not its name, decides where it lands.
   */
  public static VeldeTraViewModel createPresenter(CoroutineScope coroutineScope,
      AppEventsSource appEventsSource, AppEventTracker tracker,
      GetVeldeTraListPageUseCase getNewsPageUseCase,
      SetVeldeTraArticleLikeUseCase setVeldeTraArticleLikeUseCase,
      SetVeldeTraArticleDislikeUseCase setVeldeTraArticleDislikeUseCase,
      GetVeldeTraArticleUseCase getVeldeTraArticleUseCase, VeldeTraPayload payload) {
    return new VeldeTraViewModel(coroutineScope, appEventsSource, tracker, getNewsPageUseCase, setVeldeTraArticleLikeUseCase, setVeldeTraArticleDislikeUseCase, getVeldeTraArticleUseCase, payload);
  }

  /**
   * The payload is not checked here and goes straight to the view model constructor, so a null
   * payload reaches VeldeTraViewModel unchanged.
   */
  public VeldeTraViewModel get(VeldeTraPayload payload) {
    // Java evaluates all arguments before the call, so a provider that throws, or returns the
    // wrong type, stops construction before the view model constructor runs.
    return createPresenter(
        (CoroutineScope) coroutineScopeProvider.get(),
        (AppEventsSource) appEventsSourceProvider.get(),
        (AppEventTracker) appEventTrackerProvider.get(),
        (GetVeldeTraListPageUseCase) getVeldeTraListPageUseCaseProvider.get(),
        (SetVeldeTraArticleLikeUseCase) setVeldeTraArticleLikeUseCaseProvider.get(),
        (SetVeldeTraArticleDislikeUseCase) setVeldeTraArticleDislikeUseCaseProvider.get(),
        (GetVeldeTraArticleUseCase) getVeldeTraArticleUseCaseProvider.get(),
        payload);
  }
}
