package usecase

import gb.cydatra.pro.domain.model.User
import repository.UserApi

/** The signed-in user (device id, phone, shop) that the backend's requests carry. */
class GetUserInfoUseCase(private val userApi: UserApi) {

    operator fun invoke(): User = userApi.getUser()
}
