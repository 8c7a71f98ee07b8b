/*
 * Declares an empty interface with no endpoints, so nothing can be called through it.
 */
package com.briralor.tyre.net.api

interface UpdateApi
