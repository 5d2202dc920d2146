package gb.cydatra.pro.utils.jsonDeserialization

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import gb.cydatra.pro.domain.model.WialonCarGps
import java.lang.reflect.Type

/**
 * Reads Wialon's answer to an item search: the unit's last position ("item"."pos"), or the
 * "error" code that Wialon sends instead.
 */
class WialonCarGpsDeserializer : JsonDeserializer<WialonCarGps> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WialonCarGps {
        val answer = json.asJsonObject
        val position = answer.getAsJsonObject("item")?.getAsJsonObject("pos")?.deepCopy() ?: JsonObject()
        answer.get("error")?.let { position.add("errorCode", it) }
        return Gson().fromJson(position, WialonCarGps::class.java)
    }
}
