/*
 * Describes a single rating with score, author name, date, comment and photos, and supplies one
 * fixed sample instance.
 */
package gb.cydatra.pro.domain.model

data class Rating(
    val reference: String,
    val rating: Int,
    val name: String,
    val isUserRating: Boolean,
    val date: String,
    val comment: String,
    val photos: List<PhotoWithPreview>,
){
    companion object {
        /**
         * Sample rating with score 4 and isUserRating true, whose reference is empty and whose
         * three photos have empty photo and preview strings.
         */
        val testRating = Rating(
            "",
            4,
            "Ирина",
            true,
            "2025-11-12T00:00:00",
            "Привезли,как аналог городецкому, и замечательно, и спасибо. Буду заказывать этот т.к. он не такой приторный.",
            photos = buildList {
                repeat(3) {
                    add(
                        PhotoWithPreview(
                            photo = "",
                            preview = ""
                        )
                    )
                }
            }
        )
    }
}
