/*
 * Renders the notification settings screen from a NotificationSettingsUiState and holds no state
 * of its own, reporting user input only through the action callback. NotificationSettings chooses
 * between the content and a full-size progress indicator using the loading and saving flags. body
 * lays out either the settings list or an empty placeholder above a fixed bottom panel with the
 * e-mail field and the save button. notificationSettingsList turns each setting into a
 * NotificationSettingItem. Every edit and click becomes a NotificationSettingsUiAction, so the
 * screen changes only when the caller supplies a new state.
 */
package app.ui.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.button.ButtonSecondaryText
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import app.ui.icon.AppIcon
import ui.icon.settings.NotificationSettingsEmptyPlaceholder
import app.ui.input.AppTextFieldWithDecoration
import app.notificationsettings.NotificationSettingsUiAction
import app.notificationsettings.NotificationSettingsUiState
import app.ui.progress.ProgressIndicatorComposable
import app.res.ResourceIds
import ui.modifier.shadow
import app.theme.AppTheme
import app.theme.ThemeAccessor

/**
 * The content shows only when loading is false, and a spinner shows for loading or saving. Saving
 * does not hide the content, so that spinner appears alongside it, while loading replaces it. The
 * three blocks are emitted one after another into the caller's layout, so how they overlap depends
 * on that parent.
 */
@Composable
fun NotificationSettings(uiState: NotificationSettingsUiState, setUiAction: (NotificationSettingsUiAction) -> Unit) {
    AnimatedVisibility(
        visible = !uiState.loading,
        enter = fadeIn(),
        exit = fadeOut(),
        content = { body(uiState, setUiAction, this) },
    )

    AnimatedVisibility(
        visible = uiState.saving,
        enter = fadeIn(),
        exit = fadeOut(),
        content = { ProgressIndicatorComposable(Modifier.fillMaxSize()) },
    )

    AnimatedVisibility(
        visible = uiState.loading,
        enter = fadeIn(),
        exit = fadeOut(),
        content = { ProgressIndicatorComposable(Modifier.fillMaxSize()) },
    )
}

@Composable
private fun body(
    state: NotificationSettingsUiState,
    setAction: (NotificationSettingsUiAction) -> Unit,
    it: AnimatedVisibilityScope,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeAccessor.colors.screenBackground),
    ) {
        // An empty list swaps the LazyColumn for a centred illustration and two texts. Both
        // branches use weight(1f) to take the leftover height, which keeps the bottom panel pinned
        // to the bottom of the screen either way.
        if (state.notificationSettings.isEmpty()) {
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                AppIcon(
                    imageVector = NotificationSettingsEmptyPlaceholder,
                    modifier = Modifier.size(160.dp).align(Alignment.CenterHorizontally),
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(ResourceIds.notification_settings_empty_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccessor.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.title,
                )
                Text(
                    text = stringResource(ResourceIds.notification_settings_empty_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccessor.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.body,
                )
            }
        } else {
            // The LazyColumn's receiver is passed both as receiver and as the scope argument, so
            // the items are added to this list.
            LazyColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = { this.notificationSettingsList(state, setAction, this) },
            )
        }

        // Bottom panel with the e-mail field and the save button
        Column(
            modifier = Modifier
                .shadow(
                    color = ThemeAccessor.colors.palette.shadow.copy(alpha = 0.05f),
                    offsetY = (-2).dp,
                    blurRadius = 4.dp,
                )
                .background(ThemeAccessor.colors.palette.surface),
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The label switches resources: an empty state.email gives the empty-state label, and
            // any text gives the regular one. supportingText is the error string only while
            // showEmailError is true and "" otherwise, and isError follows the same flag, so the
            // message and the error styling appear together. Each keystroke sends OnEmailChange
            // with the whole new text. Because the field displays state.email, typed text appears
            // only after the caller returns a state containing it.
            AppTextFieldWithDecoration(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = stringResource(
                    if (state.email.isEmpty()) {
                        ResourceIds.notification_settings_email_empty_label
                    } else {
                        ResourceIds.notification_settings_email_label
                    },
                ),
                value = state.email,
                supportingText = stringResource(ResourceIds.notification_settings_email_error)
                    .takeIf { state.showEmailError } ?: "",
                isError = state.showEmailError,
                onValueChange = {
                    setAction(NotificationSettingsUiAction.OnEmailChange(it))
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Whether the button is enabled depends solely on canSaveSettings from the state,
            // since nothing here validates the e-mail. A click only sends OnSaveClick.
            ButtonSecondaryText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(ResourceIds.notification_settings_save),
                enabled = state.canSaveSettings,
                onClick = {
                    setAction(NotificationSettingsUiAction.OnSaveClick)
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Emits one NotificationSettingItem per setting on a surface background with 8dp rounded corners,
 * each sharing the same action callback. No key is supplied, so items are identified by their
 * position in the list.
 */
fun LazyListScope.notificationSettingsList(
    state: NotificationSettingsUiState,
    setAction: (NotificationSettingsUiAction) -> Unit,
    scope: LazyListScope,
) {
    scope.items(state.notificationSettings) { setting ->
        NotificationSettingItem(
            notificationSetting = setting,
            modifier = Modifier.background(ThemeAccessor.colors.palette.surface, RoundedCornerShape(8.dp)),
            setUiAction = setAction,
        )
    }
}

/**
 * Preview of the filled screen using NotificationSetting.testItems and a no-op callback, so clicks
 * and edits have no effect.
 */
@Composable
private fun NotificationSettingsPreview() {
    AppTheme {
        NotificationSettings(
            uiState = NotificationSettingsUiState(
                notificationSettings = NotificationSetting.testItems,
            ),
            setUiAction = {},
        )
    }
}

/**
 * Preview built from the default NotificationSettingsUiState with a no-op callback.
 */
@Composable
private fun NotificationSettingsEmptyPreview() {
    AppTheme {
        NotificationSettings(
            uiState = NotificationSettingsUiState(),
            setUiAction = {},
        )
    }
}
