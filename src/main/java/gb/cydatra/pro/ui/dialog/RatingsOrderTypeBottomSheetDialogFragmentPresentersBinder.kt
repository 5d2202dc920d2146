/*
 * Gives Moxy the one presenter field of the ratings sheet. The single descriptor names the field
 * "presenter" and has a null tag. It builds the presenter through the fragment's createPresenter,
 * which needs clientComponent already set by initView. It then assigns the result to the
 * fragment's presenter property.
 */
package gb.cydatra.pro.ui.dialog

import gb.cydatra.pro.presentation.presenter.RatingsOrderTypePresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RatingsOrderTypeBottomSheetDialogFragment$$PresentersBinder` : PresenterBinder<RatingsOrderTypeBottomSheetDialogFragment>() {

    inner class PresenterFieldBinder : PresenterField<RatingsOrderTypeBottomSheetDialogFragment>("presenter", null, RatingsOrderTypePresenter::class.java) {

        override fun bind(target: RatingsOrderTypeBottomSheetDialogFragment, presenter: MvpPresenter<*>) {

            // Throws ClassCastException if the supplied presenter is not a
            // RatingsOrderTypePresenter.
            target.presenter =
                    presenter as RatingsOrderTypePresenter
        }

        override fun providePresenter(target: RatingsOrderTypeBottomSheetDialogFragment): MvpPresenter<*> {

            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RatingsOrderTypeBottomSheetDialogFragment>> {

        // Sized for exactly one descriptor, the only one added below.
        val presenters: MutableList<PresenterField<in RatingsOrderTypeBottomSheetDialogFragment>> = java.util.ArrayList(
                1)
        presenters.add(PresenterFieldBinder())

        return presenters
    }
}
