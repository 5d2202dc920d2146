package gb.cydatra.pro.data.source.api.mock

import android.content.Context

class MockDataLoader(private val context: Context) {

    /**
     * Returns null when the asset is missing or unreadable. The failure is logged, not thrown.
     */
    fun readAssetFile(filePath: String): String? {
        return runCatching {
            context.assets.open(filePath).bufferedReader().use { it.readText() }
        }.onFailure { e ->
            dc.a_2.a.g(e, "Failed to load mock data: $filePath")
        }.getOrNull()
    }
}
