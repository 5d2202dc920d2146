/*
 * Models each piece of an article body as one typed block.
 */
package gb.cydatra.pro.domain.model.veldetra

/**
 * Because the class is sealed, a when that covers all five subclasses needs no else branch.
 */
sealed class ArticleContentBlock {
    data class Text(val text: String) : ArticleContentBlock()
    data class Header(val header: String) : ArticleContentBlock()
    data class Image(val image: String) : ArticleContentBlock()
    data class Video(val video: String) : ArticleContentBlock()
    data class FileLink(val text: String, val url: String) : ArticleContentBlock()
}
