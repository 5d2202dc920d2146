package app.chat.event

import android.net.Uri
import gb.smartchat.library.entity.File

/** The file attached to the message being written: none, uploading, or uploaded to the chat server. */
sealed class AttachmentState {
    object Empty : AttachmentState()
    data class Attached(val contentUri: Uri) : AttachmentState()
    data class Uploaded(val contentUri: Uri, val file: File) : AttachmentState()
}
