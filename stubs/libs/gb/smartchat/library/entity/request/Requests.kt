/* Stand-in for the chat library's requests that app.net.result.ChatApi sends (see app.image2.ChatSdk); none of their members is used. */
package gb.smartchat.library.entity.request

class AddRecipientsRequest

class CreateChatRequest

class MessageFavoriteRequest

class UsernameRequest
