/*
 * Draws one row of the personal message list: an icon loaded from message.iconUrl, a column with
 * date, title and short description, and a trailing arrow. Tapping anywhere in the row passes the
 * message to onClick. Unread messages get a different title style from read ones.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.fenmenia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.placeholder
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import gb.cydatra.pro.domain.model.fenmenia.PersonalMessage

@Composable
fun PersonalMessageListItem(
    message: PersonalMessage,
    onClick: (PersonalMessage) -> Unit
) {
    val context = LocalContext.current

    // Formatted again on each recomposition, using the composition's current context.
    val date = DateUtils.formatDisplayDate(
        date = message.date,
        context = context
    )

    // clickable comes before padding, so the touch area and ripple also cover the 16dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(message) }
            .padding(16.dp),
    ) {
        // Shows the placeholder drawable while the image loads; the fixed 24dp size keeps the text
        // column aligned from row to row.
        AppAsyncImage(
            modifier = Modifier.size(24.dp),
            model = message.iconUrl,
            placeholder = placeholder(R.drawable.ic_message_placeholder),
        )

        // weight(1f) gives the column all the width left after the icon and the arrow, so long
        // text wraps or ellipsizes instead of pushing the arrow off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // includeFontPadding false drops the platform's extra font padding above and below, so
            // the 14sp line height sets the date's height.
            Text(
                text = date,
                color = ThemeAccessor.colors.textPrimary,
                style = TextStyle(
                    fontSize = 13.sp,
                    fontFamily = appFontFamily,
                    lineHeight = 14.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )

            // Cut to two lines with an ellipsis, while the description below allows three; unread
            // messages use the title style and read ones the headline style.
            Text(
                text = message.title,
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeAccessor.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (message.isUnread) {
                    ThemeAccessor.typography.title
                } else {
                    ThemeAccessor.typography.headline
                },
            )

            Text(
                text = message.shortDescription,
                modifier = Modifier.padding(top = 4.dp),
                color = ThemeAccessor.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = ThemeAccessor.typography.description.copy(fontFamily = appFontFamily),
            )
        }

        // Decorative chevron with no content description, so accessibility services skip it; it is
        // centered vertically against the taller text column.
        Icon(
            painter = painterResource(R.drawable.ic_item_arrow),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = ThemeAccessor.colors.textSecondary
        )
    }
}
