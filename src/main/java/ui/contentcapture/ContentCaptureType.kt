package ui.contentcapture

/** What a ContentCaptureEvent reports: a view that appeared or one that went away. */
enum class ContentCaptureType { VIEW_APPEAR, VIEW_DISAPPEAR }
