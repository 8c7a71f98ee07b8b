/*
 * Holds request codes with descriptions; CHOOSECOUPON uses 5000, and code just returns CODE.
 */
package com.briralor.tyre.common

/**
 * 枚举类型，用来描述在不同界面请求的常量
 */

enum class RequestType {
    CHOOSECOUPON(5000, "选择优惠券");

    val CODE: Int
    val DESC: String
    val code get() = CODE

    private constructor(CODE: Int, DESC: String) {
        this.CODE = CODE
        this.DESC = DESC
    }

}
