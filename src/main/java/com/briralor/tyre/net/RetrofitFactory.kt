package com.briralor.tyre.net

import com.briralor.tyre.common.Constants

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the whole app. The server is Constants.BASER_SERVER_URL unless the system
 * property "tyre.server.url" names another (a host root ending in "/"); it is read once, on first
 * use.
 */
class RetrofitFactory private constructor() {

    companion object {
        /**
         * Kotlin callers write RetrofitFactory.instance; the JvmName keeps its getter apart from
         * getInstance() on the JVM.
         */
        @get:JvmName("instance")
        val instance: RetrofitFactory by lazy { RetrofitFactory() }

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("tyre.server.url", Constants.BASER_SERVER_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(OkHttpClient.Builder().build())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
