/*
 * Records one content capture event: its id, time, type and optional view structure.
 */
package ui.contentcapture

import androidx.core.view.ViewStructureCompat

private data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureType,
    val structureCompat: ViewStructureCompat?
)
