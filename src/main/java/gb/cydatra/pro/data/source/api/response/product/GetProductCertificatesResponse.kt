/*
 * Gson model for a response listing product certificates, each with a type and a list of URLs.
 */
package gb.cydatra.pro.data.source.api.response.product

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

/**
 * This is a plain class, so it gets no generated equals, hashCode or copy.
 */
class GetProductCertificatesResponse(
    @SerializedName("Data") val data: List<Certificate>?
) : BaseResponse() {

    data class Certificate(
        @SerializedName("URLСертификата") val urls: List<String>?,
        @SerializedName("ТипСертификата") val type: String?
    )
}
