package app.theme

import androidx.compose.ui.unit.dp

/** Side paddings of the screens (the Kotlin form of Dimens.java, whose Dp getters Kotlin callers read). */
object Dimens {
    val largeSize = 132.dp
    val smallSize = 16.dp
}
