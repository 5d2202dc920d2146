/*
 * Fetches one report on the given dispatcher, choosing the repository call by ReportType. The when
 * covers both types without an else branch.
 */
package app.reports2

import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserApi

class ReportLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val userRepository: UserApi
) {

    suspend fun loadReport(type: ReportType): Report? =
        withContext(dispatcherDefault) {
            when (type) {
                ReportType.PURCHASE_RULES -> {
                    // The cast gives both branches the nullable Report? type, which the function
                    // returns.
                    userRepository.getPurchaseRulesReport() as Report?
                }

                ReportType.BALANCE -> {
                    userRepository.getBalanceReport() as Report?
                }
            }
        }
}
