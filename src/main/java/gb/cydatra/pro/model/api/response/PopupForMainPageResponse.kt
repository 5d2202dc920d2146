/*
 * Wraps popup data read from the "Data" key together with the BaseResponse fields; dataContainer
 * stays null when that key is absent.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.api.response.dataContainer.PopupForMainPageDataContainer

data class PopupForMainPageResponse(
		@SerializedName("Data") val dataContainer: PopupForMainPageDataContainer?
) : BaseResponse()
