/*
 * Tells Moxy how to fill the presenter field of BrandFilterFragment. Its single binding targets
 * the field named "presenter" with no tag. providePresenter defers to the fragment's
 * createPresenter, and bind stores the cast result.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.BrandFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BrandFilterFragment$$PresentersBinder extends PresenterBinder<BrandFilterFragment> {
  @Override
  public List<PresenterField<? super BrandFilterFragment>> getPresenterFields() {
    ArrayList presenters = new ArrayList(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<BrandFilterFragment> {
    public PresenterBinding() {
      super("presenter", null, BrandFilterPresenter.class);
    }

    @Override
    public void bind(BrandFilterFragment target, MvpPresenter presenter) {
      // The cast expects the BrandFilterPresenter made by providePresenter; any other type throws
      // ClassCastException.
      target.presenter = (BrandFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BrandFilterFragment target) {
      return target.createPresenter();
    }
  }
}
