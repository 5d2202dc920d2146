/*
 * Helpers that convert between chat entities, build network request bodies from messages, and
 * handle views, windows, dp-to-pixel sizes, error text, links and files. The three message request
 * builders return null when a required field is missing, so a caller has to check for null before
 * sending. The create and edit builders both take their link list from extractLinks applied to
 * i()?.d(). All three dp helpers go through displayDpToPx.
 */
package app.navigation2

import app.res.BoolRes
import app.res.ColorRes
import app.res.StringRes
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.QuotedMessage
import gb.smartchat.library.entity.User
import gb.smartchat.library.entity.UserProfile
import gb.smartchat.library.entity.request.MessageCreateRequest
import gb.smartchat.library.entity.request.MessageDeleteRequest
import gb.smartchat.library.entity.request.MessageEditRequest
import app.net.result.ServerException
import app.resources.ResourceManager
import data.network.FileSource
import data.network.ProductApi
import androidx.core.graphics.Insets
import java.io.IOException

/**
 * Block flag and both photo URLs are left null, so the Contact carries only the four copied
 * fields.
 */
fun User.toContact(): Contact {
    return Contact(
        id = this.d(),
        name = this.name,
        deviceUuid = this.c(),
        isBlocked = null,
        defaultPhotoUrl = null,
        companyName = this.g(),
        customPhotoUrl = null,
    )
}

/**
 * Same as User.toContact, except companyName is also null, so only three fields are copied.
 */
fun UserProfile.toContact(): Contact {
    return Contact(
        id = this.e(),
        name = this.name,
        deviceUuid = this.c(),
        isBlocked = null,
        defaultPhotoUrl = null,
        companyName = null,
        customPhotoUrl = null,
    )
}

/**
 * Writes one "key : value" line per extra, with null values shown as NULL. For example, extras
 * {a=1, b=null} give "a : 1\nb : NULL". An intent with no extras gives an empty string.
 */
fun Intent.toLogsString(): String =
    StringBuilder().run {
        this@toLogsString.extras?.run {
            var first = true
            keySet().forEach {
                // The first flag puts a newline between entries and never after the last one.
                if (first) {
                    first = false
                } else append("\n")
                append("$it : ${get(it) ?: "NULL"}")
            }
        }
        toString()
    }

/**
 * Returns null unless l(), j(), c() and e() are all non-null, which is what the !! calls below
 * rely on.
 */
fun Message.toMessageCreateRequestBody(): MessageCreateRequest? {
    if (
        this.l() == null ||
        this.j() == null ||
        this.c() == null ||
        this.e() == null
    ) return null

    // Text and links both come from i()?.d(); when that is null, text is null and links is an
    // empty list.
    return MessageCreateRequest(
        localId = this.l()!!,
        roomLocalUuid = this.j()!!,
        roomUuid = this.c()!!,
        senderLocalUuid = this.e()!!,
        text = this.i()?.d(),
        quotedMessageLocalUuid = this.h(),
        links = this.i()?.d().orEmpty().extractLinks(),
        theme = this.f()?.e(),
        senderUuid = this.d(),
        receiverUuid = this.k(),
    )
}

/**
 * Null when l(), c() or j() is null; otherwise the body holds a one-element list with g(),
 * followed by c() and j().
 */
fun Message.toMessageDeleteRequestBody(): MessageDeleteRequest? {
    if (
        this.l() == null ||
        this.c() == null ||
        this.j() == null
    ) return null

    return MessageDeleteRequest(
        listOf(this.g()),
        this.c()!!,
        this.j()!!,
    )
}

/**
 * Uses the same null guard as the delete builder; links come from i()?.d() as in the create
 * builder and are empty when it is null.
 */
fun Message.toMessageEditRequestBody(): MessageEditRequest? {
    if (
        this.l() == null ||
        this.c() == null ||
        this.j() == null
    ) return null

    return MessageEditRequest(
        localId = this.l()!!,
        remoteId = this.g(),
        roomUuid = this.c()!!,
        roomLocalUuid = this.j()!!,
        quotedMessageLocalUuid = this.h(),
        links = this.i()?.d().orEmpty().extractLinks(),
    )
}

fun Contact.toUser(): User =
    User(
        null,
        null,
        this.d(),
        this.name,
        this.a(),
        this.b(),
    )

/**
 * False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun Context.color(colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * A message without a file is returned as is. A file with e() set gets its status from
 * getProductScreen; otherwise its status is FileSource.NoFile.
 */
