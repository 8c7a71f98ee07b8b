package com.briralor.tyre.inject

import javax.inject.Scope

/**
 * 该注解用于标记Component
 */

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
