/*
 * Tells Moxy how to supply and attach the presenter of NotificationSettingsFragment:
 * getPresenterFields returns one field descriptor, whose providePresenter asks the fragment's
 * createPresenter for an instance and whose bind stores the presenter Moxy hands back in the
 * fragment's notificationSettingsPresenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.NotificationSettingsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class NotificationSettingsFragment$$PresentersBinder extends moxy.PresenterBinder<NotificationSettingsFragment> {

    @Override
    public List<PresenterField<? super NotificationSettingsFragment>> getPresenterFields() {
        // Sized for its single entry.
        List<PresenterField<? super NotificationSettingsFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new NotificationSettingsPresenterField());
        return presenterFields;
    }



    public class NotificationSettingsPresenterField extends PresenterField<NotificationSettingsFragment> {

        public NotificationSettingsPresenterField() {
            // The tag string matches the name of the fragment field that bind assigns.
            super("notificationSettingsPresenter", null, NotificationSettingsPresenter.class);
        }

        @Override
        public void bind(NotificationSettingsFragment target, moxy.MvpPresenter presenter) {
          target.notificationSettingsPresenter = ((NotificationSettingsPresenter) presenter);
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(NotificationSettingsFragment target) {
            return target.createPresenter();
        }
    }

}
