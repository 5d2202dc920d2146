/*
 * Declares the HTTP calls behind chat management, contacts and files as Retrofit methods, each
 * bound to a relative path under chat/ by its GET or POST annotation. POST calls send a request
 * object as the body, or a single multipart part for the three uploads, while GET calls send only
 * query parameters. Results come back as RxJava Singles, so a request is sent only once a caller
 * subscribes. The nested DefaultArgs class routes a getUserProfile call whose argument may fall
 * back to null.
 */
package app.net.result;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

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
 * Paths are relative, and every call returns a Single wrapping a BaseResponse envelope.
 */
public interface ChatApi {
    @POST("chat/management/messages/favorite")
    io.reactivex.Single<BaseResponse<Boolean>> favoriteMessage(@retrofit2.http.Body MessageFavoriteRequest request);

    /**
     * deleteRecipients, addRecipients and leaveChat all post the same AddRecipientsRequest body
     * type.
     */
    @POST("chat/management/delete_recipients")
    io.reactivex.Single<BaseResponse<Object>> deleteRecipients(@retrofit2.http.Body AddRecipientsRequest request);

    @POST("chat/management/add_recipients")
    io.reactivex.Single<BaseResponse<Object>> addRecipients(@retrofit2.http.Body AddRecipientsRequest request);

    @GET("chat/management/get_favorite_chat")
    io.reactivex.Single<BaseResponse<FavoriteChatResponse>> getFavoriteChat();

    /**
     * Takes a single MultipartBody.Part part rather than a request body, like the other upload calls.
     */
    @Multipart
    @POST("chat/management/avatar")
    io.reactivex.Single<BaseResponse<File>> updateChatAvatar(@Part MultipartBody.Part filePart);

    @GET("chat/management/get")
    io.reactivex.Single<BaseResponse<ChatResponse>> getChat(@Query("chat_id") long chatId);

    /**
     * Paging uses page_count with page_size, and getFiles, searchChats and getChatList take the
     * same pair.
     */
    @GET("chat/management/links")
    io.reactivex.Single<BaseResponse<LinksResponse>> getLinks(
            @Query("chat_id") long chatId,
            @Query("user_id") String userId,
            @Query("page_count") int pageCount,
            @Query("page_size") int pageSize
    );

    @GET("chat/contacts/profile")
    io.reactivex.Single<BaseResponse<UserProfile>> getUserProfile(@Query("another_user_id") String anotherUserId);

    @POST("chat/management/unpin")
    io.reactivex.Single<BaseResponse<PinChatResponse>> unpinChat(@retrofit2.http.Body PinChatRequest request);

    /**
     * type is a plain String query value, so no value is checked on this side before it is sent.
     */
    @GET("chat/file/files")
    io.reactivex.Single<BaseResponse<List<File>>> getFiles(
            @Query("chat_id") long chatId,
            @Query("user_id") String userId,
            @Query("type") String type,
            @Query("page_count") int pageCount,
            @Query("page_size") int pageSize
    );

    /**
     * messageId is a boxed Long, and Retrofit leaves a null query value out of the URL. A null
     * messageId therefore sends only chat_id, page_size and look_forward.
     */
    @GET("chat/management/messages/history")
    io.reactivex.Single<BaseResponse<List<Message>>> getMessageHistory(
            @Query("chat_id") long chatId,
            @Query("page_size") int pageSize,
            @Query("message_id") Long messageId,
            @Query("look_forward") boolean lookForward
    );

    @Multipart
    @POST("chat/contacts/avatar")
    io.reactivex.Single<BaseResponse<File>> uploadContactAvatar(@Part MultipartBody.Part file);

    @Multipart
    @POST("chat/file/upload")
    io.reactivex.Single<BaseResponse<File>> uploadFile(@Part MultipartBody.Part file);

    @GET("chat/management/search")
    io.reactivex.Single<BaseResponse<ChatSearchResponse>> searchChats(
            @Query("search_string") String searchString,
            @Query("page_count") int pageCount,
            @Query("page_size") int pageSize,
            @Query("with_contacts") boolean withContacts
    );

    /**
     * Both parameters accept null, and Retrofit drops a null one from the query. For example, a
     * null partnerCode sends only store_id.
     */
    @GET("chat/management/get_service_chat")
    io.reactivex.Single<BaseResponse<ChatResponse>> getServiceChat(
            @Query("store_id") String storeId,
            @Query("partner_code") Integer partnerCode
    );

    @GET("chat/management/recipients")
    io.reactivex.Single<BaseResponse<List<Contact>>> getRecipients(@Query("chat_id") long chatId);

    @GET("chat/contacts/list")
    io.reactivex.Single<BaseResponse<ContactListResponse>> getContactList(@Query("store_id") String storeId);

    /**
     * pin, unpin, archive and unarchive all post a PinChatRequest and read back a PinChatResponse.
     */
    @POST("chat/management/archive")
    io.reactivex.Single<BaseResponse<PinChatResponse>> archiveChat(@retrofit2.http.Body PinChatRequest request);

    @POST("chat/management/leave")
    io.reactivex.Single<BaseResponse<Object>> leaveChat(@retrofit2.http.Body AddRecipientsRequest request);

    /**
     * fromArchive is a Boolean, so null leaves from_archive out of the query, while true or false
     * sends it.
     */
    @GET("chat/management/list")
    io.reactivex.Single<BaseResponse<List<Chat>>> getChatList(
            @Query("page_count") int pageCount,
            @Query("page_size") int pageSize,
            @Query("from_archive") Boolean fromArchive
    );

    @POST("chat/management/unarchive")
    io.reactivex.Single<BaseResponse<PinChatResponse>> unarchiveChat(@retrofit2.http.Body PinChatRequest request);

    @POST("chat/management/create")
    io.reactivex.Single<BaseResponse<CreateChatResponse>> createChat(@retrofit2.http.Body CreateChatRequest request);

    @POST("chat/management/pin")
    io.reactivex.Single<BaseResponse<PinChatResponse>> pinChat(@retrofit2.http.Body PinChatRequest request);

    @POST("chat/contacts/add_username")
    io.reactivex.Single<BaseResponse<Object>> addContactByUsername(@retrofit2.http.Body UsernameRequest request);

    /**
     * A static entry point that takes the interface, the argument, a bit mask of arguments to
     * default, and a marker object.
     */
    abstract class DefaultArgs {
        // Default-argument bridge: bit 0 of mask means anotherUserId falls back to null
        public static io.reactivex.Single getUserProfile(
            ChatApi chatApi,
            String anotherUserId,
            int mask,
            Object defaultMarker
        ) {
            // Any non-null marker throws, so only calls that pass a null marker reach the API.
            if (defaultMarker != null) {
                throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getUserProfile"
                );
            }
            // Example: mask 1 or 3 sends null as another_user_id, which Retrofit then omits; mask
            // 0 or 2 sends anotherUserId unchanged.
            return chatApi.getUserProfile((mask & 1) != 0 ? null : anotherUserId);
        }
    }
}
