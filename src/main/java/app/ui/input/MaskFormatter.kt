/*
 * Fills the mask's '#' slots with digits in order and drops any extra digits.
 */
package app.ui.input

fun applyMask(digits: String, mask: String): String {
    val maskLength = mask.count { it == '#' }
    val text = digits.take(maskLength)

    var result = StringBuilder()
    var index = 0
    for (maskChar in mask) {
        if (maskChar == '#') {
            // Unfilled slots keep '#': digits "12" with mask "(##)-#" give "(12)-#".
            result.append(if (index < text.length) text[index++] else maskChar)
        } else {
            result.append(maskChar)
        }
    }
    return result.toString()
}
