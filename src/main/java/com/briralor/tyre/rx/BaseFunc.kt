/*
 * Unwraps a BaseResponse into an Observable of its data. Any code other than
 * Constants.success_number, or a success with null data, becomes a BaseException carrying the
 * server's code and msg.
 */
package com.briralor.tyre.rx

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.common.Constants

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 类描述：拦截异常
 */

class BaseFunc<T> : Function<BaseResponse<T>,Observable<T>> {
    override fun apply(t: BaseResponse<T>): Observable<T> = when (t.code) {
        Constants.success_number -> {
            //当状态码是 1 的时候说明请求到数据了，这里判断data是否为空，不为空返回一个Observable，为空返回服务器给的错误返回
            if (t.data!=null){
                Observable.just(t.data)
            }else{
                // A success code with null data still fails here, so downstream onNext never
                // receives null.
                Observable.error(BaseException(t.code,t.msg))
            }
        }
        else -> Observable.error(BaseException(t.code,t.msg))
    }
}
