/*
 * Builds a context that ignores the user's font scale whenever the provider says font fixing is
 * both available and enabled; otherwise the given context is returned unchanged.
 */
package gb.cydatra.pro.utils

import android.content.Context
import android.content.res.Configuration
import gb.cydatra.pro.domain.model.FontFixingInfo
import app.factory2.FontFixingInfoProvider

class FontScaleContextWrapper(
    private val getFontFixingInfoUseCase: FontFixingInfoProvider
) {
    // Resets the font scale to 1 when font fixing is available and enabled
    fun wrapContext(
        baseContext: Context
    ): Context {
        val fontFixingInfo: FontFixingInfo = getFontFixingInfoUseCase.getFontFixingInfo()
        return if (
            fontFixingInfo.available &&
            fontFixingInfo.enabled
        ) {
            // The configuration is copied, so the base context's resources keep their own font
            // scale.
            val configuration = Configuration(baseContext.resources.configuration)
            configuration.fontScale = 1.0f
            baseContext.createConfigurationContext(configuration)
        } else {
            baseContext
        }
    }
}
