/*
 * Draws one story page as Compose UI and turns taps on it into StoriesEvent values passed to
 * setUiAction. storyPage is the entry point: it fills a background colour, lays an optional image
 * over it, and then picks a layout from what the page holds. The layouts are a product column,
 * text alone, a button stacked with text, a button alone, or text and button placed apart. The
 * layouts share pageText, pageButton and the small dispatch functions, which only wrap each
 * StoriesEvent. Foreground content is held back while page.background.isLoading is true, and the
 * image callbacks report ImageLoadFinish so the caller can update that flag.
 */
package app.stories2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.toColorOr
import app.color.toColorOrNull
import app.image.AppAsyncImage
import app.theme.AppFontFamily
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.story.StoryPage
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import app.stories.StoriesEvent
import productcard.variants.ProductCardListCatalog
import app.ui.carousel.clickIfElapsed

/**
 * Sends StoryButtonClick carrying the whole page model for the button at the foot of the product
 * column.
 */
private fun dispatchColumnButtonAction(
    setUiAction: (StoriesEvent) -> Unit,
    model: StoryPageUiModel,
) {
    setUiAction(StoriesEvent.StoryButtonClick(model))
}

/**
 * Draws a button at least 44dp tall with the page's background colour, or the theme accent if it
 * has none. RoundedCornerShape(50) rounds each corner by half the height, which gives a pill. All
 * four elevations are 0dp, so the button stays flat when pressed or focused. The click goes
 * through reportButtonClick, so analytics are sent before the caller's onClick runs.
 */
@Composable
private fun pageButton(
    button: StoryPage.Button,
    data: MetricsData?,
    storyId: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = clickIfElapsed { reportButtonClick(data, onClick, storyId) },
        modifier = modifier.heightIn(min = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = button.backgroundColor.toColorOr(ThemeAccessor.colors.background.accent)
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            disabledElevation = 0.dp,
        ),
        border = null,
    ) {
        // Button gives its content a RowScope, which buttonLabel needs so it can use weight.
        buttonLabel(button)
    }
}

/**
 * Sends the stories analytics event with the partner name and story id, but only when metrics data
 * is present. onClick runs in both cases.
 */
private fun reportButtonClick(
    data: MetricsData?,
    onClick: () -> Unit,
    storyId: String,
) {
    if (data != null) AppMetricaReporter.reportEventWithValues(
        AnalyticsEvent.STORIES_ACTION_BTN_CLICKED, data.partnerName, storyId
    )
    // Runs after reporting, so the analytics call comes before any navigation or state change that
    // onClick may start.
    onClick()
}

/**
 * Draws the button text in upper case on a single line, using the button's own colour, weight,
 * italic and underline settings.
 */
