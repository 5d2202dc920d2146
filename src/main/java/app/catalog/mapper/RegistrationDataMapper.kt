/*
 * Copies registration details from the API response into the domain model, turning each missing
 * value into an empty string.
 */
package app.catalog.mapper

import gb.cydatra.pro.data.source.api.response.RegistrationDataResponse
import gb.cydatra.pro.domain.model.auth.RegistrationData

fun RegistrationDataResponse.toDomain(): RegistrationData {
    return RegistrationData(
        phoneNumber = this.phoneNumber ?: "",
        shopName = this.shopName ?: "",
        inn = this.inn ?: "",
        shopCode = this.shopCode ?: ""
    )
}
