package com.obtefen.apen.helper.network

import android.content.Context
import com.obtefen.apen.helper.business.PreferenceLogic
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The OkHttp client that every Retrofit of NetManager shares. The stored access token, when there
 * is one, goes with every request as "Authorization: Bearer <token>".
 */
class BaseNetProvider(context: Context) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = PreferenceLogic.getInstance().accessToken
            val request = chain.request()
            chain.proceed(if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", "Bearer $token").build())
        }
        .build()
}
