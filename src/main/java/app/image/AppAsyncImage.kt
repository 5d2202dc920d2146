/*
 * Wraps Glide's Compose image so that screens load a model with shared defaults: crop scaling, a
 * placeholder drawable while loading, an error drawable on failure, and a cross-fade. The first
 * overload does the work. In preview tooling it draws a fixed gradient; otherwise it can pass a
 * String model through createRequestOrDefault before handing everything to GlideImage. The second
 * overload forwards to the first and uses the request transform slot only to attach a listener, so
 * callers get load callbacks but cannot add their own request transform.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.Placeholder
import com.bumptech.glide.integration.compose.Transition
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import gb.cydatra.pro.utils.createRequestOrDefault

@Composable
fun AppAsyncImage(
    modifier: Modifier= Modifier,
    model: Any?,
    insertAuthorizationHeaders: Boolean = false,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    imageTransitionSpec: Placeholder? = defaultSpec,
    placeholder: Placeholder? = placeholder(DrawableRes.image_error),
    drawableOptions: Transition.Factory? = CrossFade,
    thumbnailSize: Dp = 200.dp,
    requestOptions: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
) {
    // thumbnailSize is read only in this branch; outside previews the loaded image is sized by the
    // modifier alone.
    if (LocalInspectionMode.current) {
        // Previews cannot load through Glide, so a gray gradient stands in for the image
        Image(
            painter = BrushPainter(
                Brush.linearGradient(listOf(Color(0xFFCECECE), Color(0xFF9B9B9B)))
            ),
            contentDescription = null,
            modifier = modifier.size(thumbnailSize),
        )
    } else {
        // This shadows the model parameter. With insertAuthorizationHeaders on, the safe cast
        // means any model that is not a String, such as a Uri or a resource id, reaches
        // createRequestOrDefault as null.
        val model = if (insertAuthorizationHeaders) {
            createRequestOrDefault(model as? String)
        } else {
            // Without the flag the model goes to Glide unchanged, whatever its type, including
            // null.
            model
        }

        // Parameter names map onto differently named GlideImage slots: imageTransitionSpec becomes
        // loading, placeholder becomes failure and drawableOptions becomes transition. Keep this
        // mapping in mind when adding or renaming parameters.
        com.bumptech.glide.integration.compose.GlideImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            loading = imageTransitionSpec,
            failure = placeholder,
            transition = drawableOptions,
            requestBuilderTransform = requestOptions
        )
    }
}

/**
 * The failure drawable defaults to the loading placeholder here, not to the error image the first
 * overload uses. Both callbacks are required, and they run from inside Glide's RequestListener.
 */
@Composable
fun AppAsyncImage(
    modifier: Modifier= Modifier,
    model: Any?,
    insertAuthorizationHeaders: Boolean = false,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    imageTransitionSpec: Placeholder? = defaultSpec,
    placeholder: Placeholder? = defaultSpec,
    drawableOptions: Transition.Factory? = CrossFade,
    thumbnailSize: Dp = 200.dp,
    loadFailed: (GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean) -> Unit,
    resourceReady: (Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, DataSource, isFirstResource: Boolean) -> Unit,
) {
    AppAsyncImage(
        modifier = modifier,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        imageTransitionSpec = imageTransitionSpec,
        placeholder = placeholder,
        drawableOptions = drawableOptions,
        insertAuthorizationHeaders = insertAuthorizationHeaders,
        model = model,
        thumbnailSize = thumbnailSize,
        requestOptions = {
            it.listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        loadFailed(exception, model, target, isFirstResource)
                        // Returning false lets Glide go on with its own failure handling, so the
                        // failure placeholder is still shown after loadFailed runs.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        resourceReady(resource, model, target, dataSource, isFirstResource)
                        // Returning false lets Glide put the drawable on the target as usual.
                        // Returning true would tell Glide the listener handled it, and the image
                        // would not be set.
                        return false
                    }
                },
            )
        }
    )
}

/**
 * This is a top-level private value shared by both overloads as the loading placeholder, and used
 * by the second overload as its failure drawable too.
 */
private val defaultSpec = placeholder(DrawableRes.image_placeholder)
