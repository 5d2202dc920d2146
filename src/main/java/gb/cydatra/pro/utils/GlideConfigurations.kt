package gb.cydatra.pro.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.request.RequestOptions
import gb.cydatra.pro.App
import java.io.InputStream

class GlideConfigurations : B4.a_2() {

    // Taken from the app's component; construction fails without an app instance
    private val cacheFactory: Db.q_2 = App.instance?.component?.first?.cacheFactory()
        ?: throw IllegalStateException("App instance is null")

    /**
     * Like cacheFactory, this is read when the module is constructed, so the app component must
     * exist before Glide builds this class.
     */
    private val okHttpClient: Db.z_2 = App.instance?.component?.first?.okHttpClient()
        ?: throw IllegalStateException("App instance is null")

    // Set up the GlideBuilder: log level and default request options
    override fun b(context: Context, builder: GlideBuilder) {
        builder.d(6)  // 6 is android.util.Log.ERROR

        // These options are the defaults for requests built from this Glide instance.
        builder.c(
            RequestOptions()
                // Preferred decoding format
                .r(l4.b_2.PREFER_ARGB_8888)
        )
    }

    // Set up the Glide registry to integrate OkHttpClient for URL loading
    override fun a(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Register an OkHttp client for loading images from URLs
        registry.r(
            r4.h_2::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
