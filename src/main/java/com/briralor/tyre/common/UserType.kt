package com.briralor.tyre.common

/**
 * 登录的用户类型，存入 SP "user_type" 并作为 "user_type" 传给 MainActivity。
 * 0 is not used: it means "no extra".
 */
enum class UserType(val code: Int) {
    USERS(1), // 普通用户
    SALESMEN(2), // 分销员
}
