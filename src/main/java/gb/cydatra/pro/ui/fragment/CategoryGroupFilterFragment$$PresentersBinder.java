/*
 * Tells Moxy how to fill the presenter field of CategoryGroupFilterFragment. getPresenterFields
 * returns a single binding for the field named "presenter" with no tag. providePresenter defers to
 * the fragment's createPresenter, and bind stores the result.
 */
package gb.cydatra.pro.ui.fragment;

import gb.cydatra.pro.presentation.presenter.CategoryGroupFilterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CategoryGroupFilterFragment$$PresentersBinder extends PresenterBinder<CategoryGroupFilterFragment> {
  @Override
  public List<PresenterField<? super CategoryGroupFilterFragment>> getPresenterFields() {
    ArrayList presenters = new ArrayList(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<CategoryGroupFilterFragment> {
    public PresenterBinding() {
      super("presenter", null, CategoryGroupFilterPresenter.class);
    }

    @Override
    public void bind(CategoryGroupFilterFragment target, MvpPresenter presenter) {
      // The cast expects the CategoryGroupFilterPresenter made by providePresenter; any other type
      // throws ClassCastException.
      target.presenter = (CategoryGroupFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CategoryGroupFilterFragment target) {
      return target.createPresenter();
    }
  }
}
