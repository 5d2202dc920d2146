package profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import ui.modifier.appClickable
import ui.modifier.countedClickable
import gb.cydatra.pro.ui.model.profile.ProfileIcon
import gb.cydatra.pro.ui.model.profile.ProfileText
import icons2.ProfileFont
import icons2.ProfileShare
import kotlinx.coroutines.delay
import app.profile.ProfileEvent
import app.profile.ProfileUiState
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.R
import theme.AppFontFamily
import theme.AppTheme
import kotlin.math.max

/**
 * The message count of 100 is above 99, so the preview shows the fixed badge label rather than a
 * number.
 */
val previewState =
    ProfileUiState(
        systemTitle = "system_title",
        agentCode = 231346,
        appVersionCode = 729,
        userPhone = "+7 (900) 000-00-00",
        fenmeNiaCount = 100,
    )

/**
 * Separates button groups with a 16dp band at half alpha, followed by a 1dp line.
 */
@Composable
private fun ButtonsBlockDivider() {
    Column(modifier = Modifier) {
        HorizontalDivider(
            thickness = 16.dp,
            color = AppTheme.colors.blockDivider.copy(alpha = 0.5f),
        )
        HorizontalDivider(
            thickness = 1.dp,
        )
    }
}

@Composable
fun Profile(
    uiState: ProfileUiState,
    onEvent: (ProfileEvent) -> Unit = {},
) {
    // Stays true for the first 300 ms. During that time a loading state cannot bring up the
    // footer.
    var isHeaderVisible by remember { mutableStateOf(true) }
    // The loading block only appears when loading lasts past the initial delay.
    val isFooterVisible by
        remember(uiState.isLoading, isHeaderVisible) { mutableStateOf(uiState.isLoading && !isHeaderVisible) }
    // Because the footer can only be true once the header is false, this reduces to "not footer":
    // content and the loading footer are never shown together.
    val isContentVisible by remember(isHeaderVisible, isFooterVisible) {
        mutableStateOf(!isHeaderVisible || !isFooterVisible)
    }
    // Keyed on Unit, so this runs once while Profile stays in composition and is not restarted by
    // later state changes.
    LaunchedEffect(Unit) {
        delay(300)
        isHeaderVisible = false
    }
    // Fades out whenever the loading footer takes over, and fades back in when loading ends.
    AnimatedVisibility(
        visible = isContentVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // This is remembered inside the animated content, so the scroll position resets after the
        // content has fully faded out and comes back.
        val scrollState = rememberScrollState()
        Column(
            modifier =
                Modifier
                    .background(AppTheme.colors.content.background)
                    .verticalScroll(scrollState),
        ) {
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.x0),
                text = ProfileText.Resource(R.string.A6),
                onClick = { onEvent(ProfileEvent.OnBalanceClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.i0),
                text = ProfileText.Resource(R.string.G6),
                onClick = { onEvent(ProfileEvent.OnLoyaltyProgramClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.b0),
                text = ProfileText.Resource(R.string.E6),
                onClick = { onEvent(ProfileEvent.OnEulaClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.M),
                text = ProfileText.Resource(R.string.L6),
                onClick = { onEvent(ProfileEvent.OnReportsClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.t0),
                text = ProfileText.Resource(R.string.H6),
                onClick = { onEvent(ProfileEvent.OnReviewAppClick) },
            )
            // Closes the first group of five buttons. The settings and the messages (with their
            // unread badge) make the second group.
            ButtonsBlockDivider()
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.C0),
                text = ProfileText.Resource(R.string.N6),
                onClick = { onEvent(ProfileEvent.OnSettingsClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.p0),
                text = ProfileText.Resource(R.string.I6),
                onClick = { onEvent(ProfileEvent.OnFenmeNiaClick) },
                trailingContent = {
                    if (uiState.fenmeNiaCount <= 0) return@ProfileButton
                    val badgeColor = AppTheme.colors.content.accent
                    Text(
                        // Counts above 99 are replaced by a fixed label.
                        text =
                            uiState.fenmeNiaCount.takeIf { it <= 99 }?.toString()
                                ?: stringResource(R.string.B6),
                        modifier =
                            Modifier.drawWithCache {
                                // The badge is at least 24dp wide and never narrower than the text
                                // is tall, so short counts get a round badge. For example, at
                                // density 1 with text 10px wide and 14px high, max(18, max(24,
                                // 14)) gives 24. With text 30px wide it gives 38.
                                val badgeWidth = max(size.width + 8.dp.toPx(), max(24.dp.toPx(), size.height))
                                onDrawBehind {
                                    // The badge is centred on the text and may extend past its
                                    // bounds on both sides. The 100px corner radius is meant to
                                    // fully round the ends at this height.
                                    drawRoundRect(
                                        color = badgeColor,
                                        topLeft = Offset(x = size.width / 2 - badgeWidth / 2, y = 0f),
                                        size = Size(width = badgeWidth, height = size.height),
                                        cornerRadius = CornerRadius(100f, 100f),
                                    )
                                }
                            },
                        color = AppTheme.colors.content.onAccent,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                    )
                },
            )
            ButtonsBlockDivider()
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.z0),
                text = ProfileText.Resource(R.string.K6),
                onClick = { onEvent(ProfileEvent.OnClearCacheClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.v0),
                text = ProfileText.Resource(R.string.J6),
                onClick = { onEvent(ProfileEvent.OnPurchaseRulesClick) },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.n),
                text = ProfileText.Resource(R.string.Y2),
                onClick = { onEvent(ProfileEvent.OnBelviDorClick) },
            )
            // Uses the resource title when shareAppTitle is null. A progress indicator is shown
            // while isShareAppLoading is true.
            ProfileButton(
                icon = ProfileIcon.Vector(ProfileShare),
                text =
                    ProfileText.Plain(
                        uiState.shareAppTitle ?: stringResource(R.string.O6),
                    ),
                onClick = { onEvent(ProfileEvent.OnShareAppClick) },
                trailingContent = {
                    if (uiState.isShareAppLoading) {
                        ProgressIndicatorComposable(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp,
                        )
                    }
                },
            )
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.y0),
                text = ProfileText.Resource(R.string.M6),
                onClick = { onEvent(ProfileEvent.OnDalteRioClick) },
            )
            // This row is shown only when showFontFixingButton is set. The row gets no click
            // handler; the switch raises the toggle event.
            if (uiState.showFontFixingButton) {
                ProfileButton(
                    icon = ProfileIcon.Vector(ProfileFont),
                    text = ProfileText.Resource(R.string.D6),
                    subtitle = ProfileText.Resource(R.string.C6),
                    onClick = null,
                    trailingContent = {
                        Switch(
                            checked = uiState.fontFixingEnabled,
                            onCheckedChange = { onEvent(ProfileEvent.OnFixedFontClick) },
                        )
                    },
                )
            }
            ProfileButton(
                icon = ProfileIcon.Drawable(R.drawable.S),
                text = ProfileText.Resource(R.string.F6),
                onClick = { onEvent(ProfileEvent.OnPrivacyPolicyClick) },
            )
            Spacer(modifier = Modifier.height(23.dp))
            Text(
                text = stringResource(R.string.q1).uppercase(),
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .appClickable(false, onClick = { onEvent(ProfileEvent.OnLogoutClick) }),
                color = AppTheme.colors.content.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.08).em,
                lineHeight = 18.sp,
            )
            Spacer(modifier = Modifier.height(23.dp))
            // systemTitle is substituted into the string resource. agentCode and appVersionCode
            // fill the next line the same way.
            UserInfoText(stringResource(R.string.t1, uiState.systemTitle))
            Spacer(modifier = Modifier.height(2.dp))
            UserInfoText(
                stringResource(R.string.M, uiState.agentCode, uiState.appVersionCode),
                onClick = { onEvent(ProfileEvent.OnAppVersionClick) },
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Only an all-digit phone of at least nine digits is reformatted, for example
            // "9001234567" becomes "+7 (900)-123-45-67". Any other value, such as the preview's
            // already-formatted number, is shown unchanged.
            UserInfoText(
                Regex("^(\\d{3})(\\d{3})(\\d{2})(\\d+)$").replace(uiState.userPhone, "+7 ($1)-$2-$3-$4"),
            )
            // The default server address is not shown.
            uiState.serverUrl.takeIf { it != "https://service.example/WS/hs/" }?.let {
                Spacer(modifier = Modifier.height(2.dp))
                UserInfoText(it)
                Unit
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
    AnimatedVisibility(
        visible = isFooterVisible,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
    }
}

/**
 * The default onClick does nothing, so only rows given a handler react to countedClickable.
 */
@Composable
private fun ColumnScope.UserInfoText(
    text: String,
    onClick: () -> Unit = {},
) {
    Text(
        text = text,
        modifier =
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .countedClickable(3, onClick = onClick),
        color = AppTheme.colors.infoText,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily,
        letterSpacing = (-0.08).em,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
    )
}
