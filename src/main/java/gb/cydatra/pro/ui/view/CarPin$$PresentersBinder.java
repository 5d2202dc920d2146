/*
 * Moxy presenter binder for CarPin that declares one presenter field. getPresenterFields returns a
 * list holding a single PresenterFieldBinding, registered under the field name "presenter" with
 * CarPinPresenter as its class. Moxy calls bind and providePresenter on it; each checks its
 * argument for null and then delegates to bindPresenter or createPresenter.
 */
package gb.cydatra.pro.ui.view;


import gb.cydatra.pro.ui.legacy.presenter.CarPinPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CarPin$$PresentersBinder extends PresenterBinder<CarPin> {
  @Override
  public List<PresenterField<? super CarPin>> getPresenterFields() {
    // Capacity 1 matches the single field added below.
    List<PresenterField<? super CarPin>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterFieldBinding());
    return presenters;
  }

  public class PresenterFieldBinding extends PresenterField {
    public PresenterFieldBinding() {
      super("presenter", null, CarPinPresenter.class);
    }

    public void bindPresenter(CarPin target, MvpPresenter presenterInstance) {
      java.util.Objects.requireNonNull(presenterInstance);
      throw null;
    }

    public MvpPresenter createPresenter(CarPin target) {
      throw null;
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      java.util.Objects.requireNonNull(target);
      bindPresenter(null, presenter);
    }

    @Override
    public MvpPresenter providePresenter(Object delegated) {
      java.util.Objects.requireNonNull(delegated);
      return createPresenter(null);
    }
  }
}
