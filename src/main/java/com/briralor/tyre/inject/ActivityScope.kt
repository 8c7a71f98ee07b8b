/*
 * Declares a documented Dagger scope annotation that is retained at runtime.
 */
package com.briralor.tyre.inject

import javax.inject.Scope

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope {
}
