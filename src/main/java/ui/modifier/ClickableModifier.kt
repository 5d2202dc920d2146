/*
 * Wraps Compose's clickable so a tap shows a ripple or no feedback, and adds a variant that fires
 * its handler only on every count-th click. countedClickable keeps a per-element counter in
 * remembered int state, routes each click through countClick, and passes that wrapped callback to
 * clickable, which picks the foundation clickable or noRippleClickable.
 */
package ui.modifier

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Calls [onClick] only after the element has been clicked [count] times.
 */
@Composable
fun Modifier.countedClickable (
    count : Int, ripple : Boolean = false, onClick : () -> Unit
) : Modifier {

    // A zero or negative count is rejected at the call, before any state exists, so the counter
    // always has a positive target.
    if (count <= 0) throw IllegalArgumentException("count should be greater than 0")

    return composed {
        // Remembered inside composed, so each element keeps its own count across recompositions,
        // starting at 0.
        val countState = remember { mutableIntStateOf(0) }
        val countedClick = { countClick(count, onClick, countState) }
        clickable(
            ripple = ripple,
            onClick = countedClick
        )
    }
}

@Composable
fun Modifier.clickable(
    ripple : Boolean = true, enabled : Boolean = true, onClick : () -> Unit
) : Modifier {

    return composed {
        if (ripple) this.foundationClickable(enabled = enabled, onClick = onClick)
        else this.noRippleClickable(enabled = enabled, onClick = onClick)
    }
}

// Counts up to [count]; on reaching it the counter is reset and [onClick] is called.
private fun countClick(count: Int, onClick: () -> Unit, countState: MutableIntState) {
    // The guard keeps the counter at most count. For count 3, clicks one and two raise it to 1 and
    // 2; the third reaches 3, so it returns to 0 and onClick runs; with count 1 every click fires.
    if (getCount(countState) < count)
        setCount(countState, getCount(countState) + 1)

    if (getCount(countState) == count) {
        setCount(countState, 0)
        onClick()
    }
}

private fun getCount(countState: MutableIntState): Int {
    return countState.intValue
}

private fun setCount(countState: MutableIntState, value: Int) {
    countState.intValue = value
}

@Composable
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit) : Modifier {
    // Remembered so the same interaction source survives recomposition; indication null means a
    // press shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    return this.then(
        Modifier.foundationClickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick))
}

/** The screens' clickable: with a ripple unless [ripple] is false. */
@Composable
fun Modifier.appClickable(
    ripple : Boolean = true, enabled : Boolean = true, onClick : () -> Unit
) : Modifier = clickable(ripple = ripple, enabled = enabled, onClick = onClick)
