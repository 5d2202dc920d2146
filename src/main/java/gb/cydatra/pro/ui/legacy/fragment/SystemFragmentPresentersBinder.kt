package gb.cydatra.pro.ui.legacy.fragment

import gb.cydatra.pro.ui.legacy.presenter.SystemPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy finds this binder by the fragment's name plus "$$PresentersBinder" and fills its
 * @InjectPresenter field with what the @ProvidePresenter method returns.
 */
class `SystemFragment$$PresentersBinder` : PresenterBinder<SystemFragment>() {

    inner class PresenterFieldBinding :
        PresenterField<SystemFragment>("presenter", null, SystemPresenter::class.java) {

        override fun bind(target: SystemFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SystemPresenter
        }

        override fun providePresenter(target: SystemFragment): MvpPresenter<*> =
            target.createPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in SystemFragment>> =
        listOf(PresenterFieldBinding())
}
