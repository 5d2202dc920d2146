/*
 * Tells Moxy how to fill FilterFragment's single presenter field. getPresenterFields returns one
 * descriptor. Its providePresenter gets a new presenter from the fragment's createFilterPresenter,
 * and its bind stores the presenter Moxy hands back into the fragment's presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.FilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FilterFragment$$PresentersBinder extends PresenterBinder<FilterFragment> {

    public class FilterPresenterField extends PresenterField<FilterFragment> {
        public FilterPresenterField() {
            super("presenter", null, FilterPresenter.class);
        }

        @Override
        public void bind(FilterFragment target, MvpPresenter presenter) {
            // This assigns the package-private field directly, which works only because this class
            // is in the same package as FilterFragment.
            target.presenter = (FilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FilterFragment target) {
            return target.createFilterPresenter();
        }
    }

    @Override
    public List<PresenterField<? super FilterFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new FilterPresenterField());
        return arrayList;
    }
}
