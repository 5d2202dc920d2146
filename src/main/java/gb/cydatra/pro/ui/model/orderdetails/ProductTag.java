/*
 * Three order-item statuses, each tied to a string resource id that getStringResId returns for
 * display. The entries list is built once from values() at class load and shared by every
 * getEntries call.
 */
package gb.cydatra.pro.ui.model.orderdetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.res.ResourceIds;

public enum ProductTag {

  COLLECTED(ResourceIds.collectedText),
  PARTLY_COLLECTED(ResourceIds.partlyCollectedText),
  NOT_AVAILABLE(ResourceIds.notAvailableText);

  private static final EnumEntries<ProductTag> ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int stringResId;

  public static EnumEntries<ProductTag> getEntries() {
    return ENTRIES;
  }

  ProductTag(int stringResId) {
    this.stringResId = stringResId;
  }

  public final int getStringResId() {
    return stringResId;
  }

}
