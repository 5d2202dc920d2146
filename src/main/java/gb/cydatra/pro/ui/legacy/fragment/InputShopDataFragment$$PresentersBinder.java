/*
 * Moxy presenter binder for InputShopDataFragment. It declares one presenter field, asks the
 * fragment to build the presenter through createPresenter, and writes the result into the
 * fragment's presenter field. Because it assigns that field directly from this package, the field
 * must stay package-visible and typed as InputShopDataPresenter.
 */
package gb.cydatra.pro.ui.legacy.fragment;

import gb.cydatra.pro.ui.legacy.presenter.InputShopDataPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class InputShopDataFragment$$PresentersBinder extends PresenterBinder<InputShopDataFragment> {

	@Override
	public List<PresenterField<? super InputShopDataFragment>> getPresenterFields() {
		List<PresenterField<? super InputShopDataFragment>> list = new ArrayList(1);
		list.add(new InputShopPresenterField());
		return list;
	}

	public InputShopDataFragment$$PresentersBinder() {
	}

	public class InputShopPresenterField extends PresenterField {

		public InputShopPresenterField() {
			super("presenter", null, InputShopDataPresenter.class);
		}

		@Override
		public void bind(Object delegated, MvpPresenter presenter) {
			bindPresenter((InputShopDataFragment) delegated, presenter);
		}

		public void bindPresenter(InputShopDataFragment target, MvpPresenter presenter) {
			target.presenter = (InputShopDataPresenter) presenter;
		}

		@Override
		public MvpPresenter providePresenter(Object delegated) {
			return providePresenterFor((InputShopDataFragment) delegated);
		}

		/**
		 * Creation is delegated to the fragment, which takes the presenter from its ShopComponent.
		 */
		public MvpPresenter providePresenterFor(InputShopDataFragment target) {
			return target.createPresenter();
		}
	}
}
