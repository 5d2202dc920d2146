/*
 * Supplies Moxy with the presenter wiring for RegistrationShopFragment: one field descriptor
 * obtains the presenter from the fragment's createPresenter, which depends on the fragment's
 * injected component, and bind casts the instance to RegistrationShopPresenter and stores it in
 * the fragment's presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.RegistrationShopPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class RegistrationShopFragment$$PresentersBinder extends moxy.PresenterBinder<RegistrationShopFragment> {

    @Override
    public List<PresenterField<? super RegistrationShopFragment>> getPresenterFields() {
        List<PresenterField<? super RegistrationShopFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new RegistrationShopPresenterField());
        return presenterFields;
    }



    public class RegistrationShopPresenterField extends PresenterField<RegistrationShopFragment> {

        public RegistrationShopPresenterField() {
            // The tag matches the name of the field assigned in bind.
            super("presenter", null, RegistrationShopPresenter.class);
        }

        @Override
        public void bind(RegistrationShopFragment target, moxy.MvpPresenter presenter) {
          target.presenter = ((RegistrationShopPresenter) presenter);
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(RegistrationShopFragment target) {
            return target.createPresenter();
        }
    }

}
