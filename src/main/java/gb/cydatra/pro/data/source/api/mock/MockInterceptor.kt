/*
 * OkHttp interceptor that short-circuits requests whose path matches an active MockEndpoint.
 * Matched requests never reach the network. Their body comes from an asset file, or from a fixed
 * default JSON when the file cannot be read. That body then passes through SurveyMockHandler
 * before being wrapped in a synthetic response. Unmatched requests proceed down the chain
 * unchanged.
 */
package gb.cydatra.pro.data.source.api.mock

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import gb.cydatra.pro.data.source.api.mock.survey.SurveyMockHandler
import timber.log.Timber

class MockInterceptor(
    private val mockDataLoader: MockDataLoader,
    private val surveyMockHandler: SurveyMockHandler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlPath = request.url.encodedPath
        val mockEndpoint = MockEndpoint.findByUrlPath(urlPath)

        return if (mockEndpoint != null) {
            Timber.d("Intercepting request for mock: $urlPath -> ${mockEndpoint.mockFilePath}")
            buildResponse(request, mockEndpoint)
        } else {
            chain.proceed(request)
        }
    }

    private fun buildResponse(request: Request, endpoint: MockEndpoint): Response {
        // A request-specific file takes precedence over the endpoint's default file
        val filePath = endpoint.dynamicFilePath?.invoke(request) ?: endpoint.mockFilePath
        // A missing or unreadable file does not fail the call; it yields the default success JSON
        // below.
        val baseResponse = mockDataLoader.readAssetFile(filePath)
            ?.also { Timber.d("Using mock data from file: $filePath") }
            ?: run {
                Timber.w("Mock file not found: $filePath, using default response")
                defaultResponse()
            }

        // The handler receives the endpoint, the original request and the loaded text, and its
        // return value becomes the final body.
        val responseJson = surveyMockHandler.processResponse(endpoint, request, baseResponse)

        // The status is always 200 OK, even when the file holds an error payload, so errors reach
        // callers only through the JSON content.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .header("Content-Type", "application/json")
            .body(responseJson.toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }

    private fun defaultResponse() = """
{
    "Success": true,
    "Message": "Default response"
}
""".trimIndent()

}
