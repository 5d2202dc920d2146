package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Back, while this fragment's view lives, runs [onBack] instead of the activity's default. */
fun Fragment.registerOnBackPress(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}

/** Shows [fragment] in place of the activity's content (where the chat library's host shows its screens). */
fun FragmentManager.replace(fragment: Fragment) {
    beginTransaction().replace(android.R.id.content, fragment).commit()
}
