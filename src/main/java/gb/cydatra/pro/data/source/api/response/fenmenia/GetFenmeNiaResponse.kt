/*
 * Gson model for a response whose Data array holds named tables, each listing PersonalMessage
 * entries.
 */
package gb.cydatra.pro.data.source.api.response.fenmenia

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetFenmeNiaResponse(
        @SerializedName("Data") val data: List<Table>?
) : BaseResponse() {

    /**
     * Fields are nullable because Gson leaves missing keys as null.
     */
    data class Table(
            @SerializedName("TableName") val name: String?,
            @SerializedName("Data") val data: List<PersonalMessage>?
    )
}
