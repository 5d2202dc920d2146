package gb.cydatra.pro.domain.model.belvidor

/** A refund request as the request list shows it; countryCount holds the number of marks. */
data class BelviDorRequest(
    val id: String,
    val documentNumber: String,
    val date: String,
    val status: BelviDorRequestStatus,
    val countryCount: Int,
    val comment: String
) {
    companion object {
        /** Preview fixture: a comment long enough to wrap over several lines. */
        const val longComment = "Возврат маркированного товара: повреждена упаковка, нарушена целостность " +
            "маркировки, товар не может быть реализован покупателю."
    }
}
