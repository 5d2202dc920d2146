/*
 * Lays out one button per web portal in a centred column, with two buttons per row. A tap passes
 * that button's portal to onWebsiteClick.
 */
package ui.contactus

import gb.cydatra.pro.domain.model.WebPortal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Websites(
    modifier: Modifier = Modifier,
    websites: List<WebPortal>,
    onWebsiteClick: (WebPortal) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // chunked(2) groups the portals in pairs. For example, 5 portals give rows of 2, 2 and 1,
        // and an empty list gives no rows.
        val chunked = websites.chunked(2)
        for (rowWebsites in chunked) {
            // Only a full pair gets the 8 dp gap. Each button gets weight 1f, so the buttons in a
            // row share its width equally.
            Row(
                horizontalArrangement = if (rowWebsites.size == 2) Arrangement.spacedBy(8.dp) else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (portal in rowWebsites) {
                    WebsiteButton(
                        modifier = Modifier.weight(1f),
                        website = portal,
                        onClick = { onWebsiteClick(portal) }
                    )
                }
            }
        }
    }
}
