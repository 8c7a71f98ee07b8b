package com.briralor.tyre.net.data

/**
 * 轮胎规格。id is a numeric String; callers parse it with toInt().
 */
data class SpecInfo(
    val id: String,

    val name: String
)
