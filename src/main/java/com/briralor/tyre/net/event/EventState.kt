/*
 * Holds an integer code that is fixed at creation and a description that can be reassigned
 * afterwards.
 */
package com.briralor.tyre.net.event

data class EventState(
        val code:Int,
        var desc:String
)
