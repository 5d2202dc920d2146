/*
 * Supplies Moxy with the presenter wiring for PromotionFilterFragment: its single field descriptor
 * creates the presenter through the fragment's createPresenter and, on bind, casts the instance to
 * PromotionFilterPresenter and stores it in the fragment's presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.PromotionFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class PromotionFilterFragment$$PresentersBinder extends moxy.PresenterBinder<PromotionFilterFragment> {

    @Override
    public List<PresenterField<? super PromotionFilterFragment>> getPresenterFields() {
        List<PresenterField<? super PromotionFilterFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PromotionFilterPresenterField());
        return presenterFields;
    }



    public class PromotionFilterPresenterField extends PresenterField<PromotionFilterFragment> {

        public PromotionFilterPresenterField() {
            // The tag matches the target field name assigned in bind; both must change together.
            super("presenter", null, PromotionFilterPresenter.class);
        }

        @Override
        public void bind(PromotionFilterFragment target, moxy.MvpPresenter presenter) {
          target.presenter = ((PromotionFilterPresenter) presenter);
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(PromotionFilterFragment target) {
            return target.createPresenter();
        }
    }

}
