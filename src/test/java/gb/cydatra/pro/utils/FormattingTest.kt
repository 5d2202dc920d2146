/*
 * Checks the price and number formatters that the Context extension formatPrice and
 * NumberFormatter expose. It also checks that errors reach Timber's planted trees while
 * cancellations do not. Each assertion compares an exact string, so any change to separators,
 * rounding or the currency suffix fails here.
 */
package gb.cydatra.pro.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormattingTest {
    /**
     * formatPrice is an extension on Context, so the formatter runs against Robolectric's
     * application context.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pricesKeepFixedSeparatorsAndTheirCurrencyTemplate() {
        // With grouping on, thousands are split by a space, the decimal mark stays a dot and the
        // ruble sign follows after a space.
        assertEquals("1 234.50 ₽", context.formatPrice(1234.5, useGrouping = true))
        // Grouping is off by default, and the currency argument is put after the ruble sign and a
        // slash.
        assertEquals("1234.50 ₽/кг", context.formatPrice(1234.5, currency = "кг"))
        // Whole numbers round half-even; non-finite prices show as zero.
        assertEquals("2", context.formatPrice(2.5, wholeNumbers = true, withCurrency = false))
        assertEquals("0.00", context.formatPrice(Double.NaN, withCurrency = false))
        // A null float gives an empty string, not "0".
        assertEquals("", NumberFormatter.formatNullableFloat(null))
        // Trailing zeros after the decimal point are dropped.
        assertEquals("2.5", NumberFormatter.trimFloat(2.50f))
    }

    @Test
    fun errorsAreReportedButCancellationsAreNot() {
        // Collects the throwable passed with each log call, in order, so the assertion below can
        // tell how many reports reached Timber.
        val logged = mutableListOf<Throwable?>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += t }
        }
        // The tree is planted only for this test; the finally block uproots it so later logs don't
        // land in this list.
        Timber.plant(tree)
        try {
            val error = IllegalStateException("boom")
            ErrorLogger.logError(CancellationException("stopped"))
            ExceptionLogger.log(error)
            // The list holds only the IllegalStateException: logError passed nothing on for the
            // CancellationException, and ExceptionLogger.log handed its error to the tree.
            assertEquals(listOf<Throwable?>(error), logged)
        } finally {
            Timber.uproot(tree)
        }
    }
}
