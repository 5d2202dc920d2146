package utils

import java.text.DecimalFormat

/** The goods' average rating as the old screens show it, in the format they give. */
object RatingFormatter {
    fun format(format: DecimalFormat, rating: Float): String = format.format(rating.toDouble())
}
