/*
 * Parses a Retrofit response body into a value with one Gson TypeAdapter. readValue reads the body
 * as characters and decodes one value. It then requires the reader to be at the end of the
 * document, so any content after a valid JSON value fails with JsonIOException. The finally block
 * closes the body both on success and on every failure.
 */
package app.gson;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

final class GsonResponseBodyConverter implements Converter {
    private final TypeAdapter adapter;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    public Object readValue(ResponseBody body) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(body.charStream());
        try {
            Object result = this.adapter.read(jsonReader);
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }

    @Override // retrofit2.Converter
    public Object convert(Object value) throws IOException {
        return readValue((ResponseBody) value);
    }
}
