package gb.cydatra.pro.ui.view

/**
 * Sealed so that a `when` over item kinds in the adapter stays exhaustive.
 */
sealed class ListItem {
    // Represents an item that holds a counter value.
    data class CounterItem(val count: Int) : ListItem()

    // Represents an item that holds an image URL.
    data class ImageItem(val imageUrl: String?) : ListItem()
}
