/*
 * Sends an enqueued OkHttp call through ErrorResponseInterceptor to a path the StubBackend does
 * not serve. It checks that the 404 reaches the callback's onFailure as a ServerException. A
 * CompletableFuture carries that exception from OkHttp's dispatcher thread back to the test
 * thread.
 */
package app.network.interceptor

import android.app.Application
import app.net.result.ServerException
import backend.StubBackend
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat client's error interceptor: a non-2xx answer becomes a ServerException with its status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorResponseInterceptorTest {
    /**
     * Each test instance gets a fresh backend, closed after the test.
     */
    private val backend = StubBackend.start()

    @After
    fun stop() = backend.close()

    @Test
    fun anEnqueuedCallsErrorAnswerReachesItsOnFailureAsAServerException() {
        val client = OkHttpClient.Builder().addInterceptor(ErrorResponseInterceptor(Gson())).build()
        val failure = CompletableFuture<IOException>()
        client.newCall(Request.Builder().url(backend.baseUrl() + "no/such/endpoint").build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { failure.complete(e) }
            override fun onResponse(call: Call, response: Response) { response.close() }
        })
        // Waits at most 10 seconds; the exception must equal one built with status 404 and null.
        assertEquals(ServerException(404, null), failure.get(10, TimeUnit.SECONDS))
    }
}
