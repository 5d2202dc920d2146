/*
 * Holds one story page as Gson decodes it from the API's JSON. It covers the page background, the
 * title and body text with their styling, an optional button with its placement and action, and
 * the article lists carried alongside. Each property is bound to its JSON key through
 * @SerializedName, and the nested enums do the same for the string values the API sends, so Kotlin
 * names can differ from the wire names.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills objects by reflection and leaves any absent key as
 * null, skipping Kotlin's non-null checks, so consumers must supply their own defaults. Colors,
 * URLs and identifiers stay raw strings here, with no parsing or checking. Fields for several
 * button targets sit side by side: a URL, a goods group, an action code, a single article and the
 * article lists. Nothing in this class ties them to buttonAction.
 */
data class StoryPageResponse(
    @SerializedName("СтраницаИстории") val pageId: String?,
    @SerializedName("НомерСтраницы") val pageNumber: Int?,
    @SerializedName("УРЛКартинки") val backgroundUrl: String?,
    @SerializedName("ЦветФонаСтраницы") val backgroundColor: String?,
    @SerializedName("ТекстЗаголовка") val title: String?,
    @SerializedName("ТекстЗаголовкаЖирный") val titleIsBold: Boolean?,
    @SerializedName("ТекстЗаголовкаКурсивом") val titleIsItalic: Boolean?,
    @SerializedName("ТекстЗаголовкаПодчеркнутый") val titleIsUnderline: Boolean?,
    @SerializedName("ТекстЗаголовкаНачертание") val titleFontWeight: FontWeight?,
    @SerializedName("ЦветЗаголовка") val titleColor: String?,
    @SerializedName("ТекстСтраницы") val text: String?,
    @SerializedName("ТекстСтраницыЖирный") val textIsBold: Boolean?,
    @SerializedName("ТекстСтраницыКурсивом") val textIsItalic: Boolean?,
    @SerializedName("ТекстСтраницыПодчеркнутый") val textIsUnderline: Boolean?,
    @SerializedName("ТекстСтраницыНачертание") val textFontWeight: FontWeight?,
    @SerializedName("ЦветТекстаСтраницы") val textColor: String?,
    @SerializedName("ПоказыватьКнопку") val showButton: Boolean?,
    @SerializedName("ТекстКнопки") val buttonText: String?,
    @SerializedName("ЦветКнопки") val buttonColor: String?,
    @SerializedName("ТекстКнопкиЖирный") val buttonTextIsBold: Boolean?,
    @SerializedName("ТекстКнопкиКурсивом") val buttonTextIsItalic: Boolean?,
    @SerializedName("ТекстКнопкиПодчеркнутый") val buttonTextIsUnderline: Boolean?,
    @SerializedName("ТекстКнопкиНачертание") val buttonTextFontWeight: FontWeight?,
    @SerializedName("ЦветТекстаКнопки") val buttonTextColor: String?,
    @SerializedName("ГоризонтальноеПоложениеКнопки") val buttonHorizontalAlignment: ButtonHorizontalAlignment?,
    @SerializedName("ВертикальноеПоложениеКнопки") val buttonVerticalAlignment: ButtonVerticalAlignment?,
    @SerializedName("ДействиеКнопки") val buttonAction: ButtonAction?,
    @SerializedName("УРЛКнопки") val buttonUrl: String?,
    @SerializedName("ВидШаблона") val pageType: PageType?,
    @SerializedName("ГруппаТоваров") val goodsGroup: String?,
    @SerializedName("КодАкции") val actionCode: String?,
    @SerializedName("Артикул") val article: String?,
    @SerializedName("ЦветОкантовки") val borderColor: String?,
    @SerializedName("КолвоПикселейВОкантовке") val borderWidth: Int?,
    @SerializedName("ВремяСтраницы") val pageTime: Int?,
    @SerializedName("УРЛОтчета") val reportUrl: String?,
    @SerializedName("Артикулы") val articles: List<String>?,
    @SerializedName("АртикулыДляДобавленияВКорзину") val articlesForCart: List<ArticleForCart>?,
    @SerializedName("АртикулыКарточекТоваровСториз") val productPreviews: List<ProductPreview>?
) {
    // Pairs an article with a quantity for the cart. Because count is a Float, a JSON value such
    // as 1.5 is kept without rounding.
    data class ArticleForCart(
        @SerializedName("Артикул") val article: String?,
        @SerializedName("Количество") val count: Float?
    )

    // Preview data for one product card: the article, a display name and a photo URL, each of
    // which may be missing.
    data class ProductPreview(
        @SerializedName("Артикул") val article: String?,
        @SerializedName("Наименование") val name: String?,
        @SerializedName("УРЛФото") val imageUrl: String?
    )

    // Gson matches the JSON string exactly against these @SerializedName values. An unrecognised
    // weight therefore decodes as null in the owning field rather than failing the whole response.
    // Note that the wire value "Regular" maps to NORMAL.
    enum class FontWeight {
        @SerializedName("Light") LIGHT,
        @SerializedName("Medium") MEDIUM,
        @SerializedName("Regular") NORMAL,
        @SerializedName("Bold") BOLD,
        @SerializedName("Black") BLACK
    }

    // Each constant is chosen only by its exact JSON string. A value outside these four leaves
    // buttonHorizontalAlignment null.
    enum class ButtonHorizontalAlignment {
        @SerializedName("Лево") START,
        @SerializedName("ПоЦентру") CENTER,
        @SerializedName("Право") END,
        @SerializedName("ПоШиринеСтраницы") MATCH_PARENT
    }

    // This enum shares one JSON value with ButtonHorizontalAlignment.CENTER without conflict,
    // because Gson resolves each enum type separately.
    enum class ButtonVerticalAlignment {
        @SerializedName("Сверху") TOP,
        @SerializedName("ПоЦентру") CENTER,
        @SerializedName("Снизу") BOTTOM,
        @SerializedName("ПослеТекста") AFTER_TEXT,
        @SerializedName("ПередТекстом") BEFORE_TEXT
    }

    // The enum carries no parameters of its own. URLs, articles, goods groups and action codes are
    // separate properties of the enclosing response.
    enum class ButtonAction {
        @SerializedName("ОткрытьАкцию") OPEN_PROMO,
        @SerializedName("ОткрытьКарточкуТовара") OPEN_PRODUCT,
        @SerializedName("ПерейтиВКаталогСФильтрациейПоМассивуТоваров") OPEN_CATALOG_WITH_FILTER,
        @SerializedName("ПоложитьВКорзинуМассивТоваров") ADD_PRODUCTS_TO_CART,
        @SerializedName("ПоложитьВКорзинуМассивТоваровИПерейтиВКорзину") ADD_PRODUCTS_TO_CART_AND_OPEN_CART,
        @SerializedName("ПоделитьсяПриложением") SHARE_APP,
        @SerializedName("ПерейтиПоСсылкеСОткрытиемВебВью") OPEN_WEB_VIEW,
        @SerializedName("ПерейтиПоСсылкеСОткрытиемБраузера") OPEN_BROWSER,
        @SerializedName("ПерейтиВКаталогВГруппуТоваров") OPEN_CATALOG_GROUP,
        @SerializedName("ОткрытьОтчет") OPEN_REPORT
    }

    // Decoded from the page-template key. As with the other enums, an unknown template string
    // leaves pageType null.
    enum class PageType {
        @SerializedName("ШаблонЗаголовокСверхуТекстСверху") TOP,
        @SerializedName("ШаблонЗаголовокСнизуТекстСнизу") BOTTOM,
        @SerializedName("ШаблонЗаголовокПоЦентруТекстПоЦентру") CENTER,
        @SerializedName("ШаблонПодложкаБезНаложенияТекста") WITHOUT_TEXT
    }

}
