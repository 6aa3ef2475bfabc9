/*
 * Declares two Retrofit calls whose absolute URLs override any base URL. They return Call objects,
 * which send nothing until executed or enqueued, and getNotis drops a null count from the query.
 */
package com.obtefen.apen.model.api.service

import com.obtefen.apen.model.api.data.BaseResponse
import com.obtefen.apen.model.api.data.LoginRequest
import com.obtefen.apen.model.api.data.Noti

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("https://api.service.example/me/notifs")
    fun getNotis(@Query("before") before: String,
                  @Query("count") count: Int?): Call<Noti>

    @POST("https://api.service.example/login")
    fun login(@Body auth: LoginRequest): Call<BaseResponse>
}
