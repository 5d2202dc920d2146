/*
 * Room converter that stores a string list as one comma-joined column and splits it back on
 * commas.
 */
package gb.cydatra.pro.data.source.database.typeconverter

import androidx.room.TypeConverter

class ListOfStringsConverter {

    @TypeConverter
    fun fromString(value: String): List<String> {
        // An empty column gives an empty list, so a list holding one empty string does not
        // round-trip.
        return if (value.isEmpty()) {
            emptyList()
        } else {
            value.split(",")
        }
    }

    @TypeConverter
    fun subgroupsToString(values: List<String>): String {
        val builder = StringBuilder()

        values.forEach { subgroup ->
            if (builder.isNotEmpty()) builder.append(",")
            builder.append(subgroup)
        }

        return builder.toString()
    }
}
