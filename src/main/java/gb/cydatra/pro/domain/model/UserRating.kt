/*
 * Wraps a single Rating as the user's data; it is required.
 */
package gb.cydatra.pro.domain.model

data class UserRating(
    val userData: Rating
)
