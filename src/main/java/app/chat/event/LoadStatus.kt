package app.chat.event

/** Where the chat's message list stands: empty, holding data, or which page load is in flight. */
enum class LoadStatus {
    EMPTY,
    EMPTY_PROGRESS,
    EMPTY_ERROR,
    DATA,
    NEW_PAGE_UP_PROGRESS,
    NEW_PAGE_DOWN_PROGRESS,
    NEW_PAGE_UP_DOWN_PROGRESS,
    READ_INFO_PROGRESS,
    SPECIFIC_PART_PROGRESS,
    BOTTOM_PROGRESS,
}
