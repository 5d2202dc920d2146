package app.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.BufferedSink;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Serializes the value again on each call to writeTo, so writing the body twice runs the adapter twice.
 * Its media type is the same as on the buffered path.
 */
final class JsonRequestBody extends RequestBody {
    private final TypeAdapter adapter;
    private final Gson gson;
    private final Object value;

    public JsonRequestBody(Gson gson, TypeAdapter typeAdapter, Object value) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.value = value;
    }

    @Override // okhttp3.RequestBody
    public MediaType contentType() {
        return GsonRequestBodyConverter.MEDIA_TYPE;
    }

    @Override // okhttp3.RequestBody
    public void writeTo(BufferedSink bufferedSink) {
        GsonRequestBodyConverter.writeValue(bufferedSink, this.gson, this.adapter, this.value);
    }
}
