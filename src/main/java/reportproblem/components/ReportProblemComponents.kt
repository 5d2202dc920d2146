/*
 * Renders a stateless report-problem form from a ReportProblemUiState and turns each user gesture
 * into a ReportProblemAction passed to setUiAction, so the screen never changes uiState itself.
 * The only local state is three focus flags, held in remembered MutableState and written by the
 * onFocusChanged handlers. Each trailing clear icon reads one of those flags together with its
 * field's text. Edits, clears, photo taps and the send tap each go through a small private helper
 * that builds one action. While uiState.isLoading is true, the fields and the send button are
 * disabled, photo taps are ignored and a progress indicator fades in.
 */
package reportproblem.components

import app.ui.reportproblem.ReportProblemAction
import app.ui.reportproblem.ReportProblemUiState
import app.reportproblem.ReportProblemDialog
import ui.components.button.ButtonSecondaryText
import app.ui.input.AppTextFieldWithDecoration
import app.ui.input.TrailingClearIcon
import app.ui.photo.addPhotoItem
import app.ui.photo.attachedPhotoItem
import app.theme.ThemeAccessor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import android.text.TextUtils
import privivo.ReviewPhoto
import gb.cydatra.pro.R
import ui.modifier.clickable

/** Upper bound (exclusive) of attached photos at which the add item is still shown. */
private const val maxAttachments = 9

