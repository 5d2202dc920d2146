/*
 * A stepper control that shows a counter icon when collapsed and a minus, value and plus row when
 * expanded. Whether it is expanded lives in one remembered MutableState shared by the composable,
 * the ExpandTimer and the expand helper. Tapping the icon sets it to true and starts the timer,
 * each minus or plus tap restarts the timer, and the timer's onFinish sets it back to false 1500
 * ms later. The value itself is hoisted: the control only reports the new value through
 * onValueChange and then calls onIncrement or onDecrement.
 */
package app.ui.countcontrol

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import app.badge.Badge
import ui.modifier.appClickable
import gb.cydatra.pro.R
import gb.cydatra.pro.utils.NumberFormatter

@Composable
fun CountControl(
    modifier: Modifier = Modifier,
    onValueChange: (Float) -> Unit = {},
    onIncrement: () -> Unit = {},
    onDecrement: () -> Unit = {},
    onExpand: (() -> Unit)? = null,
    value: Float,
    step: Float,
    expanded: Boolean = false,
){
    // The expanded argument is read only on the first composition; later changes to it do not
    // reopen or close the control.
    val isExpanded = remember { mutableStateOf(expanded) }
    // The timer is remembered so that every tap cancels and restarts the same instance, which
    // writes to the same state object.
    val expandTimer = remember { ExpandTimer(isExpanded) }
    // The same formatted string is used for the centre text and the badge, so the two always
    // match.
    val formattedValue = NumberFormatter.formatFloatComma(value)

    Box(
        modifier = modifier
            .background(ThemeAccessor.getColors().palette.background)
    ) {

        // Both AnimatedVisibility blocks sit in one Box with opposite conditions, so one hides
        // while the other shows. With stiffness 10000 against 1500, shrinking runs much faster
        // than expanding.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandHorizontally(spring(stiffness = 1500f)),
            exit = shrinkHorizontally(spring(stiffness = 10000f))
        ) {
            AnimatedContent(
                timer = expandTimer,
                value = value,
                step = step,
                onValueChange = onValueChange,
                onDecrement = onDecrement,
                onIncrement = onIncrement,
                label = formattedValue
            )
        }

        AnimatedVisibility(
            visible = !isExpanded.value,
            enter = fadeIn(),
            exit = fadeOut(spring(stiffness = 10000f))
        ) {
            AnimatedLabel(
                timer = expandTimer,
                onExpand = onExpand,
                expandedState = isExpanded,
                value = value,
                label = formattedValue
            )
        }

    }
}

@Composable
private fun AnimatedContent(
    timer: ExpandTimer,
    value: Float,
    step: Float,
    onValueChange: (Float) -> Unit,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    label: String
) {
    // A 24 dp corner radius on a 40 dp row is more than half the height, so the border draws a
    // full pill shape.
    Row(
        modifier = Modifier
            .height(40.dp)
            .widthIn(max = 160.dp)
            .border(1.dp, colorResource(R.color.border), RoundedCornerShape(24.dp)),
    ) {
        // The clip keeps the click ripple inside the left rounded corners of the border.
        Box(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp))
                .appClickable {
                    // These five arguments resolve to the top-level onDecrement below, not to the
                    // zero-argument parameter, which is passed along as its last argument.
                    onDecrement(
                        timer,
                        value,
                        step,
                        onValueChange,
                        onDecrement
                    )
                }
        ) { 
            Icon(
                painter = painterResource(R.drawable.ic_minus),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = colorResource(R.color.text_primary)
            )
        }
        VerticalDivider(
            thickness = 1.dp,
            color = colorResource(R.color.border)
        )
        // With weight 1f the centre takes whatever width the two 40 dp buttons leave, up to the
        // 160 dp cap.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontFamily = appFontFamily,
                lineHeight = 14.sp
            )
        }
        VerticalDivider(
            thickness = 1.dp,
            color = colorResource(R.color.border)
        )
        Box(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp))
                .background(colorResource(R.color.accent))
                .appClickable {
                    onIncrement(
                        timer,
                        value,
                        step,
                        onValueChange,
                        onIncrement
                    )
                }
        ) { 
            Icon(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = colorResource(R.color.on_accent)
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align(Alignment.TopEnd) inside the parent Box.
 */
@Composable
private fun BoxScope.AnimatedLabel(
    timer: ExpandTimer,
    onExpand: (() -> Unit)?,
    expandedState: MutableState<Boolean>,
    value: Float,
    label: String
) {
    Box(
        modifier = Modifier
            .height(40.dp)
            .align(Alignment.TopEnd)
            .appClickable(false) {
                onExpandClick(expandedState, timer, onExpand)
            }
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_counter),
            contentDescription = null,
            modifier = Modifier.padding(top = 8.dp, end = 10.dp),
            tint = colorResource(R.color.accent)
        )
        // Zero or negative values show the icon alone.
        if (value > 0f) {
            Badge(
                Modifier.align(Alignment.TopEnd),
                label
            )
        }
    }
}

/**
 * Cancelling before starting makes the 1500 ms countdown begin again from this tap. The result is
 * clamped at zero: with value 1 and step 2 the new value is -1, so 0f is reported, and with value
 * 2 and step 2 the new value is 0, which also gives 0f.
 */
private fun onDecrement(
    timer: ExpandTimer,
    value: Float,
    step: Float,
    onValueChange: (Float) -> Unit,
    onDecrement: () -> Unit
) {
    timer.cancel()
    timer.start()
    val newValue = value - step
    onValueChange(if (newValue > 0) newValue else 0f)
    onDecrement()
}

/**
 * There is no upper clamp here. With value 1.5 and step 0.5, the value 2.0 is reported before
 * onIncrement runs.
 */
private fun onIncrement(
    timer: ExpandTimer,
    value: Float,
    step: Float,
    onValueChange: (Float) -> Unit,
    onIncrement: () -> Unit
) {
    timer.cancel()
    timer.start()
    onValueChange(value + step)
    onIncrement()
}

private fun onExpandClick(
    expandedState: MutableState<Boolean>,
    timer: ExpandTimer,
    onExpand: (() -> Unit)?
) {
    expand(
        expandedState = expandedState,
        timer = timer,
        onExpand = onExpand
    )
}

/**
 * This is internal rather than private because ExpandTimer.onFinish calls it to close the control.
 */
internal fun collapse(expandedState: MutableState<Boolean>) {
    expandedState.value = false
}

/**
 * The timer is started without a cancel first. The control then collapses on its own 1500 ms after
 * expanding unless a minus or plus tap restarts the timer, and onExpand runs only when a callback
 * was given.
 */
private fun expand(
    expandedState: MutableState<Boolean>,
    timer: ExpandTimer,
    onExpand: (() -> Unit)?
) {
    expandedState.value = true
    timer.start()
    onExpand?.invoke()
}
