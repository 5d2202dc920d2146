package app.ui.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The star of a product's rating. */
val StarIcon: ImageVector get() = Icons.Filled.Star

/** The chevron of a row that opens another screen. */
val ChevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
