/*
 * Shows a report group as a rounded card: a header with an icon, the title and a rotating chevron,
 * with the group's reports listed below it and separated by dividers. The caller owns the expanded
 * flag and changes it in response to onClick. The list height is computed from that flag: it is
 * zero when collapsed and animates when it changes. itemShape is a separate helper that picks
 * corner rounding from an item's position.
 */
package app.reports.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.reports.Report
import gb.cydatra.pro.domain.model.reports.ReportGroup
import ui.modifier.appClickable

@Composable
fun ReportGroup(
    group: ReportGroup,
    expanded: Boolean,
    onClick: () -> Unit,
    onReportClick: (Report) -> Unit,
) {
    // The same shape is used for both the background and the clip, so children are cut to the
    // rounded corners.
    val shape = RoundedCornerShape(16.dp)

    Column(
        modifier = Modifier
            .background(ThemeAccessor.colors.palette.background, shape)
            .clip(shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            title = group.name,
            expanded = expanded,
            onClick = { onClick() }
        )

        // 55 dp на каждый отчёт и 1 dp на каждый разделитель между ними
        val calculatedHeight = remember(group.reports, expanded) {
            // Example: with three reports the height is 3 × 55 + 3 − 1 = 167 dp, which matches
            // three Report rows and the two dividers between them.
            if (expanded) {
                group.reports.size * 55 + group.reports.size - 1
            } else 0
        }

        // The list's size comes from the explicit height rather than its content, so setting it to
        // 0 hides every row.
        LazyColumn(
            modifier = Modifier
                .height(calculatedHeight.dp) // Задаём ограничение на высоту
                .fillMaxWidth()
                // Анимируем высоту
                .animateContentSize()
        ) {
            // Each row is drawn without an icon, and tapping it passes that row's own report to
            // onReportClick.
            itemsIndexed(group.reports) { reportIndex, report ->
                Report(
                    report = report,
                    withIcon = false,
                    onClick = { onReportClick(report) }
                )
                // No divider is drawn after the last row, so n reports give n − 1 dividers, the
                // same count the height formula assumes.
                if (reportIndex != group.reports.size - 1) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = ThemeAccessor.colors.palette.divider
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The click modifier comes before the padding, so the full width of the 56 dp header, margins
    // included, triggers onClick.
    Row(
        modifier = Modifier
            .appClickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this inner row all the width the chevron leaves free, so a long title is
        // ellipsized instead of pushing the chevron out of view.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = getGroupIcon(title),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeAccessor.colors.palette.icon
            )
            Text(
                text = title,
                color = ThemeAccessor.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.title
            )
        }

        // Анимация поворота стрелки (если развернуто: -90°, иначе: 90°)
        val arrowRotation by animateFloatAsState(
            targetValue = if (expanded) -90f else 90f
        )

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            // Применяем анимированный поворот
            modifier = Modifier.rotate(arrowRotation),
            tint = ThemeAccessor.colors.palette.icon
        )
    }
}

// Иконка группы по её названию
@Composable
private fun getGroupIcon(name: String): Painter {
    // The name must match one of the listed strings exactly; any other name gets the generic group
    // icon.
    val icon = when (name) {
        "Оплата" -> R.drawable.ic_payment
        "Печать" -> R.drawable.ic_print
        "Авокадо" -> R.drawable.ic_avocado
        "Финансы" -> R.drawable.ic_finance
        else -> R.drawable.ic_report_group
    }
    return painterResource(icon)
}

// Форма элемента списка: скругляются верхние углы первого и нижние углы последнего
fun itemShape(index: Int, count: Int): RoundedCornerShape {
    val isLast = index == count - 1
    // This check has to run before the index == 0 check, or a single item would get only its top
    // corners rounded.
    if (count == 1) {
        return RoundedCornerShape(16.dp)
    }
    if (index == 0) {
        return RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    }
    if (isLast) {
        return RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
    }
    // Example with count 3: index 0 gets rounded top corners, index 2 gets rounded bottom corners,
    // and index 1 reaches this line and gets square corners (0 percent).
    return RoundedCornerShape(0)
}
