/*
 * Abstract Moxy presenter for a plain MvpView, passing null to the RxPresenter constructor.
 */
package gb.cydatra.pro.ui.legacy.presenter;

import moxy.InjectViewState;
import moxy.MvpView;

@InjectViewState
public abstract class CarPinPresenter extends RxPresenter<MvpView> {

    protected CarPinPresenter() {
        super(null);
    }

}
