/*
 * Persists app settings and session values in three SharedPreferences files. The main file holds
 * shop, phone, bonus, registration, history-period and view-mode values. The sort file holds
 * catalog and ratings sort choices, and a separate file holds the push token. Getters return a
 * default when a key is absent (empty string, 0, false or a fallback sort); only the ratings sort
 * can come back null. Main-file writes go through one shared editor and commit synchronously,
 * while sort and push-token writes use fresh editors and apply in the background.
 */
package gb.cydatra.pro.model;

import android.content.Context;
import android.content.SharedPreferences;

import gb.cydatra.pro.domain.model.RatingsOrderType;
import gb.cydatra.pro.model.modelInterfaces.IPreferencesRepository;
import gb.cydatra.pro.domain.model.ShopRegistrationData;

import androidx.core.util.Pair;

public class PreferencesRepository implements IPreferencesRepository {

    private static final String PREFERENCES_NAME = "sweetlife";
    private static final String PREFERENCES_SORT = "sort_preferences";

    private final SharedPreferences preferences;
    private final SharedPreferences sortPreferences;
    private final SharedPreferences pushTokenPreferences;
    /**
     * One editor is reused for every main-file write, and each put is followed by commit, which
     * returns only after the values are written.
     */
    private final SharedPreferences.Editor editor;

