/*
 * Downloads raw bytes from any absolute URL; @Streaming leaves the body unbuffered, read as it
 * arrives.
 */
package com.briralor.tyre.net.api

import io.reactivex.rxjava3.core.Flowable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ImageApi {
    @GET
    @Streaming
    fun downloadImg(@Url url: String):Flowable<ResponseBody>
}
