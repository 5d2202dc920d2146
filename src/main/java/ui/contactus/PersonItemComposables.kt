/*
 * Supplies the text content for PersonItem's two buttons and a preview of PersonItem built from
 * sample person data. The appointment label sets the primary color and centres its text. The email
 * label passes no color, so its color comes from its style or the surrounding content color. Both
 * labels set 17 sp, which overrides the style's font size.
 */
package ui.contactus

import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.contactus.ContactUs
import ui.theme.Theme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object PersonItemComposables {

    /**
     * The RowScope receiver matches a button's content slot. Ellipsis overflow cuts off text that
     * does not fit.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.book_appointment),
            color = Theme.colors.primary.value,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Theme.typography.label,
        )
    }
    val secondaryTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.email_with_at_sign),
            fontSize = 17.sp,
            overflow = TextOverflow.Ellipsis,
            style = Theme.typography.label,
        )
    }


    /**
     * These functions are passed as function references for the three click callbacks. Each one
     * returns Unit, so clicks in the preview do nothing.
     */
    private fun noOpFirst() = Unit
    private fun noOpSecond() = Unit
    private fun noOpThird() = Unit

    val personItemPreviewLambda: @Composable () -> Unit = {
        PersonItem(
            person = ContactUs.Person.testData,
            onPhoneClick = ::noOpFirst,
            onReviewClick = ::noOpSecond,
            onContactClick = ::noOpThird
        )
    }

    /**
     * Gives the person preview a fixed 320 dp height inside a Surface.
     */
    val spacerLambda: @Composable () -> Unit = {
        Surface(modifier = Modifier.height(320.dp), content = personItemPreviewLambda)
    }

}
