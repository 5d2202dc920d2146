/*
 * Draws one full-width profile list row: an icon, a one-line title with an optional subtitle,
 * optional trailing content, and a divider underneath. The row is at least 56dp tall and is
 * clickable only when onClick is non-null. The ProfileIcon subtype decides how the icon is drawn,
 * and both texts come from getTextString on ProfileText.
 */
package profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.appFontFamily
import app.ui.icon.AppIcon
import ui.modifier.appClickable
import gb.cydatra.pro.ui.model.profile.ProfileIcon
import gb.cydatra.pro.ui.model.profile.ProfileText

@Composable
fun ProfileButton(
    icon: ProfileIcon,
    text: ProfileText,
    subtitle: ProfileText? = null,
    onClick: (() -> Unit)?,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Column {
        // The modifier is a var so clickability can be added only when a handler exists. Padding
        // is chained after it, so the clickable area covers the full row, horizontal padding
        // included.
        var modifier = Modifier.Companion.fillMaxWidth().heightIn(min = 56.dp)
        if (onClick != null) {
            modifier = modifier.appClickable(onClick = onClick)
        }
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
        ) {
                // Custom icons draw their own content at their own size. Drawable and Vector icons
                // are both fixed at 24dp and take the theme icon tint.
                when (val iconType = icon) {
                    is ProfileIcon.Custom -> iconType.content()
                    is ProfileIcon.Drawable ->
                        AppIcon(
                            painter = painterResource(iconType.resId),
                            modifier = Modifier.Companion.size(24.dp),
                            tint = AppTheme.colors.palette.iconTint,
                        )
                    is ProfileIcon.Vector ->
                        AppIcon(
                            imageVector = iconType.imageVector,
                            modifier = Modifier.Companion.size(24.dp),
                            tint = AppTheme.colors.palette.iconTint,
                        )
                }
            Spacer(Modifier.Companion.width(16.dp))
            // Weight 1 gives the text column whatever width is left beside the icon and trailing
            // content, so long text is ellipsized instead of pushing the trailing content out of
            // the row.
            Column(Modifier.Companion.weight(1f)) {
                Text(
                    text = text.getTextString(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily,
                    letterSpacing = (-0.43).sp,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                subtitle?.let {
                    Text(
                        text = it.getTextString(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            // The 8dp gap appears only when there is trailing content. Calling it with this passes
            // the RowScope receiver, so it can use row-only modifiers.
            trailingContent?.let {
                Spacer(Modifier.Companion.width(8.dp))
                it(this)
            }
        }
        // The divider sits outside the padded Row, so it spans the full width.
        HorizontalDivider(thickness = 1.dp)
    }
    }
