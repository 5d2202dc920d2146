package gb.cydatra.pro.ui.legacy.presenter;

import moxy.InjectViewState;

/**
 * Abstract base; RxPresenter always receives null from this constructor.
 */
@InjectViewState
public abstract class CarPinPresenter extends RxPresenter<Object> {

    protected CarPinPresenter() {
        super(null);
    }

}
