/*
 * Passes chat requests through to ChatService, one method per call, and hands back its RxJava
 * Single without caching, mapping or error handling. Callers subscribe to the returned Single
 * themselves. Paging arguments default to Constants.API_COUNT items per page.
 */
package com.obtefen.apen.model.repository

import com.obtefen.apen.Constants
import com.obtefen.apen.model.api.data.BanedUser
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.InitiateChatroomRequest
import com.obtefen.apen.model.api.data.SendChatMessageRequest
import com.obtefen.apen.model.api.data.SuccessResponse
import com.obtefen.apen.model.api.service.ChatService

import io.reactivex.Single

class ChatRepository(private val remote: ChatService) {
    fun initiateChat(request: InitiateChatroomRequest): Single<Chatroom> {
        return remote.initiateChat(request)
    }

    /**
     * Passing a null before leaves the cursor for the service to interpret; count is the page
     * size.
     */
    fun getChats(before: String?, count: Int= Constants.API_COUNT): Single<List<Chatroom>> {
        return remote.getChats(before, count)
    }

    fun getChat(id: String): Single<Chatroom> {
        return remote.getChat(id)
    }

    /**
     * The chat id selects the room; since and before are optional cursors passed on as given.
     */
    fun getChatMessages(id: String, since: String?, before: String?, count: Int= Constants.API_COUNT): Single<List<ChatMessage>> {
        return remote.getChatMessages(id, since, before, count)
    }

    fun sendMessage(id: String, request: SendChatMessageRequest): Single<ChatMessage> {
        return remote.sendMessage(id, request)
    }

    fun getChatMessage(id: String): Single<Chatroom> {
        return remote.getChatMessage(id)
    }

    fun getBanedUsers(): Single<List<BanedUser>> {
        return remote.getBanedUsers()
    }

    fun banUser(id: String): Single<SuccessResponse> {
        return remote.banUser(id)
    }

    fun unbanUser(id: String): Single<SuccessResponse> {
        return remote.unbanUser(id)
    }
}
