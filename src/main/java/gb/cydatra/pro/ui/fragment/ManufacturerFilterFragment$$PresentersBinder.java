/*
 * Tells Moxy how to create and assign the single presenter of ManufacturerFilterFragment.
 * getPresenterFields returns one field binding. Its providePresenter asks the fragment's
 * createPresenter for an instance, and its bind casts the returned instance into the fragment's
 * package-private presenter field, tagged "presenter".
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.ManufacturerFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManufacturerFilterFragment$$PresentersBinder extends PresenterBinder<ManufacturerFilterFragment> {
  @Override
  public List<PresenterField<? super ManufacturerFilterFragment>> getPresenterFields() {
    List<PresenterField<? super ManufacturerFilterFragment>> presenters = new ArrayList<PresenterField<? super ManufacturerFilterFragment>>(1);
    presenters.add(new PresenterFieldBinding());
    return presenters;
  }

  public class PresenterFieldBinding extends PresenterField<ManufacturerFilterFragment> {
    public PresenterFieldBinding() {
      super("presenter", null, ManufacturerFilterPresenter.class);
    }

    @Override
    public void bind(ManufacturerFilterFragment target, MvpPresenter presenter) {
      // This cast holds only if providePresenter returned a ManufacturerFilterPresenter. Any other
      // presenter type would throw ClassCastException here.
      target.presenter = (ManufacturerFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ManufacturerFilterFragment target) {
      return target.createPresenter();
    }
  }
}
