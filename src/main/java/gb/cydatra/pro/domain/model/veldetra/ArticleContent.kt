/*
 * Pairs an article's summary info with its ordered body blocks.
 */
package gb.cydatra.pro.domain.model.veldetra

data class ArticleContent(
    val articleInfo: ArticleInfo,
    val articleContentBlockList: List<ArticleContentBlock>
)
