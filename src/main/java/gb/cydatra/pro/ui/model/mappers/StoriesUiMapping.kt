/*
 * Converts domain stories into UI models. Story.toUi maps each page in order, calling the supplied
 * transform once per page with that page's product previews and handing the result to
 * StoryPage.toUi, which copies the page fields, converts the background and wraps the lists as
 * immutable lists.
 */
package gb.cydatra.pro.ui.model.mappers

import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.domain.model.story.StoryPage
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import kotlinx.collections.immutable.toImmutableList

fun Story.toUi(
    transformProductPreview: (List<StoryPage.ProductPreview>) -> List<StoryPageUiModel.Product>
) = StoryUiModel(
    id = id,
    shopId = shopId,
    order = order,
    isViewed = isViewed,
    previewUrl = previewUrl,
    largePreviewUrl = largePreviewUrl,
    name = name,
    endDate = endDate,
    showOnMain = showOnMain,
    storyPages = storyPages.map { it.toUi(transformProductPreview(it.productPreviews)) },
    promoLegalInfo = promoLegalInfo?.toUiModel()
)

fun StoryPage.toUi(productPreviews: List<StoryPageUiModel.Product>) = StoryPageUiModel(
    id = pageId,
    pageNumber = pageNumber,
    duration = duration,
    background = background.toUi(),
    text = text,
    button = button,
    border = border,
    productsGroupCode = productsGroupCode,
    promotionCode = promotionCode,
    article = article,
    articles = articles.toImmutableList(),
    articlesForCart = articlesForCart.toImmutableList(),
    products = productPreviews.toImmutableList()
)

/**
 * isLoading is true only for a non-blank imageUrl; a null URL falls back to false through the
 * elvis operator, and a whitespace-only URL also gives false.
 */
fun StoryPage.Background.toUi() = StoryPageUiModel.Background(
    imageUrl = imageUrl,
    color = color,
    isLoading = imageUrl?.isNotBlank() ?: false
)
