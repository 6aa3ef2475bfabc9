/*
 * Covers ChatListActivity and ChatActivity against the test server's API and chat endpoints. Other
 * members are created and driven through raw authenticated OkHttp calls, so their rooms, messages
 * and blocks exist before the screens load. The signed-up user acts through the UI. Pushes are fed
 * straight to FCMMessageService, which broadcasts them to the open screens. Tests cover list order
 * and unread marks, banning, push handling in both screens, history paging, sending text and
 * pictures, failures shown by toast, and copying text.
 */
package com.obtefen.apen.view.chat

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obtefen.apen.AppTest
import com.obtefen.apen.R
import com.obtefen.apen.helper.business.PreferenceLogic
import com.obtefen.apen.helper.view.mediaslider.MediaViewerActivity
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.SignupRequest
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.services.FCMMessageService
import com.obtefen.apen.view.dialog.ChatBanDialogFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    /**
     * Sends a request with the user's bearer token; a null json sends no body, as for GET. The
     * whole response body is parsed as JSON, and use closes the response.
     */
    private fun call(token: String, method: String, url: String, json: String? = null): JsonElement =
        OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", "Bearer $token")
            .method(method, json?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()).execute()
            .use { JsonParser.parseString(it.body()!!.string()) }

    /** Another user, signed up and named through the API. */
    private fun member(fb: String, name: String): User {
        // Signs up through the repository rather than the base test's signUp and keeps the
        // returned user, whose token drives every raw call.
        val u = repo.signup(SignupRequest().apply { setFbToken(fb); setGender("Female"); setRealId("B123456789") }).blockingGet().data
        // The username is set through a PATCH to me, since the list and the conversation show
        // member names.
        call(u.token, "PATCH", server.apiUrl() + "me", """{"updater":{"username":"$name"}}""")
        return u
    }

    /**
     * POSTs a room whose members list holds the other user, and returns its chat_id.
     */
    private fun room(u: User, withId: String) =
        call(u.token, "POST", server.chatUrl() + "chats", """{"members":["$withId"]}""").asJsonObject["chat_id"].asString

    /**
     * Returns the stored message as JSON, whose created_at and updated_at are reused in pushes.
     */
    private fun say(u: User, chat: String, body: String) =
        call(u.token, "POST", server.chatUrl() + "chats/$chat/messages", body).asJsonObject

    private fun messages(u: User, chat: String) =
        call(u.token, "GET", server.chatUrl() + "chats/$chat/messages").asJsonArray.map { it as JsonObject }

    /** A "new_message" push handled by the app's push service, which broadcasts it as "chat". */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(FCMMessageService::class.java)
        .onMessageReceived(RemoteMessage(bundleOf("from" to "fcm", "event" to "new_message", *data)))

    private fun RecyclerView.row(i: Int): View {
        // Waits until the row is bound, since rows appear only after asynchronous loads.
        waitFor { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The chat list once both its first load and the reload on resume have answered, so neither answer lands after a push. */
    private fun chatList(): RecyclerView {
        // The activity is moved only up to postCreate, so the first load can finish before
        // onResume starts a reload.
        val screen = Robolectric.buildActivity(ChatListActivity::class.java).create().start().postCreate(null)
        val list = screen.get().findViewById<RecyclerView>(R.id.list)
        // Each caller sets up exactly two rooms, so a count of 2 marks the first load as done.
        waitFor { list.adapter!!.itemCount == 2 }
        val loaded = (list.adapter as ChatroomListAdapter).data
        screen.resume().visible()
        // The check is on identity: once the resume reload replaces the adapter's list, a
        // different object is in place.
        waitFor { (list.adapter as ChatroomListAdapter).data !== loaded }
        return list
    }

    private fun picture() = File(app.cacheDir, "pic.png").apply {
        // Writes fixed bytes decoded from Base64, so the picture's length is known for the upload
        // check.
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="))
    }

    /** Picks a picture through the conversation's picture button, as the gallery returns it. */
    private fun pickPicture(chat: ChatActivity) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        chat.findViewById<View>(R.id.img_picture).performClick()
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
    }

    private fun openChat(with: User) = openChat(Intent(app, ChatActivity::class.java).putExtra("serializable", with.userId))

    private fun openChat(intent: Intent): ChatActivity {
        val chat = launch<ChatActivity>(intent)
        // RESULT_OK is taken as the sign that the room is ready, since the result intent carries
        // the chat id.
        waitFor { shadowOf(chat).resultCode == Activity.RESULT_OK }
        return chat
    }

    @Test
    fun chatListShowsRoomsOpensOneAndBans() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val bob = member("fb-bob", "Bob")
        say(alice, room(alice, me.userId), """{"text":"hi"}""")
        // The second room's last message is media only, and that room is newer, so it sorts first.
        say(bob, room(bob, me.userId), """{"media":[{"thumbnail":"","type":"image","url":"b.png"}]}""")

        val list = chatList()
        val activity = list.context as ChatListActivity
        list.row(0).let {
            assertEquals("Bob", it.text(R.id.txt_name))
            // A media-only last message shows the sender's name followed by a fixed phrase, and
            // the room is marked unread.
            assertEquals("Bob傳送了圖片", it.text(R.id.txt_msg))
            assertEquals(View.VISIBLE, it.findViewById<View>(R.id.img_unread).visibility)
        }
        assertEquals("hi", list.row(1).text(R.id.txt_msg))

        list.row(1).performClick()
        val open = shadowOf(activity).nextStartedActivityForResult
        // The room opens for a result under REQUEST_CHAT, with the other member's id in
        // "serializable".
        assertEquals(ChatListActivity.REQUEST_CHAT, open.requestCode)
        assertEquals(alice.userId, open.intent.getStringExtra("serializable"))
        val chat = openChat(open.intent)
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(chat).resultIntent)
        // Passing ChatActivity's result back clears the unread mark on that room only; the other
        // room stays unread.
        waitFor { list.row(1).findViewById<View>(R.id.img_unread).visibility == View.GONE }
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.img_unread).visibility)

        list.row(0).performLongClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ChatBanDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChatBanDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.txt_ban).performClick()
        // Confirming the ban drops the pressed room from the list and records the block on the
        // server.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Alice", list.row(0).text(R.id.txt_name))
        waitFor { call(me.token, "GET", server.chatUrl() + "blocked_users").asJsonArray.size() == 1 }
        assertEquals(bob.userId, call(me.token, "GET", server.chatUrl() + "blocked_users").asJsonArray[0].asJsonObject["member_id"].asString)
    }

    private fun ban(activity: ChatListActivity, row: View) {
        // Waits for any earlier ban dialog to close, so confirmBan finds exactly one.
        waitFor { activity.supportFragmentManager.fragments.none { it is ChatBanDialogFragment } }
        row.performLongClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ChatBanDialogFragment } }
    }

    private fun confirmBan(activity: ChatListActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<ChatBanDialogFragment>().single().requireView().findViewById<View>(R.id.txt_ban).performClick()

    @Test
    fun banRemovesThePressedRoomOnceTheServerTakesIt() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val bob = member("fb-bob", "Bob")
        val aliceRoom = room(alice, me.userId)
        say(alice, aliceRoom, """{"text":"hi"}""")
        say(bob, room(bob, me.userId), """{"text":"yo"}""")
        val list = chatList()
        val activity = list.context as ChatListActivity

        // A push moves Alice's room to the top while the dialog for Bob's row is open.
        ban(activity, list.row(0))
        val t = say(alice, aliceRoom, """{"text":"again"}""")["created_at"].asString
        push("chat_id" to aliceRoom, "member_id" to alice.userId, "sender" to "Alice", "text" to "again", "has_media" to "0",
            "created_at" to t, "updated_at" to t)
        // The dialog was opened from row 0. After the push that room sits at row 1, yet the ban
        // still removes it and blocks its member.
        waitFor { list.row(0).text(R.id.txt_name) == "Alice" }
        confirmBan(activity)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Alice", list.row(0).text(R.id.txt_name))
        assertEquals(bob.userId, call(me.token, "GET", server.chatUrl() + "blocked_users").asJsonArray[0].asJsonObject["member_id"].asString)

        // A failed ban keeps the row and says so.
        ban(activity, list.row(0))
        // failNext makes only this PUT fail, so the server's block list keeps its single earlier
        // entry.
        server.failNext("PUT chat/blocked_users/${alice.userId}")
        confirmBan(activity)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, call(me.token, "GET", server.chatUrl() + "blocked_users").asJsonArray.size())
    }

    @Test
    fun roomWithNoOtherMemberStillLists() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        say(alice, room(alice, me.userId), """{"text":"hi"}""")
        // A room created with an empty members list gets a note from the user. Being newer, it
        // sorts first, and the member room still shows its name at row 1.
        say(me, call(me.token, "POST", server.chatUrl() + "chats", """{"members":[]}""").asJsonObject["chat_id"].asString, """{"text":"note"}""")
        val list = chatList()
        assertEquals("Alice", list.row(1).text(R.id.txt_name))
    }

    @Test
    fun pushMovesItsRoomToTheTopEvenWithoutTimes() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val bob = member("fb-bob", "Bob")
        val aliceRoom = room(alice, me.userId)
        say(alice, aliceRoom, """{"text":"hi"}""")
        val bobRoom = room(bob, me.userId)
        say(bob, bobRoom, """{"text":"yo"}""")
        val list = chatList()
        // The second room got its message last, so it sorts first before any push.
        assertEquals("Bob", list.row(0).text(R.id.txt_name))

        val t = say(alice, aliceRoom, """{"text":"again"}""")["created_at"].asString
        push("chat_id" to aliceRoom, "member_id" to alice.userId, "sender" to "Alice", "text" to "again", "has_media" to "0",
            "created_at" to t, "updated_at" to t)
        waitFor { list.row(0).text(R.id.txt_msg) == "again" }
        assertEquals("Alice", list.row(0).text(R.id.txt_name))
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.img_unread).visibility)
        // The room moved to the top rather than being added again.
        assertEquals(2, list.adapter!!.itemCount)

        // A push without its times still moves the room up.
        say(bob, bobRoom, """{"text":"back"}""")
        // This push has no created_at or updated_at, yet the room still moves up.
        push("chat_id" to bobRoom, "member_id" to bob.userId, "sender" to "Bob", "text" to "back")
        waitFor { list.row(0).text(R.id.txt_msg) == "back" }
        assertEquals("Bob", list.row(0).text(R.id.txt_name))
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun conversationLoadsHistoryAndSendsText() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        say(alice, chatId, """{"text":"hello"}""")

        val chat = openChat(alice)
        // Opening the room returns its chat id as the "chat" result extra and records a read time
        // for it.
        assertEquals(chatId, shadowOf(chat).resultIntent.getStringExtra("chat"))
        assertTrue(PreferenceLogic.getInstance().getChatRoomReadTime(chatId) > 0)
        assertEquals("Alice", chat.findViewById<TextView>(R.id.toolbar_txt_title).text.toString())
        val list = chat.findViewById<RecyclerView>(R.id.list_msg)
        assertEquals("hello", list.row(0).text(R.id.txt_msg))

        chat.findViewById<TextView>(R.id.input_box).text = "hi Alice"
        chat.findViewById<View>(R.id.txt_send).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        // The newest message is at position 0, so the sent text takes row 0 above the history.
        assertEquals("hi Alice", list.row(0).text(R.id.txt_msg))
        waitFor { messages(alice, chatId).size == 2 }
        // The server stores the message under the user's id, as seen through the other member's
        // view of the room.
        assertEquals(me.userId, messages(alice, chatId).last()["member_id"].asString)
        assertEquals("hi Alice", messages(alice, chatId).last()["text"].asString)
    }

    @Test
    fun loadMoreFetchesTheOlderPageOnce() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        for (i in 1..25) say(alice, chatId, """{"text":"m$i"}""")

        val chat = openChat(alice)
        val list = chat.findViewById<RecyclerView>(R.id.list_msg)
        // The first page holds 20 of the 25 messages, newest first, so m25 is row 0.
        waitFor { list.adapter!!.itemCount == 20 }
        assertEquals("m25", list.row(0).text(R.id.txt_msg))

        list.smoothScrollToPosition(19)
        // Scrolling to the end loads the older page; reaching exactly 25 shows the five older
        // messages were added once.
        waitFor { list.adapter!!.itemCount == 25 }
        list.scrollToPosition(24)
        assertEquals("m1", list.row(24).text(R.id.txt_msg))
        // With newest first, m1 sits at position 24 and m3 at position 22.
        assertEquals("m3", list.row(22).text(R.id.txt_msg))

        // A refresh starts again from the newest page.
        var refreshed: List<ChatMessage>? = null
        // loadData(true, ...) refreshes from the newest page. The returned page ends with m25, so
        // a page runs oldest to newest while the list shows the reverse.
        chat.mViewModel.loadData(true, chatId).subscribe { page -> refreshed = page }
        waitFor { refreshed != null }
        assertEquals("m25", refreshed!!.last().text)
    }

    @Test
    fun imageGoesThroughPickerAndUploadThenOpensInViewer() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        val chat = openChat(alice)
        val file = picture()

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        chat.findViewById<View>(R.id.img_picture).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        // The picker is a plain ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        waitFor { messages(alice, chatId).isNotEmpty() }
        val url = messages(alice, chatId)[0]["media"].asJsonArray[0].asJsonObject["url"].asString
        // The stored URL lies under the server's base without "api/", followed by "files/", and
        // its download has the file's length.
        assertTrue(url.startsWith(server.apiUrl().removeSuffix("api/") + "files/"))
        assertEquals(file.length(), OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes().size.toLong() })

        val list = chat.findViewById<RecyclerView>(R.id.list_msg)
        list.row(0).findViewById<View>(R.id.img).performClick()
        val viewer = nextStarted()
        assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the local file URI, not the uploaded URL.
        assertTrue(viewer.getStringExtra("serializable")!!.contains(Uri.fromFile(file).toString()))
        launch<MediaViewerActivity>(viewer)
    }

    @Test
    fun failedSendOrUploadIsShown() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        val chat = openChat(alice)

        server.failNext("POST chat/chats/$chatId/messages")
        chat.findViewById<TextView>(R.id.input_box).text = "hi Alice"
        chat.findViewById<View>(R.id.txt_send).performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        // Toasts are reset so the next wait sees only the upload failure.
        ShadowToast.reset()
        server.failNext("POST api/upload")
        pickPicture(chat)
        waitFor { ShadowToast.getLatestToast() != null }
        // Neither the failed send nor the failed upload left a message on the server.
        assertTrue(messages(alice, chatId).isEmpty())
    }

    @Test
    fun pictureReturnedBeforeTheRoomLoadsIsDropped() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        // Failing the room request leaves the screen without a room, and a toast says so.
        server.failNext("POST chat/chats")
        val chat = launch<ChatActivity>(Intent(app, ChatActivity::class.java).putExtra("serializable", alice.userId))
        waitFor { ShadowToast.getLatestToast() != null }

        pickPicture(chat)
        // The picked picture is dropped, so no message reaches the room.
        assertTrue(messages(alice, chatId).isEmpty())
    }

    @Test
    fun pushedMessagesForThisRoomShowAndTextCopiesOnLongPress() {
        val me = signUp("fb-me", "passed")
        val alice = member("fb-alice", "Alice")
        val chatId = room(alice, me.userId)
        val list = openChat(alice).findViewById<RecyclerView>(R.id.list_msg)

        val sent = say(alice, chatId, """{"text":"are you there"}""")
        // A push for another chat id is ignored by this open room.
        push("chat_id" to "other", "member_id" to alice.userId, "sender" to "Alice", "text" to "elsewhere", "has_media" to "0")
        push("chat_id" to chatId, "member_id" to alice.userId, "sender" to "Alice", "text" to "are you there", "has_media" to "0",
            "created_at" to sent["created_at"].asString, "updated_at" to sent["updated_at"].asString)
        // Only the push for this room adds a bubble, so the count is 1.
        waitFor { list.adapter!!.itemCount == 1 }
        val bubble = list.row(0).findViewById<TextView>(R.id.txt_msg)
        assertEquals("are you there", bubble.text.toString())

        bubble.performLongClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("are you there", clip.getItemAt(0).text.toString())
        // A long press copies the bubble's text to the clipboard and confirms with a toast.
        assertEquals("訊息已複製", ShadowToast.getTextOfLatestToast())

        // A picture push carries no url: the room's latest message gives it.
        val pic = say(alice, chatId, """{"media":[{"thumbnail":"","type":"image","url":"p.png"}]}""")
        push("chat_id" to chatId, "member_id" to alice.userId, "sender" to "Alice", "has_media" to "1",
            "created_at" to pic["created_at"].asString, "updated_at" to pic["updated_at"].asString)
        waitFor { list.adapter!!.itemCount == 2 }
        list.row(0).findViewById<View>(R.id.img).performClick()
        // The viewer extra holds the URL from the room's latest message, fetched because has_media
        // is 1.
        assertTrue(nextStarted().getStringExtra("serializable")!!.contains("p.png"))
    }
}
