/*
 * Both public parse overloads build a map from table name to row writer for their database. They
 * pass it to the private parse, together with that database's temp-table clear and working-table
 * swap, and that parse streams the body with a JsonReader over a PositionStream. Fields other than
 * the table array collect into a small head object that Gson turns into the response, while
 * readTables writes each table row by row. Another thread can poll totalBytes and the volatile
 * stream through the getters during a parse. setDemoMode must come before parse, because the
 * writers read the flag at each row.
 */
package gb.cydatra.pro.utils.jsonDeserialization;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.j256.ormlite.dao.Dao;

import gb.cydatra.pro.model.api.response.BaseResponse;
import gb.cydatra.pro.model.database.DatabaseRepository;
import gb.cydatra.pro.model.database.dbo.temp.ActionTemp;
import gb.cydatra.pro.model.database.dbo.temp.BrandTemp;
import gb.cydatra.pro.model.database.dbo.temp.CountryTemp;
import gb.cydatra.pro.model.database.dbo.temp.GoodsTemp;
import gb.cydatra.pro.model.database.dbo.temp.GroupTemp;
import gb.cydatra.pro.model.database.dbo.temp.ManufacturerTemp;
import gb.cydatra.pro.model.database.dbo.temp.PromotionGoodsTemp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a whole catalog response (the backend's table-shaped "Data": an array of tables, each
 * {"TableName": .., "Data": [rows]}) into the old database's temp tables, one table at a time, and
 * then, for a successful response, replaces the shop's working tables with them. Rows get the same
 * ids as CatalogDataContainerDeserializer gives them. The bytes read so far are the progress that
 * CatalogInteractor reports while the parse runs.
 */
public class ResponseParser {

    /** A catalog table's rows: one row is read into its temp class, given its id and stored. */
    private interface RowWriter {
        /**
         * Throws SQLException so that a failed store ends the whole parse before any working-table
         * swap.
         */
        void write(JsonObject row) throws SQLException;
    }

    /** Replaces the shop's working tables with the filled temp tables. */
    private interface TableSwap {
        void update(String shopRef) throws SQLException;
    }

    /**
     * Exposes ByteArrayInputStream's protected pos, the count of bytes handed to the reader.
     * InputStreamReader reads ahead in blocks, so this count can run ahead of the token being
     * parsed; it serves as a progress estimate.
     */
    private static class PositionStream extends ByteArrayInputStream {
        PositionStream(byte[] bytes) {
            super(bytes);
        }

        long position() {
            return pos;
        }
    }

    /**
     * One Gson instance serves both the response head and every row.
     */
    private final Gson gson = new Gson();
    /**
     * Read inside each writer lambda when a row is written, not when the writers are built.
     */
    private boolean demoMode = false;
    /**
     * Set at the start of each parse; with getReadBytes it gives the progress, e.g. 500 000 of 2
     * 000 000 bytes is 25%.
     */
    private long totalBytes = 0;
    /**
     * Volatile so a polling thread sees the stream of the current parse; it stays null until the
     * first parse, so getReadBytes gives 0 then.
     */
    private volatile PositionStream stream;

    /** The demo catalog is keyed by partner: its rows are stored under the demo shop's reference. */
    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getReadBytes() {
        // A local copy keeps the null check and the position read on the same stream even if a new
        // parse replaces the field between them.
        PositionStream current = stream;
        return current == null ? 0 : current.position();
    }

    /**
     * Returns the response (its fields other than "Data"), or null when the body is no JSON
     * object. The temp tables are emptied first; a failed response leaves the working tables as
     * they were.
     */
    public Object parse(byte[] bytes, Class<?> responseClass, DatabaseRepository databaseRepository,
                        String shopRef) throws IOException, SQLException {
        // The method references bind this repository, so the private parse needs no knowledge of
        // which database it fills.
        return parse(bytes, responseClass, createWriters(databaseRepository, shopRef),
                databaseRepository::clearTempTables, databaseRepository::updateWorkingTables, shopRef);
    }

    /**
     * The middle version's catalog load (domain.legacy.CatalogInteractor): the same tables into
     * its own database's temp and working tables (data.source.database).
     */
    public Object parse(byte[] bytes, Class<?> responseClass,
                        gb.cydatra.pro.data.source.database.DatabaseRepository databaseRepository,
                        String shopRef) throws IOException, SQLException {
        return parse(bytes, responseClass, createSourceWriters(databaseRepository, shopRef),
                databaseRepository::clearTempTables, databaseRepository::updateWorkingTables, shopRef);
    }

