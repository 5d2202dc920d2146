/*
 * Turns an incoming push payload into a chat notification. proceedRemoteMessage first gathers a
 * user id and a list of StoreInfo, then passes both, with the payload, to
 * ChatSdk.showPushNotification inside a Single. Once the user id is obtained, the device token
 * from UserApi is registered with ChatSdk, and then the id is zipped with the store list. Store
 * entries come from joining shops to partners on partner code.
 */
package gb.cydatra.pro.domain.legacy

import android.content.Context
import app.image2.ChatConfig
import app.image2.ChatSdk
import gb.cydatra.pro.data.source.api.response.shop.Partner
import gb.cydatra.pro.data.source.api.response.shop.Shop
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import repository.UserApi
import app.res.DrawableRes
import rx.wrap
import rx.wrapSource
import app.store.StoreInfo

class ChatInteractor(
    private val userRepository: UserApi
) {

    /**
     * Emits whatever showPushNotification returns. The SDK call is deferred in fromCallable and
     * runs only after both the user id and the store list succeed, so an earlier error skips it.
     */
    fun proceedRemoteMessage(context: Context, data: Map<String, String?>): Single<Boolean> {
        return getUserIdWithStoreInfo()
            .flatMap { (userId, storeInfoList) ->
                return@flatMap Single.fromCallable {
                    ChatSdk.showPushNotification(
                        context,
                        ChatConfig.DefaultSettings,
                        userId,
                        storeInfoList,
                        data,
                        DrawableRes.notificationIcon,
                        "https://chat.example:56479"
                    )
                }.wrap()
            }.wrap()
    }

    private fun getUserIdWithStoreInfo(): Single<Pair<String, List<StoreInfo>>> {

        // registerToken sits in doOnSuccess, so it runs on each subscription before the zip. If
        // getUserId fails, neither registration nor pairing happens.
        return getUserId()
            .doOnSuccess { userId -> registerToken(userId) }
            .zipWith(
                getStoreInfoList(),
                BiFunction { userId: String, storeInfoList: List<StoreInfo> -> Pair(userId, storeInfoList) }
            ).wrap()

    }

    private fun getUserId(): Single<String> {
            return Single.fromCallable {
                "UserId"
            }.wrap()
    }

    private fun registerToken(userId: String) {
        // Nothing is registered when UserApi returns no token.
        userRepository.getToken()?.let {
            val type = if ("smartGoogle".contains("huawei")) "huawei" else "android"
            ChatSdk.registerDevice(userId, it, type, "https://chat.example:56479")
        }
    }

    private fun getStoreInfoList(): Single<List<StoreInfo>> {
        return Single.zip(
            Single.fromCallable<List<Shop>> {
                emptyList()
            },
            Single.fromCallable<List<Partner>> {
                emptyList()
            }
        ) { shopList, partnerList ->
            shopList to partnerList
        }
            .map { (shopList, partnerList) -> createStoreInfoList(shopList, partnerList) }
            .wrapSource()
    }

    private fun createStoreInfoList(
        shops: List<Shop>,
        partners: List<Partner>
    ): List<StoreInfo> {

        // Shops whose partnerCode matches no partner are dropped, and with duplicate partner codes
        // the first partner wins. For example, shops A(p1) and B(p9) with only partner p1 yield a
        // single StoreInfo, for A.
        return shops.mapNotNull { shop ->
            partners.firstOrNull { it.code == shop.partnerCode }?.let {
                StoreInfo(
                    shop.reference,
                    shop.name,
                    shop.partnerCode,
                    it.name,
                    shop.agentCode,
                    it.logo
                )
            }
        }
    }

}
