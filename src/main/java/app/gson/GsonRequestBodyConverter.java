/*
 * Turns a value into an okhttp RequestBody that holds its JSON as UTF-8 text. convert either
 * serializes at once into an in-memory Buffer and wraps the bytes, or, when streaming is set,
 * returns a JsonRequestBody that calls writeValue later, when the body is written. Both paths
 * share writeValue and MEDIA_TYPE, so their bytes and content type match.
 */
package app.gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

final class GsonRequestBodyConverter implements Converter {
    static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final TypeAdapter adapter;
    private final Gson gson;
    private final boolean streaming;

    GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter, boolean streaming) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.streaming = streaming;
    }

    /**
     * Writes value as UTF-8 JSON into the sink. Closing the writer flushes the characters buffered
     * by OutputStreamWriter, so without the close call the body could come out truncated.
     */
    static void writeValue(BufferedSink bufferedSink, Gson gson, TypeAdapter typeAdapter, Object value) {
        try {
            JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(bufferedSink.outputStream(), StandardCharsets.UTF_8));
            typeAdapter.write(jsonWriter, value);
            jsonWriter.close();
        } catch (Throwable throwable) {
            // An IOException from the sink or writer propagates as itself, not wrapped, even
            // though writeValue declares no exceptions.
            throw rethrow(throwable);
        }
    }

    @Override // retrofit2.Converter
    public RequestBody convert(Object value) throws EOFException {
        if (this.streaming) {
            return new JsonRequestBody(this.gson, this.adapter, value);
        }
        Buffer buffer = new Buffer();
        writeValue(buffer, this.gson, this.adapter, value);
        // readByteString drains the buffer into a fixed byte string, so the body's length is known
        // and it can be written more than once.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