@Composable
private fun RowScope.buttonLabel(button: StoryPage.Button) {
    // weight(1f, fill = false) lets the label shrink to the width the button allows without
    // stretching it. A long label is then cut with an ellipsis instead of widening the button.
    Text(
        modifier = Modifier.weight(1f, fill = false),
        text = button.text.uppercase(),
        color = button.textColor.toColorOr(ThemeAccessor.colors.text),
        fontSize = 14.sp,
        fontStyle = if (button.isItalic) FontStyle.Italic else null,
        fontWeight = button.fontWeight.toFontWeight(),
        fontFamily = AppFontFamily,
        textDecoration = if (button.isUnderline) TextDecoration.Underline else null,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Draws an optional title at 32sp over a body at 18sp, each with its own colour, weight, underline
 * and italic settings.
 */
@Composable
private fun pageText(
    text: StoryPage.Text,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The title and the 8dp gap under it appear only when the title is not blank. An empty or
        // all-space title leaves the body at the top of the column.
        text.title.text.takeIf(String::isNotBlank)?.let {
            Text(
                modifier = Modifier,
                text = text.title.text,
                color = text.title.color.toColorOr(ThemeAccessor.colors.text),
                fontSize = 32.sp,
                fontWeight = text.title.fontWeight.toFontWeight(),
                fontFamily = AppFontFamily,
                textDecoration = if (text.title.isUnderline) TextDecoration.Underline else null,
                fontStyle = if (text.title.isItalic) FontStyle.Italic else null,
            )

            Spacer(Modifier.height(8.dp))
        }
        // take(maxLength) keeps at most maxLength characters. For example, 300 characters with
        // maxLength 200 show the first 200. A negative maxLength makes take throw
        // IllegalArgumentException.
        Text(
            modifier = Modifier,
            text = text.body.text.take(text.body.maxLength),
            color = text.body.color.toColorOr(ThemeAccessor.colors.text),
            fontSize = 18.sp,
            fontWeight = text.body.fontWeight.toFontWeight(),
            fontFamily = AppFontFamily,
            textDecoration = if (text.body.isUnderline) TextDecoration.Underline else null,
            fontStyle = if (text.body.isItalic) FontStyle.Italic else null,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Stacks the background, the image and the foreground in one Box. The when below checks cases in
 * order: products first, then no button, then a button. A page with a button and products
 * therefore always uses the product column. A page with neither text, button nor products draws
 * only the background.
 */
@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
fun storyPage(
    page: StoryPageUiModel,
    data: MetricsData?,
    storyId: String,
    modifier: Modifier,
    setUiAction: (StoriesEvent) -> Unit,
) {
    Box(modifier = modifier) {
        // Keyed on the colour string, so it is parsed again only when that string changes. A null
        // or unparsable colour gives null here.
        val backgroundColor = remember(page.background.color) {
            page.background.color?.toColorOrNull()
        }
        // Fills the whole Box, using the theme primary background when no colour was parsed.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = backgroundColor
                        ?: ThemeAccessor.colors.background.primary
                )
        )

        // The image is requested only for a non-blank URL. Both the failure and ready callbacks
        // send ImageLoadFinish for this story and page id, so the caller hears of the load ending
        // whatever the outcome.
        page.background.imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
            AppAsyncImage(
                Modifier.fillMaxSize(),
                url,
                true,
                contentScale = ContentScale.Crop,
                loadFailed = { _, _, _, _ -> onImageStart(setUiAction, storyId, page) },
                resourceReady = { _, _, _, _, _ -> onImageSuccess(setUiAction, storyId, page) },
            )
        }

        // Nothing but the background and image is drawn while isLoading is true. The text, buttons
        // and products appear once the caller clears the flag.
        if (!page.background.isLoading) {
            val topPadding = remember { 56.dp }
            val textBottomPadding = remember { 82.dp }
            val buttonTopPadding = remember { 56.dp }
            val bottomPadding = remember { 16.dp }
            val horizontalPadding = remember { 24.dp }

            when {
                // Any products at all send the page to the product column, which draws the page's
                // text and button itself.
                page.products.isNotEmpty() -> {
                    columnWithProducts(
                        page,
                        data,
                        storyId,
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = horizontalPadding)
                            .padding(top = topPadding, bottom = bottomPadding),
                        setUiAction,
                    )
                }

                // With no button, only text can show; a null text draws nothing. Its Box alignment
                // comes from text.alignment. The 82dp bottom padding keeps the text clear of the
                // bottom edge.
                page.button == null -> page.text?.let { text ->
                    pageText(
                        text = text,
                        modifier = Modifier
                            .align(
                                when (text.alignment) {
                                    StoryPage.Text.Alignment.BOTTOM -> Alignment.BottomCenter
                                    StoryPage.Text.Alignment.CENTER -> Alignment.Center
                                    StoryPage.Text.Alignment.TOP -> Alignment.TopCenter
                                }
                            )
                            .padding(horizontal = horizontalPadding)
                            .padding(top = topPadding, bottom = textBottomPadding)
                    )
                }

                else -> {
                    // Reached only when page.button is non-null, because the branch above takes
                    // the null case.
                    val button = page.button!!
                    val text = page.text
                    // Only with text present and a BEFORE_TEXT or AFTER_TEXT button are the two
                    // stacked in one Column. That Column is placed in the Box by the text's
                    // alignment.
                    if (text != null &&
                        (button.verticalAlignment == StoryPage.Button.VerticalAlignment.AFTER_TEXT ||
                            button.verticalAlignment == StoryPage.Button.VerticalAlignment.BEFORE_TEXT)
                    ) {
                        Column(
                            modifier = Modifier
                                .align(
                                    when (text.alignment) {
                                        StoryPage.Text.Alignment.BOTTOM -> Alignment.BottomCenter
                                        StoryPage.Text.Alignment.CENTER -> Alignment.Center
                                        StoryPage.Text.Alignment.TOP -> Alignment.TopCenter
                                    }
                                )
                                .padding(horizontal = horizontalPadding)
                                .padding(top = buttonTopPadding, bottom = bottomPadding)
                        ) {
                            // MATCH_PARENT and any other value not listed fall back to centring. A
                            // MATCH_PARENT button also fills the width, so the alignment has no
                            // visible effect on it.
                            val buttonAlignment = remember(button.horizontalAlignment) {
                                when (button.horizontalAlignment) {
                                    StoryPage.Button.HorizontalAlignment.START -> Alignment.Start
                                    StoryPage.Button.HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
                                    StoryPage.Button.HorizontalAlignment.END -> Alignment.End
                                    else -> Alignment.CenterHorizontally
                                }
                            }
                            // BEFORE_TEXT puts the button above the text with a 16dp gap.
                            if (button.verticalAlignment == StoryPage.Button.VerticalAlignment.BEFORE_TEXT) {
                                pageButton(
                                    button,
                                    data,
                                    storyId,
                                    (if (button.horizontalAlignment == StoryPage.Button.HorizontalAlignment.MATCH_PARENT)
                                        Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                                        .align(buttonAlignment),
                                    { dispatchTopButtonAction(setUiAction, page) },
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                            // weight(1f, fill = false) lets the text use only the height left
                            // after the button. A long body is then cut short instead of pushing
                            // the button off the page.
                            pageText(text, Modifier.weight(1f, fill = false))
                            // AFTER_TEXT puts the button 16dp below the text.
                            if (button.verticalAlignment == StoryPage.Button.VerticalAlignment.AFTER_TEXT) {
                                Spacer(Modifier.height(16.dp))
                                pageButton(
                                    button,
                                    data,
                                    storyId,
                                    (if (button.horizontalAlignment == StoryPage.Button.HorizontalAlignment.MATCH_PARENT)
                                        Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                                        .align(buttonAlignment),
                                    { dispatchBottomButtonAction(setUiAction, page) },
                                )
                            }
                        }
                    } else if (text == null) {
                        // Without text, the button alone is placed in the Box using BiasAlignment
                        // built from its two alignment values.
                        val widthModifier =
                            if (button.horizontalAlignment == StoryPage.Button.HorizontalAlignment.MATCH_PARENT)
                                Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
                        // Bias: -1 is start/top, 0 is center, 1 is end/bottom
                        val horizontalBias = when (button.horizontalAlignment) {
                            StoryPage.Button.HorizontalAlignment.START -> -1f
                            StoryPage.Button.HorizontalAlignment.END -> 1f
                            else -> 0f
                        }
                        // TOP gives -1 and CENTER gives 0; every other value gives 1, the bottom.
                        // For example, START with TOP gives BiasAlignment(-1f, -1f), the top-start
                        // corner. AFTER_TEXT with no text lands at the bottom.
                        val verticalBias = when (button.verticalAlignment) {
                            StoryPage.Button.VerticalAlignment.TOP -> -1f
                            StoryPage.Button.VerticalAlignment.CENTER -> 0f
                            else -> 1f
                        }
                        pageButton(
                            button,
                            data,
                            storyId,
                            widthModifier
                                .align(BiasAlignment(horizontalBias, verticalBias))
                                .padding(horizontal = horizontalPadding)
                                .padding(top = buttonTopPadding, bottom = bottomPadding),
                            { dispatchButtonAction(setUiAction, page) },
                        )
                    } else {
                        // Reached when text is present and the button alignment is neither
                        // BEFORE_TEXT nor AFTER_TEXT. The text and button are then aligned in the
                        // Box on their own, not stacked, so they can overlap. This happens, for
                        // example, when text.alignment is BOTTOM and the button is also at the
                        // bottom.
                        pageText(
                            text,
                            Modifier
                                .align(
                                    when (text.alignment) {
                                        StoryPage.Text.Alignment.BOTTOM -> Alignment.BottomCenter
                                        StoryPage.Text.Alignment.CENTER -> Alignment.Center
                                        StoryPage.Text.Alignment.TOP -> Alignment.TopCenter
                                    }
                                )
                                .padding(horizontal = horizontalPadding)
                                .padding(top = topPadding, bottom = textBottomPadding)
                        )
                        val widthModifier =
                            if (button.horizontalAlignment == StoryPage.Button.HorizontalAlignment.MATCH_PARENT)
                                Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
                        // Bias: -1 is start/top, 0 is center, 1 is end/bottom
                        val horizontalBias = when (button.horizontalAlignment) {
                            StoryPage.Button.HorizontalAlignment.START -> -1f
                            StoryPage.Button.HorizontalAlignment.END -> 1f
                            else -> 0f
                        }
                        val verticalBias = when (button.verticalAlignment) {
                            StoryPage.Button.VerticalAlignment.TOP -> -1f
                            StoryPage.Button.VerticalAlignment.CENTER -> 0f
                            else -> 1f
                        }
                        // Uses the same bias mapping as the no-text case, so a BOTTOM button sits
                        // at the bottom edge above 16dp of padding.
                        pageButton(
                            button,
                            data,
                            storyId,
                            widthModifier
                                .align(BiasAlignment(horizontalBias, verticalBias))
                                .padding(horizontal = horizontalPadding)
                                .padding(top = buttonTopPadding, bottom = bottomPadding),
                            { dispatchTextButtonAction(setUiAction, page) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sends StoryButtonClick with the page model for a button drawn without text.
 */
private fun dispatchButtonAction(
    setUiAction: (StoriesEvent) -> Unit, model: StoryPageUiModel
) {
    setUiAction(StoriesEvent.StoryButtonClick(model))
}

/**
 * Sends StoryButtonClick with the page model for a button placed apart from its text.
 */
private fun dispatchTextButtonAction(
    setUiAction: (StoriesEvent) -> Unit, model: StoryPageUiModel
) {
    setUiAction(StoriesEvent.StoryButtonClick(model))
}

/**
 * Sends ImageLoadFinish with the story id and page id. It is wired to the image's loadFailed
 * callback.
 */
private fun onImageStart(
    setUiAction: (StoriesEvent) -> Unit,
    storyId: String,
    model: StoryPageUiModel,
) {
    setUiAction(StoriesEvent.ImageLoadFinish(storyId, model.id))
}

/**
 * Sends ImageLoadFinish with the story id and page id. It is wired to the image's resourceReady
 * callback.
 */
private fun onImageSuccess(
    setUiAction: (StoriesEvent) -> Unit, storyId: String, model: StoryPageUiModel
) {
    setUiAction(StoriesEvent.ImageLoadFinish(storyId, model.id))
}

/**
 * Sends StoryButtonClick for an AFTER_TEXT button in the stacked layout.
 */
private fun dispatchBottomButtonAction(
    setUiAction: (StoriesEvent) -> Unit, model: StoryPageUiModel
) {
    setUiAction(StoriesEvent.StoryButtonClick(model))
}

/**
 * Sends StoryButtonClick for a BEFORE_TEXT button in the stacked layout.
 */
private fun dispatchTopButtonAction(
    setUiAction: (StoriesEvent) -> Unit, model: StoryPageUiModel
) {
    setUiAction(StoriesEvent.StoryButtonClick(model))
}

/**
 * Maps the page's weight setting to a Compose FontWeight. The when has no else branch, so each
 * StoryPage.FontWeight case must be listed here for this to compile.
 */
private fun StoryPage.FontWeight.toFontWeight(): FontWeight = when (this) {
    StoryPage.FontWeight.LIGHT -> FontWeight.Light
    StoryPage.FontWeight.MEDIUM -> FontWeight.Medium
    StoryPage.FontWeight.BOLD -> FontWeight.Bold
    StoryPage.FontWeight.BLACK -> FontWeight.Black
    StoryPage.FontWeight.NORMAL -> FontWeight.Normal
}

/**
 * Lays out the page's text at the top and its product cards and optional button at the bottom.
 * Each card callback is turned into a ProductCardEvent through the dispatch functions below.
 */
@Composable
private fun columnWithProducts(
    model: StoryPageUiModel,
    data: MetricsData?,
    storyId: String,
    modifier: Modifier = Modifier,
    setUiAction: (StoriesEvent) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // The text here takes only the modifier's padding and ignores text.alignment; it always
        // sits at the top of the column.
        model.text?.let { pageText(it) }

        // Takes all spare height, pushing the cards and button down to the bottom padding.
        Spacer(modifier = Modifier.weight(1f))

        // A product with a null productCard draws nothing. Each other product becomes an active,
        // selectable card that shows quantity but not details. Text input from the card is
        // ignored.
        model.products.forEachIndexed { index, product ->
            product.productCard?.let { card -> ProductCardListCatalog(
                item = card,
                isActive = true,
                isSelectable = true,
                showQuantity = true,
                showDetails = false,
                onQuantumSelected = { quantum ->
                    dispatchQuantumChange(
                        setUiAction, card, quantum
                    )
                },
                onAddToCartClick = {
                    dispatchProductOpen(setUiAction, card)
                },
                onPlusClick = {
                    dispatchProductInfo(setUiAction, card)
                },
                onMinusClick = {
                    dispatchProductDetails(setUiAction, card)
                },
                onTextInput = {},
                onFocusChanged = { fav ->
                    dispatchProductFavorite(setUiAction, card, fav)
                },
                onClick = {
                    dispatchProductAdd(setUiAction, card)
                }
            ) }

            // The 8dp gap follows the index, not whether a card was drawn. A skipped null card
            // still adds its gap unless it is the last product.
            if (index != model.products.lastIndex) Spacer(modifier = Modifier.height(8.dp))
        }

        // Always adds 8dp above the button slot, even when there is no button.
        Spacer(modifier = Modifier.height(8.dp))

        // Aligned in the column like the stacked layout: START, CENTER or END, with any other
        // value centred. MATCH_PARENT fills the width.
        model.button?.let { button ->
            pageButton(
                button = button,
                data = data,
                storyId = storyId,
                modifier = (if (button.horizontalAlignment == StoryPage.Button.HorizontalAlignment.MATCH_PARENT)
                    Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                    .align(
                        when (button.horizontalAlignment) {
                            StoryPage.Button.HorizontalAlignment.START -> Alignment.Start
                            StoryPage.Button.HorizontalAlignment.CENTER -> Alignment.CenterHorizontally
                            StoryPage.Button.HorizontalAlignment.END -> Alignment.End
                            else -> Alignment.CenterHorizontally
                        }
                    ),
                onClick = {
                    dispatchColumnButtonAction(setUiAction, model)
                },
            )
        }
    }
}

/**
 * Wraps a quantity-unit choice from a card as QuantumSelected, carrying both the card and the new
 * state.
 */
private fun dispatchQuantumChange(
    setUiAction: (StoriesEvent) -> Unit,
    productCard: ProductCard,
    newQuantum: ProductCard.QuantumState
) {
    setUiAction(
        StoriesEvent.ProductCardEvent.QuantumSelected(
            item = productCard, quantum = newQuantum
        )
    )
}

/**
 * Sends AddToCartClick for the card; it is wired to onAddToCartClick.
 */
private fun dispatchProductOpen(
    setUiAction: (StoriesEvent) -> Unit, it: ProductCard
) {
    setUiAction(StoriesEvent.ProductCardEvent.AddToCartClick(it))
}

/**
 * Sends PlusClick for the card; it is wired to onPlusClick.
 */
private fun dispatchProductInfo(
    setUiAction: (StoriesEvent) -> Unit, it: ProductCard
) {
    setUiAction(StoriesEvent.ProductCardEvent.PlusClick(it))
}

/**
 * Sends MinusClick for the card; it is wired to onMinusClick.
 */
private fun dispatchProductDetails(
    setUiAction: (StoriesEvent) -> Unit, it: ProductCard
) {
    setUiAction(StoriesEvent.ProductCardEvent.MinusClick(it))
}

/**
 * Sends FocusChanged with the card and the focus flag from onFocusChanged.
 */
private fun dispatchProductFavorite(
    setUiAction: (StoriesEvent) -> Unit, productCard: ProductCard, focused: Boolean
) {
    setUiAction(
        StoriesEvent.ProductCardEvent.FocusChanged(
            item = productCard, focused = focused
        )
    )
}

/**
 * Sends ItemClick for the card; it is wired to the card's onClick.
 */
private fun dispatchProductAdd(
    setUiAction: (StoriesEvent) -> Unit, it: ProductCard
) {
    setUiAction(StoriesEvent.ProductCardEvent.ItemClick(it))
}
