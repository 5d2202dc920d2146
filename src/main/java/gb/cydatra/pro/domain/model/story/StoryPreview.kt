package gb.cydatra.pro.domain.model.story

import kotlin.random.Random
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo

data class StoryPreview(
    val id: String,
    val imageUrl: String,
    val name: String,
    val promoLegalInfo: PromoLegalInfo?,

    ) {
    companion object{
         /**
          * Sample preview whose id comes from Random.nextInt() on each call;
          * promo legal info is always set.
          */
         fun getTestItem(): StoryPreview{
            return StoryPreview(
                id = Random.nextInt().toString(),
                imageUrl = "",
                name = "",
                promoLegalInfo = PromoLegalInfo.testItem
            )

        }
    }
}
