/*
 * Renders one related-query suggestion row: a search icon beside the suggestion text, with a
 * divider underneath. The whole column is the click target and reports the suggestion's full name,
 * so the caller can run that query. The text is built as an annotated string from the model's name
 * and originalQuery on each composition.
 */
package search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import gb.cydatra.pro.R
import app.theme.ThemeAccessor as MyTheme

@Composable
fun SuggestRelatedQuery(
    model: SuggestsUiModel.RelatedQuery,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .clickable { onClick.invoke(model.name) }
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.ic_search), "")
            // Highlights the part of the suggestion that matches the typed query
            val content = buildAnnotatedString {
                val name = model.name
                // indexOf is case-sensitive and finds only the first occurrence, so in "red shoes
                // red" with query "red" only the leading "red" becomes bold.
                val indexOriginal = name.indexOf(model.originalQuery)
                if (indexOriginal != -1) {
                    // endIndex is exclusive. For name "blue shoes" and query "shoes", the index is
                    // 5 and endIndex is 10, giving plain "blue ", bold "shoes" and an empty tail.
                    val endIndex = indexOriginal + model.originalQuery.length
                    append(name.substring(0, indexOriginal))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(name.substring(indexOriginal, endIndex))
                    }
                    append(name.substring(endIndex, name.length))
                } else {
                    // When the query does not appear in the name exactly as typed, the name is
                    // shown with no bold span.
                    append(name)
                }

            }
            Text(
                text = content,
                color = MyTheme.colors.textPrimary,
                style = MyTheme.typography.body
            )
        }
        // Because the column uses spacedBy(12.dp), the divider sits 12dp below the row; the row's
        // top padding adds the matching 12dp above.
        Divider(
            thickness = 1.dp,
            color = MyTheme.colors.base.divider
        )
    }

}
