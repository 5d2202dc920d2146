/*
 * Tells Moxy how to create and assign the one presenter of InputShopDataFragment.
 * getPresenterFields returns a single field binding. Its providePresenter asks the fragment's
 * createPresenter for an instance, and its bind casts that instance into the fragment's
 * package-private presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.InputShopDataPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class InputShopDataFragment$$PresentersBinder extends PresenterBinder<InputShopDataFragment> {
  @Override
  public List<PresenterField<? super InputShopDataFragment>> getPresenterFields() {
    List<PresenterField<? super InputShopDataFragment>> presenters = new ArrayList<PresenterField<? super InputShopDataFragment>>(1);
    presenters.add(new PresenterFieldBinding());
    return presenters;
  }

  public class PresenterFieldBinding extends PresenterField<InputShopDataFragment> {
    public PresenterFieldBinding() {
      super("presenter", null, InputShopDataPresenter.class);
    }

    @Override
    public void bind(InputShopDataFragment target, MvpPresenter presenter) {
      // The cast relies on providePresenter having returned an InputShopDataPresenter. Any other
      // presenter type would throw ClassCastException here.
      target.presenter = (InputShopDataPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InputShopDataFragment target) {
      return target.createPresenter();
    }
  }
}
