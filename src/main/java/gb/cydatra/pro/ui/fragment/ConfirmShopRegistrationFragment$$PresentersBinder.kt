/*
 * Tells Moxy how to fill the fragment's one presenter field: the instance comes from the
 * fragment's createPresenter, and bind casts it and assigns it back to the fragment's presenter
 * property.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.ConfirmShopRegistrationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmShopRegistrationFragment$$PresentersBinder` : PresenterBinder<ConfirmShopRegistrationFragment>() {
    override fun getPresenterFields(): MutableList<out PresenterField<in ConfirmShopRegistrationFragment>> = mutableListOf<PresenterField<in ConfirmShopRegistrationFragment>>(
        PresenterFieldBinding()
    )
    /**
     * The field name, null tag and presenter class describe this one binding, and bind writes to
     * the property of that same name.
     */
    inner class PresenterFieldBinding : PresenterField<ConfirmShopRegistrationFragment>(
        "presenter",
        null,
        ConfirmShopRegistrationPresenter::class.java
    ) {
        override fun bind(fragment: ConfirmShopRegistrationFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as ConfirmShopRegistrationPresenter
        }

        override fun providePresenter(fragment: ConfirmShopRegistrationFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

    }

}
