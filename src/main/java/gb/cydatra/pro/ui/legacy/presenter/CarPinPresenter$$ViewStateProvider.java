/*
 * Moxy view-state provider for CarPinPresenter; each getViewState call returns a new MainViewState
 * instance.
 */
package gb.cydatra.pro.ui.legacy.presenter;

import app.home.viewstate.MainViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CarPinPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MainViewState();
  }
}
