/*
 * Hosts the shop registration steps in Ids.fragmentContainer through the child fragment manager.
 * As RegistrationShopListener, it performs the navigation the form asks for: shop code request,
 * help page, confirmation and notification settings. Steps opened from a child go on the child
 * back stack, while the first form and notification settings replace the container without an
 * entry. While started, it is the router's back handler, and onBackPressed pops child steps first,
 * then finishes the activity during onboarding.
 */
package gb.cydatra.pro.ui.legacy.fragment;

import base.BaseFragment;

import listeners.RegistrationShopListener;

import app.notificationsettings.NotificationSettingsFragment;

import app.webview.WebviewFragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.ui.activity.HomeActivity;
import gb.cydatra.pro.ui.legacy.presenter.RegistrationShopPresenter;
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;

import res.Ids;
import res.Layouts;

import di.ShopComponent;

public class RegistrationShopFragment extends BaseFragment implements MvpView, RegistrationShopListener, HomeActivity.BackPressListener {

	@InjectPresenter
	RegistrationShopPresenter presenter;

	private ShopComponent component;

	/**
	 * The onboarding flag is read back only in onBackPressed.
	 */
	public static RegistrationShopFragment newInstance(boolean onboarding) {
		RegistrationShopFragment fragment = new RegistrationShopFragment();

		Bundle args = new Bundle();
		args.putBoolean("onboarding", onboarding);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void injectDependencies() {
		component = getAppComponent().plusShopComponent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(
				Layouts.fragmentRegistrationShop,
				container,
				false
		);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards permission results to the step currently in the container; with an empty
		// container nothing happens.
		final BaseFragment fragment = ((BaseFragment) getChildFragmentManager()
				.findFragmentById(Ids.fragmentContainer));
		if (fragment != null) {
			fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The data form is shown with addToBackStack false, only when no step is in the container yet.
		if (getChildFragmentManager().findFragmentById(Ids.fragmentContainer) == null) {
			// After recreation the child manager restores its own step, so checking first avoids
			// replacing it with a fresh form.
			showShopDataScreen();
		}
	}

	@Override
	public void openRequestShopCode(String phone, String inn, String shopCode) {
		commitFragment(
				RequestShopCodeFragment.newInstance(
						phone,
						inn,
						shopCode
				),
				true
		);
	}

	@Override
	public void openHelpScreen() {
		commitFragment(
				WebviewFragment.createForPage(2),
				true
		);
	}

	@Override
	public void showConfirm(ShopRegistrationData shopRegistrationData) {
		commitFragment(
				gb.cydatra.pro.ui.fragment.ConfirmShopRegistrationFragment.newInstance(shopRegistrationData, true, false),
				true
		);

	}

	@Override
	public void openNotificationSettings(String title, String message) {
		// Replaces the container without a back stack entry, so back from here does not return to
		// the form.
		showFragment(
				NotificationSettingsFragment.newInstance(
						new NotificationSettingsPayload(
								title,
								message,
								gb.cydatra.pro.ui.screen.auth.AuthFlow.RegisterShopFromOnboarding.INSTANCE
						)
				)
		);
	}

	public RegistrationShopPresenter createPresenter() {
		return component.registrationShopPresenter();
	}

	@Override
	public boolean onBackPressed() {
		// For example, the form followed by the code request gives one entry, so back pops to the
		// form. With no entries and onboarding true, the activity finishes. Otherwise, false
		// leaves the back press to the caller.
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			getChildFragmentManager().popBackStack();
			return true;
		}

		BaseBundle arguments = getArguments();
		if (arguments != null && arguments.getBoolean("onboarding", false)) {
			getActivity().finish();
			return true;
		}

		return false;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The router holds this handler only between onStart and onStop, where it is cleared
		// again.
		if (this.router != null) {
			this.router.setBackHandler(this);
		}
	}

	@Override
	public void onStop() {
		if (this.router != null) {
			this.router.setBackHandler(null);
		}

		super.onStop();
	}

	public void showShopDataScreen() {
		showFragment(InputShopDataFragment.newInstance());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private void showFragment(Fragment fragment) {
		commitFragment(fragment, false);
	}

	private void commitFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// replace removes whatever step is in the container. The back stack entry named after the
		// fragment class lets popBackStack restore the previous step.
		transaction.replace(Ids.fragmentContainer, fragment);
		if (addToBackStack) {
			transaction.addToBackStack(fragment.getClass().getName());
		}

		transaction.commit();
	}
}
