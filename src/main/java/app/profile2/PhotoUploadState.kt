/*
 * Represents avatar upload progress: idle, uploading a local Uri, or done with its uploaded File.
 */
package app.profile2

import android.net.Uri
import gb.smartchat.library.entity.File

sealed class PhotoUploadState {

    object Idle: PhotoUploadState()

    data class Uploading(val uri: Uri): PhotoUploadState()

    data class UploadSuccess(val uri: Uri, val file: File): PhotoUploadState()
}
