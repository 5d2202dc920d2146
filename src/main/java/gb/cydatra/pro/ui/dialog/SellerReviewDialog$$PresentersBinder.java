/*
 * Tells Moxy how to fill the presenter field of SellerReviewDialog. getPresenterFields returns a
 * single binding for the field named "presenter" with no tag. Moxy calls providePresenter, which
 * delegates to the dialog's createPresenter, and then calls bind to store the result.
 */
package gb.cydatra.pro.ui.dialog;

import gb.cydatra.pro.presentation.presenter.SellerReviewDialogPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SellerReviewDialog$$PresentersBinder extends PresenterBinder<SellerReviewDialog> {
  @Override
  public List<PresenterField<? super SellerReviewDialog>> getPresenterFields() {
    ArrayList presenters = new ArrayList(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends PresenterField<SellerReviewDialog> {
    public PresenterBinding() {
      super("presenter", null, SellerReviewDialogPresenter.class);
    }

    @Override
    public void bind(SellerReviewDialog target, MvpPresenter presenter) {
      // The cast expects the presenter made by providePresenter; any other type throws
      // ClassCastException.
      target.presenter = (SellerReviewDialogPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SellerReviewDialog target) {
      return target.createPresenter();
    }
  }
}
