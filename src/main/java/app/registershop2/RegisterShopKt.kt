/*
 * Draws a stateless shop registration form in Compose. Everything it shows is read from
 * RegisterShopUiState, and every user action goes back only as a RegisterShopEvent passed to
 * setUiAction, so no state changes inside this file. Three remembered FocusRequesters link the
 * keyboard's Next key from phone to name, from name to inn and from inn to code. The code field's
 * Done key hides the keyboard, and focusing the code field scrolls the form to its bottom. Small
 * private helpers each turn one callback into one event, one focus request or one keyboard call.
 */
package app.registershop2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import gb.cydatra.pro.R
import app.auth.ui.AuthContainer
import app.auth.ui.PhoneInputWithTooltip
import app.auth.ui.TooltipOverlayBox
import ui.modifier.appClickable
import registershop.CodeLocationBottomSheet
import registershop.RegisterShopAgreements
import app.theme.AppTheme
import ui.components.button.ButtonPrimary
import app.ui.input.AppOutlinedTextField
import app.ui.progress.ProgressIndicatorComposable

/**
 * RegisterShop is recomposed from whatever uiState the caller passes in. Flags such as
 * showCodeInfo, showPhoneInfo, areAgreementsVisible, isValid and isLoading only pick what is
 * drawn, and the caller owns all validation and toggling.
 */
