package gb.cydatra.pro.domain.model.story

import kotlin.random.Random
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo

/**
 * The data class representing "История"
 * содержащая картинку-превью и набор историй
 *
 * @property id Story's id.
 * @property previewUrl Preview image's url for story preview.
 * @property name Story's name.
 * @property endDate Story's end date.
 * @property showOnMain True if the story is shown on the main page.
 * @property storyPages List of story's pages.
 * @property isViewed True if the story has been viewed.
 * @property promoLegalInfo Promo legal info, if any.
 */
data class Story(
    val id: String,
    val shopId: String,
    val order: Int,
    val isViewed: Boolean,
    val previewUrl: String,
    val largePreviewUrl: String,
    val name: String,
    val endDate: String,
    val showOnMain: Boolean,
    val storyPages: List<StoryPage>,
    val promoLegalInfo: PromoLegalInfo?,
) {
    companion object {
        /**
         * Builds a sample story with five pages, each from StoryPage.testItem, and promo
         * legal info always set, so code reading pages or legal info gets data. It starts unviewed
         * and shown on the main page. The id comes from Random.nextInt() on each
         * call instead of being fixed.
         */
        fun getTestItem(): Story {
            return Story(
                id = Random.nextInt().toString(),
                shopId = "",
                order = 0,
                isViewed = false,
                previewUrl = "",
                largePreviewUrl = "",
                name = "name",
                endDate = "",
                showOnMain = true,
                storyPages = buildList { repeat(5) { add(StoryPage.testItem) } },
                promoLegalInfo = PromoLegalInfo.testItem,
            )
        }
    }
}
