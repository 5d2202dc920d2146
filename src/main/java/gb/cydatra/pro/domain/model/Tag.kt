/*
 * Immutable data holder for a tag's text, two colour strings, icon URL and border flag. Its
 * companion supplies one fixed sample instance, testTag.
 */
package gb.cydatra.pro.domain.model

data class Tag(
    val tagText: String,
    val borderColor: String,
    val textColor: String,
    val iconUrl: String,
    val border: Boolean
) {
    companion object {
        val testTag = Tag(
            "ТОЛЬКО В SMART PRO",
            "#8470FF",
            "#8470FF",
            "https://cdn.example/img/tags/58d38245-41dd-41d8-abc0-64fca9199341.png",
            true
        )
    }
}
