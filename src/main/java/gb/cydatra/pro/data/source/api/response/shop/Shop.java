/*
 * Models a shop as mapped by Gson from Russian-keyed JSON. It also holds local state the keys do
 * not carry: the linked Partner object, the current and demo flags, and an id. createDemoShop
 * builds a demo entry by copying the partner's demo reference and code. getGroupReference and
 * hasGroup both treat DEFAULT_GROUP as the marker for a shop with no group.
 */
package gb.cydatra.pro.data.source.api.response.shop;

import com.google.gson.annotations.SerializedName;

public class Shop {

  @SerializedName("ФактАдрес") private String address;
  @SerializedName("КодКонтрагента") private int agentCode;
  @SerializedName("АвтозаказРазрешен") private boolean autoOrderEnabled;
  @SerializedName("АналогиДоступны") private boolean availableAnalogs;
  @SerializedName("Авокадо") private String avocado;
  @SerializedName("Код") private int code;
  @SerializedName("ЭлектроннаяПочта") private String email;
  @SerializedName("ЭтоАвокадо") private boolean isAvocado;
  @SerializedName("ГеографическаяШирота") private double latitude;
  @SerializedName("ГеографическаяДолгота") private double longitude;
  @SerializedName("Наименование") private String name;
  @SerializedName("НаименованиеНаСервере") private String nameOnServer;
  @SerializedName("ГруппаМагазинов") private String groupReference;
  @SerializedName("Партнер") private int partnerCode;
  @SerializedName("Ссылка") private String reference;

  /**
   * Object form of the partner, filled only by setPartner. partnerCode holds just the numeric code
   * read from the response.
   */
  private Partner partner;
  private boolean isCurrent = false;
  private boolean isDemo;
  private int id;

  /**
   * getGroupReference returns this when no group was read, and hasGroup treats it the same as a
   * missing group.
   */
  private static final String DEFAULT_GROUP = "00000000-0000-0000-0000-000000000000";

  /**
   * Builds a demo shop with a fixed name and analogs disabled. With a null partner, the reference
   * and partner stay null and partnerCode stays 0, so callers get an isDemo shop with no partner
   * link.
   */
  public static Shop createDemoShop(Partner partner) {
    Shop shop = new Shop();
    shop.setDemo(true);
    shop.setName("Демокаталог");
    shop.setAvailableAnalogs(false);
    if (partner != null) {
      shop.setReference(partner.getDemoShopReference());
      shop.setPartnerCode(partner.getCode());
      shop.setPartner(partner);
    }
    return shop;
  }


  public String getAddress() {
    return address;
  }

  public int getAgentCode() {
    return agentCode;
  }

  public String getAvocado() {
    return avocado;
  }

  public int getCode() {
    return code;
  }

  public String getEmail() {
    return email;
  }

  public String getGroupReference() {
    // Never returns null, because a missing reference becomes DEFAULT_GROUP. As a result, this
    // returns DEFAULT_GROUP exactly when hasGroup is false.
    if (groupReference != null) {
      return groupReference;
    }
    return DEFAULT_GROUP;
  }

  public int getId() {
    return id;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getName() {
    return name;
  }

  public String getNameOnServer() {
    return nameOnServer;
  }

  public Partner getPartner() {
    return partner;
  }

  public int getPartnerCode() {
    return partnerCode;
  }

  public String getReference() {
    return reference;
  }

  /**
   * Returns false both for null and for an explicit DEFAULT_GROUP value, and true for any other
   * reference.
   */
  public boolean hasGroup() {
    return groupReference != null && !groupReference.equals(DEFAULT_GROUP);
  }

  public boolean isAutoOrderEnabled() {
    return autoOrderEnabled;
  }

  public boolean isAvailableAnalogs() {
    return availableAnalogs;
  }

  public boolean isAvocado() {
    return isAvocado;
  }

  public boolean isCurrent() {
    return isCurrent;
  }

  public boolean isDemo() {
    return isDemo;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAutoOrderEnabled(boolean autoOrderEnabled) {
    this.autoOrderEnabled = autoOrderEnabled;
  }

  public void setAvailableAnalogs(boolean availableAnalogs) {
    this.availableAnalogs = availableAnalogs;
  }

  /**
   * Sets the isAvocado flag read by isAvocado, not the avocado string returned by getAvocado.
   */
  public void setAvocado(boolean avocado) {
    isAvocado = avocado;
  }

  public void setCurrent(boolean current) {
    isCurrent = current;
  }

  public void setDemo(boolean demo) {
    isDemo = demo;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setGroupReference(String groupReference) {
    this.groupReference = groupReference;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPartner(Partner partner) {
    this.partner = partner;
  }

  public void setPartnerCode(int partnerCode) {
    this.partnerCode = partnerCode;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }
}
