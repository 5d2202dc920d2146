/*
 * Version-check body carrying the current version number, OS version and device model; isIOS
 * defaults to false when a caller omits it.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("ТекущаяВерсия")
    val currentVersion: Int,
    @SerializedName("ВерсияОС")
    val osVersion: String,
    @SerializedName("МодельУстройства")
    val deviceModel: String,
    @SerializedName("ЭтоIOS")
    val isIOS: Boolean = false,
)
