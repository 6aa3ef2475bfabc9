/*
 * Wraps ChatRepository and ApenRepository calls as Single streams for one chat screen: paging a
 * chat's messages, fetching a user, starting a chatroom from member ids, sending text or media,
 * uploading a file and loading a chatroom by id. Each call goes through async() and is returned
 * unsubscribed, so nothing runs until the caller subscribes. The before cursor and list are state
 * shared across calls, and loadData with isRefresh set resets both before it requests.
 */
package com.obtefen.apen.view.chat.viewmodel

import androidx.databinding.ObservableArrayList

import com.ditclear.paonet.viewmodel.PagedViewModel
import com.obtefen.apen.helper.extens.async
import com.obtefen.apen.model.api.data.ChatMedia
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.InitiateChatroomRequest
import com.obtefen.apen.model.api.data.SendChatMessageRequest
import com.obtefen.apen.model.api.data.UploadResponse
import com.obtefen.apen.model.api.data.User
import com.obtefen.apen.model.repository.ApenRepository
import com.obtefen.apen.model.repository.ChatRepository

import io.reactivex.Single

import okhttp3.MultipartBody

/**
 * Chat View Model
 */
class ChatViewModel(private val chatRepo: ChatRepository, val repo: ApenRepository) : PagedViewModel() {
    /**
     * Paging cursor passed as the before argument of getChatMessages; it starts as the largest
     * Long value written as a string, the same value a refresh restores.
     */
    var before: String = Long.MAX_VALUE.toString()
    /**
     * Messages bound to the screen; loadData clears it on refresh but does not add the loaded page
     * to it.
     */
    val list = ObservableArrayList<ChatMessage>()

    // 提取一个公共的参数before请求 才能实现load more
    fun loadData(isRefresh: Boolean, id: String): Single<List<ChatMessage>> {
        // A refresh resets the cursor to the Long.MAX_VALUE string and empties list, so paging
        // starts over.
        if (isRefresh) {
            before = Long.MAX_VALUE.toString()
            list.clear()
        }

        // Passes null as the second argument together with the current before cursor.
        return chatRepo.getChatMessages(id, null, before).async()
    }

    fun getUser(id: String): Single<User> = repo.getUser(id).async()

    fun initChat(members: List<String>): Single<Chatroom> {
        val initiateChatroomRequest = InitiateChatroomRequest("", members)
        return chatRepo.initiateChat(initiateChatroomRequest).async()
    }

    /**
     * Content and media both default to null, so a caller may send text only, media only, or both
     * in one request.
     */
    fun sendMessage(chatId: String, content: String?=null, media: List<ChatMedia>?=null): Single<ChatMessage> {
        val sendChatMessageRequest = SendChatMessageRequest(media, content)
        // The caller subscribes, so it gets the sent message or the error.
        return chatRepo.sendMessage(chatId, sendChatMessageRequest).async()
    }


    /**
     * Goes through ApenRepository rather than chatRepo; both multipart parts are passed on as
     * given.
     */
    fun upload(fileToUpload: MultipartBody.Part, filename: MultipartBody.Part): Single<UploadResponse> = repo
        .upload(fileToUpload, filename).async()


    fun getChatMessage(id: String):Single<Chatroom> = chatRepo.getChatMessage(id).async()

}
