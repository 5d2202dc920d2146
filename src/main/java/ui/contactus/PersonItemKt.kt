/*
 * Renders one contact person as a card: a photo with an optional rating badge, the person's name
 * and description, up to two weekly schedules, a tappable phone line, and a row of two buttons
 * followed by a divider. PersonItem derives three flags from the person on each composition and
 * uses them to decide which schedule blocks appear and whether the contact button is enabled. The
 * private AvatarWithRating helper draws the photo square. Every click is handed to a lambda
 * supplied by the caller, and the card keeps no state of its own.
 */
package ui.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import app.theme.ProvideButtonStyle
import app.theme.ThemeAccessor
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.contactus.ContactUs
import ui.modifier.appClickable
import productcard.Rating

/**
 * Crops the photo into an 80 dp square with 8 dp rounded corners and shows the avatar placeholder
 * drawable while the image loads. The centred Box lets the rating be drawn on top of the image.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun AvatarWithRating(
    person: ContactUs.Person,
) {
    Box(
        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        AppAsyncImage(
            model = person.photoUrl,
            contentScale = ContentScale.Crop,
            placeholder = placeholder(R.drawable.avatar_placeholder),
        )
        // A rating of zero or below hides the badge, so 0.0 shows the bare photo, while 4.5 adds a
        // badge aligned to the bottom centre of the square.
        if (person.rating > 0.0f) {
            Rating(Modifier.align(Alignment.BottomCenter), rating = person.rating)
        }
    }
}

/**
 * The card lays out its details at the top and its buttons at the bottom, and forwards phone,
 * review and contact taps to the given callbacks.
 */
@Composable
fun PersonItem(
    modifier: Modifier = Modifier,
    person: ContactUs.Person,
    onPhoneClick: () -> Unit,
    onReviewClick: () -> Unit,
    onContactClick: () -> Unit,
) {
    // A schedule block is shown only for a week that is not empty. For example, an empty current
    // week with a filled next week shows the Schedule heading and then only the next-week label
    // and its schedule.
    val showWeekSchedule = !person.schedule.currentWeek.isEmpty()
    val showNextWeekSchedule = !person.schedule.nextWeek.isEmpty()
    // Contact is enabled when either the phone or the email is present. When both are empty
    // strings the button is disabled, so onContactClick cannot fire from it.
    val contactable = person.phone.isNotEmpty() || person.email.isNotEmpty()

    // With a minimum height of 210 dp and SpaceBetween, the button row and divider sit at the
    // bottom of the card when the details are shorter than that. Taller content grows the card
    // instead.
    Column(
        modifier = modifier.heightIn(min = 210.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            ) {
                AvatarWithRating(person)
                Column(
                    Modifier.padding(start = 8.dp),
                ) {
                    Text(
                        text = person.name,
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessor.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeAccessor.typography.title,
                    )
                    Text(
                        text = person.description,
                        color = ThemeAccessor.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeAccessor.typography.body,
                    )
                    // The shared Schedule heading appears once if at least one week is shown, so
                    // it never stands alone without a week beneath it.
                    if (showWeekSchedule || showNextWeekSchedule) {
                        Text(
                            text = stringResource(R.string.schedule),
                            modifier = Modifier.padding(top = 8.dp),
                            color = ThemeAccessor.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            style = ThemeAccessor.typography.subtitle,
                        )
                    }
                    if (showWeekSchedule) {
                        Text(
                            text = stringResource(R.string.current_week),
                            modifier = Modifier.padding(top = 4.dp),
                            color = ThemeAccessor.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            style = ThemeAccessor.typography.label,
                        )
                        WeekSchedule(
                            schedule = person.schedule.currentWeek,
                        )
                    }
                    if (showNextWeekSchedule) {
                        Text(
                            text = stringResource(R.string.next_week),
                            modifier = Modifier.padding(top = 2.dp),
                            color = ThemeAccessor.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            style = ThemeAccessor.typography.label,
                        )
                        WeekSchedule(
                            schedule = person.schedule.nextWeek,
                        )
                    }
                    // The phone text is always laid out, even when it is empty. appClickable
                    // receives whether the number is non-empty together with onPhoneClick.
                    Text(
                        text = person.phone,
                        modifier = Modifier
                            .appClickable(false, person.phone.isNotEmpty(), onPhoneClick)
                            .padding(top = 8.dp),
                        color = ThemeAccessor.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeAccessor.typography.link,
                    )
                }
            }
        }
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                // Both buttons take weight 1F, so the row width is split equally between Leave
                // review and Contact under the provided button style.
                ProvideButtonStyle {
                    Button(
                        onClick = onReviewClick,
                        modifier = Modifier.weight(1F),
                    ) {
                        Text(text = stringResource(R.string.leave_review))
                    }
                    Button(
                        onClick = onContactClick,
                        modifier = Modifier.weight(1F),
                        enabled = contactable,
                    ) {
                        Text(text = stringResource(R.string.contact))
                    }
                }
            }
            // The divider follows the buttons with a 5 dp gap and marks the lower edge of this
            // card.
            HorizontalDivider(
                modifier = Modifier.padding(top = 5.dp),
                thickness = 1.dp,
                color = ThemeAccessor.colors.divider,
            )
        }
    }
}
