package gb.cydatra.pro.ui.model.orderdetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How many of the products were added: all, some or none.
 */
public enum ProductsAddedState {
  /**
   * Все продукты добавлены
   */
  ALL,
  /**
   * Продукты добавлены частично
   */
  PARTIALLY,
  /**
   * Ничего не добавлено
   */
  NONE;

  private static final EnumEntries<ProductsAddedState> ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ProductsAddedState> getEntries() {
    return ENTRIES;
  }
}
