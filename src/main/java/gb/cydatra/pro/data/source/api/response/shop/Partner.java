/*
 * Describes a partner as mapped by Gson from Russian-keyed JSON, covering branding URLs, texts,
 * limits and server paths, all read through plain getters. A few getters change what was read.
 * getPosUrl turns an empty value into null, and the four section-title getters fall back to
 * built-in constants when the response left the field null. isCurrentSelected and hasGroup have no
 * serialized key and are changed only through their setters.
 */
package gb.cydatra.pro.data.source.api.response.shop;

import com.google.gson.annotations.SerializedName;

public class Partner {

  /**
   * Fallback titles, each returned by its matching getText getter when the response left that
   * field null.
   */
  private static final String DEFAULT_TEXT_ACTIONS = "Спецпредложение";
  private static final String DEFAULT_TEXT_FAVORITE_BRANDS = "Любимые бренды";
  private static final String DEFAULT_TEXT_NEWS = "Новинки";
  private static final String DEFAULT_TEXT_TRENDS = "В тренде";

  @SerializedName("УрлБэкграунд") private String backgroundUrl;
  @SerializedName("МожноСписатьБонусыПриОформленииЗаказов") private boolean canRedeemBonuses;
  @SerializedName("Код") private int code;
  @SerializedName("КонтактныйEmail") private String contactEmail;
  @SerializedName("Ссылка") private String demoShopReference;
  @SerializedName("Описание") private String description;
  @SerializedName("ОтображатьРаботаСЧестнымЗнаком") private boolean belviDorAvailable;
  private boolean isCurrentSelected;
  @SerializedName("Логотип") private String logo;
  @SerializedName("ЛоготипЗаголовок") private String logo_header;
  @SerializedName("МаксКолвоСлайдовНаГлавнойСтранице") private int maxGoodsCount;
  @SerializedName("Наименование") private String name;
  @SerializedName("Порядок") private int order;
  @SerializedName("ПутьКСерверуPOS") private String posUrl;
  @SerializedName("ТекстЗаполнитьДанныеДляРегистрации") private String registrationText;
  @SerializedName("ТекстПунктаПоделитьсяПриложением") private String shareText;
  @SerializedName("ПроцентПоказаЭкономии") private int significantEconomyPercent;
  @SerializedName("ТекстЗаголовкаСпецпредложения") private String textActions;
  @SerializedName("ТекстЗаголовкаЛюбимыеБренды") private String textGarlaLor;
  @SerializedName("ТекстЗаголовкаНовинки") private String textNews;
  @SerializedName("ТекстЗаголовкаВТренде") private String textTrends;
  @SerializedName("УрлИконкаВерхнийБар") private String toolbarIconUrl;
  @SerializedName("ПутьКСерверуВиалон") private String vialonServer;

  /**
   * Like isCurrentSelected, this starts false and is changed only through setHasGroup.
   */
  private boolean hasGroup = false;


  public String getBackgroundUrl() { return backgroundUrl; }

  public boolean getCanRedeemBonuses() {
    return canRedeemBonuses;
  }

  public int getCode() {
    return code;
  }

  public String getContactEmail() {
    return contactEmail;
  }

  public String getDemoShopReference() {
    return demoShopReference;
  }

  public String getDescription() {
    return description;
  }

  public String getLogo() {
    return logo;
  }

  public String getLogoHeader() {
    return logo_header;
  }

  public int getMaxGoodsCount() {
    return maxGoodsCount;
  }

  public String getName() {
    return name;
  }

  public int getOrder() {
    return order;
  }

  /**
   * Turns both null and an empty string into null, so callers need only a null check. For example,
   * a response value of "" yields null.
   */
  public String getPosUrl() {
    String temp = posUrl;
    if (temp == null || temp.isEmpty()) {
      return null;
    }
    return temp;
  }

  public String getRegistrationText() {
    return registrationText;
  }

  public String getShareText() {
    return shareText;
  }

  public int getSignificantEconomyPercent() {
    return significantEconomyPercent;
  }

  /**
   * Only null triggers the fallback. An empty string from the response is returned as is, unlike
   * in getPosUrl.
   */
  public String getTextActions() {
    if (textActions != null) {
      return textActions;
    }
    return DEFAULT_TEXT_ACTIONS;
  }

  /**
   * Uses the same null-only fallback as getTextActions, with DEFAULT_TEXT_FAVORITE_BRANDS.
   */
  public String getTextGarlaLor() {
    if (textGarlaLor != null) {
      return textGarlaLor;
    }
    return DEFAULT_TEXT_FAVORITE_BRANDS;
  }

  /**
   * Uses the same null-only fallback as getTextActions, with DEFAULT_TEXT_NEWS.
   */
  public String getTextNews() {
    if (textNews != null) {
      return textNews;
    }
    return DEFAULT_TEXT_NEWS;
  }

  /**
   * Uses the same null-only fallback as getTextActions, with DEFAULT_TEXT_TRENDS.
   */
  public String getTextTrends() {
    if (textTrends != null) {
      return textTrends;
    }
    return DEFAULT_TEXT_TRENDS;
  }

  public String getToolbarIconUrl() { return toolbarIconUrl; }

  public String getVialonServer() {
    return vialonServer;
  }

  public boolean isCurrentSelected() {
    return isCurrentSelected;
  }

  public boolean isHasGroup() {
    return hasGroup;
  }

  public boolean isBelviDorAvailable() {
    return belviDorAvailable;
  }

  /**
   * Returns the same field as getDescription, so setDescription changes both results.
   */
  public String showingDesc(){
    return description;
  }

  /**
   * Returns the same field as getLogo.
   */
  public String showingLogo(){
    return logo;
  }

  /**
   * Returns the same field as getName.
   */
  public String showingName(){
    return name;
  }

  public void setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
  }

  public void setCanRedeemBonuses(boolean canRedeemBonuses) {
    this.canRedeemBonuses = canRedeemBonuses;
  }

  public void setContactEmail(String contactEmail) {
    this.contactEmail = contactEmail;
  }

  public void setCurrentSelected(boolean currentSelected) {
    isCurrentSelected = currentSelected;
  }

  public void setDescription(String desc){
    description = desc;
  }

  public void setHasGroup(boolean value) {
    hasGroup = value;
  }

  public void setBelviDorAvailable(boolean value) {
    belviDorAvailable = value;
  }

  public void setMaxGoodsCount(int maxGoodsCount) {
    this.maxGoodsCount = maxGoodsCount;
  }

  /**
   * Stores the value unchanged; the empty-to-null step happens only when getPosUrl reads it.
   */
  public void setPosUrl(String posUrl) {
    this.posUrl = posUrl;
  }

  public void setRegistrationText(String registrationText) {
    this.registrationText = registrationText;
  }

  public void setShareText(String shareText) {
    this.shareText = shareText;
  }

  public void setTextActions(String textActions) {
    this.textActions = textActions;
  }

  public void setTextGarlaLor(String textGarlaLor) {
    this.textGarlaLor = textGarlaLor;
  }

  public void setTextNews(String textNews) {
    this.textNews = textNews;
  }

  public void setTextTrends(String textTrends) {
    this.textTrends = textTrends;
  }

  public void setToolbarIconUrl(String toolbarIconUrl) {
    this.toolbarIconUrl = toolbarIconUrl;
  }
}
