/*
 * Int bit set for font selection: the 1 bit enables weight, and the 2 bit enables style.
 */
package font

@JvmInline
value class FontSelectionFlags(val value: Int) {

    fun hasStyle(): Boolean = (value and 2) != 0

    fun hasWeight(): Boolean = (value and 1) != 0

    override fun toString(): String {
        return when (this) {
            none -> "None"
            weight -> "Weight"
            style -> "Style"
            // Only the four named values print a name; 3 reports both flags yet prints Invalid.
            all -> "All"
            else -> "Invalid"
        }
    }

    companion object {
        val none = FontSelectionFlags(0)
        val weight = FontSelectionFlags(1)
        val style = FontSelectionFlags(2)
        val all = FontSelectionFlags(65535)
    }
}
