/*
 * Tells Moxy how to fill the presenter field of BonusListFragment. getPresenterFields returns a
 * single binding for the field named "presenter" with no tag. providePresenter defers to the
 * fragment's createPresenter, and bind stores the result.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.BonusListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BonusListFragment$$PresentersBinder extends PresenterBinder<BonusListFragment> {
  @Override
  public List<PresenterField<? super BonusListFragment>> getPresenterFields() {
    ArrayList presenters = new ArrayList(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<BonusListFragment> {
    public PresenterBinding() {
      super("presenter", null, BonusListPresenter.class);
    }

    @Override
    public void bind(BonusListFragment target, MvpPresenter presenter) {
      // The cast expects the BonusListPresenter returned by providePresenter; any other type
      // throws ClassCastException.
      target.presenter = (BonusListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BonusListFragment target) {
      return target.createPresenter();
    }
  }
}
