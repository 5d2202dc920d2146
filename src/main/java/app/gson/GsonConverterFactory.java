package app.gson;

import Yb.h_2;
import Yb.y_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends h_2.a_2 {
    private final Gson gson;
    private final boolean streaming;

    private GsonConverterFactory(Gson gson, boolean streaming) {
        this.gson = gson;
        this.streaming = streaming;
    }

    /**
     * A null Gson is rejected here rather than at the first conversion. Streaming is always false
     * for factories made here.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson != null) {
            return new GsonConverterFactory(gson, false);
        }
        throw new NullPointerException("gson == null");
    }

    @Override // Yb.h_2.a_2
    public h_2 c(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, y_2 retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(this.gson, adapter, this.streaming);
    }

    @Override // Yb.h_2.a_2
    public h_2 d(Type type, Annotation[] annotationArr, y_2 retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(this.gson, adapter);
    }
}
