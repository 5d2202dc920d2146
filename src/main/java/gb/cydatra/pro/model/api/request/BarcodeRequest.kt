/*
 * Gson request body that sends one barcode string under the annotated key.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class BarcodeRequest(
        @SerializedName("Штрихкод")
        private val barcode: String
)
