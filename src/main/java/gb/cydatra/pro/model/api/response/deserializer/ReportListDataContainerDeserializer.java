/*
 * Deserializes the "Отчеты" table into a ReportListDataContainer. It has one registered name, one
 * switch case and one builder, which turns the table's "Data" array into Report objects and passes
 * them to setReportList. The explicit super() call does nothing beyond the implicit one.
 */
package gb.cydatra.pro.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.pro.model.api.response.dataContainer.ReportListDataContainer;
import gb.cydatra.pro.model.database.dbo.Report;
import gb.cydatra.pro.utils.jsonDeserialization.JsonTableDeserializer;

import java.util.ArrayList;
import java.util.List;

public class ReportListDataContainerDeserializer extends JsonTableDeserializer<ReportListDataContainer> {

    public ReportListDataContainerDeserializer() {
        super();

        addTableName("Отчеты");
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject rootJson, ReportListDataContainer deserializationResult, JsonDeserializationContext context) {
        // Names other than "Отчеты" fall through the switch and change nothing.
        switch (tableName){
            case "Отчеты" : {
                createReportList(rootJson, deserializationResult, context);
                break;
            }
        }
    }

    @Override
    public ReportListDataContainer getInstance() {
        return new ReportListDataContainer();
    }

    private void createReportList(JsonObject rootJson, ReportListDataContainer deserializationResult, JsonDeserializationContext context){
        // No id is derived for reports, unlike the catalog entities, so each Report keeps exactly
        // the fields found in the JSON.
        List<Report> list = context.deserialize(rootJson.get("Data"), new TypeToken<ArrayList<Report>>(){}.getType());
        deserializationResult.setReportList(list);
    }
}
