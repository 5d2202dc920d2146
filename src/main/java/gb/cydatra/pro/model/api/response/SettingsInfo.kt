/*
 * Pairs a settings table name with its OrderTypeParam rows; either may be null.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class SettingsInfo(@SerializedName("TableName") val name: String?,
                        @SerializedName("Data") val data: List<OrderTypeParam>?){

}
