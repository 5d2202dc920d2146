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

/**
 * This object is also the call's callback: loadData passes it to the call, which reports back
 * through onFailure or onResponse.
 */
public class OkHttpFetcher implements DataFetcher, Callback {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream inputStream;
    private ResponseBody responseBody;
    /**
     * Volatile so that cancel(), which may run on another thread, sees the call stored by
     * loadData.
     */
    private volatile Call call;
    private DataFetcher.DataCallback callback;

    public OkHttpFetcher(Call.Factory factory, GlideUrl glideUrl2) {
        this.callFactory = factory;
        this.glideUrl = glideUrl2;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // A close error on the stream is swallowed so the response body is still closed and the
        // callback cleared.
        try {
            InputStream inputStream2 = this.inputStream;
            if (inputStream2 != null) {
                inputStream2.close();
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
        Call call2 = this.call;
        if (call2 != null) {
            call2.cancel();
        }
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback2) {
        Request.Builder url = new Request.Builder().url(this.glideUrl.toStringUrl());
        for (Map.Entry<String, String> entry : this.glideUrl.getHeaders().entrySet()) {
            url.addHeader(entry.getKey(), entry.getValue());
        }
        Request build = url.build();
        // The callback is stored before the call starts so that a fast response never finds it
        // unset.
        this.callback = callback2;
        this.call = this.callFactory.newCall(build);
        this.call.enqueue(this);
    }

    @Override
    public void onFailure(Call httpCall, IOException iOException) {
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", iOException);
        }
        this.callback.onLoadFailed(iOException);
    }

    @Override
    public void onResponse(Call httpCall, Response response) {
        this.responseBody = response.body();
        // The body is kept in responseBody on both paths, so cleanup() closes it even for a failed
        // response.
        if (response.isSuccessful()) {
            long contentLength = ((ResponseBody) Preconditions.checkNotNull(this.responseBody)).contentLength();
            InputStream wrap = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
            this.inputStream = wrap;
            this.callback.onDataReady(wrap);
            return;
        }
        // Any response that fails the isSuccessful() check is reported as a load failure; no data is
        // delivered.
        this.callback.onLoadFailed(new com.bumptech.glide.load.HttpException(response.message(), response.code()));
    }
}
