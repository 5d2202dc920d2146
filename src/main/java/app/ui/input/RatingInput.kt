/*
 * Draws a five-star rating picker with a caption beneath it. RatingInput creates one RateStar per
 * star and passes each click up as a 1-based rating, leaving the rating state to the caller.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * A 48 dp button whose star icon fills it, tinted accent when selected and inactive otherwise.
 */
@Composable
fun RateStar(selected: Boolean, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(48.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_star),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            tint = if (selected) {
                ThemeAccessor.colors.accent.main
            } else {
                ThemeAccessor.colors.inactive
            }
        )
    }
}

/**
 * Компонент выбора рейтинга.
 */
@Composable
fun RatingInput(
    modifier: Modifier = Modifier,
    rating: Int,
    onSelectRating: (Int) -> Unit,
) {
    // Read here so each star's click can clear the current focus before reporting the rating.
    val focusRequesterHolder = LocalFocusManager.current
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
            for (i in 0..<5) {
                val text = stringResource(R.string.rate_star) + " " + (i + 1)
                // Stars up to the rating are lit: rating 3 gives i = 0, 1, 2, so stars 1–3 light
                // up.
                val selected = rating > i
                // Focus is cleared first, then onSelectRating gets i + 1, so the leftmost star
                // reports 1.
                RateStar(selected, text, onClick = {
                    focusRequesterHolder.clearFocus()
                    onSelectRating(i + 1)
                })
            }
        }
        // Rating 0 shows the no_rating string; any other value is appended to the rating string
        // after " - ".
        val ratingText = when (rating) {
            0 -> stringResource(R.string.no_rating)
            else -> stringResource(R.string.rating) + " - " + rating
        }

        Text(
            text = ratingText,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.label,
            color = ThemeAccessor.colors.textPrimary
        )
    }
}
