/*
 * Holds a composable lambda with an AnimatedVisibilityScope receiver, so it can be passed directly
 * as AnimatedVisibility content; it draws a full-width column with a horizontally centred progress
 * indicator.
 */
package dalterio.addtocart.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.progress.ProgressIndicatorComposable

// Loading content shown inside AnimatedVisibility while products are added to the cart
internal val addToCartLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column is top-aligned rather than vertically centred, so this spacer is what places
        // the indicator 16dp below the top edge.
        Spacer(modifier = Modifier.height(16.dp))
        ProgressIndicatorComposable()
    }
}
