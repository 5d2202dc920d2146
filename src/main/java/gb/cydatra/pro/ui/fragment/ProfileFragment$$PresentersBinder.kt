/*
 * Connects ProfileFragment to its ProfilePresenter through Moxy. getPresenterFields describes one
 * field, named "presenter". Its providePresenter asks the fragment to build the presenter, and its
 * bind writes that instance back into the fragment's presenter property.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.ProfilePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    /**
     * Builds a new list on each call, holding exactly one field binding.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment?>?> {
        return mutableListOf<PresenterField<in ProfileFragment?>?>(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<ProfileFragment?>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(target: ProfileFragment?, presenter: MvpPresenter<*>?) {
            // The !! throws on a null target, and the cast throws ClassCastException if any other
            // presenter type arrives.
            target!!.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(objectView: ProfileFragment?): MvpPresenter<*>? {
            // Goes to createPresenter, which reads clientComponent, so injection must already have
            // happened.
            return objectView!!.createPresenter()
        }
    }
}
