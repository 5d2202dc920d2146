/*
 * Keeps app settings in three private SharedPreferences files: general values in "sweetlife", the
 * ratings sort choice in "sort_preferences" and the push token in "push_token". Most setters go
 * through one editor shared by the instance and call commit, which writes synchronously on the
 * calling thread. The sort and push-token setters open a fresh editor and use apply, which returns
 * at once and writes in the background. Getters fall back to a default when a key is absent:
 * false, true, 0, an empty string or null, as each call names.
 */
package app.cydatra.pro.data.repository

import android.content.Context
import android.content.SharedPreferences
import repository.SettingsPrefs
import gb.cydatra.pro.domain.model.RatingsOrderType

class AppPreferencesImpl(
    context: Context,
) : SettingsPrefs {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE)
    /**
     * Reused by every commit-based setter. Each of them commits right away, so no pending change
     * is left for a later setter's commit to write.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val sortPreferences: SharedPreferences =
        context.getSharedPreferences("sort_preferences", Context.MODE_PRIVATE)
    private val pushTokenPreferences: SharedPreferences =
        context.getSharedPreferences("push_token", Context.MODE_PRIVATE)

    /**
     * Reads the key "is_call_share_app" and returns false until setNotificationsEnabled has stored
     * a value.
     */
    override fun isNotificationsEnabled(): Boolean =
        preferences.getBoolean("is_call_share_app", false)

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        editor.putBoolean("is_call_share_app", isEnabled).commit()
    }

    /**
     * Stored under "goods_list_type" and, unlike the other flags, true when never set.
     */
    override fun isAnalyticsEnabled(): Boolean =
        preferences.getBoolean("goods_list_type", true)

    override fun setAnalyticsEnabled(isEnabled: Boolean) {
        editor.putBoolean("goods_list_type", isEnabled).commit()
    }

    override fun setLastSmsQueryTime(timestamp: Long) {
        editor.putLong("last_sms_query_time", timestamp).commit()
    }

    override fun getLastSmsQueryTime(): Long = preferences.getLong("last_sms_query_time", 0L)

    override fun setLastShopId(shopId: String) {
        editor.putString("last_shop_id", shopId).commit()
    }

    override fun setCurrentShopId(shopId: String) {
        editor.putString("current_shop_reference", shopId).commit()
    }

    /**
     * orEmpty turns a null from getString into "", so callers get "" both when no shop is stored
     * and when an empty id was saved.
     */
    override fun getCurrentShopId(): String =
        preferences.getString("current_shop_reference", "").orEmpty()

    override fun setPhone(phone: String) {
        editor.putString("phone", phone).commit()
    }

    override fun setPushToken(pushToken: String?) {
        // A null token makes putString remove the key, so getPushToken returns null again
        // afterwards.
        pushTokenPreferences.edit().putString("push_token", pushToken).apply()
    }

    override fun getImei(): String = preferences.getString("imei", "").orEmpty()

    override fun getPhone(): String = preferences.getString("phone", "").orEmpty()

    override fun getPushToken(): String? = pushTokenPreferences.getString("push_token", null)

    override fun setImei(imei: String) {
        editor.putString("imei", imei).commit()
    }

    override fun setPreviousNonDemoShopId(shopReference: String) {
        editor.putString("previous_no_demo_shop_reference", shopReference).commit()
    }

    override fun getPreviousNonDemoShopId(): String =
        preferences.getString("previous_no_demo_shop_reference", "").orEmpty()

    override fun setSyncNeededAfterDbSwitch(isNeeded: Boolean) {
        editor.putBoolean("need_sync_after_db_switch", isNeeded).commit()
    }

    override fun isSyncNeededAfterDbSwitch(): Boolean =
        preferences.getBoolean("need_sync_after_db_switch", false)

    override fun setFontFixingEnabled(isEnabled: Boolean) {
        editor.putBoolean("font_fixing_enabled", isEnabled).commit()
    }

    override fun isFontFixingEnabled(): Boolean =
        preferences.getBoolean("font_fixing_enabled", false)

    /**
     * Stores all three parts or removes all three, so the sort file never mixes parts of two
     * orders.
     */
    override fun setRatingsOrder(orderType: RatingsOrderType?) {
        val editor = sortPreferences.edit()

        if (orderType == null) {
            editor.remove(KEY_SORT_NAME)
                .remove(KEY_SORT_FIELD)
                .remove(KEY_SORT_DIRECTION)
                .apply()
        } else {
            editor.putString(KEY_SORT_NAME, orderType.name)
                .putString(KEY_SORT_FIELD, orderType.field)
                .putString(KEY_SORT_DIRECTION, orderType.direction)
                .apply()
        }
    }

    override fun getRatingsOrder(): RatingsOrderType? {
        val name = sortPreferences.getString(KEY_SORT_NAME, "") ?: ""
        val field = sortPreferences.getString(KEY_SORT_FIELD, "") ?: ""
        val direction = sortPreferences.getString(KEY_SORT_DIRECTION, "") ?: ""

        // Null only when all three strings are empty. An order saved with name, field and
        // direction all "" reads back as null, while one with only direction "asc" reads back as
        // RatingsOrderType("", "", "asc").
        return if (name.isNotEmpty() || field.isNotEmpty() || direction.isNotEmpty()) {
            RatingsOrderType(name, field, direction)
        } else {
            null
        }
    }

    override fun setOrderHistoryPeriod(period: Pair<Long, Long>) {
        editor.putLong("order_history_period_start", period.first)
            .putLong("order_history_period_end", period.second)
            .commit()
    }

    /**
     * Missing bounds default to 0L, so a period that was never set reads back as (0, 0).
     */
    override fun getOrderHistoryPeriod(): Pair<Long, Long> {
        val orderHistoryPeriodStart = preferences.getLong("order_history_period_start", 0L)
        val orderHistoryPeriodEnd = preferences.getLong("order_history_period_end", 0L)

        return orderHistoryPeriodStart to orderHistoryPeriodEnd
    }

    override fun clear() {
        // Removes every key in the general file, including phone, imei and shop ids. The sort
        // order and push token live in their own files and survive.
        editor.clear().commit()
    }

    companion object {
        private const val KEY_SORT_NAME = "selected_ratings_sort_name"
        private const val KEY_SORT_FIELD = "selected_ratings_sort_field"
        private const val KEY_SORT_DIRECTION = "selected_ratings_sort_direction"
    }
}
