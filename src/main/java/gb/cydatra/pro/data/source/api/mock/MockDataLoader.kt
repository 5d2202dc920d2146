/*
 * Reads a whole asset file as text, returning null instead of throwing when it cannot be opened or
 * read.
 */
package gb.cydatra.pro.data.source.api.mock

import android.content.Context
import timber.log.Timber

class MockDataLoader(private val context: Context) {

    fun readAssetFile(filePath: String): String? {
        return runCatching {
            // use closes the reader whether reading succeeds or throws; any failure is logged and
            // turned into null.
            context.assets.open(filePath).bufferedReader().use { it.readText() }
        }.onFailure { e ->
            Timber.e(e, "Failed to load mock data: $filePath")
        }.getOrNull()
    }
}
