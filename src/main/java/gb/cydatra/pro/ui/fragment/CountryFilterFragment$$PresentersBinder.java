/*
 * Tells Moxy how to fill the presenter field of CountryFilterFragment. Its single binding names
 * the field "presenter" with no tag. providePresenter asks the fragment's createPresenter for the
 * instance, and bind stores it.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.CountryFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CountryFilterFragment$$PresentersBinder extends PresenterBinder<CountryFilterFragment> {
  @Override
  public List<PresenterField<? super CountryFilterFragment>> getPresenterFields() {
    ArrayList presenters = new ArrayList(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<CountryFilterFragment> {
    public PresenterBinding() {
      super("presenter", null, CountryFilterPresenter.class);
    }

    @Override
    public void bind(CountryFilterFragment target, MvpPresenter presenter) {
      // The cast expects the CountryFilterPresenter from providePresenter; any other type throws
      // ClassCastException.
      target.presenter = (CountryFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CountryFilterFragment target) {
      return target.createPresenter();
    }
  }
}
