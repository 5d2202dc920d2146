/*
 * Hosts the steps of shop registration in its content container, replacing the child fragment as
 * each step is requested, from shop data input through confirmation, code request and verification
 * to notification settings. While started it is the host's back listener and reports registration
 * start and stop. Back presses are consumed while the child manager holds back-stack entries, and
 * in onboarding mode an empty stack finishes the activity. Permission results are forwarded to the
 * current child step.
 */
package gb.cydatra.pro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import base.BaseFragment;

import callbacks.RegistrationCallback;

import app.di.ClientComponent;

import gb.cydatra.pro.R;
import gb.cydatra.pro.model.pojo.ShopRegistrationData;
import gb.cydatra.pro.presentation.presenter.RegistrationShopPresenter;
import gb.cydatra.pro.ui.activity.HomeActivity;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import verification.ShopVerificationFragment;

public class RegistrationShopFragment extends BaseFragment implements MvpView, RegistrationCallback, HomeActivity.OnBackPressedListener {

	@InjectPresenter
	RegistrationShopPresenter presenter;

	/**
	 * Set in injectComponent and dereferenced by createPresenter.
	 */
	private ClientComponent component;

	@Override
	protected void injectComponent() {
		component = getAppComponent()
				.clientComponent();
	}

	@ProvidePresenter
	public RegistrationShopPresenter createPresenter() {
		return component.registrationShopPresenter();
	}

	/**
	 * reverseAnimation decides whether g receives the new step's simple class name;
	 * showChildScreen passes false and the other step methods pass true.
	 */
	private void replaceContent(Fragment fragment, boolean reverseAnimation) {
		final FragmentTransaction transaction = getChildFragmentManager().q();
		transaction.r(R.id.content_container, fragment);
		if (reverseAnimation) {
			transaction.g(fragment.getClass()
					.getSimpleName());
		}
		transaction.i();
	}



	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_registration_shop, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Shows the input step only when no step is already in the container.
		if (getChildFragmentManager().findFragmentById(R.id.content_container) == null) {
			showInputData();
		}
	}

	/**
	 * The onboarding flag is read back in onBackPressed.
	 */
	public static RegistrationShopFragment newInstance(boolean isOnBoarding) {
		RegistrationShopFragment fragment = new RegistrationShopFragment();
		Bundle args = new Bundle();
		args.putBoolean("onboarding", isOnBoarding);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// The cast requires the current child step to extend BaseFragment; without a child the
		// result is dropped.
		BaseFragment fragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.content_container);
		if (fragment != null) {
			fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers as back listener and reports the start to the host; onStop undoes both before
		// super.onStop.
		if (host != null) {
			host.setOnBackPressedListener(this);
			host.onRegistrationStarted();
		}
	}

	@Override
	public void onStop() {
		if (host != null) {
			host.setOnBackPressedListener(null);
			host.onRegistrationStopped();
		}
		super.onStop();
	}

	public void showInputData() {
		// Passes false, so g is not called for the first step.
		showChildScreen(InputShopDataFragment.newInstance());
	}

	@Override
	public void showConfirmation(ShopRegistrationData data) {
		replaceContent(ConfirmShopRegistrationFragment.newInstance(data, true, false), true);
	}

	@Override
	public void showVerification() {
		replaceContent(ShopVerificationFragment.newInstance(2), true);
	}

	@Override
	public boolean onBackPressed() {
		// With any back-stack entry, j1 is called and back is consumed.
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			getChildFragmentManager().j1();
			return true;
		}

		// With no entries and an onboarding flag, back finishes the activity; otherwise false
		// leaves the press unhandled here.
		final Bundle arguments = getArguments();
		if (arguments != null) {
			boolean isOnBoarding = arguments.getBoolean("onboarding", false);
			if (isOnBoarding) {
				getActivity().finish();
				return true;
			}
		}
		return false;
	}

	@Override
	public void showRequestCode(String shopName, String shopAddress, String shopSchedule) {
		replaceContent(RequestShopCodeFragment.newInstance(shopName, shopAddress, shopSchedule), true);
	}

	private void showChildScreen(final Fragment fragment) {
		replaceContent(fragment, false);
	}

	@Override
	public void showNotificationSettings(String shopReference, String shopName) {
		// The last argument marks the settings screen as an onboarding step, so it saves on back
		// and finishes shop registration after saving.
		showChildScreen(NotificationSettingsFragment.newInstance(shopReference, shopName, true));
	}
}
