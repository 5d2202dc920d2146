/*
 * Tells Moxy how to supply and attach the presenter of ProductTypeFilterFragment:
 * getPresenterFields returns one field descriptor, whose providePresenter calls the fragment's
 * public createPresenter and whose bind stores the presenter Moxy hands back in the fragment's
 * presenter field.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.ProductTypeFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.PresenterField;

public class ProductTypeFilterFragment$$PresentersBinder extends moxy.PresenterBinder<ProductTypeFilterFragment> {

    @Override
    public List<PresenterField<? super ProductTypeFilterFragment>> getPresenterFields() {
        List<PresenterField<? super ProductTypeFilterFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new ProductTypeFilterPresenterField());
        return presenterFields;
    }



    public class ProductTypeFilterPresenterField extends PresenterField<ProductTypeFilterFragment> {

        public ProductTypeFilterPresenterField() {
            // The tag string matches the fragment field that bind assigns, so a renamed field must
            // be renamed here too.
            super("presenter", null, ProductTypeFilterPresenter.class);
        }

        @Override
        public void bind(ProductTypeFilterFragment target, moxy.MvpPresenter presenter) {
          target.presenter = ((ProductTypeFilterPresenter) presenter);
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ProductTypeFilterFragment target) {
            return target.createPresenter();
        }
    }

}
