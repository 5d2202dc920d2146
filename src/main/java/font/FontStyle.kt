/*
 * Wraps an Int style code with named normal (0) and italic (1) values; any other code prints
 * Invalid.
 */
package font

@JvmInline
value class FontStyle(val value: Int) {

    override fun toString(): String {
        return when (this) {
            normal -> "Normal"
            italic -> "Italic"
            else -> "Invalid"
        }
    }

    companion object {
        val normal = FontStyle(0)
        val italic = FontStyle(1)
    }
}
