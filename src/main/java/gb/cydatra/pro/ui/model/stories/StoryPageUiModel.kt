/*
 * Describes one story page for the UI. It holds the page's timing, background, text, button and
 * border, its group, promotion and article codes, and product entries that pair a preview with an
 * optional full card. Collections are ImmutableList, so holders of a page cannot change them.
 * Companion getters build sample pages and products.
 */
package gb.cydatra.pro.ui.model.stories

import gb.cydatra.pro.domain.model.story.StoryPage
import gb.cydatra.pro.ui.model.ProductCard
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Text, button and border reuse StoryPage domain types as they are and may each be null, so a
 * consumer cannot assume a page has any of them. Background and products use the nested UI types
 * below.
 */
data class StoryPageUiModel(
    val id: String,
    val pageNumber: Int,
    val duration: Duration,
    val background: Background,
    val text: StoryPage.Text?,
    val button: StoryPage.Button?,
    val border: StoryPage.Border?,
    val productsGroupCode: String,
    val promotionCode: String,
    val article: String,
    val articles: ImmutableList<String>,
    val articlesForCart: ImmutableList<StoryPage.ArticleForCart>,
    val products: ImmutableList<Product>,
) {
    /**
     * Both imageUrl and color are nullable, so a background can carry either, both or neither of
     * them alongside isLoading.
     */
    data class Background(
        val imageUrl: String?,
        val color: String?,
        val isLoading: Boolean,
    )

    /**
     * Preview is always required, while productCard is nullable, so a product entry can exist with
     * preview data only.
     */
    data class Product(
        val preview: StoryPage.ProductPreview,
        val productCard: ProductCard?,
    ) {
        companion object {
            /**
             * Each read reads ProductCard.testItem once through let and copies its article, name
             * and imageUrl into the preview, so the preview and the card in one Product describe
             * the same product.
             */
            val testItem get() = ProductCard.testItem.let { testItem ->
                Product(
                    StoryPage.ProductPreview(
                        article = testItem.product.article,
                        name = testItem.product.name,
                        imageUrl = testItem.product.imageUrl,
                    ),
                    testItem,
                )
            }
        }
    }

    companion object {
        /**
         * Each read runs this getter again and builds a new page. The id is a random Int as text.
         * The duration is Random.nextInt(1000, 5000) milliseconds, which is 1000 to 4999 ms
         * because the upper bound is exclusive. The colour is one of eight hex strings. The body
         * text is long enough to wrap over several lines, and every code and list is left empty.
         */
        val testItem get() = StoryPageUiModel(
            id = Random.nextInt().toString(),
            pageNumber = 1,
            duration = Random.nextInt(1000, 5000).milliseconds,
            background = StoryPageUiModel.Background(
                imageUrl = null,
                color = listOf(
                    "#3ee0ca",
                    "#18cf11",
                    "#530c72",
                    "#eef0d9",
                    "#22a9aa",
                    "#758caa",
                    "#8f1088",
                    "#714e3c",
                ).random(Random),
                isLoading = false,
            ),
            text = StoryPage.Text(
                title = StoryPage.Title(
                    text = "Title",
                    isItalic = false,
                    isUnderline = false,
                    fontWeight = StoryPage.FontWeight.BOLD,
                    color = "#000000",
                ),
                body = StoryPage.Body(
                    text = "Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly. Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly. Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly.",
                    isItalic = false,
                    isUnderline = false,
                    fontWeight = StoryPage.FontWeight.NORMAL,
                    color = "#dd3a42",
                ),
                alignment = StoryPage.Text.Alignment.CENTER,
            ),
            button = StoryPage.Button(
                text = "Button",
                isItalic = false,
                isUnderline = false,
                fontWeight = StoryPage.FontWeight.BOLD,
                textColor = "#dd3a42",
                backgroundColor = "#22a9aa",
                url = "",
                action = StoryPage.Button.Action.OPEN_PRODUCT,
                verticalAlignment = StoryPage.Button.VerticalAlignment.BEFORE_TEXT,
                horizontalAlignment = StoryPage.Button.HorizontalAlignment.START,
            ),
            border = StoryPage.Border(0, ""),
            productsGroupCode = "",
            promotionCode = "",
            article = "1235124",
            articles = persistentListOf(),
            articlesForCart = persistentListOf(),
            products = persistentListOf()
        )
    }
}
