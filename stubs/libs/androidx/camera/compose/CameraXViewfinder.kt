/*
 * Stand-in for CameraX's Compose viewfinder (androidx.camera:camera-compose): this host has no
 * camera picture to show, so the viewfinder is a plain dark area of the requested size.
 */
package androidx.camera.compose

import androidx.camera.core.SurfaceRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CameraXViewfinder(surfaceRequest: SurfaceRequest, modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color.DarkGray))
}
