package gb.cydatra.pro.domain.model.story

import Sa.GetApiCredentialsUseCase
import gb.cydatra.pro.domain.model.promolegalinfo.PromoLegalInfo

data class StoryPreview(
    val id: String,
    val imageUrl: String,
    val name: String,
    val promoLegalInfo: PromoLegalInfo?,

    ) {
    companion object{
         /**
          * Sample preview whose id comes from GetApiCredentialsUseCase.nextId() on each call;
          * promo legal info is always set.
          */
         fun getTestItem(): StoryPreview{
            return StoryPreview(
                id = GetApiCredentialsUseCase.nextId().toString(),
                imageUrl = "",
                name = "",
                promoLegalInfo = PromoLegalInfo.getTestItem()
            )

        }
    }
}
