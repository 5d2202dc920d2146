package lists

import java.util.UUID

/** Ids for the items of a list (a key for each row that no two items share). */
object ListItem {
    fun create(): String = UUID.randomUUID().toString()
}
