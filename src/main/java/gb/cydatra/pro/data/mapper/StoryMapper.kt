/*
 * Converts nullable API story responses into domain Story and StoryPage models, filling absent
 * strings with empty text and absent flags with false, while colors and the background image URL
 * pass through unchanged. toStory maps the story-level fields and hands every page to toStoryPage.
 * That function assembles the background, optional text block, optional button, optional border
 * and product lists, using toFontWeight for styled text and toProductPreview for previews. The
 * functions hold no state, so they can be called in any order.
 */
package gb.cydatra.pro.data.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.StoryNewResponse
import gb.cydatra.pro.data.source.api.response.StoryPageResponse
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.domain.model.story.StoryPage
import kotlin.time.Duration.Companion.milliseconds

/**
 * Absent story fields fall back through orEmpty, orZero or false, so the Story is built even from
 * a sparse response.
 */
fun toStory(response: StoryNewResponse): Story {
    val id = response.storyId.orEmpty()
    
    val shopId = response.shopId.orEmpty()
    val order = response.order.orZero()
    val isViewed = response.isViewed ?: false
    val previewUrl = response.previewUrl.orEmpty()
    val largePreviewUrl = response.largePreviewUrl.orEmpty()
    val name = response.name.orEmpty()
    val endDate = response.endDate.orEmpty()
    val showOnMain = response.showOnMain ?: false
    // promoLegalInfo is the one story field that stays null when the response omits it.
    val promoLegalInfo = response.promoLegalInfo
        ?.let { it.toPromoLegalInfo() }
    // A null page list becomes an empty list rather than null; pages keep the order they arrive
    // in.
    val storyPages = response.storyPages
        ?.map(::toStoryPage)
        .orEmpty()

    return Story(
        id = id,
        shopId = shopId,
        order = order,
        isViewed = isViewed,
        previewUrl = previewUrl,
        largePreviewUrl = largePreviewUrl,
        name = name,
        endDate = endDate,
        showOnMain = showOnMain,
        storyPages = storyPages,
        promoLegalInfo = promoLegalInfo
    )
}

