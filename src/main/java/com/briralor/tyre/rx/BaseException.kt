package com.briralor.tyre.rx

/**
 * 类描述：服务器返回的错误（code 不是 1，或 data 为空），携带服务器的 code 和 msg
 */
class BaseException(val code: Int, val msg: String) : Throwable(msg)
