/*
 * Declares the Retrofit endpoints for chat rooms, their messages and blocked users, each returning
 * an RxJava Single that sends its request on subscription. Room and message lists page with before
 * and count, and message fetches can also pass since.
 */
package com.obtefen.apen.model.api.service

import com.obtefen.apen.model.api.data.BanedUser
import com.obtefen.apen.model.api.data.ChatMessage
import com.obtefen.apen.model.api.data.Chatroom
import com.obtefen.apen.model.api.data.InitiateChatroomRequest
import com.obtefen.apen.model.api.data.SendChatMessageRequest
import com.obtefen.apen.model.api.data.SuccessResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null `before` or `since` is left out of the query by Retrofit: null `before` asks for the
 * first page.
 */
interface ChatService {
    @GET("chats")
    fun getChats(
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<Chatroom>>

    @POST("chats")
    fun initiateChat(@Body request: InitiateChatroomRequest): Single<Chatroom>

    /**
     * Blocking is a PUT and unblocking is a DELETE on the same blocked_users/{id} path; the id in
     * the path alone selects the user.
     */
    @PUT("blocked_users/{id}")
    fun banUser(@Path("id") id: String): Single<SuccessResponse>

    @DELETE("blocked_users/{id}")
    fun unbanUser(@Path("id") id: String): Single<SuccessResponse>

    @GET("blocked_users")
    fun getBanedUsers(): Single<List<BanedUser>>

    /**
     * getChatMessage and getChat request the same chats/{id} path and both yield a Chatroom.
     */
    @GET("chats/{id}")
    fun getChatMessage(@Path("id") id: String): Single<Chatroom>

    /**
     * since and before are independent query keys, so passing both sends both and passing neither
     * sends only count.
     */
    @GET("chats/{id}/messages")
    fun getChatMessages(
        @Path("id") id: String,
        @Query("since") since: String?,
        @Query("before") before: String?,
        @Query("count") count: Int
    ): Single<List<ChatMessage>>

    @POST("chats/{id}/messages")
    fun sendMessage(
        @Path("id") id: String,
        @Body request: SendChatMessageRequest
    ): Single<ChatMessage>

    @GET("chats/{id}")
    fun getChat(@Path("id") id: String): Single<Chatroom>
}
