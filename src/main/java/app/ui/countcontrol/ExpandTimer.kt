package app.ui.countcontrol

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState

// Collapses the control 1.5 s after it was last (re)started.
internal class ExpandTimer(
    private val expandedState: MutableState<Boolean>
) : CountDownTimer(1500, 750) {
    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        collapse(expandedState)
    }

}
