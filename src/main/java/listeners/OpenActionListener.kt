package listeners

import android.view.View
import androidx.fragment.app.Fragment
import gb.cydatra.pro.ui.view.CartBarView
import mvp.FragmentPresenter

/** The cart bar's tap on its promotion (action) on an old screen: the screen's host opens the promotions. */
class OpenActionListener(private val fragment: Fragment) : CartBarView.OnOpenActionClickListener {
    override fun onOpenActionClick(view: View) {
        (fragment.activity as? FragmentPresenter)?.openPromo()
    }
}
