/*
 * Describes one page of a story as immutable data: how long it shows, its background, an optional
 * text block, an optional button, an optional border, and the product and promotion codes and
 * article lists tied to the page. Nested types group the styling of each visual element, and every
 * color is kept as a nullable string rather than a parsed color value. The companion object
 * supplies a sample page with a random id, duration and background color.
 */
package gb.cydatra.pro.domain.model.story

import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Only text, button and border are nullable, so a page can leave them out; the code and list
 * fields are always present, and the sample fills unused ones with empty strings and empty lists.
 */
data class StoryPage(
    val pageId: String,
    val pageNumber: Int,
    val duration: Duration,
    val background: Background,
    val text: Text?,
    val button: Button?,
    val border: Border?,
    val productsGroupCode: String,
    val promotionCode: String,
    val article: String,
    val articles: List<String>,
    val articlesForCart: List<ArticleForCart>,
    val productPreviews: List<ProductPreview>
) {
    /**
     * Preview data for a single product, keyed by its article, with a display name and an image
     * address.
     */
    data class ProductPreview(
        val article: String,
        val name: String,
        val imageUrl: String
    )

    /**
     * Count is a Float, so a cart quantity is not limited to whole numbers.
     */
    data class ArticleForCart(
        val article: String,
        val count: Float
    )

    /**
     * Both fields are nullable; the sample sets only the color and passes null for the image.
     */
    data class Background(
        val imageUrl: String?,
        val color: String?
    )

    data class Text(
        val title: Title,
        val body: Body,
        val alignment: Alignment
    ) {
        /**
         * Vertical placement of the whole text block on the page.
         */
        enum class Alignment { BOTTOM, CENTER, TOP }
    }

    /**
     * Carries the same styling fields as Body but has no length limit.
     */
    data class Title(
        val text: String,
        val isItalic: Boolean,
        val isUnderline: Boolean,
        val fontWeight: FontWeight,
        val color: String?
    )

    /**
     * maxLength is 160 unless the caller passes another value; nothing in this class applies it to
     * text, and the sample body runs to three long sentences.
     */
    data class Body(
        val text: String,
        val maxLength: Int = 160,
        val isItalic: Boolean,
        val isUnderline: Boolean,
        val fontWeight: FontWeight,
        val color: String?
    )

    /**
     * Uses the same text styling as Title, adds separate text and background colors, and places
     * itself on two axes through its own alignment enums.
     */
    data class Button(
        val text: String,
        val isItalic: Boolean,
        val isUnderline: Boolean,
        val fontWeight: FontWeight,
        val textColor: String?,
        val backgroundColor: String?,
        val url: String?,
        val action: Action,
        val verticalAlignment: VerticalAlignment,
        val horizontalAlignment: HorizontalAlignment
    ) {
        /**
         * Besides the three fixed positions, two values place the button relative to the text
         * block.
         */
        enum class VerticalAlignment {
            TOP, CENTER, BOTTOM, AFTER_TEXT, BEFORE_TEXT
        }

        enum class HorizontalAlignment {
            START, CENTER, END, MATCH_PARENT
        }

        /**
         * Ten actions; the sample pairs OPEN_PRODUCT with an empty url and a single article code.
         */
        enum class Action {
            OPEN_PROMO,
            OPEN_PRODUCT,
            ADD_PRODUCTS_TO_CART,
            ADD_PRODUCTS_TO_CART_AND_OPEN_CART,
            OPEN_CATALOG_WITH_FILTER,
            OPEN_CATALOG_GROUP,
            SHARE_APP,
            OPEN_WEB_VIEW,
            OPEN_BROWSER,
            OPEN_REPORT,
        }
    }

    /**
     * Width is a plain Int; the sample uses a width of 0 and an empty color.
     */
    data class Border(
        val width: Int, val color: String?
    )

    /**
     * Shared by Title, Body and Button.
     */
    enum class FontWeight { LIGHT, MEDIUM, BOLD, BLACK, NORMAL }

    /**
     * Because testItem is a getter, two reads give different pages; the duration falls between
     * 1000 and 4999 ms, since the upper bound of Random.nextInt is exclusive.
     */
    companion object {
        // Builds a fresh randomized sample page on every access
        val testItem: StoryPage
            get() = StoryPage(
                pageId = Random.nextInt().toString(),
                pageNumber = 1,
                duration = Random.nextInt(1000, 5000).milliseconds,
                background = Background(
                    null, listOf(
                        "#3ee0ca",
                        "#18cf11",
                        "#530c72",
                        "#eef0d9",
                        "#22a9aa",
                        "#758caa",
                        "#8f1088",
                        "#714e3c"
                    ).random()
                ),
                text = Text(
                    title = Title(
                        text = "Title",
                        isItalic = true,
                        isUnderline = true,
                        fontWeight = FontWeight.BOLD,
                        color = "#000000"
                    ),
                    body = Body(
                        text = "Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly. " +
                                "Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly. " +
                                "Text for history page long enough no to fit in one line and to be wrapped in two lines or even more lines to test how it looks like on the screen and to be shown correctly.",
                        isItalic = true,
                        isUnderline = true,
                        fontWeight = FontWeight.NORMAL,
                        color = "#dd3a42"
                    ),
                    alignment = Text.Alignment.CENTER
                ),
                button = Button(
                    text = "Button long text for test",
                    isItalic = true,
                    isUnderline = true,
                    fontWeight = FontWeight.BOLD,
                    textColor = "#dd3a42",
                    backgroundColor = "#22a9aa",
                    url = "",
                    action = Button.Action.OPEN_PRODUCT,
                    verticalAlignment = Button.VerticalAlignment.AFTER_TEXT,
                    horizontalAlignment = Button.HorizontalAlignment.END
                ),
                border = Border(width = 0, color = ""),
                productsGroupCode = "",
                promotionCode = "",
                article = "1235124",
                articles = listOf(),
                articlesForCart = listOf(),
                productPreviews = listOf()
            )
    }
}
