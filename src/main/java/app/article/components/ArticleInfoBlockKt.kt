/*
 * Draws the article's heading section as one Column of three texts taken from ArticleInfo: the
 * start date formatted by DateUtils, the title, and the description. Sizes step down from the
 * title (20 sp, Medium, primary family) to the description (17 sp) to the date (12 sp, secondary
 * colour). A 6 dp gap separates the date from the title, and a 16 dp gap comes before the
 * description.
 */
package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import app.theme.AppFonts
import app.theme.ThemeAccessor
import app.date.DateUtils

@Composable
fun renderArticleInfoBlock(
    modifier: Modifier = Modifier,
    articleInfo: ArticleInfo
) {
    // One PaddingValues is reused for every Text, so all three share the same 16 dp horizontal
    // inset. The caller's modifier stays on the Column without padding.
    val padding = PaddingValues(horizontal = 16.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = DateUtils.formatRussianYearDate(articleInfo.startDate),
            modifier = Modifier.padding(padding),
            color = ThemeAccessor.colors.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            fontFamily = AppFonts.secondaryFamily()
        )

        // Inside a Column this Spacer acts as a 6 dp vertical gap, and its 6 dp width has no
        // visible effect.
        Spacer(modifier = Modifier.size(6.dp))

        Text(
            text = articleInfo.title,
            modifier = Modifier.padding(padding),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 25.sp,
            fontFamily = AppFonts.primaryFamily()
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = articleInfo.description,
            modifier = Modifier.padding(padding),
            color = ThemeAccessor.colors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp,
            fontFamily = AppFonts.secondaryFamily()
        )
    }
}
