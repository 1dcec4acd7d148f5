/*
 * Posts message and call notifications on two high-importance channels created in the constructor.
 * A message notification carries bubble metadata whose intent opens BubbleActivity with "title:
 * text". A call notification uses one fixed id, so endCall can remove it. Every notification opens
 * MainActivity when tapped and dismisses itself.
 */
package pl.wellario.darkwave

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon

/**
 * The app's notifications, on the two channels that R.java names: a new message offers the bubble (BubbleActivity
 * with the message's text); an incoming call rings on the calls channel and opens the app.
 */
class Notifications(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Creating a channel that already exists does not add a second one.
        manager.createNotificationChannel(NotificationChannel(MESSAGES, context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH))
        manager.createNotificationChannel(NotificationChannel(CALLS, context.getString(R.string.notification_channel_calls), NotificationManager.IMPORTANCE_HIGH))
    }

    fun newMessage(title: String, text: String) {
        // The title's hash serves as both the request code and the notification id. A newer
        // message with the same title replaces the previous notification, and FLAG_UPDATE_CURRENT
        // refreshes its text.
        val bubble = PendingIntent.getActivity(
            context, title.hashCode(), Intent(context, BubbleActivity::class.java).putExtra(BubbleActivity.TEXT, "$title: $text"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        val metadata = Notification.BubbleMetadata.Builder(bubble, Icon.createWithResource(context, R.drawable.app_icon_vector))
            .setDesiredHeight(480).build()
        manager.notify(title.hashCode(), builder(MESSAGES, title, text).setBubbleMetadata(metadata).build())
    }

    /**
     * With the fixed CALL_ID, at most one call notification exists; a second call replaces the
     * first.
     */
    fun incomingCall(title: String) = manager.notify(CALL_ID, builder(CALLS, title, "☏").setCategory(Notification.CATEGORY_CALL).build())

    fun endCall() = manager.cancel(CALL_ID)

    private fun builder(channel: String, title: String, text: String): Notification.Builder {
        // All notifications share request code 0 and an intent without extras, so they open the
        // same activity.
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        return Notification.Builder(context, channel).setSmallIcon(R.drawable.ic_notification).setContentTitle(title)
            .setContentText(text).setContentIntent(open).setAutoCancel(true)
    }

    companion object {
        const val MESSAGES = "messages"
        const val CALLS = "calls"
        private const val CALL_ID = 1
    }
}
