package app.gson;

import Db.C_2;
import Db.x_2;

import Rb.d_2;
import Rb.e_2;

import Yb.h_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

final class GsonRequestBodyConverter implements h_2 {
    static final x_2 MEDIA_TYPE = x_2.e("application/json; charset=UTF-8");
    private final TypeAdapter adapter;
    private final Gson gson;
    private final boolean streaming;

    GsonRequestBodyConverter(Gson gson, TypeAdapter typeAdapter, boolean streaming) {
        this.gson = gson;
        this.adapter = typeAdapter;
        this.streaming = streaming;
    }

    /**
     * Writes obj as UTF-8 JSON into the sink. Closing the writer flushes the characters buffered
     * by OutputStreamWriter, so without the close call the body could come out truncated.
     */
    static void writeValue(e_2 bufferedSink, Gson gson, TypeAdapter typeAdapter, Object obj) {
        try {
            JsonWriter newJsonWriter = gson.newJsonWriter(new OutputStreamWriter(bufferedSink.K0(), StandardCharsets.UTF_8));
            typeAdapter.write(newJsonWriter, obj);
            newJsonWriter.close();
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException are passed through unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @Override // Yb.h_2
    public C_2 convert(Object obj) throws EOFException {
        // In streaming mode, serialization waits until the body is written. Otherwise the value is
        // serialized now into an in-memory buffer, and adapter errors surface at this call.
        if (this.streaming) {
            return new JsonRequestBody(this.gson, this.adapter, obj);
        }
        d_2 buffer = new d_2();
        writeValue(buffer, this.gson, this.adapter, obj);
        return C_2.c(MEDIA_TYPE, buffer.M());
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
