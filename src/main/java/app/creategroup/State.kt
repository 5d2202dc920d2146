/*
 * Screen state; only contacts must be given, other fields start empty or idle.
 */
package app.creategroup

import gb.smartchat.library.entity.Contact

data class State(
    val groupName: String = "",
    val contacts: List<Contact>,
    val loading: Boolean = false,
    val avatarState: AvatarState = AvatarState.Empty
)