/**
 * Report problem screen: phone, title and details fields, attached photos and the send button.
 * @param uiState current state (immutable)
 * @param setUiAction callback that receives the screen's actions
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ReportProblemScreen(
    uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit
) {
    // Used by the background tap to drop focus from whichever field holds it, which sets that
    // field's flag false and hides its clear icon.
    val focusManager = LocalFocusManager.current
    // These flags use plain remember, so they start false on each fresh composition and are not
    // restored after the activity is recreated.
    val isTitleFocused = remember { mutableStateOf(false) }
    val isDetailsFocused= remember { mutableStateOf(false) }
    val isContactFocused = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val dialog = uiState.dialog
    // Called before the layout with whatever uiState.dialog holds, so the dialog is part of every
    // composition of this screen.
    ReportProblemDialog(dialog, setUiAction)

    // A tap on the background runs clearFocus, which is how the user dismisses the keyboard and
    // the clear icons without picking another field.
    Box(Modifier.fillMaxSize().clickable(false) { focusManager.clearFocus() }){
        // The 92dp bottom padding keeps the last item clear of the send button, which sits over
        // the Column at the bottom of the Box rather than inside the scrolling content.
        Column (
            Modifier
                .verticalScroll(scrollState)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 92.dp)
        ) {
            // The phone label switches from placeholder to label text once the phone is non-empty.
            // This mask and the one in updatePhone are the same string, so its ten '0' slots match
            // the ten-digit cap applied there, and both must change together.
            AppTextFieldWithDecoration(
                Modifier.focusable().onFocusChanged { focusState ->
                    onContactFocusChanged(isContactFocused, focusState)
                },
                label = if (uiState.phone.isEmpty()) stringResource(R.string.report_problem_phone_placeholder) else stringResource(R.string.report_problem_phone_label),
                value = uiState.phone,
                enabled = !uiState.isLoading,
                isError = !uiState.isPhoneCorrect,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                trailing = { phoneClearButton(uiState, setUiAction, isContactFocused) },
                visualTransformation = MaskVisualTransformation("+7 (000) 000-00-00", '0'),
                onValueChange = { value -> updatePhone(setUiAction, value) },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This field uses the title label strings but is bound to uiState.email and edited
            // through UpdateEmail, with an email keyboard and isError following isEmailCorrect.
            AppTextFieldWithDecoration(
                Modifier.focusable().onFocusChanged { focusState ->
                    onTitleFocusChanged(isTitleFocused, focusState)
                },
                label = if (uiState.email.isEmpty()) stringResource(R.string.report_problem_title_placeholder) else stringResource(R.string.report_problem_title_label),
                value = uiState.email,
                enabled = !uiState.isLoading,
                isError = !uiState.isEmailCorrect,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                trailing = { titleClearButton(uiState, setUiAction, isTitleFocused) },
                onValueChange = { value -> updateTitle(setUiAction, value) },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This field uses the details label strings but is bound to uiState.comment and edited
            // through UpdateSubject. It never shows an error, grows to at most seven lines, and
            // its text alone decides whether sending is possible.
            AppTextFieldWithDecoration(
                Modifier.focusable().onFocusChanged { focusState ->
                    onDetailsFocusChanged(isDetailsFocused, focusState)
                },
                label = if (uiState.comment.isEmpty()) stringResource(R.string.report_problem_details_placeholder) else stringResource(R.string.report_problem_details_label),
                value = uiState.comment,
                isError = false,
                enabled = !uiState.isLoading,
                maxLines = 7,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                trailing = { detailsClearButton(uiState, setUiAction, isDetailsFocused) },
                onValueChange = { value -> updateDetails(setUiAction, value) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.report_problem_photos_caption),
                color = ThemeAccessor.colors.secondaryText,
                style = ThemeAccessor.typography.caption,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Three items per row over three rows gives nine cells, which matches maxAttachments.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 3,
                maxLines = 3,
            ) {
                // With 8 photos, the add item plus 8 photos fill the nine cells. At 9 photos the
                // add item is dropped and the photos fill all nine.
                if (uiState.attachedImages.size < maxAttachments) {
                    addPhotoItem(
                        onAttachPhotoMenuClick = { onAddTypeClicked(uiState, setUiAction) },
                    )
                }

                // Each attachment string is the composition key and both ReviewPhoto arguments, so
                // an item keeps its identity when an earlier one is removed and the list shifts.
                uiState.attachedImages.forEachIndexed { index, type ->
                    key(type) {
                        attachedPhotoItem(
                            ReviewPhoto(type, type),
                            index,
                            onPhotoMenuClick = { onTypeSelected(uiState, setUiAction, type) },
                        )
                    }
                }

            }
            AnimatedVisibility(
                visible = uiState.isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                CircularProgressIndicator()
            }
        }

        // Enabled only while the details text is non-empty and nothing is loading. Phone and email
        // validity do not gate the button.
        ButtonSecondaryText(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp),
            enabled = uiState.comment.isNotEmpty() && !uiState.isLoading,
            text = stringResource(R.string.report_problem_send),
            onClick = { onSubmitClicked(setUiAction) }
        )
    }
}


private fun clearTitle(setUiAction: (ReportProblemAction) -> Unit) {
    // Clearing sends an empty string through the same action as typing, so the state holder treats
    // it like any other edit.
    setUiAction(ReportProblemAction.UpdateEmail(""))
}

private fun updateTitle(setUiAction: (ReportProblemAction) -> Unit, value: String) {
    // Forwards each keystroke unchanged. Unlike the phone, there is no length or character filter
    // here.
    setUiAction(ReportProblemAction.UpdateEmail(value))
}

private fun onContactFocusChanged(
    isContactFocused: MutableState<Boolean>,
    focusState: FocusState
) {
    // Writes the new focus into the remembered flag, which recomposes phoneClearButton.
    setContactFocused(isContactFocused, focusState.isFocused)
}

@Composable
private fun phoneClearButton(uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit, isContactFocused: MutableState<Boolean>) {
    // The icon needs both focus and text. After a clear empties the phone, the icon disappears on
    // the next recomposition.
    if (isContactFocused.value && uiState.phone.isNotEmpty()) {
        TrailingClearIcon(
            onClick = { clearPhone(setUiAction) },
        )
    }
}

@Composable
private fun titleClearButton(uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit, isTitleFocused: MutableState<Boolean>) {
    // Same rule as the phone icon, applied to the email value shown in the title field.
    if (isTitleFocused.value && uiState.email.isNotEmpty()) {
        TrailingClearIcon(
            onClick = { clearTitle(setUiAction) },
        )
    }
}

private fun clearDetails(setUiAction: (ReportProblemAction) -> Unit) {
    setUiAction(ReportProblemAction.UpdateSubject(""))
}

private fun updateDetails(setUiAction: (ReportProblemAction) -> Unit, value: String) {
    // Keystrokes are passed through as they are, with no cap besides the field's seven visible
    // lines.
    setUiAction(ReportProblemAction.UpdateSubject(value))
}

private fun onAddTypeClicked(uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit) {
    // Ignored while loading, so the notice dialog cannot open during a send.
    if (!uiState.isLoading) {
        setUiAction(ReportProblemAction.ShowNoticeDialog)
    }
}

private fun onTypeSelected(uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit,type: String ) {
    if (!uiState.isLoading) {
        // The attachment is named by its string rather than its index, and the tap is ignored
        // while loading.
        setUiAction(ReportProblemAction.RemoveAttachment(type))
    }
}


private fun onSubmitClicked(setUiAction: (ReportProblemAction) -> Unit) {
    // Submit only asks for ValidateInputs. Any result reaches this screen through a new uiState,
    // such as isLoading or the correctness flags.
    setUiAction(ReportProblemAction.ValidateInputs)
}

    private fun setTitleFocused(isTitleFocused: MutableState<Boolean>, focused: Boolean) {
        // Same write as the other two setters. Each flag belongs to exactly one field.
        isTitleFocused.value = focused
    }

private fun setDetailsFocused(isDetailsFocused: MutableState<Boolean>, focused: Boolean) {
    isDetailsFocused.value = focused
}

private fun setContactFocused(isContactFocused: MutableState<Boolean>, focused: Boolean) {
    isContactFocused.value = focused
}

private fun onTitleFocusChanged(
    isTitleFocused: MutableState<Boolean>,
    focusState: FocusState
) {
    // Keeps isTitleFocused in step with the field's focus, which is what titleClearButton reads.
    setTitleFocused(isTitleFocused, focusState.isFocused)
}

private fun clearPhone(setUiAction: (ReportProblemAction) -> Unit) {
    // An empty string passes the digits-only check in updatePhone, but clearPhone sends it
    // directly.
    setUiAction(ReportProblemAction.UpdatePhone(""))
}

/**
 * The phone is stored as raw digits only. The mask adds the fixed prefix and punctuation only for
 * display.
 */
