/*
 * Produces window metrics by handing the context and a density source to a decoder obtained from
 * DecoderFactory.
 */
package app.window

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import app.sdk.ContextFloatSource
import app.sdk.DecoderFactory

/**
 * The density source defaults to the shared ContextFloatSource instance, and a caller can supply
 * another one through the constructor.
 */
internal class DensityWindowMetricsCalculator(
    private val densityHelper: ContextFloatSource = ContextFloatSource.getInstance()
) : WindowMetricsCalculator {

    private val insetsTypes = arrayListOf(
        WindowInsetsCompat.Type.statusBars(),
        WindowInsetsCompat.Type.navigationBars(),
        WindowInsetsCompat.Type.captionBar(),
        WindowInsetsCompat.Type.ime(),
        WindowInsetsCompat.Type.systemGestures(),
        WindowInsetsCompat.Type.mandatorySystemGestures(),
        WindowInsetsCompat.Type.tappableElement(),
        WindowInsetsCompat.Type.displayCutout()
    )

    override fun computeMetrics(context: Context): WindowMetrics {
        // A decoder is requested from the factory on every call, and whatever it returns is the
        // result, so nothing is cached here.
        return DecoderFactory.getInstance().createDecoder(context, densityHelper)
    }
}
