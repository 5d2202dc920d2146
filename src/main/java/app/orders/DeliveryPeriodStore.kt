/*
 * Stores the start and end times as one pair in the settings' order history period.
 */
package app.orders

import repository.SettingsPrefs

class DeliveryPeriodStore(private val preferences: SettingsPrefs) {

    fun saveDeliveryPeriod(startTime: Long, endTime: Long) {
        preferences.orderHistoryPeriod = Pair(startTime, endTime)
    }

}
