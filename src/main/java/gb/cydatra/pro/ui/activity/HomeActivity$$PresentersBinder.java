/*
 * Binds HomeActivity's presenter for Moxy. getPresenterFields lists a single HomePresenterField,
 * registered under the name "presenter" with a null tag and HomePresenter as its type. Its
 * providePresenter builds the instance through HomeActivity.createPresenter, which uses the
 * activity's HomeComponent. Its bind then stores that instance in the activity's package-visible
 * presenter field.
 */
package gb.cydatra.pro.ui.activity;

import gb.cydatra.pro.ui.legacy.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class HomeActivity$$PresentersBinder extends PresenterBinder<HomeActivity> {
    @Override
    public List<PresenterField<? super HomeActivity>> getPresenterFields() {
        List<PresenterField<? super HomeActivity>> presenters = new ArrayList<>(1);
        presenters.add(new HomePresenterField());
        return presenters;
    }

    public class HomePresenterField extends PresenterField {
        public HomePresenterField() {
            super("presenter", null, HomePresenter.class);
        }

        public void bindPresenter(HomeActivity target, MvpPresenter presenter) {
            target.presenter = (HomePresenter) presenter;
        }

        public MvpPresenter createHomePresenter(HomeActivity target) {
            return target.createPresenter();
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            // Both overrides take Object and cast it to HomeActivity; the binder above pairs this
            // field only with HomeActivity, so the casts match.
            bindPresenter((HomeActivity) target, presenter);
        }

        @Override
        public MvpPresenter providePresenter(Object target) {
            return createHomePresenter((HomeActivity) target);
        }
    }
}
