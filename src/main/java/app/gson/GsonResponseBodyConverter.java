package app.gson;

import Db.E_2;

import Yb.h_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

final class GsonResponseBodyConverter implements h_2 {
    private final TypeAdapter adapter;
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, TypeAdapter typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }

    public Object readValue(E_2 body) throws IOException {
        JsonReader newJsonReader = this.gson.newJsonReader(body.b());
        try {
            Object read = this.adapter.read(newJsonReader);
            // Content after the first value is rejected. For example, a body of {}{} fails instead
            // of returning the first object.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including adapter failures and trailing content.
            body.close();
        }
    }

    @Override // Yb.h_2
    public Object convert(Object obj) throws IOException {
        return readValue((E_2) obj);
    }
}
