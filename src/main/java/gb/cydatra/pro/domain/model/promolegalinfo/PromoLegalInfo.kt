/*
 * Immutable value holding an organization name, inn and erid strings and an optional comment; the
 * companion supplies one fixed sample.
 */
package gb.cydatra.pro.domain.model.promolegalinfo

data class PromoLegalInfo(
    val organizationName: String,
    val inn: String,
    val erid: String,
    val comment: String?,
) {

    companion object {

        val testItem = PromoLegalInfo(
            organizationName = "АО “Тестбанк”",
            inn = "4401116480",
            erid = "310854755",
            comment = "Комментарий"
        )
    }
}
