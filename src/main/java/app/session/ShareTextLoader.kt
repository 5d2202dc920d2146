/*
 * Reads the current shop's partner share text on the injected dispatcher, giving null when the
 * shop, its partner or the text is missing.
 */
package app.session

import app.shop2.GetShopUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShareTextLoader (
    private val dispatcherDefault: CoroutineDispatcher,
    private val getShopUseCase: GetShopUseCase
) {

    suspend fun loadShareText(): String? = withContext(dispatcherDefault) {
        getShopUseCase.getCurrentShop()?.partner?.shareText
    }

}
