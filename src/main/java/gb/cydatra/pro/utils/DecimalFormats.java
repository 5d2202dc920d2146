/*
 * Singleton holding three shared DecimalFormat instances, each built on first use through a Kotlin
 * lazy delegate. Every format uses '.' as the decimal separator whatever the default locale is,
 * while its other symbols still come from that locale. Callers reach the formats through the
 * getters on INSTANCE.
 */
package gb.cydatra.pro.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

final class DecimalFormats {
   public static final DecimalFormats INSTANCE;
   private static final Lazy<DecimalFormat> freeDecimalFormat;
   private static final Lazy<DecimalFormat> twoDecimalFormat;
   private static final Lazy<DecimalFormat> oneDecimalFormat;

   private DecimalFormats() {
   }

   public final DecimalFormat getFreeDecimalFormat() {
      return freeDecimalFormat.getValue();
   }

   public final DecimalFormat getTwoDecimalFormat() {
      return twoDecimalFormat.getValue();
   }

   public final DecimalFormat getOneDecimalFormat() {
      return oneDecimalFormat.getValue();
   }

   private static final DecimalFormat createFreeDecimalFormat() {
      DecimalFormatSymbols dfs = new DecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
      // "#.##" keeps at most two fraction digits and drops trailing zeros, so 2.50 prints as "2.5"
      // and 3.0 prints as "3".
      return new DecimalFormat("#.##", dfs);
   }

   private static final DecimalFormat createTwoDecimalFormat() {
      DecimalFormatSymbols dfs = new DecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
      // "0.00" always prints two fraction digits, so 2.5 becomes "2.50".
      return new DecimalFormat("0.00", dfs);
   }

   private static final DecimalFormat createOneDecimalFormat() {
      DecimalFormatSymbols dfs = new DecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
      // "0.0" always prints one fraction digit, so 3 becomes "3.0".
      return new DecimalFormat("0.0", dfs);
   }

   static {
      INSTANCE = new DecimalFormats();
      twoDecimalFormat = LazyKt.lazy(() -> createTwoDecimalFormat());
      oneDecimalFormat = LazyKt.lazy(() -> createOneDecimalFormat());
      freeDecimalFormat = LazyKt.lazy(() -> createFreeDecimalFormat());
   }
}
