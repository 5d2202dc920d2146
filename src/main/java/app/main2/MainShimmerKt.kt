/*
 * Builds a loading placeholder from rounded ShimmerBox blocks stacked top to bottom: a chip row,
 * the renderStoriesShimmer section, a cover row, and two sections that each have a title and a row
 * of cards. The orientation is read once from LocalConfiguration. It sets how many blocks each row
 * holds and whether covers have a fixed width or share the row by weight.
 */
package app.main2

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ui.modifier.shimmerIf

@Composable
public fun MainShimmer() {
    // Landscape shows more placeholders in each row
    val isLandscape = LocalConfiguration.current.orientation ==
        Configuration.ORIENTATION_LANDSCAPE

    // The Column has no end padding. Only the cover row adds 16.dp of its own, so its weighted
    // covers stop short of the right edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In portrait, 3 chips of 140.dp plus two 8.dp gaps need 436.dp. Landscape doubles
            // this to 6 chips.
            val chipCount = if (isLandscape) 6 else 3
            repeat(chipCount) {
                ShimmerBox(
                    Modifier.size(140.dp, 36.dp)
                )
            }
        }

        renderStoriesShimmer()

        Row(
            modifier = Modifier.fillMaxWidth().padding(
                end = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val coverCount = if (isLandscape) 4 else 2
            repeat(coverCount) {
                val coverWidth = Modifier.height(100.dp)
                // In portrait, each of the 2 covers has weight 1f, so they split the width left
                // after the 8.dp gap equally. In landscape, 4 fixed 160.dp covers with three gaps
                // need 664.dp.
                val coverMod = if (isLandscape) coverWidth.width(160.dp)
                               else coverWidth.weight(1f)
                ShimmerBox(coverMod)
            }
        }

        // These are two identical sections, each with a 160.dp by 28.dp title block above a row of
        // cards.
        repeat(2) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerBox(
                    Modifier.size(160.dp, 28.dp)
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In portrait, 3 cards of 125.dp need 391.dp (3·125 + 2·8). In landscape, 10
                    // cards need 1322.dp.
                    val stockCardCount = if (isLandscape) 10 else 3
                    repeat(stockCardCount) {
                        ShimmerBox(
                            Modifier.size(
                                125.dp,
                                227.dp
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier sets the size first. The clip to an 8.dp corner radius comes before
 * shimmerIf, so anything shimmerIf draws is clipped to the rounded shape.
 */
@Composable
public fun ShimmerBox(modifier: Modifier) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).shimmerIf(
            true
        )
    )
}
