/*
 * Fills all the space it is given, insets it by 16 dp and centres one line of text from the
 * refund_requests_empty string in the theme's secondary text colour and body style.
 */
package refundrequests.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.R

/** Shown in place of the list while there are no refund requests. */
@Composable
fun RefundRequestsEmpty(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any size or padding it carries is applied
    // before fillMaxSize and the 16 dp inset.
    Box(modifier = modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.refund_requests_empty),
            color = ThemeAccessor.colors.textSecondary,
            style = ThemeAccessor.typography.body,
        )
    }
}
