package gb.cydatra.pro.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import gb.cydatra.pro.App
import java.io.InputStream
import okhttp3.Dns
import okhttp3.OkHttpClient

class GlideConfigurations : AppGlideModule() {

    // Taken from the app's component; construction fails without an app instance
    private val dns: Dns = App.getInstance()?.component?.first?.cacheFactory()
        ?: throw IllegalStateException("App instance is null")

    /**
     * Like dns, this is read when the module is constructed, so the app component must
     * exist before Glide builds this class.
     */
    private val okHttpClient: OkHttpClient = App.getInstance()?.component?.first?.okHttpClient()
        ?: throw IllegalStateException("App instance is null")

    // Set up the GlideBuilder: log level and default request options
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR)

        // These options are the defaults for requests built from this Glide instance.
        builder.setDefaultRequestOptions(
            RequestOptions()
                // Preferred decoding format
                .format(DecodeFormat.PREFER_ARGB_8888)
        )
    }

    // Set up the Glide registry to integrate OkHttpClient for URL loading
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Register an OkHttp client for loading images from URLs
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