@Composable
fun RegisterShop(uiState: RegisterShopUiState, setUiAction: (RegisterShopEvent) -> Unit) {
    // The bottom sheet exists only while showCodeInfo is true. Dismissing it sends
    // OnCodeInfoSwitch, the same event the code field's info icon sends, so opening and closing
    // both go through that one event.
    if (uiState.showCodeInfo) {
        CodeLocationBottomSheet(
            onDismissRequest = {
                sendCodeInfoSheetDismiss(setUiAction)
            },
            onDontKnowCodeClick = {
                sendDontKnowCodeClick(setUiAction)
            }
        )
    }

    // The controller can be null when no software keyboard is available, so hideKeyboardOnAction
    // takes a nullable type and uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Each requester is remembered so that the field's focusRequester modifier and the previous
    // field's Next handler keep using the same instance across recompositions.
    val nameFocusRequester = remember { FocusRequester() }
    val innFocusRequester = remember { FocusRequester() }
    val codeFocusRequester = remember { FocusRequester() }

    // The same scrollState drives verticalScroll on AuthContainer and is read by scrollOnFocus.
    // The scope from rememberCoroutineScope is tied to this composition, so a scroll animation
    // still running when the screen leaves is cancelled.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // matchParentSize follows showPhoneInfo. A tap on the blank area sends OnSwitchPhoneInfo,
        // the same event the phone info button sends.
        TooltipOverlayBox(
            modifier = Modifier.fillMaxSize(),
            matchParentSize = uiState.showPhoneInfo,
            onClickBlank = {
                sendPhoneInfoOverlayClick(setUiAction)
            }
        ) {
            AuthContainer(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                Column {
                    // The phone input has no requester of its own and is never a focus target. Its
                    // IME action only moves focus on to the name field.
                    PhoneInputWithTooltip(
                        text = uiState.phone,
                        isEnabled = true,
                        isError = uiState.isPhoneError,
                        isNumberKeyboard = true,
                        showInfoButton = uiState.showPhoneInfo,
                        onInfoClick = { sendPhoneInfoClick(setUiAction) },
                        onImeActionClick = { requestFocus(nameFocusRequester) },
                        onValueChange = { dispatchPhoneInput(setUiAction, it) }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The name field uses the default keyboard type. Its Next key moves focus to
                    // the inn field instead of relying on default focus search.
                    AppOutlinedTextField(
                        value = uiState.name,
                        onValueChange = {
                            dispatchNameInput(setUiAction, it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(nameFocusRequester),
                        label = stringResource(R.string.register_shop_name),
                        enabled = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusOnKeyboardAction(
                                    innFocusRequester,
                                    this
                                )
                            }
                        ),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The inn field asks for a numeric keyboard, but nothing here filters the
                    // typed text. Its Next key moves focus to the code field, which also triggers
                    // that field's scroll.
                    AppOutlinedTextField(
                        value = uiState.inn,
                        onValueChange = {
                            dispatchInnInput(setUiAction, it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(innFocusRequester),
                        label = stringResource(R.string.register_shop_inn),
                        enabled = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusOnKeyboardNext(
                                    codeFocusRequester,
                                    this
                                )
                            }
                        ),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The code field is the last in the chain. Gaining focus scrolls the form to
                    // its end, the trailing icon opens the code info sheet, and Done only hides
                    // the keyboard without sending any event.
                    AppOutlinedTextField(
                        value = uiState.code,
                        onValueChange = { dispatchCodeInput(setUiAction, it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(codeFocusRequester)
                            .onFocusChanged { focusState: FocusState ->
                                scrollOnFocus(
                                    scope,
                                    scrollState,
                                    focusState
                                )
                            },
                        label = stringResource(R.string.register_shop_code),
                        enabled = true,
                        trailingIcon = {
                            BuildTrailingIcon(
                                onClick = { sendCodeInfoIconClick(setUiAction) })
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                hideKeyboardOnAction(keyboardController, this)
                            }
                        ),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The agreements block and its own 24dp spacer appear only when
                    // areAgreementsVisible is true. Otherwise the button comes right after the
                    // spacer below the code field.
                    if (uiState.areAgreementsVisible) {
                        RegisterShopAgreements(
                            privacyPolicyChecked = uiState.isPrivacyPolicyChecked,
                            personalDataChecked = uiState.isPersonalDataChecked,
                            infoChecked = uiState.isInfoChecked,
                            onPrivacyPolicySwitch = {
                                sendPrivacyPolicySwitch(setUiAction)
                            },
                            onPrivacyPolicyClick = {
                                sendPrivacyPolicyClick(setUiAction)
                            },
                            onPersonalDataSwitch = {
                                sendPersonalDataSwitch(setUiAction)
                            },
                            onPersonalDataClick = {
                                sendPersonalDataClick(setUiAction)
                            },
                            onPersonalDataPolicyClick = {
                                sendPersonalDataPolicyClick(setUiAction)
                            },
                            onInfoSwitch = {
                                sendInfoSwitch(setUiAction)
                            },
                            onInfoClick = {
                                sendInfoClick(setUiAction)
                            }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    // Whether the button is enabled comes only from isValid. When it is false, the
                    // click never fires and no register event is sent.
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.register_shop_button),
                        enabled = uiState.isValid,
                        onClick = {
                            sendRegisterShopClick(setUiAction)
                        }
                    )
                }
            }
        }
        // The indicator is declared after the overlay box inside the same Box, so it is drawn on
        // top at full size. The form stays composed underneath it.
        if (uiState.isLoading) {
            ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Each send helper maps one UI callback to exactly one event. Several helpers send the same event,
 * for example sendCodeInfoSheetDismiss and sendCodeInfoIconClick, or sendPhoneInfoOverlayClick and
 * sendPhoneInfoClick.
 */
private fun sendCodeInfoSheetDismiss(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnCodeInfoSwitch)
}

/**
 * Forwards the bottom sheet's don't-know-code action as its own event, separate from dismissing
 * the sheet.
 */
private fun sendDontKnowCodeClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnDontKnowCodeClick)
}

private fun sendPhoneInfoOverlayClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnSwitchPhoneInfo)
}

private fun sendPhoneInfoClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnSwitchPhoneInfo)
}

/**
 * Moves focus from the phone input to the name field. The requester must already be attached
 * through Modifier.focusRequester in the current composition, as nameFocusRequester is here.
 */
private fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

/**
 * Wraps the info icon in a centred 40dp clickable box, so the tap area is larger than the icon.
 * Ripple is turned off for this click.
 */
@Composable
private fun BuildTrailingIcon(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .appClickable(ripple = false, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.info_icon),
            contentDescription = null,
            tint = AppTheme.current.colors.iconTint
        )
    }
}

