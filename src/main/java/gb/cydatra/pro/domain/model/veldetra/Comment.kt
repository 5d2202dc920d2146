/*
 * Holds one comment's id, author name, date string and text.
 */
package gb.cydatra.pro.domain.model.veldetra

data class Comment(
    val commentId: String,
    val authorName: String,
    val date: String,
    val comment: String
)
