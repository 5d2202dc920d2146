package appupdate

import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload

/** Builds the update dialog's view model for its payload (the assisted factory, by hand). */
fun interface AppUpdateViewModelFactory {
    fun create(payload: AppUpdatePayload): AppUpdateViewModel
}
