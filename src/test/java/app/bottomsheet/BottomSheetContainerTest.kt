/*
 * Shows a BottomSheetContainerFragment holding a plain Fragment in a bare FragmentActivity, then
 * checks two things. The screen sits in containerFrame with the containerLinear bar visible. A
 * click on containerImageFirst empties the sheet's child back stack and hides that bar. The main
 * looper is idled after showing the sheet and again after the click, because the fragment
 * transactions are posted to it and would not have run otherwise.
 */
package app.bottomsheet

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import gb.cydatra.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen shown in the bottom sheet as HomeActivity shows it: on the sheet's back stack, the sheet's back button pops it. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetContainerTest {

    @Test
    fun theSheetShowsTheScreenAndItsBackButtonPopsIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() builds the activity's views, so the sheet can inflate
        // against the app theme's attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val screen = Fragment()
        val sheet = BottomSheetContainerFragment.newInstance(screen, true, false)
        sheet.show(activity.supportFragmentManager, "BottomSheetContainerFragment")
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(screen, sheet.childFragmentManager.findFragmentById(R.id.containerFrame))
        val toolbar = sheet.requireView().findViewById<View>(R.id.containerLinear)
        assertEquals(View.VISIBLE, toolbar.visibility)

        sheet.requireView().findViewById<View>(R.id.containerImageFirst).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the back stack empty, the bar must be gone as well, not only the screen popped.
        assertEquals(0, sheet.childFragmentManager.backStackEntryCount)
        assertEquals(View.GONE, toolbar.visibility)
    }
}
