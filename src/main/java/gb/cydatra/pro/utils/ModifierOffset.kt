package gb.cydatra.pro.utils

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shifts the content by [x] and [y] dp, given as plain numbers (a price's baseline nudged up). */
fun Modifier.offsetBy(x: Double = 0.0, y: Double = 0.0): Modifier = offset(x.dp, y.dp)
