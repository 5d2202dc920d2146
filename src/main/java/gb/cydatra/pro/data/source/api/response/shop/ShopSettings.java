/*
 * Carries the user's shop settings mapped by Gson from Russian-keyed JSON: the person's name and
 * user reference, titles for the shop-choice screens, and two feature flags. Both flags are stored
 * as primitives but exposed as Boolean, so reading boxes them and writing unboxes them.
 */
package gb.cydatra.pro.data.source.api.response.shop;

import com.google.gson.annotations.SerializedName;

public class ShopSettings {
    @SerializedName("ИмяФизЛица")
    private String name;

    @SerializedName("ОтображатьЧатПоддержки")
    private boolean availableChatSupport;

    @SerializedName("ФиксацияШрифта")
    private boolean fontFixingAvailable;

    @SerializedName("ЗаголовокВыбораМагазинаНижнийЛист")
    private String titleShopChange;

    @SerializedName("ЗаголовокВыбораМагазинаЮрЛица")
    private String titleShopType;

    @SerializedName("ЗаголовокВыбораМагазинаФизЛица")
    private String titleShopTypeIndividual;

    @SerializedName("СсылкаПользователя")
    private String userId;


    /**
     * Boxes the primitive field, so the result is never null, and a key missing from the response
     * reads as false.
     */
    public Boolean getAvailableChatSupport() {
        return availableChatSupport;
    }

    /**
     * Uses the same boxing as getAvailableChatSupport, so a missing key gives false and never
     * null.
     */
    public Boolean getFontFixingAvailable() {
        return fontFixingAvailable;
    }

    public String getName() {
        return name;
    }

    public String getTitleShopChange() {
        return titleShopChange;
    }

    public String getTitleShopType() {
        return titleShopType;
    }

    public String getTitleShopTypeIndividual() {
        return titleShopTypeIndividual;
    }

    public String getUserId() {
        return userId;
    }


    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setAvailableChatSupport(Boolean value) {
        availableChatSupport = value;
    }

    /**
     * Uses the same unboxing as setAvailableChatSupport, so a null argument throws
     * NullPointerException.
     */
    public void setFontFixingAvailable(Boolean value) {
        fontFixingAvailable = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setTitleShopChange(String value) {
        titleShopChange = value;
    }

    public void setTitleShopType(String value) {
        titleShopType = value;
    }

    public void setTitleShopTypeIndividual(String value) {
        titleShopTypeIndividual = value;
    }

    public void setUserId(String value) {
        userId = value;
    }
}
