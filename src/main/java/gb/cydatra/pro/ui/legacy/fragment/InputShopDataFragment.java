/*
 * Shows the shop registration form inside a parent that implements RegistrationShopListener, and
 * serves as the InputShopDataView through which InputShopDataPresenter drives it. The four user
 * values are read from the bound inputs and passed to presenter.validateInputs, then, when valid,
 * to presenter.registerShop. The presenter answers through the view methods for loading, error
 * state, field errors and onRegistrationData. Navigation is handed to the parent listener, which
 * is captured in onCreate and released in onDestroy. createPresenter reads component, so
 * injectDependencies must have set it before the presenter is requested.
 */
package gb.cydatra.pro.ui.legacy.fragment;

import base.BaseFragment;

import views.InputShopDataView;

import listeners.RegistrationShopListener;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.home.viewstate.MainView;

import gb.cydatra.pro.data.source.api.exception.SwnnApiException;
import gb.cydatra.pro.databinding.FragmentInputShopDataBinding;
import gb.cydatra.pro.domain.model.InputShopData;
import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.ui.legacy.presenter.InputShopDataPresenter;
import gb.cydatra.pro.utils.DrawableClickListener;

import extensions.LoginViewExtensionsKt;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.io.IOException;

import moxy.presenter.InjectPresenter;

import res.Colors;
import res.Ids;
import res.Layouts;
import res.Strings;

import spans.ClickableLinkSpan;
import listeners.TextWatcherAdapter;

import di.ShopComponent;

/**
 * Фрагмент с формой регистрации нового магазина
 */
public class InputShopDataFragment extends BaseFragment implements InputShopDataView {

	/**
	 * Assigned by the generated presenters binder, not by this class, which is why it is
	 * package-visible.
	 */
	@InjectPresenter
	InputShopDataPresenter presenter;

	private FragmentInputShopDataBinding binding;

	private RegistrationShopListener listener;
	private ShopComponent            component;

	public static InputShopDataFragment newInstance() {
		return new InputShopDataFragment();
	}

	@Override
	public String getScreenTitle() {
		return getString(Strings.inputShopDataTitle);
	}

	@Override
	protected void injectDependencies() {
		component = getAppComponent().plusShopComponent();
	}

	@Override
	public void notifyParentDetached() {
		// router can be null here, and then nothing is closed.
		if (this.router != null) {
			this.router.closeRegistration();
		}
	}

	@Override
	public void setInn(String inn) {
		binding.innInput.setText(inn);
	}

	@Override
	protected void refresh() {
		reloadData();
	}

	@Override
	public void setPhone(String phone) {
		binding.logoInput.setText(phone);
	}

	@Override
	public void showLoading() {
		// Loading hides the form and submit button and shows the details layout. showErrorState
		// reverses this, so both methods must touch the same views.
		hideKeyboard();
		binding.detailsLayout.setVisibility(View.VISIBLE);
		binding.contentLayout.setVisibility(View.GONE);
		binding.submitButton.setVisibility(View.GONE);

		binding.placeHolder.hide();
	}

	/**
	 * Called from onPause so the presenter holds the current entries when the view is paused or
	 * torn down.
	 */
	public void saveInputData() {
		this.presenter.setInputShopData(
				new InputShopData(
						getPhone(),
						getShopName(),
						getInn(),
						getShopCode()
				)
		);
	}

	/**
	 * Writes into shopNameInput, the same view getPhone reads back.
	 */
	@Override
	public void setShopCode(String shopCode) {
		binding.shopNameInput.setText(shopCode);
	}

	/**
	 * Writes into shopCodeInput, the view getShopName reads and whose errors appear on
	 * shopCodeLayout.
	 */
	@Override
	public void setShopName(String shopName) {
		binding.shopCodeInput.setText(shopName);
	}

	@Override
	public void clearErrors() {
		binding.nameLayout.setErrorEnabled(false);
		binding.shopNameLayout.setErrorEnabled(false);
		binding.shopCodeLayout.setErrorEnabled(false);
		binding.innLayout.setErrorEnabled(false);
	}

