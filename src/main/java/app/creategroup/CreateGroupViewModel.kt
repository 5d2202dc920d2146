/*
 * Drives the create-group screen as a reducer: each action yields the next State, and work the
 * reducer does not do itself, such as uploading, creating the group, navigating and showing
 * errors, is emitted through the listener as a SideEffect. The outcomes of that work come back as
 * actions such as UploadAvatarSuccess or CreateGroupError.
 */
package app.creategroup

import gb.smartchat.library.entity.Contact
import ui.widgets.StateStore

class CreateGroupViewModel(selectedContacts: List<Contact>) :
    StateStore<State, CreateGroupAction, SideEffect>(
        State(contacts = selectedContacts)
    ) {

    override fun reduce(
        state: State,
        action: CreateGroupAction,
        sideEffectListener: (SideEffect) -> Unit
    ): State {
        return when (action) {
            is CreateGroupAction.SubmitGroup -> {
                // Only an already uploaded avatar is passed on as the group photo
                val imageKey = (state.avatarState as? AvatarState.UploadSuccess)?.file?.url
                // imageKey is null while the avatar is Empty or still Uploading, so submitting
                // mid-upload creates the group without a photo.
                sideEffectListener(SideEffect.CreateGroup(state.contacts, state.groupName, imageKey))
                // loading stays true until a CreateGroupError or CreateGroupSuccess action resets
                // it.
                state.copy(loading = true)
            }
            is CreateGroupAction.CreateGroupError -> {
                sideEffectListener(SideEffect.ShowCreateGroupError(action.error))
                state.copy(loading = false)
            }
            is CreateGroupAction.CreateGroupSuccess -> {
                sideEffectListener(SideEffect.NavigateToChat(action.chat))
                state.copy(loading = false)
            }
            is CreateGroupAction.DeleteContact ->
                state.copy(contacts = state.contacts.filterNot { it.id == action.contact.id })
            is CreateGroupAction.GroupNameChanged ->
                state.copy(groupName = action.name)
            is CreateGroupAction.AttachAvatar -> {
                sideEffectListener(SideEffect.UploadAvatar(action.contentUri))
                // Attaching A then B leaves Uploading(B); because data-class equality compares the
                // Uri, A's late results then fail the checks below.
                state.copy(avatarState = AvatarState.Uploading(action.contentUri))
            }
            is CreateGroupAction.UploadAvatarError -> {
                // A result of an upload that a later attach replaced is dropped.
                if (state.avatarState != AvatarState.Uploading(action.contentUri)) return state
                sideEffectListener(SideEffect.ShowUploadAvatarError(action.error))
                // Clearing to Empty means a later submit sends no photo URL.
                state.copy(avatarState = AvatarState.Empty)
            }
            is CreateGroupAction.UploadAvatarSuccess ->
                if (state.avatarState != AvatarState.Uploading(action.contentUri)) state
                else state.copy(avatarState = AvatarState.UploadSuccess(action.contentUri, action.file))
        }
    }
}
