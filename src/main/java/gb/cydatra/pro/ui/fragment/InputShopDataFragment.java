/*
 * Runs the shop registration form, which collects a phone number, shop name, shop code and INN,
 * and hands its input to an InputShopDataPresenter built from the client DI component. Small
 * getters read and trim the inputs for the presenter's validateRegistrationForm and registerShop.
 * The presenter answers through the view methods for field errors, progress, errors and
 * acceptance. Accepted data, EULA requests and shop-code requests go to the parent fragment, which
 * must implement RegistrationCallback. createPresenter reads clientComponent, so it depends on
 * injectDependencies having set it first.
 */
package gb.cydatra.pro.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import base.BaseFragment;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentInputShopDataBinding;
import gb.cydatra.pro.data.source.api.exception.SwnnApiException;
import gb.cydatra.pro.domain.model.ShopRegistrationData;
import gb.cydatra.pro.presentation.presenter.InputShopDataPresenter;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.utils.DrawableClickListener;

import extensions.LoginViewExtensionsKt;

import java.io.IOException;

import kotlin.Unit;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import registration.RegistrationCallback;

import view.InputShopDataView;

import spans.ClickableLinkSpan;
import listeners.TextWatcherAdapter;

import app.di.ClientComponent;

public class InputShopDataFragment extends BaseFragment implements InputShopDataView {

    /**
     * This field is package-private so the generated presenter binder can assign it.
     */
    @InjectPresenter
    InputShopDataPresenter presenter;

    /**
     * Set by injectDependencies and read only by createPresenter.
     */
    private ClientComponent clientComponent;
    /**
     * Assigned in onViewCreated, so any view method that touches it before then throws
     * NullPointerException.
     */
    private FragmentInputShopDataBinding binding;
    /**
     * Holds the parent fragment from onCreate until onDestroy. Every use is null-checked, so calls
     * after onDestroy do nothing.
     */
    private RegistrationCallback registrationCallback;

