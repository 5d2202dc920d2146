/*
 * Checks whether text, trimmed of spaces and control characters, forms an email address.
 */
package app.util

import android.util.Patterns

fun CharSequence?.isValidEmail(): Boolean {
    return if (isNullOrEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(trim { it <= ' ' }).matches()
}
