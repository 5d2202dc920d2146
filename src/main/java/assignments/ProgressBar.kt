/*
 * Lays out a progress block from a ProgressBar model: an optional row with the earned amount and
 * the total, the bar itself chosen by its type, and an optional completion-term line below. Each
 * optional text, and the spacer that goes with it, is emitted only when its model field is
 * non-null.
 */
package assignments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.loyaltysystem.ProgressBar
import gb.cydatra.pro.R
import theme.AppTheme

@Composable
fun progressBarContent(progressBar: ProgressBar, modifier: Modifier = Modifier) {

	Column(
		verticalArrangement = Arrangement.Center,
		modifier = modifier
	)
	{
		Row(
			modifier = Modifier
		) {
			// With both texts present the weights split the row 2 to 1, so this text gets two
			// thirds of the width; the 8dp gap exists only alongside this text.
			progressBar.completed?.let {
				Text(
					modifier = Modifier.weight(2f),
					color = AppTheme.colors.label,
					style = AppTheme.typography.body,
					text = buildAnnotatedString {
						// The resource prefix is in normal weight, followed by the completed value
						// in bold.
						append(stringResource(R.string.bonusPointsProgressBarEarned))
						withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
							append(it)
						}
					},
					overflow = TextOverflow.Ellipsis,
					maxLines = 2,
				)
				Spacer(modifier = Modifier.width(8.dp))
			}
			// The total is right-aligned; when it is the only text in the row, its weight lets it
			// fill the row.
			progressBar.total?.let {
				Text(
					modifier = Modifier.weight(1f),
					color = AppTheme.colors.base.text,
					style = AppTheme.typography.body,
					text = it,
					textAlign = TextAlign.End,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2
				)
			}
		}
		Spacer(modifier = Modifier.height(4.dp))
		// Only MultipleTarget values reach multipleTargetProgressBar, whose require check needs
		// that type.
		when (progressBar.type) {
			is ProgressBar.Type.SingleTarget -> {
				SingleTargetProgressBar(progressBar)
			}

			is ProgressBar.Type.MultipleTarget -> {
				multipleTargetProgressBar(progressBar)
			}
		}

		// The spacer sits inside let so that no gap is left when there is no term.
		progressBar.completionTerm?.let {
			Spacer(modifier = Modifier.height(4.dp))
			Text(
				color = AppTheme.colors.label,
				style = AppTheme.typography.body,
				text = it,
				textAlign = TextAlign.Start,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2
			)
		}
	}
}
