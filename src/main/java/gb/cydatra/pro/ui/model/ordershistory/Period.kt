/*
 * Describes the date ranges offered for filtering order history, each with a string resource id
 * for its label. Fixed periods compute their dates from the Calendar returned by
 * DateUtils.startOfToday() on every read, so the range follows the current day. A null start or
 * end leaves that side open: CurrentMonth and CurrentYear have no end, All has neither, and
 * CustomPeriod carries whatever dates it was given.
 */
package gb.cydatra.pro.ui.model.ordershistory

import app.date.DateUtils
import app.res.ResourceIds
import java.util.Calendar
import java.util.Date

sealed class Period {
    abstract val name: Int

    open val start: Date? = null
    open val end: Date? = null

    data object Yesterday : Period() {
        override val name = ResourceIds.periodYesterday
        override val start: Date
            get() {
                val yesterday = DateUtils.startOfToday().apply {
                    add(Calendar.DATE, -1)
                }
                return yesterday.time
            }
        override val end: Date
            get() = start
    }

    data object LastWeek : Period() {
        override val name = ResourceIds.periodLastWeek
        override val start: Date
            get() {
                val startWeek = DateUtils.startOfToday().apply {
                    // Going back a week and then setting DAY_OF_WEEK to firstDayOfWeek lands on
                    // the start of the previous week; with Monday first and today Wednesday the
                    // 15th, this gives Monday the 6th.
                    add(Calendar.WEEK_OF_YEAR, -1)
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                }
                return startWeek.time
            }
        override val end: Date
            get() {
                val endWeek = DateUtils.startOfToday().apply {
                    add(Calendar.WEEK_OF_YEAR, -1)
                    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                    // Six days after that week's first day gives its last day, e.g. Monday the 6th
                    // becomes Sunday the 12th.
                    add(Calendar.DAY_OF_MONTH, 6)
                }
                return endWeek.time
            }
    }

    data object CurrentMonth : Period() {
        override val name = ResourceIds.periodCurrentMonth
        override val start: Date
            get() {
                val startMonth = DateUtils.startOfToday()
                startMonth.set(Calendar.DATE, 1)
                return startMonth.time
            }
    }

    data object LastMonth : Period() {
        override val name = ResourceIds.periodLastMonth
        override val start: Date
            get() {
                val lastMonth = DateUtils.startOfToday().apply {
                    add(Calendar.MONTH, -1)
                    set(Calendar.DATE, 1)
                }
                return lastMonth.time
            }
        override val end: Date
            get() {
                val endMonth = DateUtils.startOfToday().apply {
                    set(Calendar.DATE, 1)
                    // Going back one day from the 1st of this month gives the last day of the
                    // previous month, e.g. 1 March becomes 28 or 29 February.
                    add(Calendar.DATE, -1)
                }
                return endMonth.time
            }
    }

    data object CurrentYear : Period() {
        override val name = ResourceIds.periodCurrentYear
        override val start: Date
            get() {
                val startYear = DateUtils.startOfToday()
                startYear.set(Calendar.DAY_OF_YEAR, 1)
                return startYear.time
            }
    }

    data object All : Period() {
        override val name = ResourceIds.periodAll
    }

    data class CustomPeriod(
        override val start: Date? = null,
        override val end: Date? = null,
    ) : Period() {
        override val name = ResourceIds.periodCustom

        /**
         * True only when both dates are present.
         */
        val isSet: Boolean
            get() = start != null && end != null
    }
}
