/*
 * Holds composable lambdas as single shared values, so each is created once rather than on every
 * use. Two are empty bodies with a u_2 receiver. The other two build story-page cards from the
 * test product, and each card is wrapped in a Surface.
 */
package productcard.variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import i0.u_2

object ProductCardStoryPageSingletons {
    // Empty slot contents handed to ProductCardScaffold.
    val firstEmptyScaffoldSlot: @Composable u_2.() -> Unit = {}

    val secondEmptyScaffoldSlot: @Composable u_2.() -> Unit = {}

    // Story page card for the test item, every callback a no-op.
    private val storyPageContent: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            // The two-argument callbacks discard both values, so the card can be drawn without any
            // state changing.
            ProductCardStoryPage(
                product = StoryPageUiModel.Product.testItem,
                onQuantumStateChange = { _, _ -> },
                onClick = {},
                onFavoriteClick = {},
                onShareClick = {},
                onSelectedChange = { _, _ -> },
                onLongClick = {},
            )
        }
    }

    /**
     * The Surface gives the card Material3's default background and content color, which a bare
     * Box would not.
     */
    private val storyPagePreview: @Composable () -> Unit = {
        Surface(content = storyPageContent)
    }

    // Same card, with the test item's second property cleared.
    private val storyPageContentWithoutDescription: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            // copy builds a new product from testItem with only description set to null, so this
            // card's layout shows a missing description.
            ProductCardStoryPage(
                product = StoryPageUiModel.Product.testItem.copy(description = null),
                onQuantumStateChange = { _, _ -> },
                onClick = {},
                onFavoriteClick = {},
                onShareClick = {},
                onSelectedChange = { _, _ -> },
                onLongClick = {},
            )
        }
    }

    /**
     * Wraps the description-free card in a Surface, the same way as the first preview.
     */
    private val storyPagePreviewWithoutDescription: @Composable () -> Unit = {
        Surface(content = storyPageContentWithoutDescription)
    }
}
