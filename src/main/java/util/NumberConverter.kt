package util

/** Numbers read from the server's responses: a missing number counts as zero. */
object NumberConverter {
    fun convert(value: Int?): Int = value ?: 0

    fun convertToLong(value: Long?): Long = value ?: 0L
}
