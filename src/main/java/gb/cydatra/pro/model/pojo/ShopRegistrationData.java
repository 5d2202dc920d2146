/*
 * Carries a shop's registration details (phone, name, inn, shop code, shop reference) both as a
 * Gson model keyed by Russian JSON names and as a Parcelable. Gson uses the no-argument
 * constructor when one exists, so keys absent from the JSON stay empty strings rather than null.
 */
package gb.cydatra.pro.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShopRegistrationData implements Parcelable {
    @SerializedName("телефон")
    private String phoneNumber;
    @SerializedName("Наименование")
    private String shopName;
    @SerializedName("ИНН")
    private String inn;
    @SerializedName("КодТТ")
    private String shopCode;
    @SerializedName("guidМагазина")
    private String shopRef;

    public ShopRegistrationData() {
        this.phoneNumber = "";
        this.shopName = "";
        this.inn = "";
        this.shopCode = "";
        this.shopRef = "";
    }

    /**
     * The four-argument form leaves shopRef empty, matching the no-argument defaults.
     */
    public ShopRegistrationData(String phoneNumber, String shopName, String inn, String shopCode) {
        this.phoneNumber = phoneNumber;
        this.shopName = shopName;
        this.inn = inn;
        this.shopCode = shopCode;
        this.shopRef = "";
    }

    public ShopRegistrationData(String phoneNumber, String shopName, String inn, String shopCode, String shopRef) {
        this.phoneNumber = phoneNumber;
        this.shopName = shopName;
        this.inn = inn;
        this.shopCode = shopCode;
        this.shopRef = shopRef;
    }

    /**
     * Counts the data as empty only when shopName, inn and shopCode are all null or empty; phone
     * and shopRef are ignored, so ("123", "", null, "") is empty while ("", "Shop", "", "") is
     * not.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(shopName) && TextUtils.isEmpty(inn) && TextUtils.isEmpty(shopCode);
    }

    public String getInn() {
        return inn;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopRef() {
        return shopRef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: phone, name, inn, code, reference.
        dest.writeString(this.phoneNumber);
        dest.writeString(this.shopName);
        dest.writeString(this.inn);
        dest.writeString(this.shopCode);
        dest.writeString(this.shopRef);
    }

    protected ShopRegistrationData(Parcel in) {
        this.phoneNumber = in.readString();
        this.shopName = in.readString();
        this.inn = in.readString();
        this.shopCode = in.readString();
        this.shopRef = in.readString();
    }

    /**
     * Android locates this field by its name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ShopRegistrationData> CREATOR = new Parcelable.Creator<ShopRegistrationData>() {
        @Override
        public ShopRegistrationData createFromParcel(Parcel source) {
            return new ShopRegistrationData(source);
        }

        @Override
        public ShopRegistrationData[] newArray(int size) {
            return new ShopRegistrationData[size];
        }
    };
}