fun toStoryPage(response: StoryPageResponse): StoryPage {
    val id = response.pageId.orEmpty()
    
    val number = response.pageNumber.orZero()
    // pageTime is read as milliseconds, so 5000 becomes a five-second Duration.
    val duration = response.pageTime.orZero().milliseconds
    // The background is always created, even when both its image URL and color are null; the
    // consumer must handle that case.
    val background = StoryPage.Background(
        imageUrl = response.backgroundUrl,
        color = response.backgroundColor
    )
    val title = StoryPage.Title(
        text = response.title.orEmpty(),
        isItalic = response.titleIsItalic ?: false,
        isUnderline = response.titleIsUnderline ?: false,
        fontWeight = response.titleFontWeight.toFontWeight(
            isBold = response.titleIsBold ?: false
        ),
        color = response.titleColor,
    )
    val body = StoryPage.Body(
        text = response.text.orEmpty(),
        isItalic = response.textIsItalic ?: false,
        isUnderline = response.textIsUnderline ?: false,
        color = response.textColor,
        fontWeight = response.textFontWeight.toFontWeight(
            isBold = response.textIsBold ?: false
        )
    )
    // Any pageType other than WITHOUT_TEXT gets a text block, and a null or unlisted type is
    // aligned TOP; WITHOUT_TEXT discards the block through takeIf.
    val text = StoryPage.Text(
        title = title,
        body = body,
        alignment = when (response.pageType) {
            StoryPageResponse.PageType.TOP -> StoryPage.Text.Alignment.TOP
            StoryPageResponse.PageType.BOTTOM -> StoryPage.Text.Alignment.BOTTOM
            StoryPageResponse.PageType.CENTER -> StoryPage.Text.Alignment.CENTER
            else -> StoryPage.Text.Alignment.TOP
        }
    ).takeIf {
        response.pageType != StoryPageResponse.PageType.WITHOUT_TEXT
    }
    // A button is produced only when buttonAction is non-null and showButton is exactly true, so a
    // null showButton hides it.
    val button = response.buttonAction
        ?.let {
            StoryPage.Button(
                text = response.buttonText.orEmpty(),
                isItalic = response.buttonTextIsItalic ?: false,
                isUnderline = response.buttonTextIsUnderline ?: false,
                fontWeight = response.buttonTextFontWeight.toFontWeight(
                    isBold = response.buttonTextIsBold ?: false
                ),
                textColor = response.buttonTextColor,
                backgroundColor = response.buttonColor,
                url = when (it) {
                    // For OPEN_REPORT the URL is reportUrl, and orEmpty makes it an empty string
                    // when absent rather than falling back to buttonUrl; every other action yields
                    // null here and takes buttonUrl through the elvis.
                    StoryPageResponse.ButtonAction.OPEN_REPORT ->
                        response.reportUrl.orEmpty()
                    else -> null
                } ?: response.buttonUrl.orEmpty(),
                action = when (it) {
                    // This when has no else branch, so every ButtonAction value must be listed
                    // here for it to compile.
                    StoryPageResponse.ButtonAction.OPEN_PROMO ->
                        StoryPage.Button.Action.OPEN_PROMO
                    StoryPageResponse.ButtonAction.OPEN_PRODUCT ->
                        StoryPage.Button.Action.OPEN_PRODUCT
                    StoryPageResponse.ButtonAction.OPEN_CATALOG_WITH_FILTER ->
                        StoryPage.Button.Action.OPEN_CATALOG_WITH_FILTER
                    StoryPageResponse.ButtonAction.ADD_PRODUCTS_TO_CART ->
                        StoryPage.Button.Action.ADD_PRODUCTS_TO_CART
                    StoryPageResponse.ButtonAction.ADD_PRODUCTS_TO_CART_AND_OPEN_CART ->
                        StoryPage.Button.Action.ADD_PRODUCTS_TO_CART_AND_OPEN_CART
                    StoryPageResponse.ButtonAction.SHARE_APP ->
                        StoryPage.Button.Action.SHARE_APP
                    StoryPageResponse.ButtonAction.OPEN_WEB_VIEW ->
                        StoryPage.Button.Action.OPEN_WEB_VIEW
                    StoryPageResponse.ButtonAction.OPEN_BROWSER ->
                        StoryPage.Button.Action.OPEN_BROWSER
                    StoryPageResponse.ButtonAction.OPEN_CATALOG_GROUP ->
                        StoryPage.Button.Action.OPEN_CATALOG_GROUP
                    StoryPageResponse.ButtonAction.OPEN_REPORT ->
                        StoryPage.Button.Action.OPEN_REPORT
                },
                verticalAlignment = when (response.buttonVerticalAlignment) {
                    // A null or unlisted vertical alignment falls to CENTER.
                    StoryPageResponse.ButtonVerticalAlignment.TOP ->
                        StoryPage.Button.VerticalAlignment.TOP
                    StoryPageResponse.ButtonVerticalAlignment.BOTTOM ->
                        StoryPage.Button.VerticalAlignment.BOTTOM
                    StoryPageResponse.ButtonVerticalAlignment.AFTER_TEXT ->
                        StoryPage.Button.VerticalAlignment.AFTER_TEXT
                    StoryPageResponse.ButtonVerticalAlignment.BEFORE_TEXT ->
                        StoryPage.Button.VerticalAlignment.BEFORE_TEXT
                    else -> StoryPage.Button.VerticalAlignment.CENTER
                },
                horizontalAlignment = when (response.buttonHorizontalAlignment) {
                    // A null or unlisted horizontal alignment also falls to CENTER.
                    StoryPageResponse.ButtonHorizontalAlignment.START ->
                        StoryPage.Button.HorizontalAlignment.START
                    StoryPageResponse.ButtonHorizontalAlignment.END ->
                        StoryPage.Button.HorizontalAlignment.END
                    StoryPageResponse.ButtonHorizontalAlignment.MATCH_PARENT ->
                        StoryPage.Button.HorizontalAlignment.MATCH_PARENT
                    else -> StoryPage.Button.HorizontalAlignment.CENTER
                },
            )
        }
        .takeIf { response.showButton == true }
    val goodsGroup = response.goodsGroup.orEmpty()
    val actionCode = response.actionCode.orEmpty()
    // A missing, zero or negative width yields no border; a positive width goes through toInt(),
    // so a fractional width such as 2.7 would become 2.
    val borderWidth = response.borderWidth.orZero().takeIf { it > 0 }
    val border = borderWidth?.let {
        StoryPage.Border(
            it.toInt(),
            response.borderColor
        )
    }
    val article = response.article.orEmpty()
    val articles = response.articles.orEmpty()
    // Each cart entry with a missing count gets 0f; a null list becomes empty.
    val articlesForCart = response.articlesForCart
        ?.map {
            StoryPage.ArticleForCart(
                article = it.article.orEmpty(),
                count = it.count ?: 0f,
            )
        }
        .orEmpty()
    val productPreviews = response.productPreviews
        ?.map(::toProductPreview)
        .orEmpty()

    // goodsGroup and actionCode are exposed under the domain names productsGroupCode and
    // promotionCode.
    return StoryPage(
        pageId = id,
        pageNumber = number,
        duration = duration,
        background = background,
        text = text,
        button = button,
        border = border,
        productsGroupCode = goodsGroup,
        promotionCode = actionCode,
        article = article,
        articles = articles,
        articlesForCart = articlesForCart,
        productPreviews = productPreviews
    )
}

// The given weight is used only when the bold flag is set; otherwise NORMAL.
private fun StoryPageResponse.FontWeight?.toFontWeight(isBold: Boolean): StoryPage.FontWeight {
    // When isBold is false, takeIf yields null and the result is NORMAL. When it is true, the
    // response weight is mapped, so bold with LIGHT gives LIGHT, and bold with a null weight gives
    // NORMAL.
    return isBold.takeIf { it }
        ?.let {
            when (this) {
                StoryPageResponse.FontWeight.LIGHT -> StoryPage.FontWeight.LIGHT
                StoryPageResponse.FontWeight.NORMAL -> StoryPage.FontWeight.NORMAL
                StoryPageResponse.FontWeight.MEDIUM -> StoryPage.FontWeight.MEDIUM
                StoryPageResponse.FontWeight.BOLD -> StoryPage.FontWeight.BOLD
                StoryPageResponse.FontWeight.BLACK -> StoryPage.FontWeight.BLACK
                else -> StoryPage.FontWeight.NORMAL
            }
        } ?: StoryPage.FontWeight.NORMAL
}

/**
 * Missing preview fields become empty strings.
 */
private fun toProductPreview(response: StoryPageResponse.ProductPreview): StoryPage.ProductPreview {
    return StoryPage.ProductPreview(
        article = response.article.orEmpty(),
        name = response.name.orEmpty(),
        imageUrl = response.imageUrl.orEmpty(),
    )
}