/**
 * Wired to BuildTrailingIcon's onClick on the code field.
 */
private fun sendCodeInfoIconClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnCodeInfoSwitch)
}

/**
 * RegisterShopAgreements reports toggles and text taps as separate callbacks, and each one gets
 * its own event. The checked values only come back through uiState.
 */
private fun sendPrivacyPolicySwitch(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnPrivacyPolicySwitch)
}

private fun sendPrivacyPolicyClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnPrivacyPolicyClick)
}

private fun sendPersonalDataSwitch(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnPersonalDataSwitch)
}

private fun sendPersonalDataClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnPersonalDataClick)
}

/**
 * Personal data has two tap events, this one and OnPersonalDataClick, besides its switch.
 */
private fun sendPersonalDataPolicyClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnPersonalDataPolicyClick)
}

private fun sendInfoSwitch(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnInfoSwitch)
}

private fun sendInfoClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnInfoClick)
}

/**
 * Sent only from the primary button, so it can fire only while uiState.isValid is true.
 */
private fun sendRegisterShopClick(setUiAction: (RegisterShopEvent) -> Unit) {
    setUiAction.invoke(RegisterShopEvent.OnRegisterShopClick)
}

/**
 * Passes the raw text unchanged, with no trimming or filtering. The next uiState.phone must echo
 * it back, or the field will show the old value.
 */
private fun dispatchPhoneInput(setUiAction: (RegisterShopEvent) -> Unit, s: String) {
    setUiAction.invoke(RegisterShopEvent.OnPhoneInput(s))
}

/**
 * Handles the name field's Next key by moving focus to the inn requester. The scope from
 * KeyboardActions is passed in, but only the focus request is performed.
 */
private fun focusOnKeyboardAction(
    focusRequester: FocusRequester,
    keyboardActionScope: KeyboardActionScope
) {
    focusRequester.requestFocus()
}

/**
 * Raw name text goes out unchanged, and the field shows whatever uiState.name holds on the next
 * recomposition.
 */
private fun dispatchNameInput(setUiAction: (RegisterShopEvent) -> Unit, s: String) {
    setUiAction.invoke(RegisterShopEvent.OnNameInput(s))
}

/**
 * Handles the inn field's Next key. Focusing the code field fires its onFocusChanged, which runs
 * scrollOnFocus.
 */
private fun focusOnKeyboardNext(
    focusRequester: FocusRequester,
    keyboardActionScope: KeyboardActionScope
) {
    focusRequester.requestFocus()
}

/**
 * Sends each inn edit as typed. The numeric keyboard is only a hint, so any character can still
 * arrive here.
 */
private fun dispatchInnInput(setUiAction: (RegisterShopEvent) -> Unit, s: String) {
    setUiAction.invoke(RegisterShopEvent.OnInnInput(s))
}

// Scrolls to the bottom so the focused field is not hidden by the keyboard.
private fun scrollOnFocus(
    scope: CoroutineScope,
    scrollState: ScrollState,
    focusState: FocusState
) {
    // onFocusChanged also fires when focus is lost. Only gaining focus starts a scroll, so leaving
    // the field leaves the scroll position as it is.
    if (focusState.isFocused) {
        scope.launch {
            // maxValue is the furthest scroll offset. For example, content 300px taller than the
            // viewport gives 300 and scrolls fully down, while content that fits gives 0 and
            // nothing moves.
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}

private fun hideKeyboardOnAction(
    keyboardController: SoftwareKeyboardController?,
    keyboardActionScope: KeyboardActionScope
) {
    // A null controller makes this a no-op. Focus stays on the code field either way, and no event
    // is sent.
    keyboardController?.hide()
}

/**
 * Sends every code edit as typed. The field's value comes back only through uiState.code.
 */
private fun dispatchCodeInput(setUiAction: (RegisterShopEvent) -> Unit, s: String) {
    setUiAction.invoke(RegisterShopEvent.OnCodeInput(s))
}
