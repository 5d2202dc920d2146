/*
 * Moxy binder that reports a single presenter field, splashPresenter, for SplashActivity. To
 * obtain a presenter, the framework calls providePresenter, which delegates to the activity's
 * createPresenter. The framework then injects that presenter into the activity through bind.
 */
package gb.cydatra.pro.ui.activity;

import gb.cydatra.pro.ui.legacy.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> presenters = new ArrayList<>(1);

        presenters.add(new SplashPresenterField());
        return presenters;
    }

    public class SplashPresenterField extends PresenterField {

        public SplashPresenterField() {
            super("splashPresenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            setPresenter((SplashActivity) target, presenter);
        }

        public void setPresenter(SplashActivity target, MvpPresenter presenter) {
            // The binder writes the field directly, which is why splashPresenter in the activity
            // is package-private rather than private.
            target.splashPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(Object delegated) {
            return getPresenter((SplashActivity) delegated);
        }

        public MvpPresenter getPresenter(SplashActivity target) {
            return target.createPresenter();
        }
    }
}
