/*
 * Lays out every certificate in uiState.certificates in a two-column lazy grid with 16 dp outer
 * padding and 8 dp gaps, drawing one CertificateCard for each. A tap is reported upward as an
 * OnCertificateClick action through setUiAction rather than handled here.
 */
package ui.productcertificates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.certificate.ProductCertificatesAction
import app.certificate.ProductCertificatesUiState

@Composable
fun ProductCertificates(
    uiState: ProductCertificatesUiState,
    setUiAction: (ProductCertificatesAction) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // No key is given, so cells are tracked by position. The null contentType puts every cell
        // in one reuse pool.
        items(
            items = uiState.certificates,
            contentType = { null },
        ) {

            CertificateCard(
                certificate = it,
            ) {
                // The click lambda takes no parameter, so `it` is the grid item's certificate, the
                // one on the tapped card.
                setUiAction(ProductCertificatesAction.OnCertificateClick(it))
            }
        }
    }
}
