/*
 * Starts Glide preloads with disk caching for a list of image URLs. It calls a callback once every
 * URL has finished, whether it loaded, failed or was empty. One counter is shared by all listeners
 * and compared with the list size after each completion.
 */
package app.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun RequestManager.preloadImages(
    imagesUrls: List<String>,
    callback: () -> Unit = {}
) {
    // Counts finished entries of every kind. The callback fires when this reaches the list size,
    // for example on the third completion out of three URLs.
    var imagesLoaded = 0
    val totalImageCount = imagesUrls.size
    imagesUrls.forEach { url ->
        // An empty URL starts no request, so it is counted as loaded right away
        if (url.isEmpty()) {
            imagesLoaded++
            if (imagesLoaded == totalImageCount) callback()
        } else {
            load(url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imagesLoaded++
                        if (imagesLoaded == totalImageCount) callback()
                        // Returning true marks the event as handled, so Glide does not pass the
                        // resource on to the preload target.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load still counts as finished, so one bad URL cannot keep the
                        // callback from firing.
                        imagesLoaded++
                        if (imagesLoaded == totalImageCount) callback()
                        return true
                    }
                }).preload()
        }
    }
}
