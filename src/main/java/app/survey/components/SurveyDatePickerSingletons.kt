/*
 * Holds the composable content lambdas for the date picker dialog as fields of one object, so each
 * call site passes the same lambda instance. Two of them supply the OK and Cancel button labels,
 * and one supplies the picker title, styled from the app theme.
 */
package app.survey.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.theme.ThemeAccessor

internal object SurveyDatePickerSingletons {
    val textButtonLambda1: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(ResourceIds.ok))
        }

    val textButtonLambda2: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(ResourceIds.cancel))
        }

    val textLambda: @Composable () -> Unit =
        @Composable {
            // The title is padded 24 dp at both sides and 16 dp on top, with no bottom padding.
            Text(
                text = stringResource(ResourceIds.datePickerTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                color = ThemeAccessor.colors.palette.titleText,
                style = ThemeAccessor.typography.textStyles.title,
            )
        }
}
