/*
 * Tells the Moxy library how to fill SellerListFragment's presenter field. getPresenterFields
 * returns one descriptor, which asks the fragment's provideSellerListPresenter for the instance
 * and assigns it to the field in bind.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.SellerListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SellerListFragment$$PresentersBinder extends PresenterBinder<SellerListFragment> {
    @Override
    public List<PresenterField<? super SellerListFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new SellerListPresenterField());
        return arrayList;
    }

    public class SellerListPresenterField extends PresenterField<SellerListFragment> {
        public SellerListPresenterField() {
            // The first argument is the name of the fragment field that bind writes.
            super("presenter", null, SellerListPresenter.class);
        }

        @Override
        public void bind(SellerListFragment delegated, MvpPresenter presenter) {
            // The field is package-private, so this assignment only compiles from the fragment's
            // own package.
            delegated.presenter = (SellerListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SellerListFragment delegated) {
            return delegated.provideSellerListPresenter();
        }
    }
}
