/*
 * Encodes a byte array as padded Base64 text through a 64-entry lookup table. Each 3-byte group
 * becomes 4 characters, and a final partial group is padded with '='.
 */
package app.encoding

private val StandardAlphabet =
    ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").internalArray()

private val UrlSafeAlphabet =
    ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").internalArray()

fun ByteArray.encode(
    map: ByteArray = StandardAlphabet,
): String {
    // Output length is ceil(size/3)*4; for example, 4 bytes give (4+2)/3*4 = 8 characters.
    val out = ByteArray(size.plus(2).div(3).times(4))
    var i = 0
    val stop = size.minus(size.rem(3))
    var dst = 0

    while (i < stop) {
        // Masking with 0xFF turns signed bytes into 0..255. For "Man" (77, 97, 110) the four 6-bit
        // indexes are 19, 22, 5 and 46, which gives "TWFu".
        val i0 = this[i++].toInt() and 0xFF
        val i1 = this[i++].toInt() and 0xFF
        val i2 = this[i++].toInt() and 0xFF
        out[dst++] = map[i0 shr 2]
        out[dst++] = map[(i0 and 0x03 shl 4) or (i1 shr 4)]
        out[dst++] = map[(i1 and 0x0F shl 2) or (i2 shr 6)]
        out[dst++] = map[i2 and 0x3F]
    }

    // The missing low bits are filled with zeros: one leftover byte "M" yields "TQ==", and two
    // bytes "Ma" yield "TWE=".
    when (size.minus(stop)) {
        1 -> {
            val octet = this[i].toInt() and 0xFF
            out[dst++] = map[octet shr 2]
            out[dst++] = map[octet and 0x03 shl 4]
            out[dst++] = '='.code.toByte()
            out[dst] = '='.code.toByte()
        }

        2 -> {
            val i0 = this[i++].toInt() and 0xFF
            val i1 = this[i].toInt() and 0xFF
            out[dst++] = map[i0 shr 2]
            out[dst++] = map[(i0 and 0x03 shl 4) or (i1 shr 4)]
            out[dst++] = map[i1 and 0x0F shl 2]
            out[dst] = '='.code.toByte()
        }
    }
    return out.fromUtf8Bytes()
}
