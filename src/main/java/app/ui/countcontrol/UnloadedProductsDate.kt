/*
 * Shows a single date line under a full-width column. The raw date string and the current Android
 * context go to DateUtils.formatDisplayDate, and the result is substituted into a string resource.
 * The text uses theme colour and font with fixed size, weight and padding.
 */
package app.ui.countcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.date.DateUtils
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.theme.ThemeFonts

/**
 * The date is passed unchanged to DateUtils.formatDisplayDate; nothing here parses or validates
 * it.
 */
@Composable
fun UnloadedProductsDate(
    date: String
) {
    // The column holds a single child, so its arrangement and alignment only pin the text to the
    // top-start edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // stringResource and LocalContext.current are composition reads, so this call must stay
        // inside a composable scope.
        Text(
            text = stringResource(
                ResourceIds.unloadedProductsDate,
                DateUtils.formatDisplayDate(date, LocalContext.current)
            ),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = ThemeAccessor.colors.dateText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeFonts.fontFamily()
        )


    }
}
