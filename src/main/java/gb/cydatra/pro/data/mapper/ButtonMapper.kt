/*
 * Maps the two button responses into domain lists. Main-screen buttons become ButtonForMain
 * variants chosen by the button's type, and section buttons become AvocadoSection values whose
 * type is resolved by AvocadoSectionType.fromServerValue. Missing strings and lists become empty.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.ButtonsForMainAvocadoResponse
import gb.cydatra.pro.data.source.api.response.GetButtonsAvocadoResponse
import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoSectionType
import util.NumberConverter

fun ButtonsForMainAvocadoResponse.toButtonsForMain() =
    data?.mapNotNull(ButtonsForMainAvocadoResponse.Button::toButtonForMain).orEmpty()

/**
 * A button with no type returns null and is dropped by mapNotNull in toButtonsForMain; the when
 * has no else, so each Type constant must have a branch.
 */
private fun ButtonsForMainAvocadoResponse.Button.toButtonForMain(): ButtonForMain? = when (type ?: return null) {
    // Only this branch passes bonusesAmount through NumberConverter; assignmentsAmount is passed
    // on as received.
    ButtonsForMainAvocadoResponse.Button.Type.LOYALTY ->
        ButtonForMain.Loyalty(
            imageUrl = imageUrl.orEmpty(),
            largeImageUrl = largeImageUrl.orEmpty(),
            bonusesAmount = NumberConverter.convert(bonusesAmount),
            description = description.orEmpty(),
            assignmentsAmount = assignmentsAmount
        )
    ButtonsForMainAvocadoResponse.Button.Type.AVOCADO_CLUB ->
        ButtonForMain.GarleRen(
            imageUrl = imageUrl.orEmpty(),
            largeImageUrl = largeImageUrl.orEmpty()
        )
    ButtonsForMainAvocadoResponse.Button.Type.PROMOTIONS_SMART_PRO ->
        ButtonForMain.PromotionsSmartPro(
            imageUrl = imageUrl.orEmpty(),
            largeImageUrl = largeImageUrl.orEmpty(),
            articles = articles.orEmpty()
        )
    ButtonsForMainAvocadoResponse.Button.Type.PROMOTIONS ->
        ButtonForMain.Promotions(
            imageUrl = imageUrl.orEmpty(),
            largeImageUrl = largeImageUrl.orEmpty(),
            articles = articles.orEmpty()
        )
}

/**
 * Uses map, not mapNotNull, so every section button yields a section even when all its fields are
 * missing.
 */
fun GetButtonsAvocadoResponse.toAvocadoSections() =
    data?.map(GetButtonsAvocadoResponse.Button::toAvocadoSection).orEmpty()

private fun GetButtonsAvocadoResponse.Button.toAvocadoSection() = AvocadoSection(
    name = name.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
    type = AvocadoSectionType.fromServerValue(viewType),
    url = url.orEmpty(),
    articles = articles.orEmpty(),
    stories = stories.orEmpty(),
    story = story.orEmpty()
)
