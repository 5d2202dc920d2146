package gb.cydatra.pro.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

/**
 * A null or empty URL yields null instead of a GlideUrl. Headers default to ImageLoader.headers.
 */
fun createRequest(
    url: String?,
    headers: Headers = ImageLoader.headers
) = url.takeUnless { it.isNullOrEmpty() }?.let { GlideUrl(it, headers) }

/**
 * The request for a URL with the app's authorisation headers, or the URL itself (null or empty)
 * when there is no request to build.
 */
fun createRequestOrDefault(url: String?): Any? = createRequest(url) ?: url
