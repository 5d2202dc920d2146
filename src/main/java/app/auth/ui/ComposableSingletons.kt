/*
 * Keeps composable lambdas as single shared objects; one private lambda renders AuthContainer with
 * an empty body.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

object ComposableSingletons {
    /**
     * ColumnScope content that draws nothing.
     */
    val emptyScopeContent: @Composable ColumnScope.() -> Unit = {}

    // Empty content passed to AuthContainer by lambda0.
    private val lambda1: @Composable ColumnScope.() -> Unit = {}

    private val lambda0: @Composable () -> Unit = {
        AuthContainer(content = lambda1)
    }
}
