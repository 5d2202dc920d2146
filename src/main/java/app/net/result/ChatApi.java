package app.net.result;

import Db.y_2;

import cc.f_2;
import cc.l_2;
import cc.o_2;
import cc.q_2;
import cc.t_2;

import gb.smartchat.library.entity.Chat;
import gb.smartchat.library.entity.Contact;
import gb.smartchat.library.entity.File;
import gb.smartchat.library.entity.Message;
import gb.smartchat.library.entity.UserProfile;
import gb.smartchat.library.entity.request.AddRecipientsRequest;
import gb.smartchat.library.entity.request.CreateChatRequest;
import gb.smartchat.library.entity.request.MessageFavoriteRequest;
import gb.smartchat.library.entity.request.PinChatRequest;
import gb.smartchat.library.entity.request.UsernameRequest;
import gb.smartchat.library.entity.response.BaseResponse;
import gb.smartchat.library.entity.response.ChatResponse;
import gb.smartchat.library.entity.response.ChatSearchResponse;
import gb.smartchat.library.entity.response.ContactListResponse;
import gb.smartchat.library.entity.response.CreateChatResponse;
import gb.smartchat.library.entity.response.FavoriteChatResponse;
import gb.smartchat.library.entity.response.LinksResponse;
import gb.smartchat.library.entity.response.PinChatResponse;

import java.util.List;

/**
 * Paths are relative, and every call returns ba.o_2 wrapping a BaseResponse envelope.
 */
public interface ChatApi {
    @o_2("chat/management/messages/favorite")
    ba.o_2<BaseResponse<Boolean>> favoriteMessage(@cc.a_2 MessageFavoriteRequest request);

    /**
     * deleteRecipients, addRecipients and leaveChat all send the same AddRecipientsRequest body
     * type.
     */
    @o_2("chat/management/delete_recipients")
    ba.o_2<BaseResponse<Object>> deleteRecipients(@cc.a_2 AddRecipientsRequest request);

    @o_2("chat/management/add_recipients")
    ba.o_2<BaseResponse<Object>> addRecipients(@cc.a_2 AddRecipientsRequest request);

    @f_2("chat/management/get_favorite_chat")
    ba.o_2<BaseResponse<FavoriteChatResponse>> getFavoriteChat();

    /**
     * Takes a single y_2.c_2 part rather than a request body, like the other upload calls.
     */
    @l_2
    @o_2("chat/management/avatar")
    ba.o_2<BaseResponse<File>> updateChatAvatar(@q_2 y_2.c_2 filePart);

    @f_2("chat/management/get")
    ba.o_2<BaseResponse<ChatResponse>> getChat(@t_2("chat_id") long chatId);

    /**
     * The page_count and page_size values are sent as given; nothing here checks their range.
     */
    @f_2("chat/management/links")
    ba.o_2<BaseResponse<LinksResponse>> getLinks(
            @t_2("chat_id") long chatId,
            @t_2("user_id") String userId,
            @t_2("page_count") int pageCount,
            @t_2("page_size") int pageSize
    );

    @f_2("chat/contacts/profile")
    ba.o_2<BaseResponse<UserProfile>> getUserProfile(@t_2("another_user_id") String anotherUserId);

    /**
     * Pin, unpin, archive and unarchive share PinChatRequest and PinChatResponse.
     */
    @o_2("chat/management/unpin")
    ba.o_2<BaseResponse<PinChatResponse>> unpinChat(@cc.a_2 PinChatRequest request);

    @f_2("chat/file/files")
    ba.o_2<BaseResponse<List<File>>> getFiles(
            @t_2("chat_id") long chatId,
            @t_2("user_id") String userId,
            @t_2("type") String type,
            @t_2("page_count") int pageCount,
            @t_2("page_size") int pageSize
    );

    /**
     * messageId is a boxed Long and may be null, while chat_id and page_size are primitives.
     */
    @f_2("chat/management/messages/history")
    ba.o_2<BaseResponse<List<Message>>> getMessageHistory(
            @t_2("chat_id") long chatId,
            @t_2("page_size") int pageSize,
            @t_2("message_id") Long messageId,
            @t_2("look_forward") boolean lookForward
    );

    @l_2
    @o_2("chat/contacts/avatar")
    ba.o_2<BaseResponse<File>> uploadContactAvatar(@q_2 y_2.c_2 file);

    @l_2
    @o_2("chat/file/upload")
    ba.o_2<BaseResponse<File>> uploadFile(@q_2 y_2.c_2 file);

    @f_2("chat/management/search")
    ba.o_2<BaseResponse<ChatSearchResponse>> searchChats(
            @t_2("search_string") String searchString,
            @t_2("page_count") int pageCount,
            @t_2("page_size") int pageSize,
            @t_2("with_contacts") boolean withContacts
    );

    /**
     * partnerCode is a boxed Integer, so it may be null, unlike the int page fields.
     */
    @f_2("chat/management/get_service_chat")
    ba.o_2<BaseResponse<ChatResponse>> getServiceChat(
            @t_2("store_id") String storeId,
            @t_2("partner_code") Integer partnerCode
    );

    @f_2("chat/management/recipients")
    ba.o_2<BaseResponse<List<Contact>>> getRecipients(@t_2("chat_id") long chatId);

    @f_2("chat/contacts/list")
    ba.o_2<BaseResponse<ContactListResponse>> getContactList(@t_2("store_id") String storeId);

    @o_2("chat/management/archive")
    ba.o_2<BaseResponse<PinChatResponse>> archiveChat(@cc.a_2 PinChatRequest request);

    @o_2("chat/management/leave")
    ba.o_2<BaseResponse<Object>> leaveChat(@cc.a_2 AddRecipientsRequest request);

    /**
     * fromArchive is a boxed Boolean and may be null.
     */
    @f_2("chat/management/list")
    ba.o_2<BaseResponse<List<Chat>>> getChatList(
            @t_2("page_count") int pageCount,
            @t_2("page_size") int pageSize,
            @t_2("from_archive") Boolean fromArchive
    );

    @o_2("chat/management/unarchive")
    ba.o_2<BaseResponse<PinChatResponse>> unarchiveChat(@cc.a_2 PinChatRequest request);

    @o_2("chat/management/create")
    ba.o_2<BaseResponse<CreateChatResponse>> createChat(@cc.a_2 CreateChatRequest request);

    @o_2("chat/management/pin")
    ba.o_2<BaseResponse<PinChatResponse>> pinChat(@cc.a_2 PinChatRequest request);

    @o_2("chat/contacts/add_username")
    ba.o_2<BaseResponse<Object>> addContactByUsername(@cc.a_2 UsernameRequest request);

    /**
     * A static bridge for calls that leave getUserProfile's parameter at its default.
     */
    abstract class DefaultArgs {
        // Default-argument bridge: bit 0 of mask means anotherUserId falls back to null
        public static ba.o_2 getUserProfile(
            ChatApi chatApi,
            String anotherUserId,
            int mask,
            Object defaultMarker
        ) {
            // Any non-null marker is rejected; only a null marker reaches the real call.
            if (defaultMarker != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getUserProfile"
                );
            }
            // Only bit 0 matters: mask 1 or 3 sends null, and mask 2 keeps anotherUserId.
            return chatApi.getUserProfile((mask & 1) != 0 ? null : anotherUserId);
        }
    }
}
