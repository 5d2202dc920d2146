/*
 * Renders one refund request as a rounded, bordered card with no state of its own. A padded
 * content block comes first. It holds a header with the document number and, only for NEW
 * requests, a menu button. Below that are matching label and value rows for the date and the
 * count, then a comment row with an info button that appears only when a comment exists. A
 * full-width status stripe closes the card, and its colors and text come from extension functions
 * on the request status. The two callbacks are wired straight to the icon buttons and do nothing
 * else.
 */
package refundrequests.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.date.DateUtils
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequest
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequestStatus
import belvidor.refundrequests.getBackgroundAndTextColor
import belvidor.refundrequests.getText
import app.res.ResourceIds
import app.theme.ThemeAccessor

/**
 * Both callbacks default to empty lambdas, so a caller that leaves them out still gets visible
 * buttons, but tapping them does nothing.
 */
@Composable
fun RefundRequest(
    request: BelviDorRequest,
    onAction: () -> Unit = {},
    onCommentAction: () -> Unit = {}
) {
    val shape = RoundedCornerShape(12.dp)
    val colors = ThemeAccessor.colors.surface
    // Clip is applied before background, so the fill stays inside the rounded corners. The border
    // uses the same shape, so its outline follows the clipped edge.
    val baseModifier = Modifier.fillMaxWidth().clip(shape).background(colors.background).border(1.dp, colors.border, shape)
    Column(modifier = baseModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The padding wraps only the content block. The status stripe sits outside this Column, so
        // it spans the full card width and is flush with the bottom edge.
        Column(modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 40 dp minimum height matches the icon button, so the header keeps the same
            // height whether or not the button is shown. Only start padding is set, which lets the
            // button sit against the end edge.
            Row(modifier = Modifier.fillMaxWidth().heightIn(min = 40.dp).padding(start = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(ResourceIds.documentNumberFormat, request.documentNumber),
                    style = ThemeAccessor.typography.title
                )
                // The menu trigger is shown only for NEW status. For any other status the header
                // holds just the title, and onAction cannot fire from this card.
                if (request.status == BelviDorRequestStatus.NEW) {
                    IconButton(onClick = { onAction() }, modifier = Modifier.size(40.dp)) {
                        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                    }
                }

            }
            Spacer(modifier = Modifier.height(8.dp))
            // This label row and the value row below share the same padding and SpaceBetween
            // arrangement, so each value lines up under its label, with the date on the left and
            // the count on the right.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(ResourceIds.dateLabel),
                    color = ThemeAccessor.colors.labelText,
                    style = ThemeAccessor.typography.label
                )
                Text(
                    text = stringResource(ResourceIds.marksCountLabel),
                    color = ThemeAccessor.colors.labelText,
                    style = ThemeAccessor.typography.label
                )
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The date is formatted through DateUtils.formatDottedDate, while the count is
                // shown as plain toString output with no formatting.
                Text(
                    text = DateUtils.formatDottedDate(request.date),
                    color = ThemeAccessor.colors.valueText,
                    style = ThemeAccessor.typography.body
                )
                Text(
                    text = request.countryCount.toString(),
                    color = ThemeAccessor.colors.valueText,
                    style = ThemeAccessor.typography.body
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The Column takes weight 1f, so it fills whatever width is left after the optional 40
            // dp button and the 4 dp gap. This lets a long comment be cut off with an ellipsis
            // instead of pushing the button out of the row.
            Row(modifier = Modifier.fillMaxWidth().heightIn(min = 40.dp).padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = stringResource(ResourceIds.commentLabel),
                        color = ThemeAccessor.colors.labelText,
                        style = ThemeAccessor.typography.label
                    )
                    // An empty comment is shown as "-", so the value line is never blank.
                    val comment = request.comment.ifEmpty { "-" }

                    Text(
                        text = comment,
                        color = ThemeAccessor.colors.valueText,
                        style = ThemeAccessor.typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The info button uses the same emptiness test as the placeholder above. When the
                // card shows "-" there is no button, and any non-empty comment, even a single
                // space, gets one.
                if (request.comment.length > 0) {
                    IconButton(
                        onClick = { onCommentAction() },
                        modifier = Modifier.size(40.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Info, contentDescription = null)
                    }
                }

            }
        }
        // The status extension returns a pair, destructured into the stripe's fill color and its
        // text color.
        val (stripeBackground, stripeTextColor) = request.status.getBackgroundAndTextColor()
        // The stripe has a fixed 44 dp height with the status text centered in it, and its
        // background replaces the card surface color along the bottom edge.
        Box(modifier = Modifier.fillMaxWidth().height(44.dp).background(stripeBackground)) {
            Text(
                text = request.status.getText(),
                modifier = Modifier.align(Alignment.Center),
                color = stripeTextColor,
                style = ThemeAccessor.typography.title
            )
        }
    }
}
