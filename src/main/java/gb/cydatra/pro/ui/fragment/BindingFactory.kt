/*
 * Builds the checkout screen's view binding from a fragment's already created root view, for use
 * as a binding-delegate factory.
 */
package gb.cydatra.pro.ui.fragment

import androidx.fragment.app.Fragment
import gb.cydatra.pro.databinding.FragmentOrderCheckoutEntityBinding

internal class BindingFactory : (Fragment) -> FragmentOrderCheckoutEntityBinding {
    override fun invoke(fragment: Fragment): FragmentOrderCheckoutEntityBinding {
        return FragmentOrderCheckoutEntityBinding.bind(fragment.requireView())
    }
}
