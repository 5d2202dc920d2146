/*
 * Converts a contact-us response into the domain ContactUs model, where the response's data holds
 * named tables of loosely typed JSON items. toContactUsTables first reads each table by its name
 * and decodes the items into typed lists with Gson. toContactUs then links each person to the
 * routes that share its id. From those routes it builds two seven-day schedules, one for the
 * settings' current week parity and one for the opposite parity. Social and website elements
 * become WebPortal values, and the response message is passed through unchanged.
 */
package gb.cydatra.pro.data.mapper

import extensions.orZero
import extensions.toFloatOrZero
import gb.cydatra.pro.data.source.api.response.contactus.GetContactUsResponse
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.contactus.ContactUs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.DayOfWeek

/**
 * These type tokens are built once at file level and reused for every Gson.fromJson call below,
 * instead of being rebuilt for each item.
 */
private val personType = object : TypeToken<GetContactUsResponse.Person>() {}.type
private val routeType = object : TypeToken<GetContactUsResponse.Route>() {}.type
private val webElementType = object : TypeToken<GetContactUsResponse.WebElement>() {}.type
private val settingsType = object : TypeToken<GetContactUsResponse.Settings>() {}.type

/**
 * Holds the decoded tables; toContactUs destructures it by position, so the order of these
 * properties matters.
 */
private data class ContactUsItems(
    val persons: List<GetContactUsResponse.Person>,
    val routes: List<GetContactUsResponse.Route>,
    val socials: List<GetContactUsResponse.WebElement>,
    val websites: List<GetContactUsResponse.WebElement>,
    val settings: GetContactUsResponse.Settings?,
)

/**
 * Tables with unrecognised names are ignored, and if a name appears twice, the later table
 * overwrites the earlier one. A table whose items are null or are not a JSON array yields an empty
 * list rather than an error.
 */
private fun GetContactUsResponse.toContactUsTables(): ContactUsItems {
    var persons = emptyList<GetContactUsResponse.Person>()
    var routes = emptyList<GetContactUsResponse.Route>()
    var socials = emptyList<GetContactUsResponse.WebElement>()
    var websites = emptyList<GetContactUsResponse.WebElement>()
    var settings: GetContactUsResponse.Settings? = null

    val gson = Gson()

    for (table in data.orEmpty()) {
        when (table.tableName) {
            "ТП" -> {
                // Each array element is decoded on its own with the shared Gson instance and the
                // matching type token.
                persons = table.items?.let { item ->
                    if (item.isJsonArray) {
                        item.asJsonArray.map { gson.fromJson<GetContactUsResponse.Person>(it, personType) }
                    } else {
                        emptyList<GetContactUsResponse.Person>()
                    }
                } ?: emptyList()
            }
            "Маршруты" -> {
                routes = table.items?.let { item ->
                    if (item.isJsonArray) {
                        item.asJsonArray.map { gson.fromJson<GetContactUsResponse.Route>(it, routeType) }
                    } else {
                        emptyList<GetContactUsResponse.Route>()
                    }
                } ?: emptyList()
            }
            "СоциальныеСети" -> {
                socials = table.items?.let { item ->
                    if (item.isJsonArray) {
                        item.asJsonArray.map { gson.fromJson<GetContactUsResponse.WebElement>(it, webElementType) }
                    } else {
                        emptyList<GetContactUsResponse.WebElement>()
                    }
                } ?: emptyList()
            }
            "Сайты" -> {
                websites = table.items?.let { item ->
                    if (item.isJsonArray) {
                        item.asJsonArray.map { gson.fromJson<GetContactUsResponse.WebElement>(it, webElementType) }
                    } else {
                        emptyList<GetContactUsResponse.WebElement>()
                    }
                } ?: emptyList()
            }
            "Настройки" -> {
                // Settings may arrive as a single JSON object or as an array, and from an array
                // only the first element is used. An empty array or any other value leaves
                // settings null.
                settings = table.items?.let { item ->
                    when {
                        item.isJsonObject -> gson.fromJson<GetContactUsResponse.Settings>(item, settingsType)
                        item.isJsonArray && item.asJsonArray.size() > 0 -> {
                            gson.fromJson<GetContactUsResponse.Settings>(item.asJsonArray.get(0), settingsType)
                        }
                        else -> null
                    }
                }
            }
        }
    }

    return ContactUsItems(
        persons = persons,
        routes = routes,
        socials = socials,
        websites = websites,
        settings = settings,
    )
}

