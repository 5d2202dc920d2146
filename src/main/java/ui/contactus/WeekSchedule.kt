/*
 * Shows one label per schedule entry in a single row, inside FixedFontScaleProvider. Labels keep
 * the order of the list. Enabled days are drawn in the primary color and the others in the
 * disabled color.
 */
package ui.contactus

import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.contactus.ContactUs
import fontscale.FixedFontScaleProvider
import ui.theme.Theme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek

@Composable
fun WeekSchedule(
    modifier: Modifier = Modifier,
    schedule: List<ContactUs.Person.ScheduleDay>,
) {
    FixedFontScaleProvider {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Entries are not sorted or de-duplicated: a repeated day is shown twice, and an empty
            // schedule gives an empty row.
            schedule.forEach { day ->
                val name = when (day.day) {
                    DayOfWeek.MONDAY    -> R.string.monday
                    DayOfWeek.TUESDAY   -> R.string.tuesday
                    DayOfWeek.WEDNESDAY -> R.string.wednesday
                    DayOfWeek.THURSDAY  -> R.string.thursday
                    DayOfWeek.FRIDAY    -> R.string.friday
                    DayOfWeek.SATURDAY  -> R.string.saturday
                    DayOfWeek.SUNDAY    -> R.string.sunday
                }
                val dayColor = if (day.enabled) Theme.colors.primary else Theme.colors.disabled
                // maxLines = 1 keeps each day label on one line within the row, which spaces
                // labels 10 dp apart.
                Text(
                    text = stringResource(name),
                    color = dayColor,
                    maxLines = 1,
                    style = Theme.typography.body,
                )
            }
        }
    }
}
