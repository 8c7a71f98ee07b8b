/*
 * Maps each order type to an Int code and a description; SECKIL and PRESALE share code 1.
 */
package com.briralor.tyre.common

/**
 * 订单除了有不同的状态之外，根据购买方式的不同，还存在不同的业务类型，
 * 因此需要定义一个相应的枚举类来表示不同类型订单。
 * 这也是一个简单的业务枚举类，其中封装了不同业务类型的订单对应的描述信息，方便在代码中明确区分不同类型的订单。
 */
enum class OrderType(@get:JvmName("typeCode") val type: Int, val des: String) {
    NORMAL(0, "正常订单"),
    SECKIL(1, "秒杀订单"),
    BUYINGANDDELIVERING(3, "买送订单"),
    PRESALE(1, "预售订单"),
    SECOND(5, "二手订单"),
    BUY_AND_SEND(2, "买送订单");

    /**
     * The property getter is renamed typeCode on the JVM so this explicit getType() has no
     * signature clash; both return type.
     */
    fun getType(): Int = type
}
