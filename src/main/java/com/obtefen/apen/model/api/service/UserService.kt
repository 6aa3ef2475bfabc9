/*
 * Declares a single login call to an absolute URL, returned as a Retrofit Call that runs only when
 * executed or enqueued.
 */
package com.obtefen.apen.model.api.service

import com.obtefen.apen.model.api.data.BaseResponse
import com.obtefen.apen.model.api.data.LoginRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserService {

    @POST("https://api.service.example/login")
    fun login(@Body auth: LoginRequest): Call<BaseResponse>
}
