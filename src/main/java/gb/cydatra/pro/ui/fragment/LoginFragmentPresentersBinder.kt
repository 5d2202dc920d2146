/*
 * Lets Moxy create and attach the fragment's single presenter. It declares one field record named
 * "presenter" with no tag; its providePresenter calls the fragment's own factory method.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.LoginPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<in LoginFragment>>(1).apply {
            add(LoginPresenterField())
    }

    inner class LoginPresenterField : PresenterField<LoginFragment>(
            "presenter",
            null,
            LoginPresenter::class.java
    ) {
        override fun bind(
                view: LoginFragment,
                presenter: MvpPresenter<*>) {
            // Casts and stores the presenter Moxy supplies into the fragment's lateinit field.
            view.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(view: LoginFragment) = view.providePresenter()
    }
}
