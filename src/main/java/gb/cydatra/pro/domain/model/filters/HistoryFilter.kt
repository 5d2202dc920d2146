/*
 * Lists the parcelable history periods a user can filter by, each pairing a label resource with a
 * length in days.
 */
package gb.cydatra.pro.domain.model.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.res.ResourceIds

@Parcelize
enum class HistoryFilter(val nameRes: Int, val days: Int) : Parcelable {
    WEEK(ResourceIds.historyFilterWeek, 7),
    MONTH(ResourceIds.historyFilterMonth, 30),
    HALF_YEAR(ResourceIds.historyFilterHalfYear, 182)
}
