/*
 * Renders a contact screen from a ContactUsUiState and turns each user tap into a ContactUsAction
 * passed to setUiAction, so the screen keeps no state of its own. ContactUsScreen places the
 * dialog host first, then cross-fades between a full-size progress indicator and the content
 * depending on isLoading. The content is a LazyColumn with one row per person, followed by a
 * single footer row holding optional socials and websites sections and a button that is always
 * shown.
 */
package ui.contactus

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.contactus.ContactUs
import app.main2.Socials
import app.res.ResourceIds
import contactus.ContactUsAction
import contactus.ContactUsUiState
import fontscale.FixedFontScaleProvider
import ui.components.button.ButtonSecondaryText
import ui.contactus2.ContactUsDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import app.ui.progress.ProgressIndicatorComposable

/**
 * Shared by the rows and the footer as both the gap between stacked items and the horizontal
 * inset. maxWidth caps each block at 400dp, and the centred alignment keeps it in the middle of
 * wide screens.
 */
private val padding = 16.dp
private val maxWidth = 400.dp

@Composable
fun ContactUsScreen(
    uiState: ContactUsUiState,
    setUiAction: (ContactUsAction) -> Unit
) {
    // Composed outside both animated blocks, so it is present while loading and after loading;
    // what it shows depends only on uiState.dialog.
    ContactUsDialog(
        dialog = uiState.dialog,
        setUiAction = setUiAction
    )
    // The two blocks use opposite conditions, so at rest only one is visible; during a change both
    // are briefly on screen while one fades out and the other fades in.
    AnimatedVisibility(
        visible = uiState.isLoading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ProgressIndicatorComposable(Modifier.fillMaxSize())
    }
    AnimatedVisibility(
        visible = uiState.isLoading.not(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ContactUsContent(
            uiState = uiState,
            setUiAction = setUiAction
        )
    }
}

@Composable
private fun ContactUsContent(
    uiState: ContactUsUiState,
    setUiAction: (ContactUsAction) -> Unit
) {
    // When contactUs is null nothing is drawn, so a finished load with no data leaves a blank area
    // rather than an empty list.
    uiState.contactUs?.let { contactUs ->
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PersonList(
                us = contactUs,
                setUiAction = setUiAction
            )

        }
    }
}

private fun LazyListScope.PersonList(
    us: ContactUs,
    setUiAction: (ContactUsAction) -> Unit
) {
    // Each row's lambdas capture that row's own person, so a tap on the third row sends the third
    // person's phone or record.
    items(
        items = us.persons
    ) { person ->
        PersonItem(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .padding(horizontal = padding),
            person = person,
            onPhoneClick = { setUiAction(ContactUsAction.CallPhoneClick(person.phone)) },
            onContactClick = { setUiAction(ContactUsAction.OpenPersonCard(person)) },
            onReviewClick = { setUiAction(ContactUsAction.OpenReviewDialog(person)) }
        )
    }
    // The footer is a single trailing item, so it scrolls with the list and still appears when
    // persons is empty.
    item {
        Footer(
            contactUs = us,
            onWebsiteClick = { setUiAction(ContactUsAction.OpenPortal(it)) },
            onDefaultClick = { setUiAction(ContactUsAction.ReportProblemClick) }
        )
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    contactUs: ContactUs,
    onWebsiteClick: (WebPortal) -> Unit,
    onDefaultClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each heading is drawn only together with its list, so an empty socials or websites
        // collection leaves no heading without a list.
        if (contactUs.socials.isNotEmpty()) {
            FixedFontScaleProvider {
                ContactUsComposables.titleTextLambda()
            }
            Socials(
                modifier = Modifier.widthIn(max = maxWidth),
                socials = contactUs.socials,
                onSocialClick = onWebsiteClick
            )
        }

        // Taps on socials and on websites both go through onWebsiteClick and end as OpenPortal
        // actions.
        if (contactUs.websites.isNotEmpty()) {
            FixedFontScaleProvider {
                ContactUsComposables.subtitleTextLambda()
            }
            Websites(
                modifier = Modifier
                    .widthIn(max = maxWidth)
                    .padding(horizontal = padding),
                websites = contactUs.websites,
                onWebsiteClick = onWebsiteClick
            )
        }

        // Shown regardless of the sections above; the doubled bottom padding of 32dp leaves extra
        // room below the last element of the list.
        ButtonSecondaryText(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .padding(
                    start = padding,
                    top = padding,
                    end = padding,
                    bottom = padding * 2
                ),
            text = stringResource(ResourceIds.footer_button),
            onClick = onDefaultClick
        )
    }
}
