/*
 * Links the fragment's presenter field to Moxy. getPresenterFields returns a single PresenterField
 * tagged "presenter". Through that field, providePresenter gets a new presenter from the
 * fragment's createPresenter, and bind casts the presenter it receives and writes it into the
 * fragment's presenter property.
 */
package gb.cydatra.pro.ui.legacy.fragment

import gb.cydatra.pro.ui.legacy.presenter.RequestShopCodePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `RequestShopCodeFragment$$PresentersBinder` :
    PresenterBinder<RequestShopCodeFragment>() {

    inner class PresenterFieldBinding : PresenterField<RequestShopCodeFragment>("presenter", null, RequestShopCodePresenter::class.java) {
        fun setPresenter(target: RequestShopCodeFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            target.presenter = presenter as RequestShopCodePresenter
        }

        fun instantiatePresenter(target: RequestShopCodeFragment): MvpPresenter<*> {
            // createPresenter reads clientComponent, so the fragment's injectDependencies must
            // already have run.
            return target.createPresenter()
        }

        override fun bind(target: RequestShopCodeFragment, presenter: MvpPresenter<*>) {
            setPresenter(target, presenter)
        }

        override fun providePresenter(target: RequestShopCodeFragment): MvpPresenter<*> {
            return instantiatePresenter(target)
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in RequestShopCodeFragment>> {
        // The capacity of 1 matches the single field that is added.
        val presenterFields = ArrayList<PresenterField<in RequestShopCodeFragment>>(1)

        presenterFields.add(PresenterFieldBinding())

        return presenterFields
    }
}
