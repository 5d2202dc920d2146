/*
 * Turns a list of routes into seven weekday flags, which init sets from each route's dayOfWeek.
 */
package gb.cydatra.pro.model.dto

import gb.cydatra.pro.model.api.response.RouteModel

data class SellerWorkSchedule(
    val routes: List<RouteModel>
) {
    var isMonday = false
    var isTuesday = false
    var isWednesday = false
    var isThursday = false
    var isFriday = false
    var isSaturday = false
    var isSunday = false

    init {
        routes.forEach {
            // 1 is Monday through 7 Sunday; any other value is ignored, and repeated days just set
            // the same flag again.
            when (it.dayOfWeek) {
                1 -> isMonday = true
                2 -> isTuesday = true
                3 -> isWednesday = true
                4 -> isThursday = true
                5 -> isFriday = true
                6 -> isSaturday = true
                7 -> isSunday = true
            }
        }
    }
}
