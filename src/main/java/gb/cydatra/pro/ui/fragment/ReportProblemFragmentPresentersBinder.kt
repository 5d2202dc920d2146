/*
 * Moxy binder for ReportProblemFragment with a single presenter field, "presenter". It tells Moxy
 * to obtain the presenter from the fragment's providePresenter, and then to assign the result back
 * into that field.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.ReportProblemPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReportProblemFragment$$PresentersBinder` : PresenterBinder<ReportProblemFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReportProblemFragment>> {
        val presenters = ArrayList<PresenterField<in ReportProblemFragment>>(1)

        val presenter = PresenterFieldBinding()
        presenters.add(presenter)

        return presenters
    }

    inner class PresenterFieldBinding :
            PresenterField<ReportProblemFragment>("presenter", null,
                            ReportProblemPresenter::class.java) {

        /**
         * The cast is valid because the field was declared with ReportProblemPresenter as its
         * class.
         */
        override fun bind(target: ReportProblemFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReportProblemPresenter
        }

        override fun providePresenter(delegateTarget: ReportProblemFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