    public PreferencesRepository(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        sortPreferences = context.getSharedPreferences(PREFERENCES_SORT, Context.MODE_PRIVATE);
        pushTokenPreferences = context.getSharedPreferences("push_token", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Clears the main file only; sort choices and the push token keep their values.
        editor.clear().commit();
    }

    @Override
    public void clearLastShopRegistrationData() {
        // Removes the same four keys getLastShopRegistrationData reads, so it afterwards returns
        // an object with four empty strings.
        editor.remove("last_registration_phone")
                .remove("last_inn")
                .remove("last_shop_name")
                .remove("last_shop_code")
                .commit();
    }

    @Override
    public String getCurrentShopReference() {
        return preferences.getString("current_shop_reference", "");
    }

    @Override
    public boolean getGoodsListType() {
        return preferences.getBoolean("goods_list_type", true);
    }

    @Override
    public String getIMEI() {
        return preferences.getString("imei", "");
    }

    @Override
    public int getLastBonusCount(String shopReference) {
        // The per-shop key is the prefix with the reference appended and no separator, e.g. shop
        // "A12" uses "last_bonus_countA12".
        return preferences.getInt("last_bonus_count" + shopReference, 0);
    }

    @Override
    public String getLastNoDemoShop() {
        return preferences.getString("previous_no_demo_shop_reference", "");
    }

    @Override
    public ShopRegistrationData getLastShopRegistrationData() {
        String phone = preferences.getString("last_registration_phone", "");
        String inn = preferences.getString("last_inn", "");
        String shopName = preferences.getString("last_shop_name", "");
        String shopCode = preferences.getString("last_shop_code", "");
        // Constructor argument order is phone, shop name, inn, code, which differs from the key
        // order read above.
        return new ShopRegistrationData(phone, shopName, inn, shopCode);
    }

    @Override
    public long getLastSmsQueryTime() {
        return preferences.getLong("last_sms_query_time", 0);
    }

    @Override
    public Pair<Long, Long> getOrderHistoryPeriod() {
        // Both values default to 0 when no period was ever stored, so an unset period reads as (0,
        // 0).
        Long start = preferences.getLong("order_history_period_start", 0);
        Long end = preferences.getLong("order_history_period_end", 0);

        return new Pair<>(start, end);
    }

    @Override
    public String getPhone() {
        return preferences.getString("phone", "");
    }

    @Override
    public String getPushToken() {
        return pushTokenPreferences.getString("push_token", "");
    }

    @Override
    public RatingsOrderType getSelectedRatingSort() {
        String name = sortPreferences.getString("selected_ratings_sort_name", "");
        String field = sortPreferences.getString("selected_ratings_sort_field", "");
        String direction = sortPreferences.getString("selected_ratings_sort_direction", "");

        // Null only when all three parts are empty; if any part is stored, the missing ones come
        // back as empty strings.
        if (name.isEmpty() && field.isEmpty() && direction.isEmpty()) {
            return null;
        } else {
            return new RatingsOrderType(name, field, direction);
        }
    }

    @Override
    public CatalogFilter.OrderType getSelectedSearchSort() {
        String search_sort = sortPreferences.getString("selected_search_sort", "");

        // Matches the stored enum name exactly; an absent or unknown name falls back to RELEVANCY
        // below.
        for (CatalogFilter.OrderType type : CatalogFilter.OrderType.values()) {
            if (type.name().equals(search_sort)) {
                return type;
            }
        }

        return CatalogFilter.OrderType.RELEVANCY;
    }

    @Override
    public CatalogFilter.OrderType getSelectedSort() {
        String selected_sort = sortPreferences.getString("selected_sort", "");

        // Same matching as the search sort, but the fallback here is POPULARITY.
        for (CatalogFilter.OrderType type : CatalogFilter.OrderType.values()) {
            if (type.name().equals(selected_sort)) {
                return type;
            }
        }

        return CatalogFilter.OrderType.POPULARITY;
    }

    @Override
    public boolean isAutoOrderInBriefViewMode() {
        return preferences.getBoolean("auto_order_in_brief_view_mode", false);
    }

    @Override
    public boolean isBonusChanged(String shopReference) {
        return preferences.getBoolean("change_bonus_count" + shopReference, false);
    }

    @Override
    public boolean isCartInBriefViewMode() {
        return preferences.getBoolean("cart_in_brief_view_mode", false);
    }

    @Override
    public Boolean isFirstPersonalMessageForSession() {
        // Reads the same key setFirstPersonalMessageForSession writes; the result is boxed but
        // never null, since getBoolean defaults to false.
        return preferences.getBoolean("is_call_share_app", false);
    }

    @Override
    public void setAutoOrderInBriefViewMode(boolean enabled) {
        editor.putBoolean("auto_order_in_brief_view_mode", enabled).commit();
    }

    @Override
    public void setBonusChanged(boolean isChanged, String shopReference) {
        editor.putBoolean("change_bonus_count" + shopReference, isChanged).commit();
    }

    @Override
    public void setCartInBriefViewMode(boolean enabled) {
        editor.putBoolean("cart_in_brief_view_mode", enabled).commit();
    }

    @Override
    public void setCurrentShopReference(String shopReference) {
        editor.putString("current_shop_reference", shopReference).commit();
    }

    @Override
    public void setFirstPersonalMessageForSession(boolean isFirst) {
        editor.putBoolean("is_call_share_app", isFirst).commit();
    }

    @Override
    public void setGoodsListType(boolean isListType) {
        editor.putBoolean("goods_list_type", isListType).commit();
    }

    @Override
    public void setIMEI(String imei) {
        editor.putString("imei", imei).commit();
    }

    @Override
    public void setLastBonusCount(int lastBonus, String shopReference) {
        // Writing a new count resets the shop's changed flag first, as a separate commit, so
        // isBonusChanged reads false afterwards.
        setBonusChanged(false, shopReference);
        editor.putInt("last_bonus_count" + shopReference, lastBonus).commit();
    }

    @Override
    public void setLastNoDemoShop(String lastNoDemoShop) {
        editor.putString("previous_no_demo_shop_reference", lastNoDemoShop).commit();
    }

    @Override
    public void setLastShopRegistrationData(ShopRegistrationData value) {
        editor.putString("last_registration_phone", value.getPhoneNumber())
                .putString("last_inn", value.getInn())
                .putString("last_shop_name", value.getShopName())
                .putString("last_shop_code", value.getShopCode())
                .commit();
    }

    @Override
    public void setLastSmsQueryTime(long timestamp) {
        editor.putLong("last_sms_query_time", timestamp).commit();
    }

    @Override
    public void setOrderHistoryPeriod(Long start, Long end) {
        // The Long arguments are unboxed by putLong, so a null start or end throws
        // NullPointerException.
        editor.putLong("order_history_period_start", start)
                .putLong("order_history_period_end", end)
                .commit();
    }

    @Override
    public void setPhone(String phone) {
        editor.putString("phone", phone).commit();
    }

    @Override
    public void setPushToken(String token) {
        // apply returns without waiting for the disk write, unlike the main-file setters that
        // commit.
        pushTokenPreferences.edit().putString("push_token", token).apply();
    }

    @Override
    public void setSelectedRatingsSort(RatingsOrderType selected) {
        // The three parts are stored under separate keys and reassembled by getSelectedRatingSort;
        // selected must be non-null.
        sortPreferences.edit().putString("selected_ratings_sort_name", selected.getName())
                .putString("selected_ratings_sort_field", selected.getField())
                .putString("selected_ratings_sort_direction", selected.getDirection())
                .apply();
    }

    @Override
    public void setSelectedSearchSort(CatalogFilter.OrderType selected) {
        // Stores the constant's name, which getSelectedSearchSort matches back against the enum
        // values.
        sortPreferences.edit().putString("selected_search_sort", selected.name()).apply();
    }

    @Override
    public void setSelectedSort(CatalogFilter.OrderType selected) {
        sortPreferences.edit().putString("selected_sort", selected.name()).apply();
    }
}
