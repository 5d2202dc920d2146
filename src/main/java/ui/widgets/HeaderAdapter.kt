package ui.widgets

/** An adapter whose header rows StickyHeaderDecoration keeps pinned at the top: [isHeader] tells them apart. */
interface HeaderAdapter {
    fun isHeader(position: Int): Boolean
}
