/*
 * Drives FCMMessageService directly through onMessageReceived and onNewToken, with no push
 * delivery involved. It checks three outputs: local broadcasts, posted notifications and the token
 * sent to the server. Notifications are read from Robolectric's shadow NotificationManager on each
 * access. A receiver registered for the "verifying" and "chat" actions collects broadcasts in
 * arrival order, so the tests wait on its count.
 */
package com.obtefen.apen.services

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.model.api.data.PushChatMessage
import com.obtefen.apen.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMMessageServiceTest : AppTest() {
    /**
     * Lazy, so the service is created at the first push inside a test body.
     */
    private val service by lazy { Robolectric.setupService(FCMMessageService::class.java) }
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * A notification without EXTRA_TEXT yields the string "null" here rather than failing.
     */
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(
        RemoteMessage.Builder("apen@fcm.googleapis.com").addData("from", "1234").apply { data.forEach { addData(it.first, it.second) } }.build())

    @Test
    fun pushNotifiesAndBroadcastsAndNewTokenPatchesMe() {
        val user = signUp("fb-push")
        val got = ArrayList<Intent>()
        val receiver = object : BroadcastReceiver() { override fun onReceive(c: Context, i: Intent) { got += i } }
        LocalBroadcastManager.getInstance(app).apply {
            registerReceiver(receiver, IntentFilter("verifying")); registerReceiver(receiver, IntentFilter("chat"))
        }

        push("event" to "post_reply", "post_id" to "p9", "name" to "Amy")
        waitFor { got.size == 1 }
        // A post_reply push produces one "verifying" broadcast that carries the event and the post
        // id as extras.
        assertEquals(listOf("verifying", "post_reply", "p9"), got[0].run { listOf(action, getStringExtra("KEY_EVENT"), getStringExtra("KEY_POST")) })
        val reply = notifications.single()
        assertEquals(app.getString(R.string.post_reply, "Amy"), reply.text)
        // The tap intent targets MainActivity with the same two extras, so opening the
        // notification leads to that post.
        val open = shadowOf(reply.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(listOf("post_reply", "p9"), listOf(open.getStringExtra("KEY_EVENT"), open.getStringExtra("KEY_POST")))
        push("event" to "post_reply", "post_id" to "p10", "name" to "Cat")
        waitFor { got.size == 2 }
        // Found by its text, the second notification carries "p10", so each reply keeps its own
        // post id in its intent.
        val second = notifications.single { it.text == app.getString(R.string.post_reply, "Cat") }
        assertEquals("p10", shadowOf(second.contentIntent).savedIntent.getStringExtra("KEY_POST"))

        push("event" to "new_message", "chat_id" to "c1", "sender" to "Bob", "text" to "hi", "created_at" to "1700000000000")
        // A new_message push takes the count from 2 to 4. The later of the two is the "chat"
        // broadcast, whose KEY_FCM_CHAT extra is Gson JSON of a PushChatMessage.
        waitFor { got.size == 4 }
        val chat = Gson().fromJson(got[3].getStringExtra("KEY_FCM_CHAT"), PushChatMessage::class.java)
        assertEquals(listOf("chat", "c1", "hi", "1700000000000"), listOf(got[3].action, chat.chat_id, chat.text, chat.created_at))
        // The chat notification text is the sender and the message joined by " : ".
        assertTrue(notifications.any { it.text == "Bob : hi" })

        service.onNewToken("token-1")
        // onNewToken both sends the token to the server for the signed-up user and stores it in
        // PreferenceLogic.
        waitFor { server.pushToken(user.userId) == "token-1" }
        assertEquals("token-1", PreferenceLogic.getInstance().fcmToken)
    }

    @Test
    fun eventWithoutNameStillNotifies() {
        // No user is signed up here and the push has no name, yet a notification with the plain
        // pass_user string still appears.
        push("event" to "pass_user")
        waitFor { notifications.isNotEmpty() }
        assertEquals(app.getString(R.string.pass_user), notifications.single().text)
    }
}
