/*
 * Defines every user intent the catalog screen can emit as a closed set of values under one sealed
 * base that implements UiAction. Intents with no argument are singleton objects, while intents
 * that carry a brand, a carousel action or a product card are classes that hold that payload. Each
 * type writes its own toString, equals and hashCode, so two actions built from equal payloads
 * compare equal and hash alike, as a data class would. Per-product intents also implement the
 * nested ProductAction marker, so code can match them one by one or as a group.
 */
package cart

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ProductCard

/**
 * Because the class is sealed, its subtypes are known at compile time, so a when over
 * CatalogAction with no else branch must list each of them, and adding a subtype forces those
 * whens to change.
 */
sealed class CatalogAction : UiAction {
    /**
     * A singleton whose equals accepts any ClearBtnClick, which for an object means only itself;
     * the fixed hash stays the same on every call, which keeps it consistent with that equality.
     */
    object ClearBtnClick : CatalogAction() {
        override fun toString(): String {
            return "OnClearBtnClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is ClearBtnClick
        }

        override fun hashCode(): Int {
            return -1244944945
        }
    }

    /**
     * Carries the carousel's own action, and two of these clicks are equal exactly when the
     * carried actions are equal by CarouselAction's equals.
     */
    class CarouselAllClick(val action: CarouselUiModel.CarouselAction) : CatalogAction() {
        override fun toString(): String {
            return "OnCarouselAllClick(action=$action)"
        }

        override fun equals(other: Any?): Boolean {
            return other is CarouselAllClick && action == other.action
        }

        /**
         * Returns the payload's hash unchanged, so equal actions, which must have equal payloads,
         * always hash alike.
         */
        override fun hashCode(): Int {
            return action.hashCode()
        }
    }

    object RulesClick : CatalogAction() {
        override fun toString(): String {
            return "OnRulesClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is RulesClick
        }

        override fun hashCode(): Int {
            return -1646111045
        }
    }

    object GiftClick : CatalogAction() {
        override fun toString(): String {
            return "OnGiftClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is GiftClick
        }

        override fun hashCode(): Int {
            return -2005648114
        }
    }

    object OpenCatalogClick : CatalogAction() {
        override fun toString(): String {
            return "OnOpenCatalogClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is OpenCatalogClick
        }

        override fun hashCode(): Int {
            return 668117187
        }
    }

    object OpenOrdersHistoryClick : CatalogAction() {
        override fun toString(): String {
            return "OnOpenOrdersHistoryClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is OpenOrdersHistoryClick
        }

        override fun hashCode(): Int {
            return 635048365
        }
    }

    object MakeOrderClick : CatalogAction() {
        override fun toString(): String {
            return "OnMakeOrderClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is MakeOrderClick
        }

        override fun hashCode(): Int {
            return 1929462354
        }
    }

    /**
     * Takes no card, unlike ProductAddToCartClick further down, which is nested under
     * ProductAction and names the card being added.
     */
    object AddToCartClick : CatalogAction() {
        override fun toString(): String {
            return "OnAddToCartClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is AddToCartClick
        }

        override fun hashCode(): Int {
            return 1529769366
        }
    }

    object ScanCodeClick : CatalogAction() {
        override fun toString(): String {
            return "OnScanCodeClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is ScanCodeClick
        }

        override fun hashCode(): Int {
            return 422207860
        }
    }

    object CatalogSyncRetryClick : CatalogAction() {
        override fun toString(): String {
            return "OnCatalogSyncRetryClick"
        }

        override fun equals(other: Any?): Boolean {
            return other is CatalogSyncRetryClick
        }

        override fun hashCode(): Int {
            return -722511094
        }
    }

    /**
     * Equality and hashing rest wholly on FavoriteBrand's own equals and hashCode, so clicks on
     * two brands that compare equal cannot be told apart here.
     */
    class FavoriteBrandClick(val item: FavoriteBrand) : CatalogAction() {
        override fun toString(): String {
            return "OnFavoriteBrandClick(item=$item)"
        }

