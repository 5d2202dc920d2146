package gb.cydatra.pro.utils.jsonDeserialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the backend's table-shaped "Data": an array of tables, each {"TableName": .., "Data": [..]}.
 * Subclasses register the names they handle and fill a container from each such table; other
 * tables are skipped. An empty array gives null.
 */
public abstract class JsonTableDeserializer<T> implements JsonDeserializer<T> {

    private final Set<String> tableNames = new HashSet<>();

    protected final void addTableName(String... names) {
        Collections.addAll(tableNames, names);
    }

    public abstract T getInstance();

    protected abstract void onDetectTableName(String tableName, JsonObject tableData, T container,
                                              JsonDeserializationContext context);

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonArray()) return null;
        JsonArray tables = json.getAsJsonArray();
        if (tables.size() == 0) return null;
        T container = getInstance();
        for (JsonElement element : tables) {
            JsonObject table = element.getAsJsonObject();
            JsonElement name = table.get("TableName");
            if (name != null && tableNames.contains(name.getAsString())) {
                onDetectTableName(name.getAsString(), table, container, context);
            }
        }
        return container;
    }
}
