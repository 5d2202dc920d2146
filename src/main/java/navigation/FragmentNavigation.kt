package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.NavAnimation

/** Back, while this fragment's view lives, runs [onBack] instead of the activity's default. */
fun Fragment.registerOnBackPress(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}

/** Shows [fragment] in place of the activity's content (where the chat library's host shows its screens). */
fun FragmentManager.replace(fragment: Fragment) {
    beginTransaction().replace(android.R.id.content, fragment).commit()
}

/** Shows [fragment] over the current screen in the activity's content, with [animation]; back comes back. */
fun navigate(fragmentManager: FragmentManager, fragment: Fragment, animation: NavAnimation) {
    fragmentManager.beginTransaction()
        .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        .replace(android.R.id.content, fragment)
        .addToBackStack(null)
        .commit()
}
