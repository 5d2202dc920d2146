/*
 * Tells Moxy how to fill RequestShopCodeFragment's presenter property. The single PresenterField
 * names the field "presenter" and gets a new instance through the fragment's createPresenter. Its
 * bind method stores the instance that Moxy hands back into the fragment.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.RequestShopCodePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RequestShopCodeFragment$$PresentersBinder` : PresenterBinder<RequestShopCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RequestShopCodeFragment>> {
        return listOf<PresenterField<RequestShopCodeFragment>>(RequestShopCodePresenterField())
    }

    inner class RequestShopCodePresenterField : PresenterField<RequestShopCodeFragment>("presenter", null, RequestShopCodePresenter::class.java) {
        override fun bind(fragment: RequestShopCodeFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the instance came from providePresenter; any other presenter type
            // would throw ClassCastException.
            fragment.presenter = presenter as RequestShopCodePresenter
        }

        override fun providePresenter(fragment: RequestShopCodeFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

    }
}
