/*
 * Turns an incoming push payload into either chat handling or a system notification. Chat pushes
 * go to the chat interactor. Other pushes have their "pushdata" JSON parsed and an optional image
 * loaded, and then showNotificationNow builds the notification with a sound, a tap intent that
 * opens the home screen, and an analytics report.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import gb.cydatra.pro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import gb.cydatra.pro.domain.legacy.ChatInteractor
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.legacy.event.GetChatMessageEvent
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.activity.TabletHomeActivity
import gb.cydatra.pro.ui.model.PushData
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.createRequestOrDefault
import io.reactivex.rxkotlin.subscribeBy
import java.util.Random
import timber.log.Timber

fun handlePushMessage(
    data: Map<String, String?>,
    chatInteractor: ChatInteractor,
    random: Random,
    context: Context
) {
    //если это ЧАТ-сообщение
    if (data["is_chat_push_message"]?.toBoolean() == true) {
        // The first lambda logs errors and the second logs the success value. The returned
        // Disposable is not kept.
        chatInteractor.proceedRemoteMessage(context, data).subscribeBy(
            { ErrorLogger.logError(it) },
            { Timber.d("PUSH chatInteractor.proceedRemoteMessage onSuccess() returned $it") }
        )
        // The event is posted right after subscribing, not from the success callback. The method
        // then returns, so no regular notification is shown.
        Events.post(GetChatMessageEvent())
        return
    }

    val pushDataJson = data["pushdata"]
    // Gson returns null for a missing "pushdata" value. Malformed JSON is logged and also yields
    // null, and a notification is still shown without push data.
    val pushData = runCatching {
        Gson().fromJson(pushDataJson, PushData::class.java)
    }.onFailure {
        ErrorLogger.logError(it)
    }.getOrNull()

    Timber.d("PUSH sendNotification pushData=%s", pushData.toString())

    val pushImagePath = pushData?.image

    // Only a parsed push with an image waits for a download. Both success and failure end in a
    // notification, the failure case without a picture.
    if (pushImagePath != null) {
        Glide
            .with(context)
            .asBitmap()
            .load(createRequestOrDefault(pushImagePath))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    showNotificationNow(
                        context,
                        random,
                        data,
                        pushData,
                        resource
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showNotificationNow(
                        context,
                        random,
                        data,
                        pushData
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    } else {
        showNotificationNow(
            context,
            random,
            data,
            pushData
        )
    }
}

private fun getSoundUri(
    sound: String?,
    context: Context
): Uri? {
    if (sound != null) {
        // The file extension is dropped, so "avto.mp3" maps to R.raw.avto. Any unknown name falls
        // back to R.raw.notice.
        val prepared = if (sound.contains(".")) {
            sound.split("[.]".toRegex()).toTypedArray()[0]
        } else {
            sound
        }
        val res = when (prepared) {
            "fail" -> R.raw.fail
            "avto" -> R.raw.avto
            "notice" -> R.raw.notice
            else -> R.raw.notice
        }

        // The URI names the raw resource by its numeric id inside this app's package.
        return Uri.parse("android.resource://" + context.packageName + "/" + res)
    }

    return null
}

private fun showNotificationNow(
    context: Context,
    random: Random,
    payload: Map<String, String?>,
    pushData: PushData?,
    image: Bitmap? = null
) {
    val title = payload["title"]
    val message = payload["text"]
    val screen = payload["screen"]
    val store = payload["store"]
    val sound = payload["sound"]
    val badge = payload["badge"]
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    if (notificationManager == null) {
        return
    }

    val channelId = "gb.cydatra.pro"
    val channel =
        NotificationChannel(channelId, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
    channel.setShowBadge(true)
    // Android keeps an existing channel's importance and user settings when a channel with the
    // same id is created again, so this call can run on every push.
    notificationManager.createNotificationChannel(channel)

    // With a picture, the expanded view shows it and hides the large icon by passing null to
    // bigLargeIcon. Otherwise the full message text is shown.
    val bigTextStyle: NotificationCompat.Style = if (image != null) {
        NotificationCompat.BigPictureStyle()
            .bigPicture(image)
            .bigLargeIcon(null as Bitmap?)
            .setBigContentTitle(title)
            .setSummaryText(message)
    } else {
        NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(message)
    }

    val builder = NotificationCompat
        .Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(image ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
        .setColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.colorPrimary,
                null
            )
        )
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(bigTextStyle)
        .setAutoCancel(true)

    // A badge that is not an integer, such as "abc", leaves the count unset.
    badge?.toIntOrNull()?.let { builder.setNumber(it) }

    // A failure while building the sound URI is logged, and the notification is still posted
    // without the custom sound.
    runCatching {
        getSoundUri(sound, context)?.let { builder.setSound(it) }
    }.onFailure {
        ErrorLogger.logError(it)
    }

    val tablet = context.resources.getBoolean(R.bool.is_tablet)
    val intent = Intent(
        context,
        if (tablet) {
            TabletHomeActivity::class.java
        } else {
            HomeActivity::class.java
        }
    )

    intent.putExtra("pushdata", pushData)
    intent.putExtra("title", title ?: "")
    intent.putExtra("screen", screen ?: "")
    intent.putExtra("store", store ?: "")
    // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP closes the
    // activities above an existing instance of the target in its task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // A random request code keeps the PendingIntents of separate pushes distinct, because
    // differing extras alone do not make two PendingIntents differ.
    val pendingIntent = PendingIntent.getActivity(context, random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
    builder.setContentIntent(pendingIntent)
    // A random notification id makes each push a new notification instead of replacing an earlier
    // one.
    notificationManager.notify(random.nextInt(), builder.build())
    Timber.d("PUSH Notification shown")

    // Analytics is sent only when push data was parsed, and missing values are sent as empty
    // strings.
    if (pushData != null) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.PUSH_RECEIVED,
            pushData.source ?: "",
            UiLabel.PUSH_TYPE.paramValue,
            pushData.windowName?.readableName ?: "",
            title ?: ""
        )
    }
}
