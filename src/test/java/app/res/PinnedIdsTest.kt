/*
 * Checks that resource ids held as plain numbers in ResourceIds, ViewIds, StyleableIds and
 * ColorIds still equal the generated R values, and that the attribute arrays keep ascending id
 * order. It also checks that format strings and plurals resolve under the ru qualifier.
 */
package app.res

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gb.cydatra.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedIdsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun numbersHeldInTheCodeNameTheirResources() {
        // Numbers written in app/res and in literals keep pointing at the resources behind them.
        assertEquals(R.string.m6, ResourceIds.m6)
        assertEquals(R.id.text, ViewIds.text)
        assertEquals(R.id.title, ViewIds.title)
        assertEquals(R.id.webView, ViewIds.webView)
        assertEquals(R.drawable.notification_icon, 2131231062)
        // The literal must equal R.drawable.notification_icon, and the resources must report its
        // type as drawable.
        assertEquals("drawable", context.resources.getResourceTypeName(2131231062))
        assertEquals("m6", context.resources.getResourceEntryName(ResourceIds.m6))
        // The custom views index these arrays with the attrs in ascending id order.
        assertEquals(
            listOf(R.attr.alwaysOpen, R.attr.expandDistance, R.attr.maxValue, R.attr.minValue, R.attr.quantum),
            StyleableIds.themeAttrs.toList()
        )
        assertEquals(listOf(R.attr.itemSpacing, R.attr.itemWidth, R.attr.maxCount), StyleableIds.menuAttrs.toList())
        assertEquals(R.attr.label, StyleableIds.toolbarAttrs[StyleableIds.toolbarAttrsLabel])
        // The check that the array equals its own sorted copy holds themeAttrs to ascending order.
        assertEquals(StyleableIds.themeAttrs.sorted(), StyleableIds.themeAttrs.toList())
    }

    @Test
    @Config(qualifiers = "ru")
    fun startValuesResolve() {
        // The format gets the morning greeting as its argument, and the result starts with that
        // greeting.
        val greeting = context.getString(ResourceIds.greeting_format, context.getString(ResourceIds.greeting_morning))
        assertTrue(greeting.startsWith(context.getString(ResourceIds.greeting_morning)))
        val version = context.getString(ResourceIds.version_format, "1.0", 7L)
        assertTrue(version.contains("1.0") && version.contains("7"))
        // Only checks that the API key string resolves to a non-empty value.
        assertTrue(context.getString(ResourceIds.appmetrica_api_key).isNotEmpty())
        // Plurals behind ColorIds pick the Russian form for the count.
        assertEquals("5 товаров", context.resources.getQuantityString(ColorIds.goodsTotal, 5, 5))
    }
}