	@Override
	public void showInnError() {
		binding.innLayout.setErrorEnabled(true);
		binding.innLayout.setError(getString(Strings.innError));
	}

	@Override
	public void showPhoneError() {
		// The phone error goes on shopNameLayout, the layout of the input getPhone reads.
		// watchPhoneInput clears it on the next edit.
		binding.shopNameLayout.setErrorEnabled(true);
		binding.shopNameLayout.setError(getString(Strings.phoneError));
	}

	@Override
	public void showShopCodeError() {
		// The shop code error goes on nameLayout. onShopCodeChanged clears it whenever the masked
		// logoInput changes.
		binding.nameLayout.setErrorEnabled(true);
		binding.nameLayout.setError(getString(Strings.shopCodeError));
	}

	@Override
	public void showShopNameError() {
		// Shown on shopCodeLayout and cleared by watchShopNameInput.
		binding.shopCodeLayout.setErrorEnabled(true);
		binding.shopCodeLayout.setError(getString(Strings.shopNameError));
	}

	/**
	 * Called by the presenters binder; component is null until injectDependencies runs.
	 */
	public InputShopDataPresenter createPresenter() {
		return component.inputShopDataPresenter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(
				Layouts.fragmentInputShopData,
				container,
				false
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The parent fragment must implement RegistrationShopListener or this cast throws. With no
		// parent the listener is null, and every use below checks for that.
		this.listener = (RegistrationShopListener) getParentFragment();
	}

	@Override
	public void onDestroy() {
		// Dropped here so callbacks arriving after destruction reach no parent.
		this.listener = null;
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		hideKeyboard();

		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();

		saveInputData();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.binding = FragmentInputShopDataBinding.bind(view);

		// Seeds the data binding with the default shop name from resources and empty phone, INN
		// and code.
		binding.setShopData(
				new ShopRegistrationData(
						"",
						getString(Strings.defaultShopName),
						"",
						""
				)
		);


		// Flushes the bindings now so the seeded values are in the views before setupViews runs.
		binding.executePendingBindings();

		setupViews();
	}

	@Override
	public void showPhoneHint() {
		// The phone hint is the popup anchored to logoInput, the field prefilled with the last
		// phone.
		showShopCodeHint();
	}

	@Override
	public void showShopDataHint() {
		showShopNameHint();
	}

	@Override
	public void openSystemScreen() {
		// Hides the empty view only when the host activity is a MainView; otherwise nothing
		// happens.
		if (getActivity() instanceof MainView) {
			((MainView) getActivity()).hideEmptyView();
		}
	}

	@Override
	public void registerBackHandler() {
		// Back presses routed through setBackAction go to presenter.onCancel.
		setBackAction(this::onCancelRequested);
	}

	@Override
	public void showErrorState(Throwable throwable) {
		// The details layout is hidden in both branches. An IOException gets a retry placeholder
		// and a hidden form. Any other failure brings the form and submit button back so the user
		// can edit and resend.
		binding.detailsLayout.setVisibility(View.GONE);
		if (throwable instanceof IOException) {
			binding.placeHolder.showRetry(v -> onRetryClicked());
			binding.contentLayout.setVisibility(View.GONE);
			binding.submitButton.setVisibility(View.GONE);
		} else {
			binding.placeHolder.setVisibility(View.GONE);
			binding.contentLayout.setVisibility(View.VISIBLE);
			binding.submitButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void handleError(Throwable throwable) {
		if (throwable instanceof SwnnApiException) {
			showApiError(throwable);
		} else {
			showCommonError(throwable);
		}
	}

	@Override
	public void showMessage(String message) {
		super.showMessage(message);
	}

	@Override
	public void onRegistrationData(ShopRegistrationData data) {
		// Copied to a local so the null check and the call use the same reference.
		final RegistrationShopListener listener = this.listener;
		if (listener != null) {
			listener.showConfirm(data);
		}
	}

	private String getPhone() {
		// The phone is read from shopNameInput.
		return binding.shopNameInput.getText().toString().trim();
	}

	private String getInn() {
		return binding.innInput.getText().toString().trim();
	}

	private String getShopCode() {
		// only digits are kept, the first one is dropped
		String shopCode = binding.logoInput.getText().toString().replaceAll("\\D", "").trim();
		// For example, the text "8 123-45" gives the digits "812345" and returns "12345", and a
		// single digit returns "". With no digits at all, this branch returns "" before substring
		// is reached.
		if (TextUtils.isEmpty(shopCode)) {
			return "";
		}

		return shopCode.substring(1);
	}

	private String getShopName() {
		return binding.shopCodeInput.getText().toString().trim();
	}

	private void setupAgreementLink() {
		String fullText = getString(Strings.agreementText);
		SpannableString ss = new SpannableString(fullText);

		// The span runs from the first occurrence of this phrase to the end of the text, so
		// Strings.agreementText must contain it. Otherwise indexOf gives -1 and setSpan rejects
		// the range.
		int substringStart = fullText.indexOf("пользовательского соглашения");

		int textColor = ContextCompat.getColor(requireContext(), Colors.linkColor);

		ss.setSpan(new ClickableLinkSpan(false, textColor) {
			@Override
			public void onClick(View widget) {
				// Redraws the text so the span's look refreshes, then asks the parent to open the
				// help page.
				widget.invalidate();
				openAgreementFromParent();
			}
		}, substringStart, fullText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		// LinkMovementMethod is what delivers taps to the clickable span. The transparent
		// highlight hides the colour a tap would otherwise paint.
		binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.titleText.setText(ss);
		binding.titleText.setHighlightColor(Color.TRANSPARENT);
	}

	private void watchInnInput() {
		// Any edit clears the INN error set by showInnError.
		binding.innInput.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				binding.innLayout.setErrorEnabled(false);
			}
		});
	}

	private void watchPhoneInput() {
		// shopNameInput holds the phone, so edits clear the phone error on shopNameLayout.
		binding.shopNameInput.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				binding.shopNameLayout.setErrorEnabled(false);
			}
		});
	}

	private void watchShopNameInput() {
		// shopCodeInput holds the shop name, so edits clear the error showShopNameError sets on
		// shopCodeLayout.
		binding.shopCodeInput.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				binding.shopCodeLayout.setErrorEnabled(false);
			}
		});
	}

	private void openAgreementFromParent() {
		final RegistrationShopListener listener = this.listener;
		if (listener != null) {
			listener.openHelpScreen();
		}
	}

	private void setupViews() {
		// Panning keeps the window size fixed when the keyboard opens instead of resizing the
		// layout.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
		);

		watchPhoneInput();
		watchInnInput();
		watchShopNameInput();
		setupSubmitButton();
		initShopCodeField();
		setupShopNameTouch();
		setupShopCodeInput();
		setupAgreementLink();

		// Six taps on secretTapZone call onKeyboardDismissed, which forwards to
		// presenter.onSecretTap.
		LoginViewExtensionsKt.setOnMultiTapListener(binding.secretTapZone.getRoot(), 6, this::onKeyboardDismissed);
	}

	private void initShopCodeField() {
		// Prefills logoInput with the presenter's last formatted phone. The field is editable only
		// when presenter.isPhoneTooShortForLogin returns true.
		binding.logoInput.setText( this.presenter.getFormattedLastPhone());
		binding.logoInput.setEnabled(presenter.isPhoneTooShortForLogin());

		// Applies the mask from Strings.shopCodeMask to typing. Every change reaches
		// onShopCodeChanged, which clears the nameLayout error.
		MaskedTextChangedListener.Companion.installOn(
				binding.logoInput,
				getString(Strings.shopCodeMask),
				this::onShopCodeChanged
		);
	}

	private void setupSubmitButton() {
		binding.submitButton.setOnClickListener(this::onSubmitClicked);
	}

	private void setupShopNameTouch() {
		binding.shopCodeInput.setOnTouchListener(new DrawableClickListener(binding.shopCodeInput) {
			@Override
			public void onDrawableClick() {
				showShopNameHint();
			}
		});
	}

	private void setupShopCodeInput() {
		binding.logoInput.setOnTouchListener(new DrawableClickListener(binding.logoInput) {
			@Override
			public void onDrawableClick() {
				showShopCodeHint();
			}
		});

		binding.logoInput.setOnEditorActionListener(this::onShopCodeEditorAction);
	}

	private boolean onShopCodeEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action with valid inputs submits and consumes the event; otherwise false
		// lets the editor handle the action as usual. Arguments follow the order validateInputs
		// and registerShop share: shop code, INN, shop name, phone.
		if (actionId == EditorInfo.IME_ACTION_DONE &&
				this.presenter.validateInputs(
						getShopCode(),
						getInn(),
						getShopName(),
						getPhone()
				)
		) {
			submitForm();

			return true;
		}

		return false;
	}

	private void onShopCodeChanged(boolean hasFocus, String oldText, String newText) {
		binding.nameLayout.setErrorEnabled(false);
	}

	private void showShopCodeHint() {
		if (getActivity() != null) {
			PopupWindow hint = LoginViewExtensionsKt.createPopup(getActivity(), Layouts.popupShopCodeHint);

			// showAsDropDown places the popup below the anchor, and a y offset of minus the field
			// height minus 8dp moves its top 8dp above the field's top. For a 48px field at
			// density 2.0, the offset is -48 - 16 = -64px.
			hint.showAsDropDown(binding.logoInput, 0, -binding.logoInput.getHeight() - dpToPx(8));
		}
	}

	private void showShopNameHint() {
		if (getActivity() != null) {
			// The popup's button asks the parent to open the shop code request, then dismisses the
			// popup.
			PopupWindow hintPopup = LoginViewExtensionsKt.createPopup(getActivity(), Layouts.popupShopNameHint);
			((Button) hintPopup.getContentView().findViewById(Ids.button)).setOnClickListener(v -> onConfirmCodeClicked(hintPopup, v));

			hintPopup.showAsDropDown(binding.shopCodeInput, 0, -binding.shopCodeInput.getHeight() - dpToPx(8));
		}
	}

	private void onSubmitClicked(View v) {
		// Nothing is submitted when validateInputs returns false.
		if (!presenter.validateInputs(getShopCode(), getInn(), getShopName(), getPhone())) {
			return;
		}

		submitForm();
	}

	private Unit onKeyboardDismissed() {
		this.presenter.onSecretTap();
		// Returning Unit lets this method serve as the Kotlin function the multi-tap listener
		// takes; onCancelRequested does the same for setBackAction.
		return Unit.INSTANCE;
	}

	private void onConfirmCodeClicked(PopupWindow hintPopup, View v) {
		requestShopCode();

		hintPopup.dismiss();
	}

	private void requestShopCode() {
		final RegistrationShopListener listener = this.listener;
		if (listener != null) {
			// Passes the current phone, the INN and the shop code as getShopCode derives it.
			listener.openRequestShopCode(getPhone(), getInn(), getShopCode());
		}
	}

	private void submitForm() {
		this.presenter.registerShop(
				getShopCode(),
				getInn(),
				getShopName(),
				getPhone()
		);
	}

	private Unit onCancelRequested() {
		this.presenter.onCancel();
		return Unit.INSTANCE;
	}

	private void onRetryClicked() {
		// A retry resends the current field values without validating them again.
		submitForm();
	}

	private int dpToPx(int dp) {
		// Converts dp to rounded pixels. At density 2.0, 8dp becomes 16px; at 1.5, it becomes
		// 12px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
	}
}
