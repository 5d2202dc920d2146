/*
 * Shows MainInfoFragment inside a bare FragmentActivity and checks it against a popup stored in
 * the backend under the current shop id. The first test waits for the text block to be drawn and
 * checks the primary button. It then clicks the button and reads both the started intent and the
 * press that the backend recorded. The second test runs under a landscape tablet configuration and
 * checks only the side margins of the fragment's root.
 */
package app.mainscreen

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import gb.cydatra.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testing.StandInApp
import testing.pointAppAtBackend
import testing.texts
import testing.until

/**
 * The main page's popup as HomeActivity shows it (MainInfoFragment in the activity): the backend's
 * blocks and buttons are drawn, and a button opens its link and is reported to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MainInfoTest : StandInApp() {

    @Test
    fun thePopupShowsItsBlocksAndItsButtonOpensTheLink() {
        val first = app.component!!.first
        // The base URL is set before the popup is stored and the fragment is created, so the
        // fragment talks to this backend.
        first.tokenStorage.setBaseUrl(backend.baseUrl())
        backend.store.mainPagePopups[first.settingsPrefs.currentShopId] = mapOf(
            "ПоказыватьВсплывающееСообщение" to true, "ДокументСсылка" to "doc-1", "ЦветФона" to "#FFFFFF",
            "ТипОтображенияУведомления" to "ПолныйЭкран", "ОтображатьКрестикДляЗакрытияОкна" to true,
            "Контент" to listOf(mapOf("Порядок" to 1, "ТипБлока" to "Текст", "Данные" to mapOf(
                "Текст" to "Скидки на соки", "ЦветТекста" to "#000000", "РазмерШрифта" to 16, "ВыравниваниеТекста" to "ПоЦентру"))),
            "Кнопки" to listOf(mapOf("Порядок" to 1, "БлокСсылка" to "btn-1", "Данные" to mapOf(
                "Текст" to "Подробнее", "ДействиеКнопки" to "ПереходПоСсылкеСОткрытиемБраузера", "УрлКнопки" to "https://promo.example.org/"))),
        )
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the activity before setup inflates anything, so that themed
        // attributes resolve in the fragment's layout.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = MainInfoFragment.newInstance()
        // commitNow adds the fragment synchronously, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        until(Duration.ofMillis(50)) { texts(root).contains("Скидки на соки") }
        val button = root.findViewById<TextView>(R.id.main_info_primary_button)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Подробнее", button.text.toString())
        assertEquals(true, texts(root).contains("Скидки на соки"))

        button.performClick()
        until(Duration.ofMillis(50)) { backend.store.popupButtonPresses.isNotEmpty() }
        // Robolectric records the intent instead of starting anything; its data is the button's
        // link.
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://promo.example.org/", opened.dataString)
        // The press is reported with the popup's document reference and the button's block
        // reference.
        assertEquals(listOf(mapOf("Документ" to "doc-1", "Кнопка" to "btn-1")), backend.store.popupButtonPresses)
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
    fun onATabletThePopupKeepsHalfTheWidthBeyond540PixelsOnEachSide() {
        pointAppAtBackend(app, backend)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = MainInfoFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val margins = fragment.requireView().layoutParams as FrameLayout.LayoutParams
        // At xhdpi the 1280dp width is 2560 px, so each side gets (2560 - 540) / 2 = 1010 px and
        // the popup keeps 540 px.
        val side = (activity.resources.displayMetrics.widthPixels - 540) / 2
        assertEquals(listOf(side, side), listOf(margins.leftMargin, margins.rightMargin))
    }
}
