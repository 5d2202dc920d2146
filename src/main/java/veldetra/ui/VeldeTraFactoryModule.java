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
  private final Provider presenterFactory;

  private final Provider factoryA;

  private final Provider factoryB;

  private final Provider factoryC;

  private final Provider factoryD;

  private final Provider factoryE;

  private final Provider factoryF;

  private VeldeTraFactoryModule(
      Provider presenterFactory,
      Provider factoryA,
      Provider factoryB,
      Provider factoryC,
      Provider factoryD,
      Provider factoryE,
      Provider factoryF) {
    this.presenterFactory = presenterFactory;
    this.factoryA = factoryA;
    this.factoryB = factoryB;
    this.factoryC = factoryC;
    this.factoryD = factoryD;
    this.factoryE = factoryE;
    this.factoryF = factoryF;
  }

  /**
   * All seven parameters share type Provider, so swapped arguments still compile. The mismatch only
   * shows up later as a ClassCastException inside get.
   */
  public static VeldeTraFactoryModule create(Provider presenterFactory,
      Provider factoryA, Provider factoryB, Provider factoryC, Provider factoryD,
      Provider factoryE, Provider factoryF) {
    return new VeldeTraFactoryModule(presenterFactory, factoryA, factoryB, factoryC, factoryD, factoryE, factoryF);
  }

  /**
   * Static, so a view model can be built from explicit dependencies without a module instance.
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
   * Calls get() on all seven providers every time, in constructor order, before the view model
   * exists.
   */
  public VeldeTraViewModel get(VeldeTraPayload payload) {
    return createPresenter(
        (CoroutineScope) presenterFactory.get(),
        (AppEventsSource) factoryA.get(),
        (AppEventTracker) factoryB.get(),
        (GetVeldeTraListPageUseCase) factoryC.get(),
        (SetVeldeTraArticleLikeUseCase) factoryD.get(),
        (SetVeldeTraArticleDislikeUseCase) factoryE.get(),
        (GetVeldeTraArticleUseCase) factoryF.get(),
        payload);
  }
}
