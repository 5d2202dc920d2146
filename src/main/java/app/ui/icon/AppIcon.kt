/*
 * Wraps the Material Icon composable for painter and vector images, passing the content
 * description, modifier and tint straight through. The AppIcon overloads forward to the two named
 * wrappers, and the overload is picked by whether a Painter or an ImageVector is given.
 */
package app.ui.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun PainterAppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun ImageVectorAppIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * The app's icon for a vector image: ImageVectorAppIcon under the name the screens call.
 */
@Composable
fun AppIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
) = ImageVectorAppIcon(imageVector, modifier, tint, contentDescription)

/**
 * The app's icon for a painter (painterResource ...): PainterAppIcon under the name the screens call.
 */
@Composable
fun AppIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
) = PainterAppIcon(painter, modifier, tint, contentDescription)
