/*
 * Checks the popup's mapping rules on block data, then checks through MainInfoViewModel what its
 * buttons do when their target cannot be used. The block and button helpers fill every constructor
 * argument with fixed values except the few a test varies, so each assert looks at one field. The
 * view model comes from an injected but unattached MainInfoFragment, and its navigation events are
 * read from its state list.
 */
package app.mainscreen

import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.extensions.colorOf
import app.res.ColorRes
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.maininfo.MainInfoBlockData
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonActionType
import gb.cydatra.pro.domain.model.maininfo.MainInfoButtonData
import gb.cydatra.pro.domain.model.maininfo.MainInfoMenuActionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The popup's rules: how the server's text styles are drawn, and where its buttons lead when their target is missing. */
@RunWith(RobolectricTestRunner::class)
class MainInfoRulesTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Size 14 and the remaining flags are fixed; only the font name, bold, italic and alignment
     * string change between asserts.
     */
    private fun block(font: String, bold: Boolean, italic: Boolean, alignment: String) =
        MainInfoBlockData("", "", "", 14, bold, italic, false, font, alignment, 0)

    @Test
    fun theServersTextStylesMapToFontsStylesAlignmentsAndColours() {
        // A font name of "Bold" picks the bold font, while the other name tried below falls back
        // to the regular font.
        assertEquals(R.font.gerbera_bold, block("Bold", false, false, "").fontId())
        assertEquals(R.font.gerbera_regular, block("Курсив", false, false, "").fontId())
        assertEquals(Typeface.BOLD_ITALIC, block("", true, true, "").textStyle())
        assertEquals(Typeface.NORMAL, block("", false, false, "").textStyle())
        assertEquals(
            listOf(View.TEXT_ALIGNMENT_CENTER, View.TEXT_ALIGNMENT_VIEW_END, View.TEXT_ALIGNMENT_VIEW_START),
            listOf("ПоЦентру", "Право", "Лево").map { block("", false, false, it).viewTextAlignment() }
        )
        // A hex string is parsed directly; a string that is not a colour gives the fallback
        // resource's colour instead.
        assertEquals(Color.RED, app.colorOf("#FF0000", ColorRes.background))
        assertEquals(app.getColor(ColorRes.background), app.colorOf("красный", ColorRes.background))
    }

    private fun button(action: MainInfoButtonActionType, id: String = "", menu: MainInfoMenuActionType = MainInfoMenuActionType.OTHER) =
        MainInfoButtonData("", "", 14, false, false, false, "", "", 0, action, "", menu, "", id, emptyList())

    @Test
    fun aStoryThatIsNotThereClosesThePopupAndAnUnknownMenuItemOpensTheProfile() {
        val fragment = MainInfoFragment().also { app.component!!.fragmentComponent().inject(it) }
        val viewModel = fragment.viewModelFactory.create(MainInfoViewModel::class.java)
        viewModel.onAction(MainInfoEvent.ButtonClick(button(MainInfoButtonActionType.OPEN_STORY, id = "no-such-story"), "b1"))
        viewModel.onAction(MainInfoEvent.ButtonClick(button(MainInfoButtonActionType.OPEN_MENU), "b2"))
        // Up to 100 rounds of a 10 ms sleep plus 20 ms of main-looper time, about one second of
        // real waiting, until both clicks have produced an event.
        for (i in 0 until 100) {
            if (viewModel.state.value.size == 2) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Compared as sets, so the order in which the two events arrive does not matter.
        assertEquals(setOf(NavigationEvent.CloseFragment, NavigationEvent.OpenProfile), viewModel.state.value.toSet())
    }
}
