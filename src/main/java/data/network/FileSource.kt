package data.network

import android.net.Uri

/** Where a chat message's file stands: being downloaded, downloaded to [Local.uri], or only on the chat server. */
sealed class FileSource {
    object Loading : FileSource()
    data class Local(val uri: Uri) : FileSource()
    object Remote : FileSource()
}
