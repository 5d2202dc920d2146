/*
 * Tells Moxy how to fill HistoryPeriodChooserFragment's single presenter field. getPresenterFields
 * returns one descriptor, which creates the presenter through the fragment's
 * createHistoryPeriodPresenter and stores the bound presenter into the fragment's package-private
 * presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.HistoryPeriodFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class HistoryPeriodChooserFragment$$PresentersBinder extends PresenterBinder<HistoryPeriodChooserFragment> {

    public class HistoryPeriodPresenterField extends PresenterField<HistoryPeriodChooserFragment> {
        public HistoryPeriodPresenterField() {
            // Registers the field under the tag "presenter" with HistoryPeriodFilterPresenter as
            // its presenter class.
            super("presenter", null, HistoryPeriodFilterPresenter.class);
        }

        @Override
        public void bind(HistoryPeriodChooserFragment target, MvpPresenter presenter) {
            // The direct field write depends on this class being in the fragment's package.
            target.presenter = (HistoryPeriodFilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HistoryPeriodChooserFragment target) {
            return target.createHistoryPeriodPresenter();
        }
    }

    @Override
    public List<PresenterField<? super HistoryPeriodChooserFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the fragment declares.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new HistoryPeriodPresenterField());
        return arrayList;
    }
}
