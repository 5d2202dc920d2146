/*
 * Bundles a shop's name, code, inn and phone number as strings, with no checks.
 */
package gb.cydatra.pro.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class InputShopData(
    val shopName: String,
    val shopCode: String,
    val inn: String,
    val phoneNumber: String
)
