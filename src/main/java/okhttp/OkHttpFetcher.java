/*
 * A Glide DataFetcher that downloads a GlideUrl with OkHttp and hands the response body to Glide
 * as an InputStream. loadData builds the request with the URL's headers, stores the Glide callback
 * and enqueues the call with this object as the OkHttp Callback. OkHttp then invokes onResponse or
 * onFailure, and each reports to that stored callback. cancel aborts the stored call, and cleanup
 * closes the stream and body that onResponse kept and drops the callback.
 */
package okhttp;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;

public class OkHttpFetcher implements DataFetcher, Callback {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream inputStream;
    private ResponseBody responseBody;
    /**
     * volatile so that cancel(), which may run on a different thread than loadData, sees the call
     * stored there.
     */
    private volatile Call call;
    private DataFetcher.DataCallback callback;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // A failure while closing the stream is ignored so that the response body below is still
        // closed.
        try {
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException unused) {
        }
        ResponseBody response = this.responseBody;
        if (response != null) {
            response.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        Call local = this.call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.glideUrl.toStringUrl());
        for (Map.Entry<String, String> entry : this.glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        this.call.enqueue(this);
    }

    @Override
    public void onFailure(Call httpCall, IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        this.callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call httpCall, Response response) {
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body. ContentLengthInputStream
            // wraps the byte stream with the declared length, which OkHttp reports as -1 when it
            // is unknown.
            long contentLength = Preconditions.checkNotNull(this.responseBody).contentLength();
            InputStream stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
            this.inputStream = stream;
            this.callback.onDataReady(stream);
            return;
        }
        // Any response that fails the isSuccessful() check is reported as a load failure; no data is
        // delivered.
        this.callback.onLoadFailed(new com.bumptech.glide.load.HttpException(response.message(), response.code()));
    }
}
