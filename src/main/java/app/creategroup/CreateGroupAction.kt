package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.File

sealed class CreateGroupAction {
    object SubmitGroup : CreateGroupAction()
    data class CreateGroupError(val error: Throwable) : CreateGroupAction()
    data class CreateGroupSuccess(val chat: Chat) : CreateGroupAction()

    data class DeleteContact(val contact: Contact) : CreateGroupAction()
    data class GroupNameChanged(val name: String) : CreateGroupAction()

    data class AttachAvatar(val contentUri: Uri) : CreateGroupAction()
    /**
     * Upload results carry the Uri they were started for; the reducer applies them only while that
     * Uri is the avatar being uploaded.
     */
    data class UploadAvatarError(val contentUri: Uri, val error: Throwable) : CreateGroupAction()
    data class UploadAvatarSuccess(val contentUri: Uri, val file: File) : CreateGroupAction()
}