// Marks every day of the week that has a route matching the given week parity.
private fun List<GetContactUsResponse.Route>.scheduleDays(
    parityOfCurrentWeek: GetContactUsResponse.ParityOfWeek,
): List<ContactUs.Person.ScheduleDay> {
    // Routes whose dayOfWeek is null or outside 1..7 are dropped first, because DayOfWeek.of
    // throws for out-of-range numbers. A route with a null parity matches every week. Example: the
    // routes (day 2, EVEN) and (day 5, null), checked against ODD, enable only Friday.
    val activeDays = this
        .filter { (it.dayOfWeek ?: 0) in 1..7 }
        .mapNotNull { route ->
            val day = route.dayOfWeek ?: return@mapNotNull null
            val matchesParity = route.parityOfWeek == null || parityOfCurrentWeek == route.parityOfWeek
            if (matchesParity) DayOfWeek.of(day) else null
        }

    // The result always has seven entries from Monday to Sunday, and each is enabled only if a
    // matching route falls on that day.
    return DayOfWeek.entries.map { day ->
        ContactUs.Person.ScheduleDay(
            day = day,
            enabled = day in activeDays,
        )
    }
}

private fun GetContactUsResponse.WebElement.toWebPortal(): WebPortal = WebPortal(
    url = url.orEmpty(),
    name = name.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
)

/**
 * Null strings become empty, null counts become zero and a null smsAllowed becomes false; rating
 * goes through toFloatOrZero.
 */
private fun GetContactUsResponse.Person.toPerson(schedule: ContactUs.Person.Schedule) = ContactUs.Person(
    id = id.orEmpty(),
    name = name.orEmpty(),
    description = description.orEmpty(),
    rating = rating.toFloatOrZero(),
    reviewsCount = reviewsCount.orZero(),
    phone = phone.orEmpty(),
    email = email.orEmpty(),
    sort = sort.orZero(),
    smsAllowed = smsAllowed ?: false,
    photoUrl = photoUrl.orEmpty(),
    schedule = schedule,
)

fun GetContactUsResponse.toContactUs(): ContactUs {
    val (persons, routes, socials, websites, settings) = toContactUsTables()

    return ContactUs(
        persons = persons.map { person ->
            val personRoutes = if (person.id.isNullOrEmpty()) emptyList() else {
                routes.filter { route -> route.id == person.id }
            }

            // Both schedules stay empty when the person has no routes, so callers get empty lists
            // rather than seven disabled days.
            var currentWeekSchedule = emptyList<ContactUs.Person.ScheduleDay>()
            var nextWeekSchedule = emptyList<ContactUs.Person.ScheduleDay>()

            if (personRoutes.isNotEmpty()) {
                // If settings or their parity are missing, a person who has routes still returns
                // early with both schedules empty.
                val currentWeekType = settings?.parityOfCurrentWeek ?: return@map person.toPerson(
                    schedule = ContactUs.Person.Schedule(
                        currentWeek = currentWeekSchedule,
                        nextWeek = nextWeekSchedule,
                    )
                )
                // The next week is assumed to have the opposite parity, so an EVEN current week
                // makes the second schedule use ODD.
                val oppositeWeekType = when (currentWeekType) {
                    GetContactUsResponse.ParityOfWeek.EVEN -> GetContactUsResponse.ParityOfWeek.ODD
                    GetContactUsResponse.ParityOfWeek.ODD -> GetContactUsResponse.ParityOfWeek.EVEN
                }

                currentWeekSchedule = personRoutes.scheduleDays(parityOfCurrentWeek = currentWeekType)
                nextWeekSchedule = personRoutes.scheduleDays(parityOfCurrentWeek = oppositeWeekType)
            }

            person.toPerson(
                schedule = ContactUs.Person.Schedule(
                    currentWeek = currentWeekSchedule,
                    nextWeek = nextWeekSchedule,
                )
            )
        },
        socials = socials.map { it.toWebPortal() },
        websites = websites.map { it.toWebPortal() },
        message = message,
    )
}
