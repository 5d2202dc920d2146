/*
 * Gson request body holding a list of order IDs, whose elements may be null.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class DeleteOrderRequest(

        @SerializedName("СписокЗаказов")
        val orderIds: List<String?>

)
