/*
 * Status with three cases: loading, failed, or success carrying a Date.
 */
package gb.cydatra.pro.domain.model.survey

import java.util.Date

sealed class SurveySyncState {
    data object Loading: SurveySyncState()
    data object Failed: SurveySyncState()
    data class Success(val date: Date): SurveySyncState()
}
