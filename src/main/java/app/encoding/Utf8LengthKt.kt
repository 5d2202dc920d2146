/*
 * Counts how many bytes the UTF-8 encoding of a string slice would take, without encoding it.
 */
package app.encoding

fun String.utf8Length(beginIndex: Int = 0, endIndex: Int = length): Long {
    require(beginIndex >= 0) {
        "beginIndex < 0: $beginIndex"
    }
    require(endIndex >= beginIndex) {
        "endIndex < beginIndex: $endIndex < $beginIndex"
    }
    require(endIndex <= length) {
        "endIndex > string.length: $endIndex > $length"
    }

    var count = 0L
    var i = beginIndex
    while (i < endIndex) {
        // ASCII takes 1 byte and code units below 0x800 take 2, so 'é' (0xE9) counts 2.
        when (this[i].code) {
            in 0x00..0x7f -> {
                count++
                i++
            }

            in 0x80..0x7ff -> {
                count += 2
                i++
            }

            in 0x800..0xffff -> {
                // A valid high-low surrogate pair counts 4 and skips both units. A lone surrogate,
                // or a high surrogate at endIndex, counts only 1.
                if (this[i].code in 0xD800..0xDFFF) {
                    val low = if (i + 1 < endIndex) this[i + 1] else '\u0000'
                    if (this[i].code > 0xDBFF
                        || low.code !in 0xDC00..0xDFFF
                    ) {
                        count++
                        i++
                    } else {
                        count += 4
                        i += 2
                    }
                } else {
                    // Other characters in the basic plane, such as '€' (0x20AC), take 3 bytes.
                    count += 3
                    i++
                }
            }
        }
    }
    return count
}
