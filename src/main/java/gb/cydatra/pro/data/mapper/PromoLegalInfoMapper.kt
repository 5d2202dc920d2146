/*
 * Converts promo legal info into its domain form, reporting incomplete data but never rejecting
 * it.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.promolegalinfo.PromoLegalInfoResponse
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo
import reporting.ErrorReporter

fun PromoLegalInfoResponse.toPromoLegalInfo(): PromoLegalInfo {
    if (
        organizationName.isNullOrBlank() ||
        inn.isNullOrBlank() ||
        erid.isNullOrBlank()
    ) {
        // The report includes the whole response through its string form. Mapping then goes on
        // with empty strings for the missing values, and comment is passed on as it is.
        ErrorReporter.report(
            Throwable("Отображение информации о рекламе. Один из параметров null или пустой: $this")
        )
    }
    return PromoLegalInfo(
        organizationName = organizationName ?: "",
        inn = inn ?: "",
        erid = erid ?: "",
        comment = comment
    )
}
