package interactors

import gb.cydatra.pro.data.source.api.response.ShareAppResponse
import gb.cydatra.pro.model.api.SwnnApi
import gb.cydatra.pro.model.dto.UserDTO
import io.reactivex.Single

/** The text and link to share the app with, as the backend gives them for the user's shop and the place asked from. */
class ShareAppInteractor(private val api: SwnnApi) {
    fun share(user: UserDTO, from: String): Single<ShareAppResponse> = api.shareAppRx(user.imei, user.phone, user.shop, from)
}
