/*
 * Moxy view-state provider for PaymentPresenter; each getViewState call returns a new
 * RootViewState instance.
 */
package gb.cydatra.pro.ui.legacy.presenter;

import app.home.viewstate.RootViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PaymentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RootViewState();
  }
}
