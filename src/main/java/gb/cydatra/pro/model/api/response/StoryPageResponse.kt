/*
 * Holds one story page as Gson reads it from a JSON response, binding each JSON key named in
 * @SerializedName to a Kotlin property. The properties cover the page background, styling of the
 * title and body text, an optional button with its placement, action and targets, a border, and a
 * page time. Every property is nullable, so a key that is absent from the JSON leaves its property
 * null instead of failing the parse.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys only by the annotation strings, so a Kotlin property can be renamed
 * freely, but an edited annotation makes that field silently stay null. Gson usually builds this
 * class without running its constructor, so Kotlin's own null checks never apply, and every reader
 * must handle null. As a data class, two pages with equal values in every property compare equal.
 * The articles property takes a JSON array of strings, while article takes a single string.
 */
data class StoryPageResponse(
    @SerializedName("СтраницаИстории")
    val pageId: String?,
    @SerializedName("НомерСтраницы")
    val pageNumber: Int?,
    @SerializedName("УРЛКартинки")
    val backgroundUrl: String?,
    @SerializedName("ЦветФонаСтраницы")
    val backgroundColor: String?,
    @SerializedName("ТекстЗаголовка")
    val title: String?,
    @SerializedName("ТекстЗаголовкаЖирный")
    val titleIsBold: Boolean?,
    @SerializedName("ТекстЗаголовкаКурсивом")
    val titleIsItalic: Boolean?,
    @SerializedName("ТекстЗаголовкаПодчеркнутый")
    val titleIsUnderline: Boolean?,
    @SerializedName("ТекстЗаголовкаНачертание")
    val titleFont: String?,
    @SerializedName("ЦветЗаголовка")
    val titleColor: String?,
    @SerializedName("ТекстСтраницы")
    val text: String?,
    @SerializedName("ТекстСтраницыЖирный")
    val textIsBold: Boolean?,
    @SerializedName("ТекстСтраницыКурсивом")
    val textIsItalic: Boolean?,
    @SerializedName("ТекстСтраницыПодчеркнутый")
    val textIsUnderline: Boolean?,
    @SerializedName("ТекстСтраницыНачертание")
    val textFont: String?,
    @SerializedName("ЦветТекстаСтраницы")
    val textColor: String?,
    @SerializedName("ПоказыватьКнопку")
    val buttonIsShow: Boolean?,
    @SerializedName("ТекстКнопки")
    val buttonText: String?,
    @SerializedName("ЦветКнопки")
    val buttonColor: String?,
    @SerializedName("ТекстКнопкиЖирный")
    val buttonTextIsBold: Boolean?,
    @SerializedName("ТекстКнопкиКурсивом")
    val buttonTextsIsItalic: Boolean?,
    @SerializedName("ТекстКнопкиПодчеркнутый")
    val buttonTextIsUnderline: Boolean?,
    @SerializedName("ТекстКнопкиНачертание")
    val buttonTextFont: String?,
    @SerializedName("ЦветТекстаКнопки")
    val buttonTextColor: String?,
    @SerializedName("ГоризонтальноеПоложениеКнопки")
    val horizontalState: String?,
    @SerializedName("ВертикальноеПоложениеКнопки")
    val verticalState: String?,
    @SerializedName("ДействиеКнопки")
    val buttonAction: String?,
    @SerializedName("ВидШаблона")
    val pageType: String?,
    @SerializedName("УРЛКнопки")
    val buttonUrl: String?,
    @SerializedName("ГруппаТоваров")
    val goodsGroup: String?,
    @SerializedName("КодАкции")
    val actionCode: String?,
    @SerializedName("Артикул")
    val article: String?,
    @SerializedName("ЦветОкантовки")
    val borderColor: String?,
    @SerializedName("КолвоПикселейВОкантовке")
    val borderWidth: Int?,
    @SerializedName("ВремяСтраницы")
    val pageTime: Int?,
    @SerializedName("Артикулы")
    val articles: List<String>?,
)
