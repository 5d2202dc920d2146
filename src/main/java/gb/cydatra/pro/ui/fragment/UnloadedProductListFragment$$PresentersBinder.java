/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one PresenterField,
 * which names the field and its presenter class. That field asks the fragment's providePresenter
 * for a new presenter when Moxy needs one, and writes the presenter Moxy hands back into the
 * fragment's presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.UnloadedProductListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/** What Moxy's processor makes for the fragment's @InjectPresenter field: Moxy finds it by its name. */
public class UnloadedProductListFragment$$PresentersBinder extends PresenterBinder<UnloadedProductListFragment> {
    @Override
    public List<PresenterField<? super UnloadedProductListFragment>> getPresenterFields() {
        // Capacity 1 matches the single field this fragment declares.
        List<PresenterField<? super UnloadedProductListFragment>> fields = new ArrayList<>(1);
        fields.add(new PresenterBinder());
        return fields;
    }

    public class PresenterBinder extends PresenterField<UnloadedProductListFragment> {
        public PresenterBinder() {
            super("presenter", null, UnloadedProductListPresenter.class);
        }

        @Override
        public void bind(UnloadedProductListFragment delegated, MvpPresenter presenter) {
            // The cast requires Moxy to hand back an UnloadedProductListPresenter, the class named
            // in this field's constructor.
            delegated.presenter = (UnloadedProductListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UnloadedProductListFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
