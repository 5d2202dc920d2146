/*
 * Gives Moxy a new PaymentViewState on each getViewState() call, the state object behind the
 * payment view.
 */
package gb.cydatra.pro.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import mvp.PaymentViewState;

public class PaymentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PaymentViewState();
  }
}
