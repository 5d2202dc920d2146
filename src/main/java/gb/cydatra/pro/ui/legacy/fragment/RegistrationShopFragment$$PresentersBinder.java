/*
 * Moxy presenter binder for RegistrationShopFragment. It declares a single presenter field tagged
 * "presenter". The presenter is built by the fragment's createPresenter from its ShopComponent and
 * written straight into the fragment's package-visible presenter field. Renaming or retyping that
 * field needs matching changes here.
 */
package gb.cydatra.pro.ui.legacy.fragment;

import gb.cydatra.pro.ui.legacy.presenter.RegistrationShopPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RegistrationShopFragment$$PresentersBinder extends PresenterBinder<RegistrationShopFragment> {

	@Override
	public List<PresenterField<? super RegistrationShopFragment>> getPresenterFields() {
		List<PresenterField<? super RegistrationShopFragment>> list = new ArrayList(1);
		list.add(new RegistrationShopPresenterField());
		return list;
	}

	public RegistrationShopFragment$$PresentersBinder() {
	}

	public class RegistrationShopPresenterField extends PresenterField {

		public RegistrationShopPresenterField() {
			super("presenter", null, RegistrationShopPresenter.class);
		}

		@Override
		public void bind(Object delegated, MvpPresenter presenter) {
			bindPresenter((RegistrationShopFragment) delegated, presenter);
		}

		public void bindPresenter(RegistrationShopFragment target, MvpPresenter presenter) {
			target.presenter = (RegistrationShopPresenter) presenter;
		}

		@Override
		public MvpPresenter providePresenter(Object delegated) {
			return providePresenterFor((RegistrationShopFragment) delegated);
		}

		public MvpPresenter providePresenterFor(RegistrationShopFragment target) {
			// Delegating to the fragment means the presenter comes from the fragment's
			// ShopComponent, which injectDependencies must already have set.
			return target.createPresenter();
		}
	}
}
