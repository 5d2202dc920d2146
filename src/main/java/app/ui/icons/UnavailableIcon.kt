package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of the template products that can't be added to the cart. */
fun unavailableIcon(): ImageVector = Icons.Filled.Warning