    public static InputShopDataFragment newInstance() {
        return new InputShopDataFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException if the parent does not implement RegistrationCallback. It
        // stays null when there is no parent fragment.
        registrationCallback = (RegistrationCallback) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_shop_data, container, false);
    }

    @Override
    public void onDetach() {
        hideKeyboard();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Dropping the parent reference here turns onShopDataAccepted, openEulaScreen and
        // requestShopCode into no-ops.
        registrationCallback = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentInputShopDataBinding.bind(view);
        // Only the second value is filled in, with the default shop title; the other three start
        // as empty strings.
        binding.setShopData(
                new ShopRegistrationData(
                        "",
                        getString(R.string.default_shop_title),
                        "",
                        ""
                )
        );
        // Applies the bound values right away, so the views hold them before initViews adds its
        // listeners and the phone text.
        binding.executePendingBindings();

        initViews();
    }

    @Override
    protected void injectDependencies() {
        clientComponent = getAppComponent().getClientComponent();
    }

    @ProvidePresenter
    public InputShopDataPresenter createPresenter() {
        return clientComponent.inputShopDataPresenter();
    }


    @Override
    public String getScreenTitle() {
        return getString(R.string.registration_caption);
    }

    @Override
    public void clearErrors() {
        binding.nameLayout.setErrorEnabled(false);
        binding.shopNameLayout.setErrorEnabled(false);
        binding.shopCodeLayout.setErrorEnabled(false);
        binding.innLayout.setErrorEnabled(false);
    }

    @Override
    public void showShopNameError() {
        binding.shopNameLayout.setErrorEnabled(true);
        binding.shopNameLayout.setError(getString(R.string.input_phop_name));
    }

    @Override
    public void showPhoneError() {
        // Phone errors are shown on nameLayout, the same layout whose error onPhoneMaskChanged
        // clears when the phone text changes.
        binding.nameLayout.setErrorEnabled(true);
        binding.nameLayout.setError(getString(R.string.check_phone_number));
    }

    @Override
    public void showInnError() {
        binding.innLayout.setErrorEnabled(true);
        binding.innLayout.setError(getString(R.string.invalid_inn));
    }

    @Override
    public void showShopCodeError() {
        binding.shopCodeLayout.setErrorEnabled(true);
        binding.shopCodeLayout.setError(getString(R.string.invalide_shop_code));
    }

    @Override
    public void onShopDataAccepted(@NonNull ShopRegistrationData shopRegData) {
        if (registrationCallback != null) {
            registrationCallback.openNextStep(shopRegData);
        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel. For example,
     * 8 dp at density 2.75 gives 22.0, which rounds to 22 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public void closeScreen() {
        if (getFragmentPresenter() != null) {
            getFragmentPresenter().close();
        }
    }

    @Override
    public void showProgress() {
        // Hides the form and submit button and shows detailsLayout in their place. hideProgress
        // undoes this.
        hideKeyboard();
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.GONE);
        binding.placeHolder.hide();
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog(message);
    }

    @Override
    public void showError(Throwable e) {
        if (e instanceof SwnnApiException) {
            showApiError(e);
        } else {
            showCommonError(e);
        }
    }

    @Override
    public void hideProgress(Throwable throwable) {
        binding.detailsLayout.setVisibility(View.GONE);
        // An IOException swaps in a retry placeholder. Retry calls registerShop again with
        // whatever the fields hold at that moment, while the form stays hidden. Any other failure,
        // including null, brings the form and button back.
        if (throwable instanceof IOException) {
            binding.placeHolder.showRetry(v -> {
                registerShop();
            });
            binding.contentLayout.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
        } else {
            binding.placeHolder.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showConfirmation() {
        // Hands the base dialog a callback that turns off the presenter's loading state.
        super.showConfirmationDialog(this::hidePresenterLoading);
    }

    @Override
    protected void onNavigationClick() {
        closeScreen();
    }

    private void initViews() {
        // The soft-input mode is set on the activity window, so it stays in effect after this
        // fragment goes away.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupShopNameWatcher();
        setupInnWatcher();
        setupShopCodeWatcher();
        setupSubmitButton();
        setupPhoneField();
        setupShopCodeTouchListener();
        setupPhoneTouchAndEditor();
        setupEulaText();
        // Six taps on the secret zone show the loading; showPresenterLoading returns Unit for the Kotlin function type.
        LoginViewExtensionsKt.setOnMultiTapListener(binding.secretTapZone.getRoot(), 6, this::showPresenterLoading);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPhoneTouchAndEditor() {
        binding.logoInput.setOnTouchListener(new DrawableClickListener(binding.logoInput) {
            @Override
            public void onDrawableClick() {
                showPhoneInfoPopup();
            }
        });

        binding.logoInput.setOnEditorActionListener(this::onSubmitEditorAction);
    }

    private boolean onSubmitEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits, and only after validation passes; a true return consumes
        // the action. Returning false leaves the default IME handling in place, including when
        // validation fails.
        if (actionId == EditorInfo.IME_ACTION_DONE && presenter.validateRegistrationForm(getPhoneDigits(), getInn(), getShopCode(), getShopName())) {
            registerShop();
            return true;
        }
        return false;
    }

    private void setupShopCodeWatcher() {
        binding.shopCodeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the field clears its own error, so the message goes away as soon as
                // the user edits it.
                binding.shopCodeLayout.setErrorEnabled(false);
            }
        });
    }

    private void setupInnWatcher() {
        binding.innInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.innLayout.setErrorEnabled(false);
            }
        });
    }

    private void setupShopNameWatcher() {
        binding.shopNameInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.shopNameLayout.setErrorEnabled(false);
            }
        });
    }

    private void setupPhoneField() {
        // The phone comes prefilled from the presenter. The field stays editable only while the
        // presenter reports the phone as incomplete.
        binding.logoInput.setText(presenter.getFormattedPhone());
        binding.logoInput.setEnabled(presenter.isPhoneIncomplete());

        // The mask listener is installed after the text is set. It calls onPhoneMaskChanged on
        // each change, and that method only clears the phone error.
        MaskedTextChangedListener.Companion.installOn(binding.logoInput, getString(R.string.phone_mask), this::onPhoneMaskChanged);
    }

    private void onPhoneMaskChanged(boolean maskFilled, @NonNull String extractedValue, @NonNull String formattedValue) {
        binding.nameLayout.setErrorEnabled(false);
    }

    private void setupSubmitButton() {
        binding.submitButton.setOnClickListener(this::onSubmitButtonClicked);
    }

    private void onSubmitButtonClicked(View v) {
        // A failed validation shows its errors through the show*Error callbacks, and nothing is
        // sent.
        if (!presenter.validateRegistrationForm(getPhoneDigits(), getInn(), getShopCode(), getShopName())) {
            return;
        }

        registerShop();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupShopCodeTouchListener() {
        binding.shopCodeInput.setOnTouchListener(new DrawableClickListener(binding.shopCodeInput) {
            @Override
            public void onDrawableClick() {
                showShopCodeInfoPopup();
            }
        });
    }

    private void showShopCodeInfoPopup() {
        if (getActivity() == null) {
            return;
        }

        final PopupWindow popup = LoginViewExtensionsKt.createPopup(getActivity(), R.layout.shop_code_info_popup);
        final Button button = popup.getContentView().findViewById(R.id.button);
        button.setOnClickListener(v -> onDontKnowCodeClicked(popup, v));
        // The y offset lifts the popup by the input's height plus 8 dp, which puts its top 8 dp
        // above the input's top. With a 150 px input at density 2, the offset is -(150 + 16) =
        // -166 px.
        popup.showAsDropDown(binding.shopCodeInput, 0, -binding.shopCodeInput.getHeight() - dpToPx(8));
    }

    private void showPhoneInfoPopup() {
        if (getActivity() == null) {
            return;
        }

        final PopupWindow popup = LoginViewExtensionsKt.createPopup(getActivity(), R.layout.phone_info_popup);
        popup.showAsDropDown(binding.logoInput, 0, -binding.logoInput.getHeight() - dpToPx(8));
    }

    /**
     * Sends the current name, INN and phone to the parent first, then closes the popup.
     */
    private void onDontKnowCodeClicked(PopupWindow popupWindow, View v) {
        requestShopCode();
        popupWindow.dismiss();
    }

    private void setupEulaText() {
        final String text = getString(R.string.eula_confirmation);
        final SpannableString ss = new SpannableString(text);
        //noinspection ConstantConditions
        final int highlightColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz);
        final ClickableLinkSpan clickableSpan = new ClickableLinkSpan(false, highlightColor) {
            @Override
            public void onClick(@NonNull View widget) {
                widget.invalidate();
                openEulaScreen();
            }
        };
        // The span runs from the start of the quoted phrase to the end of the text. If a
        // translation drops the phrase, indexOf returns -1 and setSpan throws.
        ss.setSpan(clickableSpan, text.indexOf("пользовательского соглашения"), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the span's onClick never fires.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText.setText(ss);
        // A transparent highlight hides the default background shown while the link is pressed.
        binding.titleText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Returns Unit so it can be passed where a Kotlin function type is expected.
     */
    private Unit showPresenterLoading() {
        presenter.showLoading();
        return Unit.INSTANCE;
    }

    private Unit hidePresenterLoading() {
        presenter.hideLoading();
        return Unit.INSTANCE;
    }

    private void openEulaScreen() {
        if (registrationCallback != null) {
            registrationCallback.showEula();
        }
    }

    private void requestShopCode() {
        if (registrationCallback != null) {
            registrationCallback.requestShopCode(
                    getShopName(),
                    getInn(),
                    getPhoneDigits()
            );
        }
    }

    private void registerShop() {
        presenter.registerShop(
                getPhoneDigits(),
                getInn(),
                getShopCode(),
                getShopName()
        );
    }

    @NonNull
    private String getPhoneDigits() {
        // Strips every non-digit and then drops the first digit, such as the country digit the
        // mask adds. For example, "+1 (234) 567-89-00" becomes "12345678900" and then
        // "2345678900".
        final String phoneDigits = binding.logoInput.getText().toString().replaceAll("\\D", "").trim();
        // The early return is needed because substring(1) on an empty string would throw.
        if (TextUtils.isEmpty(phoneDigits)) {
            return "";
        }

        return phoneDigits.substring(1);
    }

    @NonNull
    private String getInn() {
        return binding.innInput.getText().toString().trim();
    }

    @NonNull
    private String getShopCode() {
        return binding.shopCodeInput.getText().toString().trim();
    }

    @NonNull
    private String getShopName() {
        return binding.shopNameInput.getText().toString().trim();
    }
}
