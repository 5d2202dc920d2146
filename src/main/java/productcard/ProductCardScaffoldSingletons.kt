/*
 * Holds fixed composable lambdas for a product card scaffold: an overlay that draws a border tag
 * turned on its side near the top end of a box, three empty BoxScope slots, and a preview that
 * hands that overlay to ProductCardScaffold at a fixed 124 by 226 dp size.
 */
package productcard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.Tag
import gb.cydatra.pro.utils.centerContent

object ProductCardScaffoldSingletons {
    /**
     * Rotation in Compose changes only drawing, not layout, so the tag keeps its unrotated size
     * while the -90 degree turn makes it read vertically below the 77 dp top padding.
     */
    private val scaffoldTagContent: @Composable BoxScope.() -> Unit = {
        ProductCardBorderTag(
            modifier = Modifier
                .padding(top = 77.dp)
                .centerContent()
                .rotate(-90.0f)
                .align(Alignment.TopEnd),
            tag = Tag("ТОЛЬКО В Smart Pro", "", "", "", true),
            paddingValues = PaddingValues(horizontal = 13.5.dp),
        )
    }
    /**
     * Empty slots draw nothing and fit any parameter that expects BoxScope content.
     */
    val scaffoldSlotA: @Composable BoxScope.() -> Unit = {}
    val scaffoldSlotB: @Composable BoxScope.() -> Unit = {}
    val scaffoldSlotC: @Composable BoxScope.() -> Unit = {}
    /**
     * Uses Tag.testTag so the scaffold body renders under the rotated overlay.
     */
    private val previewTagScaffold: @Composable () -> Unit = {
        ProductCardScaffold(
            modifier = Modifier.size(124.dp, 226.dp),
            tag = Tag.testTag,
            onClick = {},
            overlay = scaffoldTagContent,
        )
    }
}
