/*
 * Converts between Kotlin strings and UTF-8 byte arrays in both directions.
 */
package app.encoding

fun String.toUtf8Bytes(): ByteArray =
    toByteArray(Charsets.UTF_8)

fun ByteArray.fromUtf8Bytes(): String =
    String(this, Charsets.UTF_8)
