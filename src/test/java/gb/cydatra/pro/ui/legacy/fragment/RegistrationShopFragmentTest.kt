package gb.cydatra.pro.ui.legacy.fragment

import android.widget.Button
import gb.cydatra.pro.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInApp
import testing.pointAppAtBackend
import testing.show
import testing.shownAlert
import testing.until

/** The shop registration's code request: the step stays for the request and shows the backend's answer. */
@RunWith(RobolectricTestRunner::class)
class RegistrationShopFragmentTest : StandInApp({ pointAppAtBackend(app, backend) }) {

    @Test
    fun aCodeRequestShowsTheBackendsAnswer() {
        val registration = RegistrationShopFragment.newInstance(false)
        show(registration)
        val activity = registration.requireActivity()
        // The shop data step hands on its shop name, tax id and phone digits.
        registration.openRequestShopCode("Ромашка", "7701234567", "9991234567")
        val step = { registration.childFragmentManager.findFragmentById(R.id.fragmentContainer) }
        until { step() is RequestShopCodeFragment }
        val request = step()!!
        request.requireView().findViewById<Button>(R.id.submit_button).performClick()
        until { shownAlert(activity) != null || step() !== request }
        assertSame(request, step())
        assertTrue(shownAlert(activity)!!.findViewById<android.widget.TextView>(android.R.id.message)!!
            .text.contains("Заявка на подключение магазина «Ромашка» принята"))
    }
}
