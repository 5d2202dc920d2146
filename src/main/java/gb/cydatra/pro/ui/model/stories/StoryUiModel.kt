/*
 * Carries what the UI needs to show one story, including its pages and optional promotional legal
 * details, and offers a ready-made sample instance.
 */
package gb.cydatra.pro.ui.model.stories

import kotlin.random.Random
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.promolegalinfo.PromoLegalInfoUiModel

data class StoryUiModel(
    val id: String,
    val shopId: String,
    val order: Int,
    val isViewed: Boolean,
    val previewUrl: String,
    val largePreviewUrl: String,
    val name: String,
    val endDate: String,
    val showOnMain: Boolean,
    val storyPages: List<StoryPageUiModel>,
    val promoLegalInfo: PromoLegalInfoUiModel?
) {
    companion object {
        /**
         * Each call gets a fresh random id, so sample stories usually differ by id, while all five
         * pages are the same StoryPageUiModel.testItem.
         */
        fun getTestItem(): StoryUiModel = StoryUiModel(
            Random.nextInt().toString(),
            "",
            0,
            false,
            "",
            "",
            "name",
            "",
            true,
            List(5) { StoryPageUiModel.testItem },
            PromoLegalInfo.testItem.toUiModel(),
        )
    }
}
