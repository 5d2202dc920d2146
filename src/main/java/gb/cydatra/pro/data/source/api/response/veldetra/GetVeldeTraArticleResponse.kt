/*
 * Defines the Gson-mapped response for a single article: the payload under "Data" holds the
 * article's dates, image, text, share link, counters, reactions and an ordered list of content
 * blocks. Each block's kind comes from BlockType. The companion object holds one sample block.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so callers must handle a response whose JSON has no "Data" object.
 */
data class GetVeldeTraArticleResponse (
    @SerializedName("Data")
    val data: Data?
) : BaseResponse() {
    /**
     * Every property is nullable because Gson leaves a property null when its key is missing from
     * the JSON, so each one needs a null check or a default before use.
     */
    data class Data(
        @SerializedName("Новость")
        val articleId: String?,
        @SerializedName("ДатаНачала")
        val startDate: String?,
        @SerializedName("ДатаОкончания")
        val endDate: String?,
        @SerializedName("URLКартинки")
        val image: String?,
        @SerializedName("Заголовок")
        val title: String?,
        @SerializedName("Описание")
        val description: String?,
        @SerializedName("СсылкаПоделиться")
        val shareLink: String?,
        @SerializedName("КоличествоЛайков")
        val likesAmount: Int?,
        @SerializedName("КоличествоДизлайков")
        val dislikesAmount: Int?,
        @SerializedName("КоличествоПоделиться")
        val sharesAmount: Int?,
        @SerializedName("КоличествоКомментариев")
        val commentsAmount: Int?,
        @SerializedName("МоиРеакции")
        val userReactions: UserReactions?,
        @SerializedName("ИнформационныеБлоки")
        val articleContentBlockList: List<ArticleContentBlock>?
    )

    /**
     * The block reuses the same "URLКартинки" key as Data; the two classes are deserialized
     * separately, so the shared key does not clash.
     */
    data class ArticleContentBlock(
        @SerializedName("ВидБлока")
        val blockType: BlockType?,
        @SerializedName("URLВидео")
        val video: String?,
        @SerializedName("URLКартинки")
        val image: String?,
        @SerializedName("ФайлСсылка")
        val fileLink: String?,
        @SerializedName("РастягиватьКартинку")
        val cropImage: Boolean?,
        @SerializedName("ТекстЗаголовка")
        val header: String?,
        @SerializedName("Текст")
        val text: String?,
        @SerializedName("ФорматированныйТекст")
        val formattedText: Boolean?,
        @SerializedName("СсылкаТекст")
        val linkText: String?
    ) {
        // Gson matches the JSON string against each constant's @SerializedName. Its default enum
        // handling yields null for an unrecognized string, so blockType can be null even when the
        // key is present.
        enum class BlockType {
            @SerializedName("Картинка")
            IMAGE,
            @SerializedName("Текст")
            TEXT,
            @SerializedName("Видео")
            VIDEO,
            @SerializedName("Заголовок")
            HEADER,
            @SerializedName("ФайлСсылка")
            FILE_LINK
        }
    }

    companion object {
        /**
         * A fixed FILE_LINK block with only fileLink and linkText set and every other field null.
         */
        val testFileLinkBlock = ArticleContentBlock(
            blockType = ArticleContentBlock.BlockType.FILE_LINK,
            video = null,
            image = null,
            fileLink = "https://publisher.example/news/newspaper17?fb3d-page=1",
            cropImage = null,
            header = null,
            text = null,
            formattedText = null,
            linkText = "тест ссылка"
        )
    }
}
