/*
 * Tells Moxy how to fill CartBarView's presenter field. A single field binder names the field
 * "presenter", gets a CartBarPresenter from the view's createPresenter method, and writes the
 * instance Moxy hands back into the view.
 */
package gb.cydatra.pro.ui.view;

import gb.cydatra.pro.presentation.presenter.CartBarPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CartBarView$$PresentersBinder extends PresenterBinder<CartBarView> {

    public class PresenterFieldBinder extends PresenterField<CartBarView> {
        public PresenterFieldBinder() {
            super("presenter", null, CartBarPresenter.class);
        }

        @Override
        public void bind(CartBarView view, MvpPresenter presenter) {
            // The cast matches the CartBarPresenter class passed to the super constructor above.
            view.presenter = (CartBarPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartBarView view) {
            return view.createPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CartBarView>> getPresenterFields() {
        // The capacity is 1 because CartBarView has exactly one injected presenter field.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFieldBinder());
        return arrayList;
    }
}
