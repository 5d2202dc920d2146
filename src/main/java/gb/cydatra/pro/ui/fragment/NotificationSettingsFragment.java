/*
 * Shows a shop's notification settings as a list and sends all of them, with the entered shop
 * e-mail, to the presenter for saving. Each row's variant spinner and e-mail checkbox edit that
 * row's NotificationSetting in place. The presenter drives the screen through the view callbacks
 * for loading, saving, failures, loaded settings and save success; an IOException failure shows a
 * retry placeholder, while other failures restore the content. validateInput reruns after e-mail
 * edits and checkbox toggles to enable or disable the save button. As an onboarding step, back
 * saves until a save succeeds, and success finishes shop registration instead of closing the
 * screen.
 */
package gb.cydatra.pro.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.di.ClientComponent;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.TouchEventHook;

import gb.cydatra.pro.R;
import gb.cydatra.pro.databinding.FragmentNotificationSettingsBinding;
import gb.cydatra.pro.databinding.NotificationInfoPopupBinding;
import gb.cydatra.pro.model.database.dbo.NotificationSetting;
import gb.cydatra.pro.model.dto.NotificationSettingDTO;
import gb.cydatra.pro.model.dto.NotificationVariants;
import gb.cydatra.pro.presentation.presenter.NotificationSettingsPresenter;

import items.NotificationSettingItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import com.google.android.material.internal.TextWatcherAdapter;

import app.util.EmailValidatorKtKt;

import mvp.FragmentPresenter;

import view.NotificationSettingsView;

public class NotificationSettingsFragment extends BaseFragment implements NotificationSettingsView {

	@InjectPresenter
	NotificationSettingsPresenter notificationSettingsPresenter;

	/**
	 * Set by injectDependencies; createPresenter dereferences it, so it has to be set before the
	 * presenter is created.
	 */
	private ClientComponent component;

	private FragmentNotificationSettingsBinding binding;

	private FastItemAdapter<NotificationSettingItem> adapter;

	/**
	 * Empty when the argument is missing; passed to the presenter factory, to every save and to
	 * selectShop.
	 */
	private String shopReference = "";

	/**
	 * Marks an onboarding step: it picks the new-shop toolbar, makes back and a successful save
	 * finish shop registration, and selects the shop after saving.
	 */
	private boolean isNewShop;

	/**
	 * Starts equal to isNewShop and is cleared on save success, so back triggers a save only until
	 * one save has succeeded.
	 */
	private boolean saveOnExit = false;

	/**
	 * Defers navigation after a save; onPause drops whatever is still pending.
	 */
	private final Handler handler = new Handler();

