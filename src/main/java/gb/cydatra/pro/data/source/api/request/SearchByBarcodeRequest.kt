/*
 * Gson body wrapping one barcode; the private field is still serialized through reflection.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class SearchByBarcodeRequest(
    @SerializedName("Штрихкод")
    private val barcode: String,
)
