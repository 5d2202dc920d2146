/*
 * Rewrites mock API responses for the survey endpoints so that the mock backend appears to
 * remember surveys the user has finished with. processResponse routes by endpoint. After a
 * successful complete or decline call, it takes the survey id from the request body and adds it to
 * a shared concurrent set. Later survey-list responses are parsed, stripped of those ids and
 * serialized again. If a body cannot be parsed, the error is logged and the original body is
 * returned untouched; the set lasts only as long as this handler instance.
 */
package gb.cydatra.pro.data.source.api.mock.survey

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.mock.MockEndpoint
import gb.cydatra.pro.data.source.api.mock.MockJson
import gb.cydatra.pro.data.source.api.request.survey.CompleteSurveyRequest
import gb.cydatra.pro.data.source.api.request.survey.GetSurveyRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.survey.GetSurveysResponse
import logging.LogPlatform
import okhttp3.Request as HttpRequest
import java.util.concurrent.ConcurrentHashMap

class SurveyMockHandler {
    // Surveys completed or declined successfully; they are left out of later survey lists.
    private val removedSurveyIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Complete and decline bodies pass through unchanged; recording the removal is only a side
     * effect, so the caller still gets exactly what the mock produced.
     */
    fun processResponse(
        endpoint: MockEndpoint,
        request: HttpRequest,
        responseBody: String,
    ): String {
        return when (endpoint) {
            MockEndpoint.SURVEYS -> filterRemovedSurveys(responseBody)
            MockEndpoint.COMPLETE_SURVEY,
            MockEndpoint.DECLINE_SURVEY,
                -> {
                markSurveyRemoved(endpoint, request, responseBody)
                responseBody
            }

            else -> responseBody
        }
    }

    private fun filterRemovedSurveys(responseBody: String): String {
        return runCatching {
            // The return here exits filterRemovedSurveys itself (runCatching is inline), so a body
            // that parses to null is handed back as is.
            val response = MockJson.fromJson(responseBody, GetSurveysMockResponse::class.java)
                ?: return responseBody
            val filtered = response.data?.filterNot { removedSurveyIds.contains(it.id.orEmpty()) }
            // Only data is replaced; Success and Message are copied over, and a null data list
            // stays null.
            MockJson.toJsonString(response.copy(data = filtered))
        }.onFailure {
            LogPlatform.logger.error(it, "Failed to filter removed survey mocks")
        }.getOrDefault(responseBody)
    }

    private fun markSurveyRemoved(
        endpoint: MockEndpoint,
        request: HttpRequest,
        responseBody: String,
    ) {
        runCatching {
            val response = MockJson.fromJson(responseBody, BaseResponse::class.java)
            // A false, missing or unparsable Success leaves the set unchanged, so a failed decline
            // keeps the survey listed.
            if (response?.isSuccess != true) {
                return
            }

            val surveyId = getRemovedSurveyId(endpoint, request)
            if (!surveyId.isNullOrBlank()) {
                removedSurveyIds.add(surveyId)
            }
        }.onFailure {
            LogPlatform.logger.error(it, "Failed to mark survey mock as removed")
        }
    }

    private fun getRemovedSurveyId(
        endpoint: MockEndpoint,
        request: HttpRequest,
    ): String? {
        return when (endpoint) {
            MockEndpoint.COMPLETE_SURVEY -> MockJson.parseRequest(request, CompleteSurveyRequest::class.java)?.id
            // Decline requests are read with the GetSurveyRequest shape; only its id is used.
            MockEndpoint.DECLINE_SURVEY -> MockJson.parseRequest(request, GetSurveyRequest::class.java)?.id
            else -> null
        }
    }

    /**
     * Private mirror of the list envelope that lets the handler read and rewrite the Success, Data
     * and Message keys.
     */
    private data class GetSurveysMockResponse(
        @SerializedName("Success")
        val isSuccess: Boolean?,
        @SerializedName("Data")
        val data: List<GetSurveysResponse.Data>?,
        @SerializedName("Message")
        val message: String?,
    )
}
