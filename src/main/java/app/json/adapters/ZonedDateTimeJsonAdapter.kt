/*
 * Lets Gson convert ZonedDateTime to and from a JSON number of whole epoch seconds, with serialize
 * passing its work to serializeEpochSeconds.
 */
package app.json.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

// Writes a ZonedDateTime as epoch seconds and reads it back in the system default zone.
class ZonedDateTimeJsonAdapter :
    JsonSerializer<ZonedDateTime>,
    JsonDeserializer<ZonedDateTime> {

    /**
     * The zone comes from the running machine, so a round trip keeps the instant but not the
     * original zone.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZonedDateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochSecond(json.asLong),
        ZoneId.systemDefault()
    )

    /**
     * epochSecond drops the fraction of a second, so an instant 10.5 seconds after the epoch is
     * written as 10.
     */
    fun serializeEpochSeconds(
        src: ZonedDateTime,
        typeOfT: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.toInstant().epochSecond)

    override fun serialize(
        src: ZonedDateTime,
        typeOfT: Type?,
        context: JsonSerializationContext?
    ): JsonElement = serializeEpochSeconds(src, typeOfT, context)
}
