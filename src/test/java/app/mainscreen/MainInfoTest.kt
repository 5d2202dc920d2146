package app.mainscreen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main page's popup as HomeActivity shows it (MainInfoFragment in the activity): the backend's
 * blocks and buttons are drawn, and a button opens its link and is reported to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class MainInfoTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @After
    fun close() = backend.close()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun thePopupShowsItsBlocksAndItsButtonOpensTheLink() {
        val first = app.component!!.first
        first.tokenStorage.setAccessToken(backend.baseUrl())
        backend.store.mainPagePopups[first.settingsPrefs.region] = mapOf(
            "ПоказыватьВсплывающееСообщение" to true, "ДокументСсылка" to "doc-1", "ЦветФона" to "#FFFFFF",
            "ТипОтображенияУведомления" to "ПолныйЭкран", "ОтображатьКрестикДляЗакрытияОкна" to true,
            "Контент" to listOf(mapOf("Порядок" to 1, "ТипБлока" to "Текст", "Данные" to mapOf(
                "Текст" to "Скидки на соки", "ЦветТекста" to "#000000", "РазмерШрифта" to 16, "ВыравниваниеТекста" to "ПоЦентру"))),
            "Кнопки" to listOf(mapOf("Порядок" to 1, "БлокСсылка" to "btn-1", "Данные" to mapOf(
                "Текст" to "Подробнее", "ДействиеКнопки" to "ПереходПоСсылкеСОткрытиемБраузера", "УрлКнопки" to "https://promo.example.org/"))),
        )
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = MainInfoFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        waitUntil { root.texts().contains("Скидки на соки") }
        val button = root.findViewById<TextView>(R.id.main_info_primary_button)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Подробнее", button.text.toString())
        assertEquals(true, root.texts().contains("Скидки на соки"))

        button.performClick()
        waitUntil { backend.store.popupButtonPresses.isNotEmpty() }
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://promo.example.org/", opened.dataString)
        assertEquals(listOf(mapOf("Документ" to "doc-1", "Кнопка" to "btn-1")), backend.store.popupButtonPresses)
    }
}
