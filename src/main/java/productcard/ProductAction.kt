package productcard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.ThemeFonts
import java.util.Date

/**
 * The promotion's end date on a product card ("until dd.MM"); empty text when hidden or when the
 * product has no promotion date. (Kotlin source of productcard/ProductActionKt.java.)
 */
@Composable
fun ProductAction(
    modifier: Modifier = Modifier,
    hideDate: Boolean,
    date: Date?,
    fontSize: TextUnit = 10.sp,
) {
    val shownDate = if (hideDate) null else date
    val text = shownDate?.let { stringResource(ResourceIds.productActionDate, DateUtils.formatDayMonth(it)) }
    Text(
        text = text ?: "",
        modifier = modifier,
        color = ThemeAccessor.colors.actionText,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = ThemeFonts.fontFamily,
        letterSpacing = 0.sp,
        lineHeight = fontSize,
    )
}
