/*
 * Connects the fragment's single presenter field to Moxy. getPresenterFields returns one
 * descriptor named "presenter" with a null tag. Its providePresenter delegates to the fragment's
 * createPresenter, and its bind stores the instance into the fragment's presenter property.
 */
package gb.cydatra.pro.ui.dialog

import gb.cydatra.pro.presentation.presenter.GoodsOrderTypePresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderTypeBottomSheetDialogFragment$$PresentersBinder` : PresenterBinder<OrderTypeBottomSheetDialogFragment>() {

    inner class PresenterFieldBinder : PresenterField<OrderTypeBottomSheetDialogFragment>("presenter", null, GoodsOrderTypePresenter::class.java) {

        override fun bind(target: OrderTypeBottomSheetDialogFragment, presenter: MvpPresenter<*>) {

            // The cast throws ClassCastException if Moxy hands back a presenter of any other type.
            target.presenter =
                    presenter as GoodsOrderTypePresenter
        }

        override fun providePresenter(target: OrderTypeBottomSheetDialogFragment): MvpPresenter<*> {

            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrderTypeBottomSheetDialogFragment>> {

        // Capacity 1 matches the one annotated presenter field.
        val presenters: MutableList<PresenterField<in OrderTypeBottomSheetDialogFragment>> = java.util.ArrayList(
                1)
        presenters.add(PresenterFieldBinder())

        return presenters
    }
}
