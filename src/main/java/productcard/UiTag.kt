/*
 * Holds a tag's text and whether it is drawn as a number.
 */
package productcard

data class UiTag(
    val text: String,
    val isNumber: Boolean = false,
)
