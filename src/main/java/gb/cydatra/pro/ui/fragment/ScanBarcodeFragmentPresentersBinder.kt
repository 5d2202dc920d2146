/*
 * Connects ScanBarcodeFragment's one @InjectPresenter field to Moxy. getPresenterFields returns a
 * single ScanBarcodePresenterField, whose providePresenter builds the presenter through the
 * fragment's provider method and whose bind assigns it to scanBarcodePresenter.
 */
package gb.cydatra.pro.ui.fragment

import gb.cydatra.pro.presentation.presenter.ScanBarcodePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ScanBarcodeFragment$$PresentersBinder` : PresenterBinder<ScanBarcodeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ScanBarcodeFragment>> {
        val presenters = arrayListOf<PresenterField<in ScanBarcodeFragment>>()
        presenters.add(ScanBarcodePresenterField())
        return presenters
    }

    inner class ScanBarcodePresenterField : PresenterField<ScanBarcodeFragment>(
        "scanBarcodePresenter",
        null,
        ScanBarcodePresenter::class.java
    ) {
        override fun bind(target: ScanBarcodeFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter created.
            target.scanBarcodePresenter = presenter as ScanBarcodePresenter
        }

        override fun providePresenter(target: ScanBarcodeFragment): MvpPresenter<*> =
            target.provideScanBarcodePresenter()
    }
}
