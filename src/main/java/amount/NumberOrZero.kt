package amount

/** A number read from the backend, or 0 where it sent none. */
fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun Number?.toFloatOrZero(): Float = this?.toFloat() ?: 0f

fun Number?.toDoubleOrZero(): Double = this?.toDouble() ?: 0.0
