/*
 * Holds a product article string that Gson writes as one JSON field.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class GetProductCertificatesRequest(
    @SerializedName("Артикул") val article: String
)
