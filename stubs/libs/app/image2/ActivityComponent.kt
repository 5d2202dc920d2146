/*
 * Stand-in for the chat library's client (see ChatSdk): its Retrofit client of the chat server, and
 * the component that the chat screens take from their host (SmartChatActivity). The library's own
 * message transport (a socket) is replaced by a plain call to the stand-in server.
 */
package app.image2

import app.di2.SchedulerProvider
import app.net.result.ChatApi
import app.store.StoreInfo
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.response.BaseResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The chat server's calls that app.net.result.ChatApi doesn't hold. */
interface ChatServer {
    @POST("chat/devices/register")
    fun registerDevice(@Body device: Map<String, String>): Single<BaseResponse<Boolean>>

    @POST("chat/management/messages/send")
    fun sendMessage(@Body message: Message): Single<BaseResponse<Message>>

    /** True while the server knows no name for the user, so the library reminds the user to give one. */
    @GET("chat/contacts/name_reminder")
    fun nameReminder(@Query("user_id") userId: String): Single<BaseResponse<Boolean>>

    @POST("chat/contacts/name")
    fun setName(@Body name: Map<String, String>): Single<BaseResponse<Boolean>>
}

/** Whether the chat server still reminds the user to give a name. */
class FetchReminderFlagUseCase(private val userId: String, private val server: ChatServer) {
    operator fun invoke(): Single<Boolean> = server.nameReminder(userId).map { it.result }
}

/** Gives the chat server the user's name, which ends its reminder. */
class DisableReminderUseCase(private val userId: String, private val server: ChatServer) {
    operator fun invoke(name: String): Completable =
        server.setName(mapOf("user_id" to userId, "name" to name)).ignoreElement()
}

/** The chat server's client; the system property smartchat.server, where set, points it at another address. */
fun chatRetrofit(serverUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(System.getProperty("smartchat.server", serverUrl).let { if (it.endsWith("/")) it else "$it/" })
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/**
 * What the chat screens take from their host: the user's id, the chat server's calls, the app's
 * schedulers, the shops the app last handed to the library (ChatSdk) and the user's name reminder.
 */
class ActivityComponent(val userId: String, serverUrl: String) {
    private val retrofit = chatRetrofit(serverUrl)
    private val api = retrofit.create(ChatApi::class.java)
    private val server = retrofit.create(ChatServer::class.java)

    fun api(): ChatApi = api

    fun clock(): SchedulerProvider = SchedulerProvider(Schedulers.io(), AndroidSchedulers.mainThread())

    fun storeInfos(): List<StoreInfo> = ChatSdk.storeInfos

    /** Sends the message; the server's copy of it (with its id) comes back. */
    fun sendMessage(message: Message): Single<Message> = server.sendMessage(message).map { it.result }

    fun fetchReminderFlagUseCase() = FetchReminderFlagUseCase(userId, server)

    fun disableReminderUseCase() = DisableReminderUseCase(userId, server)
}
