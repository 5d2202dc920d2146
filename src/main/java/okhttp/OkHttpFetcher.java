package okhttp;

import Db.B_2;
import Db.D_2;
import Db.E_2;
import Db.e_2;
import Db.f_2;

import G4.c_2;
import G4.k_2;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import r4.h_2;

/**
 * This object is also the call's callback: loadData passes it to the call, which reports back
 * through onFailure or onResponse.
 */
public class OkHttpFetcher implements DataFetcher, f_2 {
    private final e_2.a_2 callFactory;
    private final h_2 glideUrl;
    private InputStream inputStream;
    private E_2 responseBody;
    /**
     * Volatile so that cancel(), which may run on another thread, sees the call stored by
     * loadData.
     */
    private volatile e_2 call;
    private DataFetcher.DataCallback callback;

    public OkHttpFetcher(e_2.a_2 factory, h_2 glideUrl2) {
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
        E_2 response = this.responseBody;
        if (response != null) {
            response.close();
        }
        this.callback = null;
    }

    @Override
    public void cancel() {
        e_2 call2 = this.call;
        if (call2 != null) {
            call2.cancel();
        }
    }

    @Override
    public l4.a_2 getDataSource() {
        return l4.a_2.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback2) {
        B_2.a_2 url = new B_2.a_2().i(this.glideUrl.h());
        for (Map.Entry entry : (Set<Map.Entry>) this.glideUrl.e().entrySet()) {
            url.a((String) entry.getKey(), (String) entry.getValue());
        }
        B_2 build = url.b();
        // The callback is stored before the call starts so that a fast response never finds it
        // unset.
        this.callback = callback2;
        this.call = this.callFactory.b(build);
        this.call.y(this);
    }

    @Override
    public void onFailure(e_2 httpCall, IOException iOException) {
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", iOException);
        }
        this.callback.onLoadFailed(iOException);
    }

    @Override
    public void onResponse(e_2 httpCall, D_2 response) {
        this.responseBody = response.a();
        // The body is kept in responseBody on both paths, so cleanup() closes it even for a failed
        // response.
        if (response.X()) {
            long contentLength = ((E_2) k_2.e(this.responseBody)).j();
            InputStream wrap = c_2.b(this.responseBody.a(), contentLength);
            this.inputStream = wrap;
            this.callback.onDataReady(wrap);
            return;
        }
        // Any response that fails the X() check is reported as a load failure; no data is
        // delivered.
        this.callback.onLoadFailed(new l4.e_2(response.z(), response.m()));
    }
}
