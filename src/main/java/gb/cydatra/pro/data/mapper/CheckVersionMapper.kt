/*
 * Maps version-check data to a CheckVersion, lifting clearCache out of the nested cacheSettings.
 * Every absent flag defaults to false.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.CheckVersionResponse
import gb.cydatra.pro.domain.model.checkversion.CheckVersion

fun CheckVersionResponse.Data.toCheckVersion(): CheckVersion =
    CheckVersion(
        needUpdate = needUpdate ?: false,
        canContinue = canContinue ?: false,
        title = title.orEmpty(),
        text = text.orEmpty(),
        clearCache = cacheSettings?.clearCache ?: false
    )
