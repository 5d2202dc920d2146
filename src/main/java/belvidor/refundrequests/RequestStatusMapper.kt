/*
 * Composable helpers that turn a request status into its localized label and its badge colors,
 * read from the current theme on each composition. Both use a when expression with no else branch
 * over the three statuses, so a new status fails to compile until it gets a label and colors.
 */
package belvidor.refundrequests

import app.res.ResourceIds
import app.theme.ThemeAccessor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.domain.model.belvidor.BelviDorRequestStatus

@Composable
fun BelviDorRequestStatus.getText(): String {
    return when (this) {
        BelviDorRequestStatus.NEW -> stringResource(ResourceIds.honest_sign_status_new)
        BelviDorRequestStatus.IN_PROCESS -> stringResource(ResourceIds.honest_sign_status_in_process)
        BelviDorRequestStatus.CLOSED -> stringResource(ResourceIds.honest_sign_status_closed)
    }
}

/**
 * First is the background and second the text color; IN_PROCESS and CLOSED share the palette's
 * statusText, while NEW has its own text color.
 */
@Composable
fun BelviDorRequestStatus.getBackgroundAndTextColor(): Pair<Color, Color> {
    return when (this) {
        BelviDorRequestStatus.NEW -> {
            ThemeAccessor.getColors().newStatusBackground to
                    ThemeAccessor.getColors().newStatusText
        }

        BelviDorRequestStatus.IN_PROCESS -> {
            ThemeAccessor.getColors().inProcessStatusBackground to
                    ThemeAccessor.getColors().statusPalette.statusText
        }

        BelviDorRequestStatus.CLOSED -> {
            ThemeAccessor.getColors().statusPalette.closedStatusBackground to
                    ThemeAccessor.getColors().statusPalette.statusText
        }
    }
}
