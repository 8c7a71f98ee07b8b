/*
 * Request pipeline helpers used in order. convert() unwraps a BaseResponse through BaseFunc, and
 * execute() then subscribes on the io scheduler, delivers on the Android main thread, binds to a
 * lifecycle and feeds a Subject such as BaseSubscriber.
 */
package com.briralor.tyre.rx

import com.trello.rxlifecycle4.LifecycleProvider
import com.briralor.tyre.base.BaseResponse

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject

/**
 * 类描述：对请求结果返回做预处理
 */
/**
 * 在 io 线程订阅、主线程观察，并绑定生命周期
 */
fun <T : Any> Observable<T>.execute(
    subject: Subject<T>,
    lifecycleProvider: LifecycleProvider<*>
) {
    // bindToLifecycle ends the stream at the provider's matching lifecycle event, so the subject
    // stops getting callbacks after that.
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribe(subject)
}

/**
 * 将 BaseResponse 转换为其中的数据
 */
fun <T> Observable<BaseResponse<T>>.convert(): Observable<T> = this.flatMap(BaseFunc())
