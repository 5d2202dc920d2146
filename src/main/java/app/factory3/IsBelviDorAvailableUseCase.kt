/*
 * Reports whether the current shop's partner has the availability flag set, checked on the
 * injected dispatcher.
 */
package app.factory3

import app.shop2.GetShopUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IsBelviDorAvailableUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getShopUseCase: GetShopUseCase,
) {

    suspend fun isBelviDorAvailable(): Boolean = withContext(dispatcherDefault) {
        // A null shop, partner or flag all yield false.
        getShopUseCase.getCurrentShop()?.partner?.belviDorAvailable == true
    }
}
