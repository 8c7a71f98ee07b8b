package com.briralor.tyre.rx

import com.trello.rxlifecycle4.LifecycleProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/**
 * The presenters' call form, execute(observable, subject, lifecycleProvider): the same as
 * observable.execute(subject, lifecycleProvider) in CommonExt.kt.
 */
fun <T : Any> execute(
    observable: Observable<T>,
    subject: Subject<T>,
    lifecycleProvider: LifecycleProvider<*>
) {
    observable.execute(subject, lifecycleProvider)
}
