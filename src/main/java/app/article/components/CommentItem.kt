/*
 * Renders one comment as a column: author name, a long-form date from formatRussianLongDate, and
 * the comment text, with an optional divider underneath. CommentItem adds vertical spacing and
 * horizontal padding around CommentContent. It shows the divider only when isLast is false, so a
 * list caller passes true for the final entry to avoid a trailing rule.
 */
package app.article.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.formatRussianLongDate
import app.theme.ThemeAccessor
import app.theme.bodyFontFamily
import app.theme.titleFontFamily
import gb.cydatra.pro.domain.model.veldetra.Comment

@Composable
internal fun CommentItem(
    modifier: Modifier = Modifier,
    comment: Comment,
    isLast: Boolean
) {
    Column(
        modifier = modifier
    ) {
        // The top spacer is always drawn, so each item starts 8.dp below the previous divider or
        // the top of the list.
        Spacer(Modifier.height(8.dp))
        CommentContent(
            modifier = Modifier.padding(horizontal = 16.dp),
            comment = comment
        )
        // The last item gets neither the bottom spacer nor the divider, so it ends right after its
        // text.
        if (!isLast) {
            Spacer(Modifier.height(8.dp))
            // The divider is inset 8.dp while the content is inset 16.dp, so the rule reaches 8.dp
            // past the text on each side.
            HorizontalDivider(Modifier.fillMaxWidth().padding(horizontal = 8.dp))
        }
    }
}

@Composable
private fun CommentContent(
    modifier: Modifier = Modifier,
    comment: Comment
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = comment.authorName,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            fontFamily = titleFontFamily,
            lineHeight = 22.sp,
            overflow = TextOverflow.Companion.Ellipsis,
        )
        // Without fillMaxWidth, the date takes only the width of its own text.
        Text(
            text = comment.date.formatRussianLongDate(),
            color = ThemeAccessor.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Companion.Normal,
            fontFamily = bodyFontFamily,
            lineHeight = 16.sp,
        )
        // An 8.dp gap separates the name and date header from the comment body.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = comment.comment,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Companion.Normal,
            fontFamily = bodyFontFamily,
            lineHeight = 16.sp,
        )
    }
}
