package veldetra.ui;

import app.events.tracking.AppEventTracker;
import app.events.tracking.AppEventsSource;

import O4.e_2;

import app.veldetra.GetVeldeTraArticleUseCase;
import app.veldetra.GetVeldeTraListPageUseCase;
import app.veldetra.SetVeldeTraArticleDislikeUseCase;
import app.veldetra.SetVeldeTraArticleLikeUseCase;

import fb.M_2;

import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload;

/**
 * Keeps one provider per view model dependency and builds a new VeldeTraViewModel for each
 * call. Only the payload comes from the caller.
 */
public final class VeldeTraFactoryModule {
  private final e_2 presenterFactory;

  private final e_2 factoryA;

  private final e_2 factoryB;

  private final e_2 factoryC;

  private final e_2 factoryD;

  private final e_2 factoryE;

  private final e_2 factoryF;

  private VeldeTraFactoryModule(
      e_2 presenterFactory,
      e_2 factoryA,
      e_2 factoryB,
      e_2 factoryC,
      e_2 factoryD,
      e_2 factoryE,
      e_2 factoryF) {
    this.presenterFactory = presenterFactory;
    this.factoryA = factoryA;
    this.factoryB = factoryB;
    this.factoryC = factoryC;
    this.factoryD = factoryD;
    this.factoryE = factoryE;
    this.factoryF = factoryF;
  }

  /**
   * All seven parameters share type e_2, so swapped arguments still compile. The mismatch only
   * shows up later as a ClassCastException inside get.
   */
  public static VeldeTraFactoryModule create(e_2 presenterFactory,
      e_2 factoryA, e_2 factoryB, e_2 factoryC, e_2 factoryD,
      e_2 factoryE, e_2 factoryF) {
    return new VeldeTraFactoryModule(presenterFactory, factoryA, factoryB, factoryC, factoryD, factoryE, factoryF);
  }

  /**
   * Static, so a view model can be built from explicit dependencies without a module instance.
   */
  public static VeldeTraViewModel createPresenter(M_2 coroutineScope,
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
        (M_2) presenterFactory.get(),
        (AppEventsSource) factoryA.get(),
        (AppEventTracker) factoryB.get(),
        (GetVeldeTraListPageUseCase) factoryC.get(),
        (SetVeldeTraArticleLikeUseCase) factoryD.get(),
        (SetVeldeTraArticleDislikeUseCase) factoryE.get(),
        (GetVeldeTraArticleUseCase) factoryF.get(),
        payload);
  }
}
