/*
 * The constructor registers one table name, and onDetectTableName routes it to a builder. The
 * builder deserializes the "Data" array as PersonalMessage objects and passes the list to
 * setFenmeNia. No ids are derived, so each message carries only the fields the JSON supplies, and
 * getInstance provides the empty container that is written into.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.FenmeNiaDataContainer;
import gb.cydatra.pro.model.database.dbo.PersonalMessage;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Сообщения table into a FenmeNiaDataContainer.
 */
public class FenmeNiaDataContainerDeserializer extends JsonTableDeserializer<FenmeNiaDataContainer> {
    public FenmeNiaDataContainerDeserializer() {
        addTableName("Сообщения");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, FenmeNiaDataContainer deserializationResult, JsonDeserializationContext context) {
        // Only the registered name has a case; any other name leaves the container unchanged.
        switch (tableName){
            case "Сообщения":{
                createPersonalMessageList(rootJson,deserializationResult,context);
                break;
            }
        }
    }

    @Override
    public FenmeNiaDataContainer getInstance() {
        return new FenmeNiaDataContainer();
    }

    private void createPersonalMessageList(JsonObject rootJson, FenmeNiaDataContainer deserializationResult, JsonDeserializationContext context){
        // This follows the same "Data" key convention as the other table deserializers, so the
        // table's rows must sit under that key.
        List<PersonalMessage> messageList = context.deserialize(rootJson.get("Data"),new TypeToken<ArrayList<PersonalMessage>>(){}.getType());
        deserializationResult.setFenmeNia(messageList);
    }
}
