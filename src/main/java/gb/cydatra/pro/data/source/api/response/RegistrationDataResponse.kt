package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера - Проверка регистрационных данных клиента
 */
data class RegistrationDataResponse(
    /**
     * Телефон
     */
    @SerializedName("телефон") val phoneNumber: String?,
    /**
     * Наименование
     */
    @SerializedName("Наименование") val shopName: String?,
    /**
     * ИНН
     */
    @SerializedName("ИНН") val inn: String?,
    /**
     * КодТТ
     */
    @SerializedName("КодТТ") val shopCode: String?
) : BaseResponse()
