package app.video

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A video of a page (its address), played by the platform's VideoView with the standard controls. */
@Composable
fun AppVideo(modifier: Modifier = Modifier, video: String) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setVideoURI(Uri.parse(video))
            }
        },
    )
}
