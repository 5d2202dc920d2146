package interactors

import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.model.api.SwnnApi
import gb.cydatra.pro.model.dto.UserDTO
import io.reactivex.Single

/** The old profile's requests: signing out unbinds this device from the user's phone. */
class ProfileInteractor(private val api: SwnnApi) {
    fun logout(user: UserDTO): Single<BaseResponse> = api.logout(user.phone, user.imei)
}
