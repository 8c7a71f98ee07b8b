/*
 * Status codes run 0 through 5 in declaration order, so each entry's status equals its ordinal.
 */
package com.briralor.tyre.common

/**
 * 订单的不同状态也是一个简单的业务枚举类，用于封装订单的不同状态。这样可以通过该枚举类获取每种状态对应的描述信息，方便在代码中对不同状态的订单进行处理和判断。
 */
enum class OrderStatus(val status: Int, val desc: String) {
    PENDING_PAYMENT(0, "待付款"),
    TO_BE_SHIPPED(1, "待发货"),
    GOODS_TO_BE_RECEIVED(2, "待收货"),
    COMPLETED(3, "已完成"),
    ORDER_CANCEL(4, "已取消"),
    REFUNDED(5, "已退款"),
}
