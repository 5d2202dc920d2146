/*
 * Shows three consent rows, each a checkbox next to body text that has one or more tappable link
 * spans. The composable holds no state: the checked flags come from the caller, and a checkbox tap
 * only calls the matching switch callback, so the row changes only when the caller passes a new
 * flag. Link spans call their own click callbacks, while text outside a link has no click handling
 * and does not toggle the checkbox. Every row is built the same way: a resource prefix, a space,
 * then link text in the theme's link color.
 */
package registershop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.ui.carousel.CheckBox
import app.theme.ThemeAccessor

@Composable
fun RegisterShopAgreements(
    privacyPolicyChecked: Boolean,
    personalDataChecked: Boolean,
    infoChecked: Boolean,
    onPrivacyPolicySwitch: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onPersonalDataSwitch: () -> Unit,
    onPersonalDataClick: () -> Unit,
    onPersonalDataPolicyClick: () -> Unit,
    onInfoSwitch: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column (
        modifier = modifier,
    ) {
        // Arrangement.spacedBy puts 8dp between the checkbox and the text, and centring keeps the
        // box level with text that wraps to several lines.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 3dp padding is applied the same way to all three checkboxes, so their boxes line
            // up down the column.
            CheckBox(
                checked = privacyPolicyChecked,
                onCheckedChange = onPrivacyPolicySwitch,
                modifier = Modifier.padding(3.dp),
            )
            // The base text colour is textPrimary, and each link span's SpanStyle replaces it with
            // the palette link colour for that range only.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.privacy_policy_prefix))
                    // Separating spaces are appended in code because each piece comes from its own
                    // string resource.
                    append(" ")

                    // The tag only labels the annotation; taps are handled by
                    // linkInteractionListener, which forwards to the caller's callback.
                    withLink(LinkAnnotation.Clickable(
                        tag = "PRIVACY_POLICY",
                        styles = TextLinkStyles(style = SpanStyle(color = ThemeAccessor.colors.palette.link)),
                        linkInteractionListener = { onPrivacyPolicyClick() }
                    )) {
                        append(stringResource(R.string.privacy_policy_link))
                    }
                },
                style = ThemeAccessor.typography.body,
                color = ThemeAccessor.colors.textPrimary,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CheckBox(
                checked = personalDataChecked,
                onCheckedChange = onPersonalDataSwitch,
                modifier = Modifier.padding(3.dp),
            )
            // This row has two separate links with plain text between them, so tapping either one
            // calls only its own callback.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.personal_data_prefix))
                    append(" ")

                    withLink(LinkAnnotation.Clickable(
                        tag = "PERSONAL_DATA",
                        styles = TextLinkStyles(style = SpanStyle(color = ThemeAccessor.colors.palette.link)),
                        linkInteractionListener = { onPersonalDataClick() }
                    )) {
                        append(stringResource(R.string.personal_data_link))
                    }
                    // These spaces sit outside both links, so they are neither link-coloured nor
                    // tappable.
                    append(" ")
                    append(stringResource(R.string.personal_data_middle))
                    append(" ")

                    withLink(LinkAnnotation.Clickable(
                        tag = "PERSONAL_DATA_POLICY",
                        styles = TextLinkStyles(style = SpanStyle(color = ThemeAccessor.colors.palette.link)),
                        linkInteractionListener = { onPersonalDataPolicyClick() }
                    )) {
                        append(stringResource(R.string.personal_data_policy_link))
                    }
                },
                style = ThemeAccessor.typography.body,
                color = ThemeAccessor.colors.textPrimary,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CheckBox(
                checked = infoChecked,
                onCheckedChange = onInfoSwitch,
                modifier = Modifier.padding(3.dp),
            )
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.info_prefix))
                    append(" ")

                    withLink(LinkAnnotation.Clickable(
                        tag = "INFO",
                        styles = TextLinkStyles(style = SpanStyle(color = ThemeAccessor.colors.palette.link)),
                        linkInteractionListener = { onInfoClick() }
                    )) {
                        append(stringResource(R.string.info_link))
                        // This space is appended inside the link block, so it is part of the
                        // tappable, link-coloured range before the plain suffix.
                        append(" ")
                    }

                    // The suffix is appended after the link closes, so it uses the base style and
                    // does not respond to taps.
                    append(stringResource(R.string.info_suffix))
                },
                style = ThemeAccessor.typography.body,
                color = ThemeAccessor.colors.textPrimary,
            )
        }
    }
}
