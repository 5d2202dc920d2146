/*
 * Marks a row update that changed only the product's edited count.
 */
package orderdetails

sealed class ProductChangePayload {
    object EditedCountChanged : ProductChangePayload()
}
