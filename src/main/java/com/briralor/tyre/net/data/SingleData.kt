/*
 * Holds one tyre brand entry with a changeable selection flag.
 */
package com.briralor.tyre.net.data

/**
 * Only isChoose is var, so selection toggles in place.
 */
data class SingleData( val id: Int,
                       val name: String,//轮胎品牌名称
                       var isChoose:Boolean)
