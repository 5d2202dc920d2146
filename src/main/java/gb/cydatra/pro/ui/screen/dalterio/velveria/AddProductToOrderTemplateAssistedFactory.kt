package gb.cydatra.pro.ui.screen.dalterio.velveria

/** Builds the add-to-template sheet's view model for its payload (the assisted factory, by hand). */
fun interface AddProductToOrderTemplateAssistedFactory {
    fun create(payload: AddProductToOrderTemplatePayload): AddProductToOrderTemplateViewModel
}
