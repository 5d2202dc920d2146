/*
 * Represents profile text as either a literal string or a string resource id, both turned into a
 * String through one composable call.
 */
package gb.cydatra.pro.ui.model.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface ProfileText {
    /**
     * Marked composable because resource lookup needs composition, so it can only be called from
     * composable code.
     */
    @Composable
    fun getTextString(): String

    data class Plain(val text: String) : ProfileText {
        @Composable
        override fun getTextString(): String = text
    }

    data class Resource(val resId: Int) : ProfileText {
        @Composable
        override fun getTextString(): String = stringResource(resId)
    }
}
