/*
 * Binds a fragment's already-created view to FragmentPriviVoBinding, so it must run only after the
 * view exists.
 */
package gb.cydatra.pro.ui.fragment

import androidx.fragment.app.Fragment
import gb.cydatra.pro.databinding.FragmentPriviVoBinding

class FragmentBindingFactory : (Fragment) -> FragmentPriviVoBinding {
    override fun invoke(fragment: Fragment): FragmentPriviVoBinding =
        FragmentPriviVoBinding.bind(fragment.requireView())
}
