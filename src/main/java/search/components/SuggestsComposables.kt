/*
 * Holds a shared lazy-list item content that only adds 16dp of vertical space.
 */
package search.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SuggestsComposables {
    /**
     * As a LazyItemScope extension, it fits anywhere a lazy item's content lambda is expected.
     */
    val suggestsContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