        override fun equals(other: Any?): Boolean {
            return other is FavoriteBrandClick && item == other.item
        }

        override fun hashCode(): Int {
            return item.hashCode()
        }
    }

    /**
     * A marker with no members whose nested classes also extend CatalogAction, so a check against
     * ProductAction selects every intent aimed at a single ProductCard, while each one stays part
     * of the sealed set.
     */
    interface ProductAction {
        class DeleteProductClick(val item: ProductCard) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnDeleteProductClick(item=$item)"
            }

            /**
             * The type check means a delete and an ItemClick on the same card are unequal, even
             * though their hash codes match, which hashing allows.
             */
            override fun equals(other: Any?): Boolean {
                return other is DeleteProductClick && item == other.item
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }
        }

        class ItemClick(val item: ProductCard) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnItemClick(item=$item)"
            }

            override fun equals(other: Any?): Boolean {
                return other is ItemClick && item == other.item
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }
        }

        /**
         * Holds both the card and the new focus flag, so gaining focus and losing focus on one
         * card are distinct, unequal actions.
         */
        class FocusChanged(val item: ProductCard, val isFocused: Boolean) :
            CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnFocusChanged(item=$item, isFocused=$isFocused)"
            }

            override fun equals(other: Any?): Boolean {
                return other is FocusChanged && item == other.item && isFocused == other.isFocused
            }

            override fun hashCode(): Int {
                // Mixes the two fields with the usual 31 multiplier; for a card whose hash is 10
                // and isFocused true, Boolean's hash of 1231 gives 10 * 31 + 1231 = 1541, and Int
                // overflow simply wraps.
                return item.hashCode() * 31 + isFocused.hashCode()
            }
        }

        /**
         * newQuantum is compared by its own equals, so picking the same quantum state for the same
         * card twice gives equal actions.
         */
        class QuantumSelected(val item: ProductCard, val newQuantum: ProductCard.QuantumState) :
            CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnQuantumSelected(item=$item, newQuantum=$newQuantum)"
            }

            override fun equals(other: Any?): Boolean {
                return other is QuantumSelected && item == other.item && newQuantum == other.newQuantum
            }

            override fun hashCode(): Int {
                return item.hashCode() * 31 + newQuantum.hashCode()
            }
        }

        /**
         * Holds only the card, not an amount; the action says which button was pressed and nothing
         * about the resulting quantity.
         */
        class MinusClick(val item: ProductCard) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnMinusClick(item=$item)"
            }

            override fun equals(other: Any?): Boolean {
                return other is MinusClick && item == other.item
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }
        }

        class PlusClick(val item: ProductCard) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnPlusClick(item=$item)"
            }

            override fun equals(other: Any?): Boolean {
                return other is PlusClick && item == other.item
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }
        }

        /**
         * newText is the input string exactly as received; nothing here parses, trims or checks
         * it, so empty or non-numeric text passes through unchanged.
         */
        class TextInput(val item: ProductCard, val newText: String) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnTextInput(item=$item, newText=$newText)"
            }

            override fun equals(other: Any?): Boolean {
                return other is TextInput && item == other.item && newText == other.newText
            }

            override fun hashCode(): Int {
                // Uses the same 31-based mix as FocusChanged, applied to the string's hash, so
                // input that yields the same text on the same card compares and hashes alike.
                return item.hashCode() * 31 + newText.hashCode()
            }
        }

        /**
         * Its equals accepts only another ProductAddToCartClick, so it never equals the
         * argument-free AddToCartClick object, even though both stand for adding to the cart.
         */
        class ProductAddToCartClick(val item: ProductCard) : CatalogAction(), ProductAction {
            override fun toString(): String {
                return "OnAddToCartClick(item=$item)"
            }

            override fun equals(other: Any?): Boolean {
                return other is ProductAddToCartClick && item == other.item
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }
        }
    }
}
