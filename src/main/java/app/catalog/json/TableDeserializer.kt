/*
 * Base for Gson deserializers that read a list of named tables. Subclasses register the table
 * names they accept, supply an empty result through createResponse, and fill it in
 * deserializeTable, usually through deserializeTableData.
 */
package app.catalog.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

abstract class TableDeserializer : JsonDeserializer<Any?> {

    private val tableNames: HashSet<String> = HashSet<String>()

    /**
     * Names from every call go into one set, so registering a name twice keeps one entry.
     */
    protected fun registerTableNames(vararg tableName: String) {
        if (tableName.isNotEmpty()) {
            tableNames.addAll(tableName)
        }
    }

    /**
     * Returns the live set, not a copy, so changes made by a caller alter which tables are
     * accepted.
     */
    protected fun getTableNames(): HashSet<String> = tableNames

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any? {
        // Expects a bare JSON array, and an empty one returns null rather than an empty response.
        val jArray = json.asJsonArray
        if (jArray.size() == 0) return null

        val returnedData = createResponse()
        for (i in 0 until jArray.size()) {
            val jsonObjectTest = jArray[i].asJsonObject
            val table = jsonObjectTest["TableName"].asString
            if (tableNames.contains(table)) {
                deserializeTable(table, jsonObjectTest, returnedData, context)
            }
        }
        return returnedData
    }

    protected fun <T> deserializeTableData(
        tableJsonObject: JsonObject,
        context: JsonDeserializationContext,
        clazz: Class<T>,
        assign: (List<T>) -> Unit
    ) {
        // The List type is built at runtime from clazz because a plain Class cannot carry a
        // generic element type. Gson then reads the table's "Data" member as that list.
        val list: List<T> = context.deserialize(
            tableJsonObject["Data"],
            TypeToken.getParameterized(List::class.java, clazz).type
        )
        assign(list)
    }

    protected abstract fun deserializeTable(
        tableName: String?,
        tableJsonObject: JsonObject,
        data: Any,
        context: JsonDeserializationContext
    )

    abstract fun createResponse(): Any
}
