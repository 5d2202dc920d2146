package app.gson;

import Db.C_2;
import Db.x_2;

import Rb.e_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Serializes the value again on each call to h, so writing the body twice runs the adapter twice.
 * Its media type is the same as on the buffered path.
 */
final class JsonRequestBody extends C_2 {
    private final TypeAdapter adapter;
    private final Gson gson;
    private final Object value;

    public JsonRequestBody(Gson gson, TypeAdapter typeAdapter, Object obj) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.value = obj;
    }

    @Override // Db.C_2
    public x_2 b() {
        return GsonRequestBodyConverter.MEDIA_TYPE;
    }

    @Override // Db.C_2
    public void h(e_2 bufferedSink) {
        GsonRequestBodyConverter.writeValue(bufferedSink, this.gson, this.adapter, this.value);
    }
}
