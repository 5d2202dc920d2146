package app.orders

import repository.SettingsPrefs

class DeliveryPeriodReader(private val preferences: SettingsPrefs) {

    /**
     * Both bounds must be nonzero: (1000, 0) and (0, 0) both give null.
     */
    fun getSavedDeliveryPeriod(): Pair<Long, Long>? {
        val period = preferences.orderHistoryPeriod

        // A zero bound means no period has been saved
        return if (period.first == 0L || period.second == 0L)
            null
        else
            Pair(period.first, period.second)
    }

}
