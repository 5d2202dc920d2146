/*
 * Requests the reducer emits for work it does not do itself: uploading the avatar, creating the
 * group, opening the new chat and showing errors.
 */
package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact

sealed class SideEffect {
    data class CreateGroup(val contacts: List<Contact>, val groupName: String, val photoUrl: String?) : SideEffect()
    data class UploadAvatar(val contentUri: Uri) : SideEffect()
    data class NavigateToChat(val chat: Chat) : SideEffect()
    data class ShowUploadAvatarError(val error: Throwable) : SideEffect()
    data class ShowCreateGroupError(val error: Throwable) : SideEffect()
}
