/*
 * Draws a loyalty progress bar with several targets on a Compose Canvas. It draws a rounded
 * background track, a filled segment up to the completion percentage, thin separators under the
 * inner targets, each target's label along the bottom edge, and each later target's reward centred
 * over the span leading to it. The composable checks the type and falls back to the single-target
 * bar when there are fewer than two targets. Otherwise it reads theme colours and fixed sizes and
 * passes them into drawTargetMarkers. That function walks the targets in order and keeps the
 * previous percentage in lastTarget, so each label's width limit and position come from the span
 * between neighbours.
 */
package assignments

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.loyaltysystem.ProgressBar
import theme.AppTheme
import theme.appFontFamily
import kotlin.math.roundToInt

@Composable
fun multipleTargetProgressBar(bar: ProgressBar, modifier: Modifier = Modifier) {
	// Any other type fails here with IllegalArgumentException, so callers must dispatch on the
	// type first, as progressBarContent does.
	require(bar.type is ProgressBar.Type.MultipleTarget)
	val targets = (bar.type as ProgressBar.Type.MultipleTarget).targets
	// drawTargetMarkers reads targets[1] for the first label's width, so lists with zero or one
	// target are drawn as a single-target bar with the same data instead.
	if (targets.size < 2) {
		SingleTargetProgressBar(bar.copy(type = ProgressBar.Type.SingleTarget), modifier)
		return
	}

	Box(modifier) {
		val textMeasurer = rememberTextMeasurer()
		val primaryColor = AppTheme.colors.palette.primary
		val surfaceColor = AppTheme.colors.palette.surface
		val separatorColor = AppTheme.colors.palette.separator
		val labelColor = AppTheme.colors.label
		val secondaryColor = AppTheme.colors.palette.secondary
		val baseColor = AppTheme.colors.base.surface
		val progressBarHeight = remember { 12.dp }
		val separatorWidth = remember { 2.dp }
		val separatorHeight = remember { 4.dp }

		// The fixed 35dp height is the whole drawing area; target labels are placed against its
		// bottom edge.
		Canvas(Modifier
			.fillMaxWidth()
			.height(35.dp)) {
			drawTargetMarkers(
				bar,
				progressBarHeight,
				primaryColor,
				surfaceColor,
				separatorHeight,
				separatorWidth,
				separatorColor,
				labelColor,
				textMeasurer,
				secondaryColor,
				baseColor
			)
		}
	}
}

private fun DrawScope.drawTargetMarkers(
	bar: ProgressBar,
	progressBarHeight: Dp,
	primaryColor: Color,
	surfaceColor: Color,
	separatorHeight: Dp,
	separatorWidth: Dp,
	separatorColor: Color,
	labelColor: Color,
	textMeasurer: TextMeasurer,
	secondaryColor: Color,
	baseColor: Color,
) {
	val targets = (bar.type as ProgressBar.Type.MultipleTarget).targets
	// Pixel x where the filled part ends, with completionPercent read on a 0–100 scale; e.g. a
	// 300px width at 40% gives 120px.
	val completion = size.width * (bar.completionPercent / 100f)
	// Holds the track thickness in pixels, taken from progressBarHeight; it sets the height of
	// both segments and pushes the separators below the track.
	var progressBarWidth = progressBarHeight.toPx()

	// background
	drawProgressSegment(progressBarWidth, size.width, surfaceColor)
	// progress
	drawProgressSegment(progressBarWidth, completion, primaryColor)

	val lastIndex = targets.lastIndex
	// Percentage of the previous target, 0 before the first; it is updated at the end of each loop
	// pass.
	var lastTarget = 0
	fun drawSeparator(targetPercentage: Int) {
		// Each separator is 1dp wide and separatorHeight tall, drawn at the target's x and
		// starting separatorWidth below the track's bottom edge.
		val separator = Size(1.dp.toPx(), separatorHeight.toPx())
		drawRoundRect(
			separatorColor,
			Offset(
				size.width * (targetPercentage / 100f),
				separatorWidth.toPx() + progressBarWidth
			),
			size = separator,
			cornerRadius = CornerRadius(16f, 16f)
		)
	}

	// Only inner targets get a separator; the first and last get none.
	targets.forEachIndexed { idx, target ->
		if (idx != 0 && idx != lastIndex) {
			drawSeparator(target.targetPercent)
		}

		var reward = target.reward
		// Width limit for the target label. The first gets half the span to the next target, the
		// last gets half the span from the previous one, and the rest get the full span from the
		// previous one. With width 300 and targets 0, 50, 100, this gives 75, 150 and 75.
		val maxWidth = when (idx) {
			0 -> {
				(targets[1].targetPercent / 100f) * size.width / 2
			}
			lastIndex -> {
				(target.targetPercent - lastTarget) / 100f * size.width / 2
			}
			else -> {
				(target.targetPercent - lastTarget) / 100f * size.width
			}
		}

		val targetTextStyle =
			TextStyle(labelColor, 10.sp, fontFamily = appFontFamily)
		fun shortenText(text: String): String {
			if (text.length <= 7)
				return text

			return text.take(7) + "..."
		}

		val targetLabel = target.target
		val targetResult = textMeasurer.measure(
			targetLabel,
			targetTextStyle.copy(letterSpacing = 0.06.em),
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			constraints = Constraints(maxWidth = maxWidth.roundToInt())
		)

		// Anchors the label at the target's x: left-aligned for the first, right-aligned for the
		// last and centred for the rest.
		val targetStart = when (idx) {
			0 -> 0f
			lastIndex -> -targetResult.size.width.toFloat()
			else -> -targetResult.size.width / 2f
		}

		drawText(
			targetResult,
			topLeft = Offset(
				(target.targetPercent / 100f) * size.width + targetStart,
				size.height - targetResult.size.height
			)
		)

		// The first target gets no reward text. Later rewards are cut to seven characters plus
		// "...". They are drawn in baseColor until the completion percentage, truncated to Int,
		// reaches the target, and in secondaryColor after that.
		if (idx != 0) {
			val text = shortenText(reward)
			val rewardRes = textMeasurer.measure(
				text,
				TextStyle(
					if (target.targetPercent > bar.completionPercent.toInt()) baseColor else secondaryColor,
					10.sp,
					fontFamily = appFontFamily,
					letterSpacing = 0.06.em
				),
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				constraints = Constraints(
					maxWidth = ((target.targetPercent - lastTarget) / 100f * size.width).roundToInt()
				)
			)
			// The x value is the midpoint of the span from the previous target minus half the text
			// width, which centres the reward over that span; e.g. span 0–50 on 300px centres it
			// at 75px.
			drawText(
				rewardRes,
				topLeft = Offset(
					((target.targetPercent + lastTarget) / 100f * size.width -
							rewardRes.size.width) / 2f,
					0f
				)
			)
		}

		// This must run last in the pass so the next target measures its span from this one.
		lastTarget = target.targetPercent
	}
}

private fun DrawScope.drawProgressSegment(
	progressBarHeight: Float,
	width: Float,
	primaryColor: Color,
) {
	// Drawn from the canvas's top-left corner; a corner radius equal to the thickness rounds both
	// ends.
	drawRoundRect(
		primaryColor,
		Offset(0f, 0f),
		size = Size(width, progressBarHeight),
		cornerRadius = CornerRadius(progressBarHeight, progressBarHeight)
	)
}
