/*
 * Gson model of a barcode search reply; the article arrives under "Data".
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class SearchByBarcodeResponse(
    /**
     * Артикул
     */
    @SerializedName("Data") val article: String?,
) : BaseResponse()
