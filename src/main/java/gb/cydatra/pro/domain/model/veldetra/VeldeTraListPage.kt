/*
 * Carries one page of article summaries along with page and article counts.
 */
package gb.cydatra.pro.domain.model.veldetra

data class VeldeTraListPage(
    val pagesAmount: Int,
    val articlesAmount: Int,
    val articles: List<ArticleInfo>
)
