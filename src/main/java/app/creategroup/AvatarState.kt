/*
 * Tracks the group avatar: none, an upload in progress for a Uri, or an uploaded file.
 */
package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.File

sealed class AvatarState {
    object Empty : AvatarState()
    data class Uploading(val uri: Uri) : AvatarState()
    data class UploadSuccess(val uri: Uri, val file: File) : AvatarState()
}
