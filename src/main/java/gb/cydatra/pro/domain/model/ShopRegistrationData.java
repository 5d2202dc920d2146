/*
 * Holds the data entered to register a shop: phone, name, INN, shop code and shop reference. It
 * travels between screens as a Parcelable, and through Gson under the JSON keys given by
 * @SerializedName. The Parcel constructor and writeToParcel must keep the same field order.
 * isEmpty decides whether the data carries any shop identity at all.
 */
package gb.cydatra.pro.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShopRegistrationData implements Parcelable {

	@SerializedName("Наименование")
	private String shopName;

	@SerializedName("ИНН")
	private String inn;

	@SerializedName("КодТТ")
	private String shopCode;

	@SerializedName("guidМагазина")
	private String shopRef;

	@SerializedName("телефон")
	private String phoneNumber;

	/**
	 * Gson uses an available no-argument constructor when deserializing, so keys missing from the
	 * JSON leave their fields as "" rather than null.
	 */
	public ShopRegistrationData() {
		this.phoneNumber = "";
		this.shopName = "";
		this.inn = "";
		this.shopCode = "";
		this.shopRef = "";
	}

	/**
	 * Reads in the exact order writeToParcel writes: phone, name, INN, shop code, reference.
	 * Reordering either side shifts every value into the wrong field.
	 */
	protected ShopRegistrationData(Parcel in) {
		this.phoneNumber = in.readString();
		this.shopName = in.readString();
		this.inn = in.readString();
		this.shopCode = in.readString();
		this.shopRef = in.readString();
	}

	public static final Creator<ShopRegistrationData> CREATOR = new Creator<ShopRegistrationData>() {
		@Override
		public ShopRegistrationData createFromParcel(Parcel in) {
			return new ShopRegistrationData(in);
		}

		@Override
		public ShopRegistrationData[] newArray(int size) {
			return new ShopRegistrationData[size];
		}
	};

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

	/**
	 * Form entry without a shop reference; shopRef becomes "" so getShopRef returns a non-null
	 * value for data built here.
	 */
	public ShopRegistrationData(String phone, String name, String inn, String shopCode) {
		this.phoneNumber = phone;
		this.shopName = name;
		this.inn = inn;
		this.shopCode = shopCode;
		this.shopRef = "";
	}

	public ShopRegistrationData(String phone, String name, String inn, String shopCode, String shopRef) {
		this.phoneNumber = phone;
		this.shopName = name;
		this.inn = inn;
		this.shopCode = shopCode;
		this.shopRef = shopRef;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only name, INN and shop code count. Data with phone "123" and the other three empty is still
	 * empty, and shopRef is ignored as well. TextUtils.isEmpty treats null and "" alike.
	 */
	public boolean isEmpty() {
		return TextUtils.isEmpty(this.shopName) &&
				TextUtils.isEmpty(this.inn) &&
				TextUtils.isEmpty(this.shopCode);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.phoneNumber);
		dest.writeString(this.shopName);
		dest.writeString(this.inn);
		dest.writeString(this.shopCode);
		dest.writeString(this.shopRef);
	}
}
