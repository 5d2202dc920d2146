/*
 * Shows an empty-search message as a column that fills the width and centres an image above a
 * themed text between two equally weighted spacers.
 */
package ui.components.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor


@Composable
fun EmptySearch(
    modifier : Modifier
) {


    // spacedBy puts 36dp between every pair of children, spacers included, so the image and text
    // stay at least 36dp from each other and from the spacers. The spacers' weights share only the
    // height the caller's modifier gives the column.
    Column(
        modifier =  modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(36.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        // This spacer and the last one have equal weights, so leftover height splits evenly above
        // and below and centres the image and text vertically.
        Spacer(modifier = Modifier.weight(1.0F))

        Image(
            painter = painterResource(DrawableRes.emptySearchImage),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally))

        Text(
            text = stringResource(ResourceIds.emptySearchText),
            textAlign = TextAlign.Center,
            color = ThemeAccessor.colors.palette.placeholderText,
            style = ThemeAccessor.typography.placeholderStyle)

        Spacer(Modifier.weight(1.0F))

    }

}
