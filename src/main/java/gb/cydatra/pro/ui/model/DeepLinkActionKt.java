/*
 * Holds a single constant, the prefix string for deep-link URLs.
 */
package gb.cydatra.pro.ui.model;

public final class DeepLinkActionKt {
   public static final String DEEPLINK_URL_PREFIX = "https://shop.example/dl";
}
