package app.maininfo

import repository.ProfileApi

/** Tells the backend which button of the main page's popup (its document) was pressed. */
class LogMainInfoButtonPressUseCase(private val mainInfoRepository: ProfileApi) {

    suspend operator fun invoke(documentId: String, actionType: String) =
        mainInfoRepository.logButtonPressPopup(documentId, actionType)
}
