package usecase

import repository.UserApi

/** Sends the stored push token to the backend (the user repository does it on the app's scope). */
class SendTokenUseCase(private val userRepository: UserApi) {
    fun execute() {
        userRepository.sendToken()
    }
}
