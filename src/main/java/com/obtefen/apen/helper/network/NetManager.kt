package com.obtefen.apen.helper.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit per base URL, all on the client of the registered provider (ApenApplication
 * registers it at start), with Gson bodies and calls returning Call or RxJava 2 Single.
 */
object NetManager {
    private var provider: BaseNetProvider? = null
    private val retrofits = HashMap<String, Retrofit>()

    @Synchronized
    fun registerProvider(provider: BaseNetProvider) {
        this.provider = provider
        retrofits.clear()
    }

    @Synchronized
    fun getRetrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(checkNotNull(provider) { "no BaseNetProvider registered" }.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> get(baseUrl: String, service: Class<T>): T = getRetrofit(baseUrl).create(service)
}
