/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. onCreate sets up the local
 * broadcaster before any message arrives. A message carrying an "event" key is broadcast in the
 * app as a "verifying" intent. A new_message event is also broadcast as a "chat" intent. The
 * service then shows a system notification through sendNotification, which takes its text from
 * getNotificationTitle for events that are not chat messages. onNewToken stores the new token in
 * PreferenceLogic and sends it to the server through the Koin-injected ApenRepository.
 */
package com.obtefen.apen.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.obtefen.apen.ApenApplication
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.PushChatMessage
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.data.UpdateUserRequest
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.utils.ApenUtils
import com.obtefen.apen.view.main.MainActivity

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Random

import org.koin.android.ext.android.inject


class FCMMessageService : FirebaseMessagingService(){

    val TAG = javaClass.simpleName
    /**
     * Resolved lazily from Koin on first access, and only onNewToken uses it.
     */
    private val mRepo by inject<ApenRepository>()
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBroadcaster: LocalBroadcastManager

    override fun onCreate() {
        mBroadcaster = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        ApenUtils.log(TAG, "onMessageReceived","From: " + remoteMessage.from!!)
        if (remoteMessage.data.containsKey("event")) {
            // Receivers of the "verifying" action read KEY_EVENT and KEY_POST; KEY_POST is null
            // when the message has no post_id.
            val intentPost = Intent("verifying")
            intentPost.putExtra("KEY_EVENT", remoteMessage.data["event"])
            intentPost.putExtra("KEY_POST", remoteMessage.data["post_id"])
            mBroadcaster.sendBroadcast(intentPost)
            Log.d(TAG, "Message data payload: " + remoteMessage.data["event"])
            // new_message events are also broadcast as "chat" with a JSON PushChatMessage. Missing
            // text fields become empty strings and missing times "0", as PushChatMessage defaults
            // them; ids, sender and has_media stay null.
            if (remoteMessage.data["event"] == "new_message") {
                val intentChat = Intent("chat")
                val pushMessage= PushChatMessage(remoteMessage.data["chat_id"], remoteMessage.data["created_at"]?:"0",
                        remoteMessage.data["event"], remoteMessage.data["has_media"],
                        remoteMessage.data["member_id"], remoteMessage.data["message_id"], remoteMessage.data["sender"],
                        remoteMessage.data["text"]?:"", remoteMessage.data["title"]?:"",
                        remoteMessage.data["updated_at"]?:"0", remoteMessage.data["image"]?:"")
                intentChat.putExtra("KEY_FCM_CHAT", Gson().toJson(pushMessage))
                mBroadcaster.sendBroadcast(intentChat)
            }
        }
        // A notification is shown only for data messages that carry an event. Any exception while
        // building it is logged, so the service keeps running.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, ("Message data payload: " + remoteMessage.data))
            try {
                if (remoteMessage.data.containsKey("event")) {
                    // Builds the notification with the application context rather than the
                    // service.
                    sendNotification(ApenApplication.context, remoteMessage)
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "sendNotification", e)
            }
        }
        // Check if message contains a notification payload.
        remoteMessage.notification

    }

    /**
     * Stores the refreshed token and sends it to the server as the push token.
     */
    override fun onNewToken(token: String) {
        ApenUtils.log(TAG, "onNewToken", "Refreshed token")
    try {
        val pref = PreferenceLogic.getInstance()
        // The token is saved locally before the network call, so it stays stored even if the
        // server update fails.
        pref.setFCMToken(token)
        // The request's updater carries only pushToken, so no other user field is set.
        val request = UpdateUserRequest()
        val updater = UpdateUserRequest.Updater()
        updater.pushToken = token
        request.updater = updater
        // Both success and error are ignored here; the catch below also drops any exception thrown
        // while building or starting the call.
        mRepo.updateMyInfo(request)
                .async()
                .subscribe(object : SingleObserver<SuccessResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(t: SuccessResponse) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    } catch (e: Exception) {
    }

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param message FCM message received.
     */
    private fun sendNotification(context: Context, message: RemoteMessage) {
        // Uses the same extra keys as the "verifying" broadcast, so MainActivity reads the event
        // and post id the same way from either source.
        val intent = Intent(context, MainActivity::class.java)
        if (message.data.containsKey("event")) {
            intent.putExtra("KEY_EVENT", message.data["event"])
        }
        if (message.data.containsKey("post_id")) {
            intent.putExtra("KEY_POST", message.data["post_id"])
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Ids fall in 0 to 49. If two messages both draw 17, the second notification replaces the
        // first in the shade.
        val notificationId = Random().nextInt(50)
        // Each notification's request code is its id, so its intent keeps its own extras.
        // FLAG_ONE_SHOT lets this pending intent be sent only once; FLAG_UPDATE_CURRENT puts this
        // message's extras on an intent still pending under the same id.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // For new_message the text is "sender : text". If either field is missing, Kotlin string
        // concatenation writes "null" in its place, for example "A : null". Any other event gets
        // getNotificationTitle's text, with a missing name treated as "". The !! holds because
        // this is only reached when the event key exists.
        val notificationBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("APEN")
                .setContentText(if (message.data.containsKey("event") && message.data["event"] == "new_message")
                    (message.data["sender"] + " : " + message.data["text"])
                else getNotificationTitle(message.data["event"]!!, message.data["name"] ?: ""))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from Android O on. Creating a channel that already exists
        // with the same id does not make a new one, so this runs on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("apen_notification",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId("apen_notification")
        }

        // The same notificationId serves as the pending intent's request code and the
        // notification's id.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Maps an event type to its string resource. super_like, new_post, friend_join and post_reply
     * format name into the string; pass_user ignores it. Any other type returns "", which leaves
     * the notification with empty content text.
     */
    private fun getNotificationTitle(type: String, name: String): String {
        return when (type) {
            "super_like" -> {
                ApenApplication.context.resources.getString(R.string.super_like, name)
            }
            "pass_user" -> {
                ApenApplication.context.resources.getString(R.string.pass_user)
            }
            "new_post" -> {
                ApenApplication.context.resources.getString(R.string.new_post, name)
            }
            "friend_join" -> {
                ApenApplication.context.resources.getString(R.string.friend_join, name)
            }
            "post_reply" -> {
                ApenApplication.context.resources.getString(R.string.post_reply, name)
            }
            else -> ""
        }
    }
}