fun Message.composeWithDownloadStatus(downloadHelper: ProductApi): Message {
    val newFile = this.f()

    return if (newFile != null) {
        if (newFile.e() != null) {
            this.copy(
                file = newFile.copy(downloadStatus = downloadHelper.getProductScreen(newFile.e()!!))
            )
        } else {
            this.copy(
                file = newFile.copy(downloadStatus = FileSource.NoFile)
            )
        }
    } else {
        this
    }
}

fun Message.composeWithUser(users: List<User>): Message {
    // find returns the first match, so duplicate users resolve to the earliest one. When there is
    // no match, the sender becomes null even if it was set before.
    val sender = users.find { it.d() == this.d() }
    val newQuoted = this.i()?.let { quoted ->
        quoted.copy(sender = users.find { it.d() == quoted.e() })
    }

    return this.copy(
        sender = sender,
        quoted = newQuoted
    )
}

/**
 * The first assignment replaces any earlier flags and the later ones OR onto it, so the order
 * matters. The result lays content out behind the navigation bar, uses a transparent status bar
 * with dark icons, and asks for dark navigation icons over the navigationBar color.
 */
fun Window.configureSystemBars() {
    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    decorView.systemUiVisibility =
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
    decorView.systemUiVisibility =
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    navigationBarColor = ContextCompat.getColor(context, ColorRes.navigationBar)
}

fun resourcesDpToPx(dp: Int, res: Resources): Int {
    return displayDpToPx(dp, res.displayMetrics)
}

/**
 * Scales by densityDpi / 160 and truncates toward zero. At 420 dpi, 10 dp gives 10 * 2.625 =
 * 26.25, which is returned as 26.
 */
fun displayDpToPx(dpFactor: Int, dm: DisplayMetrics): Int {
    return (dpFactor.toFloat() * (dm.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}

fun viewDpToPx(dpFactor: Int, res: View): Int {
    return displayDpToPx(dpFactor, res.resources.displayMetrics)
}

/**
 * Throws when getDrawable returns null for the id, instead of handing back a nullable drawable.
 */
fun Context.drawable(resId: Int): Drawable =
    ContextCompat.getDrawable(this, resId)!!

/**
 * Collects every match of the platform WEB_URL pattern in order, duplicates included; an empty
 * string gives an empty list.
 */
fun String.extractLinks(): List<String> {
    val links = arrayListOf<String>()
    val m = Patterns.WEB_URL.matcher(this)
    while (m.find()) {
        val url = m.group()
        links.add(url)
    }
    return links
}

/**
 * Does nothing when the fragment has no view or context, and otherwise hides the keyboard through
 * the view's window token.
 */
fun Fragment.hideSoftInput() {
    view?.let {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun View.showSoftInput() {
    // Asks for the keyboard only if the view actually took focus.
    if (requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }
}

/**
 * A server error shows its own message when it has one; I/O errors map to networkError, and
 * everything else maps to unknownError.
 */
fun Throwable.humanMessage(resourceManager: ResourceManager): String {
    return when (this) {
        is ServerException -> message ?: resourceManager.getString(StringRes.unknownError)
        is IOException -> resourceManager.getString(StringRes.networkError)
        else -> resourceManager.getString(StringRes.unknownError)
    }
}

/**
 * Same mapping with a single fallback string: only a ServerException that has a message produces
 * different text.
 */
fun Throwable.humanMessage(defaultMessage: String): String {
    return when (this) {
        is ServerException -> message ?: defaultMessage
        is IOException -> defaultMessage
        else -> defaultMessage
    }
}

fun ViewGroup.inflate(
    layoutRes: Int,
    attachToRoot: Boolean = false
): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Context.launchCustomTab(url: String, session: CustomTabsSession? = null) {
    // Uses the session's builder when a session is given, and a plain builder otherwise.
    val customTabsIntent = session?.let { CustomTabsIntent.Builder(it) }
        ?.build()
        ?: CustomTabsIntent.Builder().build()
    val uri = Uri.parse(url)
    customTabsIntent.launchUrl(this, (uri.scheme == null).let {
        if (it) Uri.parse("http://${url}") else uri
    })
}

/**
 * Grants the receiving app read access to the URI. If no app can handle it, the exception is
 * logged and a short toast is shown instead of crashing.
 */
fun Context.openFile(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        Toast.makeText(this, getString(StringRes.noAppForFile), Toast.LENGTH_SHORT).show()
    }
}
