/*
 * Renders one notification setting as a block with three parts: a title row whose info button
 * opens a tooltip with the setting's description, a row that shows the current delivery type and
 * opens a menu of three types, and an email row with a checkbox. The only local UI state is the
 * tooltip state and whether the type menu is open. The type and the email flag are read from the
 * passed NotificationSetting, and every change goes out through setUiAction as a
 * NotificationSettingsUiAction. The shown values change only when the caller recomposes with an
 * updated setting.
 */
package app.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import app.notificationsettings.NotificationSettingsUiAction
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.tooltip.AppTooltipBox
import app.ui.icon.AppIcon
import icons.arrowIcon
import icons.infoIcon
import kotlinx.coroutines.launch

/**
 * The composable never changes notificationSetting. Each action carries the setting as of the last
 * recomposition together with the requested new value. The opt-in is needed for the Material 3
 * tooltip state API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingItem(
    notificationSetting: NotificationSetting,
    modifier: Modifier = Modifier,
    setUiAction: (NotificationSettingsUiAction) -> Unit
) {
    // Needed because tooltipState.show() is a suspend function and click lambdas are not
    // coroutines. The scope is tied to this composable and is cancelled when the item leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // A persistent tooltip stays visible until it is dismissed, rather than hiding after a short
    // timeout, so a longer description can be read.
    val tooltipState = rememberTooltipState(
        isPersistent = true
    )

    // Tracks whether the type menu is open. It uses plain remember, so it resets to closed
    // whenever the item leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
    ) {
        // Spacing is 10dp above and below the whole block, and 8dp between the title row and the
        // option rows.
        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width left after the 40dp info button. With no
            // maxLines set, a long name wraps rather than pushing the button off the row.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = notificationSetting.name,
                color = ThemeAccessor.colors.text,
                style = ThemeAccessor.typography.bodyLarge,
            )

            AppTooltipBox(
                body = notificationSetting.description,
                tooltipState = tooltipState
            ) {
                // This is a 40dp circular touch target around a 24dp icon. clip comes before
                // clickable so the press ripple is drawn as a circle.
                Box(
                    modifier = Modifier
                        .size(size = 40.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Each tap launches show(). The tap never hides the tooltip, so
                            // dismissal is left to the tooltip itself.
                            coroutineScope.launch {
                                tooltipState.show()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    AppIcon(
                        imageVector = infoIcon,
                        modifier = Modifier
                            .size(size = 24.dp),
                        tint = ThemeAccessor.colors.iconTint
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(height = 8.dp))

        Column {
            // Tapping anywhere on the row toggles the menu. clickable comes before padding, so the
            // touch area and ripple include the padding. heightIn keeps the row at least 56dp tall
            // even for short text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clickable {
                        isExpanded = !isExpanded
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This when is an expression, so it must cover every Type; adding a Type stops
                // compilation here until it gets a label. For example, a setting whose type is
                // PUSH shows the notification_type_push string.
                val typeResId = when (notificationSetting.type) {
                    NotificationSetting.Type.SMS -> ResourceIds.notification_type_sms
                    NotificationSetting.Type.PUSH -> ResourceIds.notification_type_push
                    NotificationSetting.Type.SILENT ->  ResourceIds.notification_type_silent
                }

                // The label is one line with an ellipsis so the arrow button always keeps its
                // 40dp.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(typeResId),
                    color = ThemeAccessor.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccessor.typography.bodyMedium,
                )

                // The arrow button toggles isExpanded as well. The inner clickable takes the tap,
                // so a tap here flips the state once rather than also triggering the row's
                // handler.
                Box(
                    modifier = Modifier
                        .size(size = 40.dp)
                        .clip(CircleShape)
                        .clickable {
                            isExpanded = !isExpanded
                        },
                    contentAlignment = Alignment.Center
                ) {
                    AppIcon(
                        modifier = Modifier
                            .size(size = 24.dp),
                        imageVector = arrowIcon,
                        tint = ThemeAccessor.colors.iconTint
                    )

                    // The menu sits inside the arrow Box, so it is anchored to that button and
                    // shifted 12dp down. onDismissRequest (an outside tap or back press) only
                    // closes the menu and sends no action.
                    DropdownMenu(
                        modifier = Modifier,
                        expanded = isExpanded,
                        onDismissRequest = {
                            isExpanded = false
                        },
                        offset = DpOffset(x = 0.dp, y = 12.dp),
                        containerColor = ThemeAccessor.colors.palette.surface,
                    ) {
                        // Menu items are listed as PUSH, SMS, SILENT regardless of the current
                        // type. Each one sends OnNotificationTypeSelect with the unchanged setting
                        // and its own type, then closes the menu. The current type is not checked,
                        // so choosing the type already shown still sends an action.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(ResourceIds.notification_type_push),
                                    color = ThemeAccessor.colors.text,
                                    style = ThemeAccessor.typography.bodyMedium,
                                )
                            },
                            onClick = {
                                setUiAction(
                                    NotificationSettingsUiAction.OnNotificationTypeSelect(
                                        notificationSetting = notificationSetting,
                                        newType = NotificationSetting.Type.PUSH
                                    )
                                )

                                isExpanded = false
                            }
                        )

                        // This item follows the same pattern with SMS as the new type.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(ResourceIds.notification_type_sms),
                                    color = ThemeAccessor.colors.text,
                                    style = ThemeAccessor.typography.bodyMedium,
                                )
                            },
                            onClick = {
                                setUiAction(
                                    NotificationSettingsUiAction.OnNotificationTypeSelect(
                                        notificationSetting = notificationSetting,
                                        newType = NotificationSetting.Type.SMS
                                    )
                                )

                                isExpanded = false
                            }
                        )

                        // This item follows the same pattern with SILENT as the new type.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    modifier = Modifier,
                                    text = stringResource(ResourceIds.notification_type_silent),
                                    color = ThemeAccessor.colors.text,
                                    style = ThemeAccessor.typography.bodyMedium,
                                )
                            },
                            onClick = {
                                setUiAction(
                                    NotificationSettingsUiAction.OnNotificationTypeSelect(
                                        notificationSetting = notificationSetting,
                                        newType = NotificationSetting.Type.SILENT
                                    )
                                )

                                isExpanded = false
                            }
                        )
                    }
                }
            }

            // The divider is inset by 16dp to line up with the rows' horizontal padding.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = ThemeAccessor.colors.palette.divider
            )

            // A tap anywhere on the row requests the opposite of the current flag. For example,
            // with sendEmail = true the action carries checked = false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clickable {
                        setUiAction(
                            NotificationSettingsUiAction.OnEmailCheckedChange(
                                notificationSetting = notificationSetting,
                                checked = !notificationSetting.sendEmail
                            )
                        )
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(ResourceIds.notification_email),
                    color = ThemeAccessor.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccessor.typography.bodyMedium,
                )

                // The checkbox is controlled: it shows notificationSetting.sendEmail and forwards
                // the value Checkbox proposes, which is the negation of checked. The row and the
                // box therefore send the same action. The box's own click handling takes the tap
                // before the row does, so one tap sends one action.
                Checkbox(
                    checked = notificationSetting.sendEmail,
                    onCheckedChange = { sendEmail ->
                        setUiAction(
                            NotificationSettingsUiAction.OnEmailCheckedChange(
                                notificationSetting = notificationSetting,
                                checked = sendEmail
                            )
                        )
                    },
                    modifier = Modifier
                        .size(size = 40.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = ThemeAccessor.colors.palette.accent,
                        uncheckedColor = ThemeAccessor.colors.iconTint,
                        checkmarkColor = ThemeAccessor.colors.palette.onAccent
                    )
                )
            }

            // This divider closes the option group below the email row.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = ThemeAccessor.colors.palette.divider
            )
        }

        // Matches the 10dp spacer at the top of the block.
        Spacer(modifier = Modifier.height(height = 10.dp))
    }
}
