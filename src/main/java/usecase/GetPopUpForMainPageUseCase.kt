package usecase

import gb.cydatra.pro.domain.model.maininfo.MainInfo
import repository.ProfileApi

/**
 * The popup of the main page for the current shop (the main info repository caches it per shop),
 * or null when the backend has none.
 */
class GetPopUpForMainPageUseCase(private val mainInfoRepository: ProfileApi) {

    suspend operator fun invoke(): MainInfo? = mainInfoRepository.getPopupForMainPage() as MainInfo?
}
