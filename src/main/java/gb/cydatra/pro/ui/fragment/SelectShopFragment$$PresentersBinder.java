/*
 * Tells the Moxy library how to fill SelectShopFragment's selectShopPresenter field.
 * getPresenterFields returns a single field descriptor. That descriptor gets the presenter from
 * the fragment's provideSelectShopPresenter and writes it back into the field with bind.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.SelectShopPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SelectShopFragment$$PresentersBinder extends PresenterBinder<SelectShopFragment> {
    @Override
    public List<PresenterField<? super SelectShopFragment>> getPresenterFields() {
        // Sized for the one presenter field the fragment declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new SelectShopPresenterField());
        return arrayList;
    }

    public class SelectShopPresenterField extends PresenterField<SelectShopFragment> {
        public SelectShopPresenterField() {
            super("selectShopPresenter", null, SelectShopPresenter.class);
        }

        @Override
        public void bind(SelectShopFragment delegated, MvpPresenter presenter) {
            // Writes straight into the package-private field, so this class must sit in the
            // fragment's own package.
            delegated.selectShopPresenter = (SelectShopPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectShopFragment delegated) {
            return delegated.provideSelectShopPresenter();
        }
    }
}