private fun updatePhone(setUiAction: (ReportProblemAction) -> Unit, value: String) {
    val formaterPhone = "+7 (000) 000-00-00"
    // number of digits the mask can hold
    val maxlength = formaterPhone.count { it == '0' }

    // Truncates to ten digits, so pasting "12345678901" stores "1234567890". Because the check
    // below runs on the full value, output is a prefix of an all-digit string.
    val output: String = value.take(maxlength)

    // The whole value is checked. Any non-digit input, including "+", sends no action and the
    // field keeps its last state. The empty string counts as digits-only, so clearing still goes
    // through.
    if (TextUtils.isDigitsOnly(value)) {
        setUiAction(ReportProblemAction.UpdatePhone((output)))
    }
}

private fun onDetailsFocusChanged(
    isDetailsFocused: MutableState<Boolean>,
    focusState: FocusState
) {
    // Keeps isDetailsFocused in step with the details field, which is what detailsClearButton
    // reads.
    setDetailsFocused(isDetailsFocused, focusState.isFocused)
}

@Composable
private fun detailsClearButton(uiState: ReportProblemUiState, setUiAction: (ReportProblemAction) -> Unit, isDetailsFocused: MutableState<Boolean>) {
    // Shown only while the details field is focused and uiState.comment is non-empty. Clearing it
    // also disables the send button.
    if (isDetailsFocused.value && uiState.comment.isNotEmpty()) {
        TrailingClearIcon(
            onClick = { clearDetails(setUiAction) },
        )
    }
}
