/*
 * Enumerates named keys, each pairing a string CODE with a Chinese description DESC; code simply
 * returns CODE.
 */
package com.briralor.tyre.common

enum class ConstantEnum {
    ORDER_ID("ORDER_ID", "订单"),
    ORDER_NO("ORDER_NO", "订单编号"),
    KEYWORD("keyword", "关键字"),
    ;

    val CODE: String
    val DESC: String
    val code get() = CODE

    private constructor(CODE: String, DESC: String) {
        this.CODE = CODE
        this.DESC = DESC
    }
}
