/*
 * Draws a row of count equal-width bars. Each bar is a translucent rounded track with a white
 * fill. The fill's width fraction is picked for each bar by comparing its index with currentIndex,
 * and only the current bar uses progress.
 */
package app.stories2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/**
 * Segmented story progress: segments before [currentIndex] are full, the current one shows [progress].
 */
@Composable
fun StoriesProgress(
    currentIndex: Int,
    progress: Float,
    count: Int,
    modifier: Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // If count is zero or negative, no bars are drawn.
        repeat(count) {
            // For example, count 3, currentIndex 1 and progress 0.4 give fractions 1, 0.4 and 0. A
            // currentIndex at or past count fills every bar, and a negative one leaves all bars
            // empty.
            val itemProgress: Float = when {
                it < currentIndex -> 1f
                it == currentIndex -> progress
                else -> 0f
            }
            // weight(1f) splits the width left after the 4.dp gaps equally between bars. clip
            // keeps the fill inside the rounded ends.
            Box(modifier = Modifier
                .height(4.dp)
                .weight(1f)
                .clip(CircleShape)
                .border(0.5.dp, Color.White.copy(alpha = 0.5f), CircleShape)
                .background(Color.White.copy(alpha = 0.3f))) {
                // fillMaxWidth takes itemProgress as a fraction of the track width, so 0.4 fills
                // 40 percent of that bar.
                Spacer(modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth(itemProgress)
                    .background(Color.White, CircleShape))
            }
        }
    }
}
