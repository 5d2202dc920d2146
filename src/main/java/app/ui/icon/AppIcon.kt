package app.ui.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Wraps the Material Icon so callers get the app's default tint. Leaving contentDescription null
 * marks the icon as decorative for accessibility services.
 */
@Composable
fun PainterAppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = Color.f(),
    contentDescription: String? = null,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * Same defaults as PainterAppIcon, for vector images.
 */
@Composable
fun ImageVectorAppIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = Color.f(),
    contentDescription: String? = null,
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