    private Object parse(byte[] bytes, Class<?> responseClass, Map<String, RowWriter> writers,
                         Runnable clearTempTables, TableSwap updateWorkingTables, String shopRef)
            throws IOException, SQLException {
        // Both progress fields are set before any reading, so the getters describe this body and
        // not the previous one.
        totalBytes = bytes.length;
        stream = new PositionStream(bytes);
        JsonReader reader = new JsonReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        // Returns before the temp tables are touched, so a body that isn't an object changes no
        // table.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) return null;

        // Clearing before any row is written keeps rows left by an earlier, interrupted parse from
        // mixing with this catalog.
        clearTempTables.run();
        // Only the small fields are kept as a tree; "Data" is never held whole, and at most one of
        // its tables is held at a time.
        JsonObject head = new JsonObject();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Either spelling of the key is taken; a "Data" value that isn't an array falls
            // through into head like any other field.
            if (("Data".equals(name) || "data".equals(name)) && reader.peek() == JsonToken.BEGIN_ARRAY) {
                readTables(reader, writers);
            } else {
                // Reads exactly the one value at the reader's position, whatever its type, and
                // leaves the reader on the next name.
                head.add(name, JsonParser.parseReader(reader));
            }
        }
        reader.endObject();

        // The response is built from head alone, so its table field isn't filled here; the rows
        // are in the temp tables instead.
        Object response = gson.fromJson(head, responseClass);
        // Success is checked on either BaseResponse type; a response of any other class counts as
        // failed and takes the clear branch.
        if (response instanceof BaseResponse ? ((BaseResponse) response).isSuccess()
                : response instanceof gb.cydatra.pro.data.source.api.response.BaseResponse
                && ((gb.cydatra.pro.data.source.api.response.BaseResponse) response).isSuccess()) {
            // Runs only after the whole body has been read. An exception thrown mid-parse skips
            // both branches, so the working tables stay as they were and the partial temp rows
            // wait for the next parse's clear.
            updateWorkingTables.update(shopRef);
        } else {
            // Drops the rows of a failed response so they can't be swapped in later.
            clearTempTables.run();
        }
        return response;
    }

    private void readTables(JsonReader reader, Map<String, RowWriter> writers) throws IOException, SQLException {
        reader.beginArray();
        while (reader.hasNext()) {
            // A table that isn't a JSON object makes getAsJsonObject throw, which ends the parse.
            JsonObject table = JsonParser.parseReader(reader).getAsJsonObject();
            JsonElement name = table.get("TableName");
            JsonElement rows = table.get("Data");
            // Writers are matched by the exact table name; a table without a name is treated like
            // an unknown one.
            RowWriter writer = name == null ? null : writers.get(name.getAsString());
            // Tables this version doesn't store are skipped.
            if (writer == null || rows == null || !rows.isJsonArray()) continue;
            for (JsonElement row : rows.getAsJsonArray()) {
                // Each row is stored as soon as it is read; a row that isn't an object throws.
                writer.write(row.getAsJsonObject());
            }
        }
        reader.endArray();
    }

    /**
     * The rows' ids join their key fields with colons. For example, vendor code A1 in shop S under
     * subgroup G gets id A1:S:G and cart id A1:S, so the same goods listed under two subgroups are
     * two rows that share one cart id.
     */
    private Map<String, RowWriter> createWriters(DatabaseRepository repository, String shopRef) {
        Map<String, RowWriter> writers = new HashMap<>();
        writers.put("Каталог", row -> {
            GoodsTemp goods = gson.fromJson(row, GoodsTemp.class);
            // The shop reference is replaced before the id is built, so demo ids carry the demo
            // shop's reference.
            if (demoMode) goods.setShopRef(shopRef);
            goods.setId(goods.getVendorCode() + ":" + goods.getShopRef() + ":" + goods.getSubgroupRef());
            goods.setCartId(goods.getVendorCode() + ":" + goods.getShopRef());
            store(repository.getGoodsTempDAO(), goods);
        });
        writers.put("Производитель", row -> {
            ManufacturerTemp manufacturer = gson.fromJson(row, ManufacturerTemp.class);
            if (demoMode) manufacturer.setShopRef(shopRef);
            manufacturer.setId(manufacturer.getCode() + ":" + manufacturer.getShopRef());
            store(repository.getManufacturerTempDAO(), manufacturer);
        });
        writers.put("Бренды", row -> {
            BrandTemp brand = gson.fromJson(row, BrandTemp.class);
            if (demoMode) brand.setShopRef(shopRef);
            brand.setId(brand.getCode() + ":" + brand.getShopRef());
            store(repository.getBrandTempDAO(), brand);
        });
        writers.put("Группы", row -> {
            GroupTemp group = gson.fromJson(row, GroupTemp.class);
            if (demoMode) group.setShopRef(shopRef);
            group.setId(group.getCode() + ":" + group.getShopRef());
            store(repository.getGroupTempDAO(), group);
        });
        writers.put("Страны", row -> {
            CountryTemp country = gson.fromJson(row, CountryTemp.class);
            if (demoMode) country.setShopRef(shopRef);
            country.setId(country.getCode() + ":" + country.getShopRef());
            store(repository.getCountryTempDAO(), country);
        });
        writers.put("Акции", row -> {
            ActionTemp action = gson.fromJson(row, ActionTemp.class);
            if (demoMode) action.setShopRef(shopRef);
            action.setId(action.getCode() + ":" + action.getShopRef());
            store(repository.getActionTempDAO(), action);
        });
        writers.put("ТоварыАкций", row -> {
            PromotionGoodsTemp promotionGoods = gson.fromJson(row, PromotionGoodsTemp.class);
            if (demoMode) promotionGoods.setShopRef(shopRef);
            // The promotion code is part of the id, so one item of goods in several promotions is
            // stored once per promotion.
            promotionGoods.setId(promotionGoods.getVendorCode() + ":" + promotionGoods.getShopRef() + ":"
                    + promotionGoods.getPromotionCode());
            store(repository.getPromotionGoodsTempDAO(), promotionGoods);
        });
        return writers;
    }

    /**
     * These writers mirror createWriters with the temp classes of the other database, whose goods
     * classes give the vendor code through getArticle; the id formats are the same.
     */
    private Map<String, RowWriter> createSourceWriters(gb.cydatra.pro.data.source.database.DatabaseRepository repository,
                                                       String shopRef) {
        Map<String, RowWriter> writers = new HashMap<>();
        writers.put("Каталог", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.GoodsTemp goods =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.GoodsTemp.class);
            if (demoMode) goods.setShopRef(shopRef);
            goods.setId(goods.getArticle() + ":" + goods.getShopRef() + ":" + goods.getSubgroupRef());
            goods.setCartId(goods.getArticle() + ":" + goods.getShopRef());
            store(repository.getGoodsTempDAO(), goods);
        });
        writers.put("Производитель", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.ManufacturerTemp manufacturer =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.ManufacturerTemp.class);
            if (demoMode) manufacturer.setShopRef(shopRef);
            manufacturer.setId(manufacturer.getCode() + ":" + manufacturer.getShopRef());
            store(repository.getManufacturerTempDAO(), manufacturer);
        });
        writers.put("Бренды", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.BrandTemp brand =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.BrandTemp.class);
            if (demoMode) brand.setShopRef(shopRef);
            brand.setId(brand.getCode() + ":" + brand.getShopRef());
            store(repository.getBrandTempDAO(), brand);
        });
        writers.put("Группы", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.GroupTemp group =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.GroupTemp.class);
            if (demoMode) group.setShopRef(shopRef);
            group.setId(group.getCode() + ":" + group.getShopRef());
            store(repository.getGroupTempDAO(), group);
        });
        writers.put("Страны", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.CountryTemp country =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.CountryTemp.class);
            if (demoMode) country.setShopRef(shopRef);
            country.setId(country.getCode() + ":" + country.getShopRef());
            store(repository.getCountryTempDAO(), country);
        });
        writers.put("Акции", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.ActionTemp action =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.ActionTemp.class);
            if (demoMode) action.setShopRef(shopRef);
            action.setId(action.getCode() + ":" + action.getShopRef());
            store(repository.getActionTempDAO(), action);
        });
        writers.put("ТоварыАкций", row -> {
            gb.cydatra.pro.data.source.database.dbo.temp.PromotionGoodsTemp promotionGoods =
                    gson.fromJson(row, gb.cydatra.pro.data.source.database.dbo.temp.PromotionGoodsTemp.class);
            if (demoMode) promotionGoods.setShopRef(shopRef);
            promotionGoods.setId(promotionGoods.getArticle() + ":" + promotionGoods.getShopRef() + ":"
                    + promotionGoods.getPromotionCode());
            store(repository.getPromotionGoodsTempDAO(), promotionGoods);
        });
        return writers;
    }

    /**
     * createOrUpdate inserts or updates by id, so a repeated id within one response overwrites the
     * earlier row instead of failing.
     */
    private static <T> void store(Dao<T, String> dao, T row) throws SQLException {
        dao.createOrUpdate(row);
    }
}