	public static NotificationSettingsFragment newInstance(final String shopReference, final String shopName, final boolean isOnboardingStep) {
		final NotificationSettingsFragment fragment = new NotificationSettingsFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("shop_reference", shopReference);
		bundle.putString("shop_name", shopName);
		bundle.putBoolean("is_new_shop", isOnboardingStep);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Read before super.onCreate so the reference is already set if the presenter is created
		// during that call.
		shopReference = getArguments().getString("shop_reference", "");
		super.onCreate(savedInstanceState);
		isNewShop = getArguments().getBoolean("is_new_shop");
		saveOnExit = isNewShop;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Undoes the back listener registered in onStart so the host stops routing back presses to
		// a stopped screen.
		if (getFragmentPresenter() != null) {
			getFragmentPresenter().setOnBackPressedListener(null);
		}
	}

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before setupListeners, whose validateInput iterates its items.
		setupRecyclerView();
		setupEmailWatcher();
		setupListeners();
	}

	@ProvidePresenter
	NotificationSettingsPresenter createPresenter() {
		return component.notificationSettingsPresenter(shopReference);
	}

	@Override
	public void showMessage(String message) {
		super.showMessage(message);
	}

	@Override
	protected void injectDependencies() {
		component = getAppComponent()
				.getClientComponent();
	}

	private void setupEmailWatcher() {
		binding.email.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				validateInput();
			}
		});
	}

	private void setupRecyclerView() {
		adapter = new FastItemAdapter<>();
		// The hook fields are initialized when the fragment is constructed, so they are set by
		// now; they cover the info icon, the variant spinner and the e-mail checkbox of each row.
		adapter.addEventHook(infoClickListener);
		adapter.addEventHook(spinnerTouchListener);
		adapter.addEventHook(emailCheckListener);

		final DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
		final Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider);
		// If the drawable cannot be loaded the decoration keeps its default divider.
		if (drawable != null) {
			itemDecoration.setDrawable(drawable);
		}
		binding.settingList.addItemDecoration(itemDecoration);
		binding.settingList.setAdapter(adapter);
	}

	private void setupListeners() {
		// Runs once with the still empty adapter, so no setting sends by e-mail and the save
		// button starts enabled.
		validateInput();
		binding.notificationsSaveButton.setOnClickListener(this::onSaveClicked);
	}

	private void onSaveClicked(View v) {
		saveSettings(binding.email.getText()
				.toString());
	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		if (getFragmentPresenter() != null) {
			if (isNewShop) {
				getFragmentPresenter().showNewShopToolbar();
			} else {
				getFragmentPresenter().showDefaultToolbar();
			}
			getFragmentPresenter().setOnBackPressedListener(this::onBackPressed);
		}
	}

	@Override
	public void onPause() {
		// Dropping a posted navigateAfterSave keeps navigation from running once the fragment has
		// paused.
		handler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	public void onDetach() {
		hideKeyboard();
		super.onDetach();
	}

	public void applyShopName() {
		// Sets the host title from the shop_name argument, empty if it is missing; does nothing
		// without arguments or host.
		if (getArguments() != null && getFragmentPresenter() != null) {
			final String shopName = getArguments().getString("shop_name", "");
			getFragmentPresenter().setTitle(shopName);
		}
	}

	private void onLoadRetryClicked(final View view) {
		notificationSettingsPresenter.loadNotificationSettingsList();
	}

	private void onSaveRetryClicked(final View view) {
		// Retries with whatever address the field holds now.
		saveSettings(binding.email.getText()
				.toString());
	}

	private void navigateAfterSave() {
		if (getFragmentPresenter() != null) {
			if (isNewShop) {
				getFragmentPresenter().finishShopRegistration();
			} else {
				getFragmentPresenter().closeScreen(false);
			}
		}
	}

	@Override
	public void showLoadingIndicator() {
		binding.progress.setVisibility(View.VISIBLE);
		binding.content.setVisibility(View.GONE);
		binding.placeHolder.hide();
	}

	@Override
	public void showSavingIndicator() {
		binding.progress.setVisibility(View.VISIBLE);
		binding.content.setVisibility(View.GONE);
		binding.placeHolder.hide();
	}

	@Override
	public void showLoadFailure(Throwable e) {
		binding.progress.setVisibility(View.GONE);
		// Only an IOException hides the content and offers a retry that reloads the list; any
		// other failure just brings the content back.
		if (e instanceof IOException) {
			binding.content.setVisibility(View.GONE);
			binding.placeHolder.showErrorWithRetry(this::onLoadRetryClicked);
		} else {
			binding.content.setVisibility(View.VISIBLE);
			binding.placeHolder.hide();
		}
	}

	@Override
	public void showSaveFailure(Throwable e) {
		binding.progress.setVisibility(View.GONE);
		// Same split as for load failures, but the retry resends the save.
		if (e instanceof IOException) {
			binding.content.setVisibility(View.GONE);
			binding.placeHolder.showErrorWithRetry(this::onSaveRetryClicked);
		} else {
			binding.content.setVisibility(View.VISIBLE);
			binding.placeHolder.hide();
		}
	}

	@Override
	public void onLoadError(Throwable throwable) {
		handleError(throwable);
	}

	@Override
	public void onSaveError(Throwable throwable) {
		handleError(throwable);
	}

	private boolean onBackPressed() {
		// Always consumes back. While saveOnExit is set it saves instead of leaving, and
		// navigation follows from onSaveSuccess; a rejected e-mail keeps the user on the screen.
		if (saveOnExit) {
			saveSettings(binding.email.getText()
					.toString());
		} else {
			if (isNewShop) {
				getFragmentPresenter().finishShopRegistration();
			} else {
				getFragmentPresenter().navigateBack();
			}
		}
		return true;
	}

	private void saveSettings(final String email) {
		hideKeyboard();
		// Only a non-empty address that fails isValidEmail blocks the save; an empty address is
		// sent as it is.
		if (!TextUtils.isEmpty(email) && !EmailValidatorKtKt.isValidEmail(email)) {
			binding.emailInput.setErrorEnabled(true);
			binding.emailInput.setError(getString(R.string.check_email_error));
		} else {
			List<NotificationSetting> notificationSettingDTOS = new ArrayList<>();
			// Collects the NotificationSetting objects the row listeners have been editing, in
			// list order.
			for (NotificationSettingItem item : adapter.getAdapterItems()) {
				notificationSettingDTOS.add(item.getModel()
						.getNotificationSetting());
			}
			notificationSettingsPresenter.saveNotificationSettings(email, shopReference, notificationSettingDTOS);
		}
	}

	@Override
	public void onSettingsLoaded(List<NotificationSettingDTO> notificationSettings) {
		binding.progress.setVisibility(View.GONE);
		binding.placeHolder.hide();
		binding.content.setVisibility(View.VISIBLE);

		// An empty list keeps the content visible but shows the placeholder's empty state instead
		// of rows.
		if (notificationSettings.isEmpty()) {
			showEmptyState();
		} else {
			showSettings(notificationSettings);
		}
	}

	@Override
	public void onSaveSuccess() {
		// For a new shop the shop is selected before leaving.
		if (isNewShop) {
			notificationSettingsPresenter.selectShop(shopReference);
		}
		// Clearing the flag stops a later back press from saving again; navigation is posted so it
		// runs after this callback returns.
		saveOnExit = false;
		handler.post(this::navigateAfterSave);
	}

	private void showSettings(List<NotificationSettingDTO> notificationSettings) {
		binding.content.setVisibility(View.VISIBLE);
		binding.placeHolder.hide();
		adapter.clear();
		for (NotificationSettingDTO notificationSettingDTO : notificationSettings) {
			NotificationSettingItem item = new NotificationSettingItem(notificationSettingDTO);
			// Each row overwrites the field, so it ends with the last setting's shop e-mail; every
			// setText also runs validateInput through the watcher on a partial list.
			binding.email.setText(notificationSettingDTO.getShopEmail());
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
		validateInput();
	}

	private void showEmptyState() {
		// Clearing the rows means a save sends an empty list and validateInput finds no e-mail
		// option.
		adapter.clear();
		binding.content.setVisibility(View.VISIBLE);
		binding.placeHolder.showEmptyState();
	}

	// An e-mail address is only required when at least one setting is sent by e-mail
	private void validateInput() {
		boolean hasSendByEmailOption = false;
		for (NotificationSettingItem item : adapter.getAdapterItems()) {
			if (item.getModel()
					.getNotificationSetting()
					.sendOnEmail()) {
				hasSendByEmailOption = true;
				break;
			}
		}

		final Editable emailEditable = binding.email.getText();
		// Example: one setting with sendOnEmail true and an empty field gives isValid false, which
		// shows check_email and disables save; with no such setting any text passes here.
		boolean isValid = !hasSendByEmailOption || (!TextUtils.isEmpty(emailEditable) && EmailValidatorKtKt.isValidEmail(emailEditable));
		binding.emailInput.setErrorEnabled(!isValid);
		if (!isValid) {
			binding.emailInput.setError(getString(R.string.check_email));
		}
		binding.notificationsSaveButton.setEnabled(isValid);
	}

	/**
	 * Shows the row's description in a popup over its info icon.
	 */
	private ClickEventHook<NotificationSettingItem> infoClickListener = new ClickEventHook<NotificationSettingItem>() {
		@Override
		public View onBind(@NonNull RecyclerView.ViewHolder holder) {
			return ((NotificationSettingItem.ViewHolder) holder).binding.info;
		}

		@Override
		public void onClick(@NonNull View v, int position, @NonNull FastAdapter<NotificationSettingItem> adapter, @NonNull NotificationSettingItem item) {
			showInfoPopup(v, item.getModel()
					.getDescription());
		}
	};

	// The selection listener is attached on touch and removes itself after the first selection
	private TouchEventHook<NotificationSettingItem> spinnerTouchListener = new TouchEventHook<NotificationSettingItem>() {
		@Override
		public View onBind(@NonNull RecyclerView.ViewHolder holder) {
			return ((NotificationSettingItem.ViewHolder) holder).binding.variantSelector;
		}

		@Override
		public boolean onTouch(@NonNull View spinner, @NonNull MotionEvent motionEvent, int position, @NonNull FastAdapter<NotificationSettingItem> adapter, @NonNull NotificationSettingItem item) {
			// Only a touch-down attaches the selection listener, so selections made without a
			// prior touch leave the model unchanged.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (spinner instanceof AppCompatSpinner) {
					AppCompatSpinner appCompatSpinner = (AppCompatSpinner) spinner;
					if (appCompatSpinner.getOnItemClickListener() == null) {
						appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								String itemSelected = parent.getItemAtPosition(position)
										.toString();
								// Maps the displayed label back to a variant and stores its
								// abbreviated name; an unknown label leaves the setting as it was.
								NotificationVariants variants = NotificationVariants.getByName(view.getContext(), itemSelected);
								if (variants != null) {
									item.getModel()
											.getNotificationSetting()
											.setNotificationVariant(variants.getAbbreviatedName());
								}
								((AppCompatSpinner) spinner).setOnItemSelectedListener(null);
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});
					}
				}
			}
			// Returning false lets the spinner handle the touch itself and open its dropdown.
			return false;
		}
	};

	/**
	 * Toggles the checkbox from its current state, copies the new state into the setting, then
	 * revalidates because an e-mail address may now be required or no longer needed.
	 */
	private ClickEventHook<NotificationSettingItem> emailCheckListener = new ClickEventHook<NotificationSettingItem>() {
		@Override
		public View onBind(@NonNull RecyclerView.ViewHolder holder) {
			return ((NotificationSettingItem.ViewHolder) holder).binding.sendToEmailCheck;
		}

		@Override
		public void onClick(@NonNull View v, int position, @NonNull FastAdapter<NotificationSettingItem> adapter, @NonNull NotificationSettingItem item) {
			if (v instanceof Checkable) {
				Checkable checkable = (Checkable) v;
				boolean isChecked = !checkable.isChecked();
				checkable.setChecked(isChecked);
				item.getModel()
						.getNotificationSetting()
						.setSendOnEmail(isChecked);
				validateInput();
			}
		}
	};

	private void showInfoPopup(View v, String description) {
		NotificationInfoPopupBinding popupBinding = NotificationInfoPopupBinding.inflate(getActivity().getLayoutInflater(), null, false);
		popupBinding.setDescription(description);
		// The focusable popup spans the full width and is shifted up by the anchor's height so its
		// top lines up with the top of the info icon; INPUT_METHOD_NOT_NEEDED keeps the keyboard
		// out of it.
		PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(popupBinding.getRoot()
				.getBackground());
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		popupWindow.showAsDropDown(v, 0, -v.getHeight());

	}
}
