package app.main2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.modifier.appClickable
import gb.cydatra.pro.domain.model.ContractLimits

/**
 * The contracts' limits on the main tab: per contract its name, the share used, what is left and
 * the limit; a tap opens the limits report. While loading, a shimmer stands in its place.
 */
@Composable
fun ContractLimitsWidget(state: ContractLimits, isLoading: Boolean, onReportClick: () -> Unit) {
    if (isLoading) {
        ShimmerBox(Modifier.padding(horizontal = 16.dp).fillMaxWidth().padding(vertical = 40.dp))
        return
    }
    Column(Modifier.fillMaxWidth().appClickable(false, onClick = onReportClick).padding(horizontal = 16.dp)) {
        state.data.forEach { contract ->
            Text(contract.name, modifier = Modifier.padding(top = 8.dp), style = ThemeAccessor.typography.bodyBold)
            LinearProgressIndicator(progress = { contract.percent / 100f }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
            Text("${contract.availableTitle}: ${contract.availableSum}   ${contract.limitTitle}: ${contract.limit}", style = ThemeAccessor.typography.body)
        }
    }
}
