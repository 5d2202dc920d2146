package gb.cydatra.pro.ui.model.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Describes a profile icon as one of three forms: a vector image, a resource id, or arbitrary
 * composable content.
 */
sealed interface ProfileIcon {
    data class Vector(val imageVector: ImageVector) : ProfileIcon
    data class Drawable(val resId: Int) : ProfileIcon
    data class Custom(val content: @Composable () -> Unit) : ProfileIcon
}
