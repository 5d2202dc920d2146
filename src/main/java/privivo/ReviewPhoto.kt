/*
 * Holds two optional photo strings, one local and one remote, both defaulting to null.
 */
package privivo

data class ReviewPhoto(
    val localPhoto: String? = null,
    val remotePhoto: String? = null
)
