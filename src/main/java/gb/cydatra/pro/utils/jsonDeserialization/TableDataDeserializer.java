package gb.cydatra.pro.utils.jsonDeserialization;

/** A table deserializer whose subclasses take the container as an Object and cast it. */
public abstract class TableDataDeserializer extends JsonTableDeserializer<Object> {
}
