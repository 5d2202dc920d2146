package gb.cydatra.pro.utils.jsonDeserialization;

/** A table deserializer typed by the container it fills. */
public abstract class BaseTableDeserializer<T> extends JsonTableDeserializer<T> {
}
