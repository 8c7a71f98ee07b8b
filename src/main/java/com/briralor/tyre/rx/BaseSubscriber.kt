/*
 * Ends an Rx chain by reporting back to a BaseView. Each onNext and each error hides the loading
 * indicator, and errors reach BaseView.onError as a code and message. It extends Subject only so
 * that execute() in CommonExt can subscribe it. The Subject query methods return fixed answers and
 * subscribeActual attaches nothing, so it acts as a plain observer.
 */
package com.briralor.tyre.rx

import com.briralor.tyre.base.BaseView

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.Subject

import retrofit2.HttpException

/**
 * 类描述：基类观察者
 */
open class BaseSubscriber<T>(val baseview: BaseView) : Subject<T>() {
    override fun onError(e: Throwable) {
        baseview.hideLoading()
        when(e){
            is BaseException ->{
                baseview.onError(e.code,e.msg)
            }
            is HttpException ->{
                // Every HTTP status, listed or not, is reported the same way, with its status code
                // and reason phrase.
                when (e.code()) {
                    //请求参数异常
                    400 -> baseview.onError(e.code(),e.message())
                    404 -> baseview.onError(e.code(),e.message())
                    //请求接口报错
                    500 -> baseview.onError(e.code(),e.message())
                    else -> baseview.onError(e.code(),e.message())
                }

            }else ->{
                // Any other throwable is reported with code 0 and falls back to toString() when
                // its message is null.
                baseview.onError(0,e.message ?: e.toString())
            }
            }
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * A subclass that overrides onNext without calling super leaves the loading view showing.
     */
    override fun onNext(t: T) {
        baseview.hideLoading()
    }

    override fun hasObservers(): Boolean {
       return false
    }

    override fun hasThrowable(): Boolean {
        return false
    }
    override fun hasComplete(): Boolean {
        return false
    }

    override fun getThrowable(): Throwable? {
        return null
    }

    override fun subscribeActual(observer: Observer<in T>?) {
        //do nothing
    }


}
