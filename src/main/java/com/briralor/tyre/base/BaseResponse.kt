package com.briralor.tyre.base

//所有返回结果的通用的数据
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
)
