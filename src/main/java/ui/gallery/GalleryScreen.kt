/*
 * The pager and the view model's GalleryUiState are kept in step in both directions: the pager
 * starts at state.currentPage, and each page the person swipes to is reported back as
 * OnPageChanged. Each photo's load reports success or failure through OnLoadResult. Bitmaps that
 * finished loading are kept in a map keyed by URL. The share button appears only once the shown
 * photo's bitmap is in that map, and it passes that bitmap on.
 */
package ui.gallery

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import gb.cydatra.pro.R

/**
 * The full-screen gallery: the photos in a pager starting at the current page, a close button
 * and, when the payload allows it, a share button for the photo shown.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GalleryScreen(state: GalleryUiState, onAction: (GalleryAction) -> Unit, dismiss: () -> Unit) {
    // initialPage is used only when the pager state is first remembered. The page count is read
    // from the current item list.
    val pagerState = rememberPagerState(initialPage = state.currentPage) { state.items.size }
    // The map is remembered for as long as the screen stays in composition. A photo still loading,
    // or one that failed, has no entry, so it cannot be shared.
    val loaded = remember { mutableStateMapOf<String, Bitmap>() }
    // The effect runs again whenever the pager's page changes. The check skips a report for the
    // page the state already holds, as happens on the first run.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != state.currentPage) onAction(GalleryAction.OnPageChanged(pagerState.currentPage))
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().testTag("gallery_pager")) { page ->
            val url = state.items[page].photo.url
            // resourceReady stores the bitmap before reporting success, so by the time the result
            // arrives the share button can find it.
            AppAsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = url,
                contentScale = ContentScale.Fit,
                loadFailed = { _, _, _, _ -> onAction(GalleryAction.OnLoadResult(url, isFailed = true)) },
                resourceReady = { drawable, _, _, _, _ ->
                    loaded[url] = drawable.toBitmap()
                    onAction(GalleryAction.OnLoadResult(url, isFailed = false))
                },
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp).align(Alignment.TopCenter)) {
            TextButton(onClick = dismiss, modifier = Modifier.testTag("gallery_close")) {
                Text(stringResource(R.string.gallery_close), color = Color.White)
            }
            // getOrNull returns null for an empty item list, and then no share button is drawn.
            val url = state.items.getOrNull(pagerState.currentPage)?.photo?.url
            val bitmap = url?.let { loaded[it] }
            if (state.showShareButton && bitmap != null) {
                // The shared file's name is the URL's last path segment: "a/b/photo.jpg" gives
                // "photo.jpg", and a URL with no slash is used whole.
                TextButton(onClick = { onAction(GalleryAction.OnShareClick(bitmap, url.substringAfterLast('/'))) }) {
                    Text(stringResource(R.string.gallery_share), color = Color.White)
                }
            }
        }
    }
}
